package com.belvabex.weight.ZenveFen.ZenveFen;

import android.view.View;

import com.vibranium.lib.loader.source.AdViewListener;

/**
 * Collapses the owner's ad container when the ad asks to hide its target. cancel and show do
 * nothing.
 */
class ViewHideListener implements AdViewListener {
    final NewUserGoldCoinDialog owner;

    ViewHideListener(NewUserGoldCoinDialog owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void hideTarget() {
        // GONE rather than INVISIBLE, so the container stops taking space.
        owner.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void show() {
    }
}
