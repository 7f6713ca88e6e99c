/*
 * Relays a shown reward ad's outcome to the floated view: on a reward the view is hidden first,
 * then its coin balance handler gets the result with the original ad request.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import base.ad.AdCallback;

import com.belvabex.ads.reward.model.RewardAd;

class AdShowCallback extends AdCallback.AdListener {
    final AdContainer container;
    final RewardAd request;

    AdShowCallback(AdContainer _container, RewardAd _request) {
        container = _container;
        request = _request;
    }

    @Override
    public void onResult(final boolean rewarded) {
        // With no coin balance handler the result is dropped, and the view is not hidden even on a
        // reward.
        if (container.floatedView.coinBalance != null) {
            if (rewarded) {
                container.floatedView.hide();
            }
            container.floatedView.coinBalance.onFloatedResult(rewarded, request);
        }
    }
}
