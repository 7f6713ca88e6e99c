/*
 * When the reward ad result arrives, copies the enclosing GoldCoinCallback's type onto its owner.
 * The RewardAd itself is ignored, and super.onResult is not called.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import core.ad.callback.BaseCallback;

import com.belvabex.ads.reward.model.RewardAd;

class UserInfoCallback extends BaseCallback {
    final GoldCoinCallback outer;

    UserInfoCallback(GoldCoinCallback goldCoin) {
        this.outer = goldCoin;
    }

    @Override
    public void onResult(RewardAd data) {
        this.outer.owner.type = this.outer.type;
    }
}
