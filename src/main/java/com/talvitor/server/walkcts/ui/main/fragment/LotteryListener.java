package com.talvitor.server.walkcts.ui.main.fragment;

import com.belvabex.weight.ZenveFen.LotteryDialog;

/**
 * Lottery dialog of the home: when it goes away the home data is asked for again, so the coins
 * it granted show.
 */
class LotteryListener implements LotteryDialog.LotteryListener {
    final HomeFragment owner;
    final LotteryDialog dialog;

    LotteryListener(HomeFragment owner, LotteryDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {
        owner.requestHomeData(false);
    }
}
