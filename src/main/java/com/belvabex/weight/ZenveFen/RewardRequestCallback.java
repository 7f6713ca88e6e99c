package com.belvabex.weight.ZenveFen;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

/**
 * Hands the loaded reward ad back to the lottery dialog with the index of the tapped card.
 */
class RewardRequestCallback extends RewardCallback {
    final LotteryDialog dialog;
    final int cardIndex;

    RewardRequestCallback(LotteryDialog lotteryDialog, int cardIndex) {
        this.dialog = lotteryDialog;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {
        dialog.onRewardLoaded(cardIndex, ad);
    }
}
