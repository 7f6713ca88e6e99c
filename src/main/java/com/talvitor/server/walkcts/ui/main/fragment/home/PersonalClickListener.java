/*
 * Opens PersonalActivity from the host fragment's activity whenever the bound view is tapped,
 * after passing the click to Tracker. It keeps no state besides the fragment reference.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.ui.main.personal.PersonalActivity;

class PersonalClickListener implements View.OnClickListener {
    final MainFragment outer;

    PersonalClickListener(MainFragment mainFragment) {
        this.outer = mainFragment;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        PersonalActivity.startActivity(this.outer.activity);
    }
}
