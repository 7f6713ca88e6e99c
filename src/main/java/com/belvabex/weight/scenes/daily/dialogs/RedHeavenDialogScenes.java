/*
 * Shows the red envelope drop dialog directly on the given activity. canShow() always returns
 * true, so the only gate is whether the activity's hash code is already in ShownActivities. Each
 * display gets a new event id, reported when shown.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.belvabex.weight.dialog.RedHeavenDialog;
import com.belvabex.weight.scenes2.LowDailyScenesBase;

import java.util.UUID;

import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.BaseEvent;
import base.common.core.page.track.ShownActivities;

/**
 * 新的红包天降场景
 */
@SuppressLint("LongLogTag")
public class RedHeavenDialogScenes implements LowDailyScenesBase {
    private static final String TAG = "main.NewRedHeavenDialogScenes";
    private static final boolean DEBUG = false;

    /**
     * Package-visible and replaced on each successful show, so it holds the id of the latest
     * display.
     */
    String eventId;

    @Override
    public boolean show(Activity activity) {
        if (canShow()) {
            if (ShownActivities.getInstance().contains(activity.hashCode())) {
                return false;
            } else {
                // A random UUID per display keeps the shown event of one popup apart from the
                // others.
                eventId = UUID.randomUUID().toString();
                EventReporter.report(new BaseEvent()
                        .setEventParam(eventId, "home_red_heaven"));
                RedHeavenDialog redHeavenDialog2 = new RedHeavenDialog(activity);
                // The listener is given this scene, so it can reach the eventId set above.
                redHeavenDialog2.setListener(new HomeGuideCallback(this));
                redHeavenDialog2.show();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean canShow() {
        return true;
    }
}
