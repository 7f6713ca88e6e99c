/*
 * Ad callback for the gold coin dialog that hides the dialog's ad container once the ad closes;
 * its cancel and show callbacks do nothing.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;

class HideViewCallback implements AdCallback {
    final GoldCoinDialog dialog;

    HideViewCallback(GoldCoinDialog dialog) {
        this.dialog = dialog;
    }

    public void cancel() {
    }

    public void onAdClosed() {
        // The closed ad no longer takes layout space.
        this.dialog.adContainer.setVisibility(View.GONE);
    }

    public void show() {
    }
}
