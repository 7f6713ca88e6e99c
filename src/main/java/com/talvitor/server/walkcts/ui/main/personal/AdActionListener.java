/*
 * Dialog listener for PersonalActivity's dialog host that reports a confirm tap through
 * WxApiHelper.reportConfirm(), while cancel and dismiss do nothing.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import com.belvabex.weight.dialog.DialogHost;
import com.swandroid.ctserun.wxapi.WxApiHelper;

class AdActionListener implements DialogHost.DialogListener {
    final PersonalActivity activity;

    @Override // com.belvabex.weight.dialog.DialogHost.DialogListener
    public void onCancel() {
    }

    @Override // com.belvabex.weight.dialog.DialogHost.DialogListener
    public void onDismiss() {
    }

    AdActionListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // com.belvabex.weight.dialog.DialogHost.DialogListener
    public void onConfirm() {
        // Only a confirm has any effect; the stored activity is not needed for this report.
        WxApiHelper.reportConfirm();
    }
}
