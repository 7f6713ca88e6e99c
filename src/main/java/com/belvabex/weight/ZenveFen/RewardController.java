package com.belvabex.weight.ZenveFen;

import com.belvabex.weight.view.LuckRotateCardItem;

/**
 * Tap on the third card of the lottery dialog: asks for the reward of card 2.
 */
class RewardController implements LuckRotateCardItem.CardListener {
    final LotteryDialog dialog;

    RewardController(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }

    @Override
    public void onCardClick() {
        dialog.requestReward(2);
    }
}
