/*
 * Click handler for an unlocked box: records the click with the tracker, then asks the box to load
 * its wheel reward ad.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

class RequestRewardClickListener implements View.OnClickListener  {

    final BoxView boxView;

    RequestRewardClickListener(BoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onClick(View view2) {
        Tracker.onClick(view2);
        boxView.requestWheelReward();
    }
}
