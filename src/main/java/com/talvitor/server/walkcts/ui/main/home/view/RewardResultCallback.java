package com.talvitor.server.walkcts.ui.main.home.view;

import base.app.common.net.api.ActionCallback;
import base.HomeScenes.app.net.data.ApiResponse;
import base.app.common.net.api.reward.RewardData;
import base.http.client.error.RequestError;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.request.model.AdRequest;

class RewardResultCallback implements ActionCallback.ResultCallback<RewardData> {
    final NewUserRewardManager owner;
    final int rewardType;
    final AdRequest request;

    RewardResultCallback(NewUserRewardManager _owner, int _rewardType, AdRequest _request) {
        owner = _owner;
        rewardType = _rewardType;
        request = _request;
    }

    @Override
    public void onSuccess(ApiResponse<RewardData> data) {
        MmkvStore.putInt("mmkv_new_user_gold_coin", (int) data.getData().getCoinBalance());
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);

        if (rewardType == 1) {
            NewUserRewardManager.accessShowFirstGoldResult(owner, data.getData().getRewardType());
        } else if (rewardType == 3) {
            MmkvStore.putInt("mmkv_record_new_user_total_gold_coin_num", (int) data.getData().getCoinBalance());
            final boolean loggedIn = MmkvStore.getBoolean("mmkv_wx_is_login", false);
            if (!loggedIn) {
                owner.showGoldCoinDialog();
            } else {
                NewUserRewardManager.accessRequestGoldReward(owner, 0.3f);
            }
        }
    }

    @Override
    public void onFailure(RequestError error) {
        owner.adDialog.load(new RewardDoneCallback(this));
    }
}
