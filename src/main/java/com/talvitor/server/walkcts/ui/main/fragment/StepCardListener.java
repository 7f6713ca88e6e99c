package com.talvitor.server.walkcts.ui.main.fragment;

import com.talvitor.server.walkcts.ui.main.fragment.home.MainFragment;

/**
 * The step card granted coins: the home data is asked for again so the card shows the new state.
 */
class StepCardListener implements MainFragment.OnCoinChangeListener {
    final HomeFragment owner;

    StepCardListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCoinChanged() {
        owner.requestHomeData(false);
    }
}
