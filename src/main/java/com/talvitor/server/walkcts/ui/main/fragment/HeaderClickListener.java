package com.talvitor.server.walkcts.ui.main.fragment;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

/**
 * Header click while the home is not loaded: shows the loading dialog and asks for the home data
 * again.
 */
class HeaderClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HeaderClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        owner.showLoadingDialog();
        owner.requestHomeData(false);
    }
}
