package com.belvabex.weight.ZenveFen;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;

/**
 * Only onAdClosed() acts. It hides adBanner with GONE, so the banner also gives up its layout space.
 */
class HideBannerCallback implements AdCallback {
    final CoinRewardDialog dialog;

    @Override
    public void cancel() {
    }

    @Override
    public void show() {
    }

    HideBannerCallback(CoinRewardDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public void onAdClosed() {
        this.dialog.adLayout.setVisibility(View.GONE);
    }
}
