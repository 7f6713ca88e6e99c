package com.talvitor.server.walkcts.ui.main.home.view;

import core.ad.reward.AdLoadCallback;

/**
 * The load callback step one hands along with its train reward ad request; the ad itself is
 * shown by the manager, so nothing more is done here.
 */
class StepCompleteCallback extends AdLoadCallback {
    final OneStepListener owner;

    StepCompleteCallback(OneStepListener owner) {
        this.owner = owner;
    }
}
