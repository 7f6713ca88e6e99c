/*
 * Ad event callback that reacts only when an ad becomes ready, by calling soundStreamId() on the
 * owning PersonalActivity. Clicked, closed and failed events are ignored.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import com.belvabex.ads.callback.AdEventCallback;
import com.belvabex.ads.callback.result.AdResult;

class AdStatusListener implements AdEventCallback {
    final PersonalActivity activity;

    @Override // com.belvabex.ads.callback.AdEventCallback
    public void onAdClicked() {
    }

    @Override // com.belvabex.ads.callback.AdEventCallback
    public void onAdClosed(AdResult result) {
    }

    @Override // com.belvabex.ads.callback.AdEventCallback
    public void onAdFailed(AdResult result) {
    }

    AdStatusListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // com.belvabex.ads.callback.AdEventCallback
    public void onAdReady(AdResult result) {
        // The AdResult is not passed on, so the activity learns only that an ad is ready, not
        // which one.
        this.activity.soundStreamId();
    }
}
