/*
 * Ad load callback for PersonalActivity whose three outcomes, loaded, error and failed, all have
 * empty bodies. A load that reports through it leaves the activity unchanged whatever the result.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import com.belvabex.ads.callback.AdLoadCallback;
import com.belvabex.ads.callback.result.AdResult;
import com.vibranium.lib.error.AdError;

class PersonalAdCallback implements AdLoadCallback {
    final PersonalActivity activity;

    PersonalAdCallback(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // com.belvabex.ads.callback.AdLoadCallback
    public void onAdLoaded() {
    }

    @Override // com.belvabex.ads.callback.AdLoadCallback
    public void onAdError(AdError error) {
    }

    @Override // com.belvabex.ads.callback.AdLoadCallback
    public void onAdFailed(AdResult result) {
    }
}
