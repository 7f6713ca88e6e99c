package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.core.model.LoadedAd;

import base.ads.loader.AdLoadCallback;

/**
 * Load callback that leaves the loaded ad unused.
 */
class NoOpAdCallback extends AdLoadCallback {
    final ShowDialogTask task;

    NoOpAdCallback(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onAdLoaded(LoadedAd ad) {
        // no-op
    }
}
