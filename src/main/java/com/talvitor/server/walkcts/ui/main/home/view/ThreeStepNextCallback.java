package com.talvitor.server.walkcts.ui.main.home.view;

import core.ad.reward.AdLoadCallback;

/**
 * The load callback step three hands along with its reward ad request; the ad itself is shown by
 * the manager, so nothing more is done here.
 */
class ThreeStepNextCallback extends AdLoadCallback {
    final ThreeStepNextListener owner;

    ThreeStepNextCallback(ThreeStepNextListener owner) {
        this.owner = owner;
    }
}
