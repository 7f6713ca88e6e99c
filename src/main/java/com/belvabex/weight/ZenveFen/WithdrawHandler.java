package com.belvabex.weight.ZenveFen;

import com.belvabex.weight.view.LuckRotateCardItem;

/**
 * Tap on the second card of the lottery dialog: asks for the reward of card 1.
 */
class WithdrawHandler implements LuckRotateCardItem.CardListener {
    final LotteryDialog dialog;

    WithdrawHandler(LotteryDialog lotteryDialog) {
        this.dialog = lotteryDialog;
    }

    @Override
    public void onCardClick() {
        dialog.requestReward(1);
    }
}
