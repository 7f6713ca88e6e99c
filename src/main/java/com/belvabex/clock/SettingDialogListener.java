/*
 * On confirm, moves from the reminder dialog to the permission dialog, which records step 2;
 * cancel leaves the stored step at 1.
 */
package com.belvabex.clock;

import com.belvabex.clock.dialog.LoadingDialog;

class SettingDialogListener implements LoadingDialog.LoadingListener {
    final ClockGuideManager owner;

    SettingDialogListener(ClockGuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.showPermissionDialog();
    }

    @Override
    public void onCancel() {
    }
}
