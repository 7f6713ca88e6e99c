package com.belvabex.weight.ZenveFen;

import com.belvabex.weight.view.LuckRotateCardItem;

/**
 * Tap on the first card of the lottery dialog: asks for the reward of card 0.
 */
class RewardHost implements LuckRotateCardItem.CardListener {
    final LotteryDialog dialog;

    RewardHost(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }

    @Override
    public void onCardClick() {
        dialog.requestReward(0);
    }
}
