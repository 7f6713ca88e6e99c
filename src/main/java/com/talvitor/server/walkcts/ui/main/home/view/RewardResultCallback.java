/*
 * Handles the coin response for a new-user reward: on success it stores the coin balance, tells
 * the home header to refresh, then branches on reward type. Type 1 shows the first gold result;
 * type 3 shows the gold coin dialog to a user not logged in, or otherwise requests a gold reward
 * at 0.3. On failure the owner's ad dialog is reloaded with a completion callback.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import app.reward.core.net.compat.CompatLoader;
import com.lzy.okgo.model.Response;
import base.HomeScenes.app.net.data.ApiResponse;
import app.reward.core.net.compat.coin.CoinInfo;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.RewardAd;

class RewardResultCallback implements CompatLoader.Callback<CoinInfo> {
    final NewUserRewardManager owner;
    final int rewardType;
    final RewardAd request;

    RewardResultCallback(NewUserRewardManager _owner, int _rewardType, RewardAd _request) {
        owner = _owner;
        rewardType = _rewardType;
        request = _request;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> data) {
        // The balance is cast to int, so any fraction is dropped before storing.
        MmkvStore.putInt("mmkv_new_user_gold_coin", (int) data.getData().getCoinBalance());
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);

        // Reward types other than 1 and 3 only store the balance and refresh the header.
        if (rewardType == 1) {
            NewUserRewardManager.accessShowFirstGoldResult(owner, data.getData().getCoin());
        } else if (rewardType == 3) {
            // Type 3 also saves the same balance as the recorded total.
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
    public void onFailure(Response<String> error) {
        owner.adDialog.load(new RewardDoneCallback(this));
    }
}
