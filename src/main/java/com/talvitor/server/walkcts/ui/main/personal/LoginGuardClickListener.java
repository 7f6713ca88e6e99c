/*
 * Click listener that records every tap with Tracker and opens the activity's AnimatedDialog only
 * while the user is not logged in.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

class LoginGuardClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    LoginGuardClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Tracker.onClick(view);
        // For a logged-in user the tap is only tracked.
        if (!activity.loggedIn) {
            activity.AnimatedDialog();
        }
    }
}
