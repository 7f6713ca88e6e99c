package com.belvabex.weight.ZenveFen.ZenveFen;

import com.vibranium.lib.ad.callback.AdCallback;

class HideViewCallback implements AdCallback {
    final GoldCoinDialog dialog;

    HideViewCallback(GoldCoinDialog dialog) {
        this.dialog = dialog;
    }

    public void cancel() {
    }

    public void onAdClosed() {
        // 8 is View.GONE, so the closed ad no longer takes layout space.
        this.dialog.adContainer.setVisibility(8);
    }

    public void show() {
    }
}
