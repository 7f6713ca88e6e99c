/*
 * Hides a reward dialog's ad view when the ad reports that it closed. The view is read from the
 * dialog at construction, so later changes to that field are not seen.
 */
package com.belvabex.weight.dialog.reward;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;

class NativeAdHideCallback implements AdCallback {

    final View adContainer;

    NativeAdHideCallback(IdiomDialog dialog) {
        this.adContainer = dialog.adContainer;
    }

    NativeAdHideCallback(GoldEggDialog dialog) {
        this.adContainer = dialog.adLayout;
    }

    @Override
    public void show() {
    }

    @Override
    public void onAdClosed() {
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void cancel() {
    }
}
