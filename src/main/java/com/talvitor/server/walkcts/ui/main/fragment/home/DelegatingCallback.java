/*
 * Wraps another BaseCallback so that callback's result handling still runs through super. It then
 * hands the same RewardAd to LuckRotateCard.access$4200 for the card's own handling.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import core.ad.callback.BaseCallback;

import com.belvabex.ads.reward.model.RewardAd;

class DelegatingCallback extends BaseCallback {
    final LuckRotateCard outer;

    DelegatingCallback(LuckRotateCard luckRotateCard, BaseCallback boosBaseCallback) {
        super(boosBaseCallback);
        this.outer = luckRotateCard;
    }

    @Override
    public void onResult(RewardAd data) {
        super.onResult(data);
        LuckRotateCard.access$4200(this.outer, data);
    }
}
