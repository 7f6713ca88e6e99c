/*
 * Moves from the permission dialog to the guide dialog on confirm; cancel does nothing, so the
 * stored step stays at 2.
 */
package com.belvabex.clock;

import com.belvabex.clock.dialog.LoginDialog;

class PermissionDialogListener implements LoginDialog.LoginListener {
    final ClockGuideManager owner;

    PermissionDialogListener(ClockGuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.showGuideDialog();
    }

    @Override
    public void onCancel() {
    }
}
