/*
 * Lifecycle callbacks that keep MaskNotifyManager.currentActivity pointing at the latest created
 * or resumed activity and schedule a mask check when an activity is created. Only the created,
 * resumed and stopped events do anything; the stopped event is forwarded to the manager.
 */
package com.talvitor.server.walkcts.health.windowanim;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    final MaskNotifyManager manager;

    ActivityTracker(MaskNotifyManager maskNotifyManager) {
        this.manager = maskNotifyManager;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        this.manager.currentActivity = activity;
        String simpleName = activity.getClass().getSimpleName();
        // Message 2 is posted 1500 ms later only when the activity's simple name is not excluded,
        // the cloud config enables the mask and no message 2 is already queued, so a quick burst
        // of launches yields one check.
        if (!MaskNotifyManager.shownActivities.contains(simpleName) && NotifyConfig.getInstance().isEnabled() && !this.manager.handler.hasMessages(2)) {
            this.manager.handler.sendEmptyMessageDelayed(2, 1500);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.manager.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        this.manager.handleActivityStopped(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }
}
