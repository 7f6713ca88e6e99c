package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

import com.vibranium.lib.ZenveFen.Kzn.iLzmhCyVg_2;

class HideAdContainerCallback implements iLzmhCyVg_2 {
    final GoldCoinDialog2 host;

    HideAdContainerCallback(GoldCoinDialog2 host) {
        this.host = host;
    }

    /**
     * Hides the host's ad container. cancel and show do nothing.
     */
    @Override
    public void iLzmhCyVg() {
        host.adContainerLayout.setVisibility(View.GONE);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void show() {
    }
}
