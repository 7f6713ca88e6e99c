/*
 * Dialog click callback that only reacts to the main click by posting an event, leaving cancel and
 * dismiss as no-ops.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import com.jeremyliao.liveeventbus.LiveEventBus;

class DialogClickListener implements com.belvabex.weight.dialog.home.MainDialogScenes.ClickCallback {
    final WheelDialogScenes owner;


    DialogClickListener(WheelDialogScenes wheelDialog) {
        owner = wheelDialog;
    }

    @Override
    public void onClick() {
        // Posts code 113 on the key_main_click channel for whoever observes it.
        LiveEventBus.get("key_main_click", Integer.class).post(113);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismissed() {

    }
}
