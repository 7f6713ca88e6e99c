package com.talvitor.server.walkcts.ui.main.fragment.home;

import com.belvabex.ads.reward.model.RewardAd;

import core.ad.callback.BaseCallback;

/**
 * The floating coin's video was earned: the coin waits for its countdown again.
 */
class CoinCallback extends BaseCallback {
    final FloatCoinClickListener outer;

    CoinCallback(FloatCoinClickListener floatCoinClickListener) {
        this.outer = floatCoinClickListener;
    }

    @Override
    public void onResult(RewardAd ad) {
        outer.owner.setCoinReady(false);
    }
}
