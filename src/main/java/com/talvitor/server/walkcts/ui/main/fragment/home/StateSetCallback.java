/*
 * Any ad result sets the HomeViewModel's viewState.status to 3, and the result itself is not read.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import base.ads.callback.AdCallback;

import com.belvabex.ads.result.model.AdResult;

class StateSetCallback extends AdCallback {
    final HomeViewModel owner;

    StateSetCallback(HomeViewModel homeViewModel) {
        this.owner = homeViewModel;
    }

    @Override
    public void onResult(AdResult adResult) {
        this.owner.viewState.status = 3;
    }
}
