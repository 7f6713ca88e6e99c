/*
 * Request callback tied to a CoinDialog. Only dismiss() acts: it hides coinNumberText with GONE,
 * so the text also gives up its layout space, while cancel() and show() change nothing.
 */
package com.belvabex.weight.ZenveFen;

import android.view.View;

import com.vibranium.lib.ad.listener.RequestParams;

class HideViewCallback implements RequestParams {
    final CoinDialog dialog;

    @Override
    public void cancel() {
    }

    @Override
    public void show() {
    }

    HideViewCallback(CoinDialog coinDialog) {
        this.dialog = coinDialog;
    }

    @Override
    public void dismiss() {
        this.dialog.coinNumberText.setVisibility(View.GONE);
    }
}
