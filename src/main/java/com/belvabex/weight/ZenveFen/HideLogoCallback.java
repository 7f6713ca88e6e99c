package com.belvabex.weight.ZenveFen;

import android.view.View;

import com.vibranium.lib.ad.listener.RequestParams;

/**
 * Only dismiss() acts. It hides logoView with GONE. cancel() and show() change nothing.
 */
class HideLogoCallback implements RequestParams {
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
    public void dismiss() {
        this.dialog.logoView.setVisibility(View.GONE);
    }
}
