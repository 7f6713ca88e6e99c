package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Dialog;

import com.belvabex.weight.ZenveFen.ZenveFen.ExpiryDialog;

/**
 * The keep-going offer shown when a step dialog is closed: taking it returns to the step dialog;
 * leaving closes the step dialog and hands the home page on to its next guide.
 */
class ExtraRewardListener implements ExpiryDialog.Listener {
    final NewUserRewardManager owner;
    final Dialog dialog;

    ExtraRewardListener(NewUserRewardManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        if (dialog != null && owner.hostActivity != null && !owner.hostActivity.isFinishing()) {
            dialog.dismiss();
        }
        owner.postHomeGuideEvent();
    }

    @Override
    public void onDismissed() {
    }
}
