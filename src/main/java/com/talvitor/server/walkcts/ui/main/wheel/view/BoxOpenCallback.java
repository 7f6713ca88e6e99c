package com.talvitor.server.walkcts.ui.main.wheel.view;

import lib.ad.loader.AdResultCallback;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.belvabex.ads.listener.model.AdResponse;

/**
 * Handles the shown reward ad's result; only a true result counts as an open.
 */
class BoxOpenCallback extends AdResultCallback {

    final BoxView boxView;
    final AdResponse rewardAd;

    BoxOpenCallback(BoxView boxView, AdResponse rewardAd) {
        this.boxView = boxView;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            // 记录宝箱开启时间并刷新宝箱状态
            MmkvStore.putLong("MMKV_KEY_BOX_OPENED_LAST_TIME_" + boxView.getBoxId(),
                    System.currentTimeMillis()
            );
            // Must follow the write so that update() sees today's timestamp and switches to the
            // opened state.
            boxView.update();

            boxView.loadRewardAd(rewardAd);
        }
    }
}
