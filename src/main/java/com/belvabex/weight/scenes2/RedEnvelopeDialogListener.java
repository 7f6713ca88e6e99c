/*
 * Callbacks for the limited-time red-envelope dialog: cancel only dismisses it, while confirm
 * first posts 124 on key_home_guide and then dismisses it.
 */
package com.belvabex.weight.scenes2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.dialog.RedEnvelopeDialog;

class RedEnvelopeDialogListener implements RedEnvelopeDialog.RequestParams {

    final LimitedTimeRedEnvelopeScene scene;
    final RedEnvelopeDialog dialog;

    RedEnvelopeDialogListener(LimitedTimeRedEnvelopeScene scenes, RedEnvelopeDialog dialog) {
        this.scene = scenes;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Only the confirm path posts an event; cancel leaves the bus untouched.
        LiveEventBus.get("key_home_guide", Integer.class).post(124);
        dialog.dismiss();
    }

}
