/*
 * Implements CoinRewardDialog.RewardListener with empty onConfirm and onCancel bodies, so
 * registering it makes both callbacks do nothing; it only stores the WonderfulResultDialog it was
 * created with.
 */
package com.belvabex.weight.dialog.reward.popup;

class NoOpCallback implements CoinRewardDialog.RewardListener {
    final WonderfulResultDialog dialog;

    NoOpCallback(WonderfulResultDialog wonderfulResultDialog) {
        this.dialog = wonderfulResultDialog;
    }

    @Override // com.belvabex.weight.dialog.reward.withdraw.CoinRewardDialog.RewardListener
    public void onConfirm() {
    }

    @Override // com.belvabex.weight.dialog.reward.withdraw.CoinRewardDialog.RewardListener
    public void onCancel() {
    }
}
