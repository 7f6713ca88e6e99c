package com.belvabex.weight.scenes2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.dialog.soundStreamId;

class RedEnvelopeDialogListener implements soundStreamId.RequestParams {

    final LimitedTimeRedEnvelopeScene scene;
    final soundStreamId dialog;

    RedEnvelopeDialogListener(LimitedTimeRedEnvelopeScene scenes, soundStreamId dialog) {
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
        // Only confirm posts 124 on the guide key, before dismissing. Cancel just dismisses.
        LiveEventBus.get("key_home_guide", Integer.class).post(124);
        dialog.dismiss();
    }

}
