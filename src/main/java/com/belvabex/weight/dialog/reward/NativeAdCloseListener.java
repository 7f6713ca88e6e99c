package com.belvabex.weight.dialog.reward;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;

/**
 * When the user closes the native ad, its layout is set to GONE. show and cancel leave it as is.
 */
class NativeAdCloseListener implements AdCallback {
    final GoldEggDialog dialog;

    NativeAdCloseListener(GoldEggDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onAdClosed() {
        dialog.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void show() {
    }
}
