package com.belvabex.weight.dialog.reward;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;

/**
 * When the ad hides, the container is set to GONE so it no longer takes layout space. show and
 * cancel leave the container unchanged.
 */
class NativeAdHideCallback implements AdCallback {

    final IdiomDialog dialog;

    NativeAdHideCallback(IdiomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show() {
    }

    @Override
    public void onAdClosed() {
        dialog.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void cancel() {
    }
}
