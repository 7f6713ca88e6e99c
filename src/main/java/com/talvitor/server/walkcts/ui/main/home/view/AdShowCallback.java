package com.talvitor.server.walkcts.ui.main.home.view;

import base.ad.AdCallback;

import com.belvabex.ads.request.model.AdRequest;

class AdShowCallback extends AdCallback.AdListener {
    final AdContainer container;
    final AdRequest request;

    AdShowCallback(AdContainer _container, AdRequest _request) {
        container = _container;
        request = _request;
    }

    @Override
    public void onResult(final boolean rewarded) {
        if (container.floatedView.coinBalance != null) {
            if (rewarded) {
                container.floatedView.hide();
            }
            container.floatedView.coinBalance.onReward(rewarded, request);
        }
    }
}
