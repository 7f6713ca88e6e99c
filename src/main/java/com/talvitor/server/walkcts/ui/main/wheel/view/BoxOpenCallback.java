/*
 * Result handler for the box reward ad. On a true result it stores the current time under a key
 * built from the box id, refreshes the box, and configures the coin claim for the same ad.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import core.ad.reward.ResultCallback;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.belvabex.ads.reward.model.RewardAd;

class BoxOpenCallback extends ResultCallback {

    final BoxView boxView;
    final RewardAd rewardAd;

    BoxOpenCallback(BoxView boxView, RewardAd rewardAd) {
        this.boxView = boxView;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onResult(boolean z) {
        // A false result leaves the stored time and the box state unchanged.
        if (z) {
            // 记录宝箱开启时间并刷新宝箱状态
            MmkvStore.putLong("MMKV_KEY_BOX_OPENED_LAST_TIME_" + boxView.getBoxId(),
                    System.currentTimeMillis()
            );
            boxView.update();

            boxView.loadRewardAd(rewardAd);
        }
    }
}
