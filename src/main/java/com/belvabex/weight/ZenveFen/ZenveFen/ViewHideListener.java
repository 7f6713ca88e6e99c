/*
 * Collapses a dialog's ad container once the ad shown in it is closed. The container reference is
 * copied at construction, so the dialog must have bound adContainer before it creates this
 * callback.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

import com.vibranium.lib.ad.callback.AdCallback;
import android.widget.LinearLayout;

class ViewHideListener implements AdCallback {
    final LinearLayout adContainer;

    ViewHideListener(NewUserGoldCoinDialog owner) {
        this.adContainer = owner.adContainer;
    }

    ViewHideListener(WechatCoinDialog owner) {
        this.adContainer = owner.adContainer;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onAdClosed() {
        // GONE also releases the layout space the ad occupied.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void show() {
    }
}
