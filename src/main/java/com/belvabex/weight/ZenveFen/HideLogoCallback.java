package com.belvabex.weight.ZenveFen;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;

/**
 * Only onAdClosed() acts. It hides logoView with GONE. cancel() and show() change nothing.
 */
class HideLogoCallback implements AdCallback {
    final ConfirmDialog dialog;

    @Override
    public void cancel() {
    }

    @Override
    public void show() {
    }

    HideLogoCallback(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onAdClosed() {
        this.dialog.logoView.setVisibility(View.GONE);
    }
}
