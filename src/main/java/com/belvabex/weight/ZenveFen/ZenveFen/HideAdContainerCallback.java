/*
 * Ad callback for GoldCoinDialog2 that hides the host's ad container layout when the ad closes;
 * cancel and show do nothing.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;

class HideAdContainerCallback implements AdCallback {
    final GoldCoinDialog2 host;

    HideAdContainerCallback(GoldCoinDialog2 host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.adContainerLayout.setVisibility(View.GONE);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void show() {
    }
}
