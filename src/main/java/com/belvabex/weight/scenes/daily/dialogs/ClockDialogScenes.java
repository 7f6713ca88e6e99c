/*
 * Decides whether the check-in prompt may appear and, if so, asks the home screen to show it
 * through the event bus instead of building a dialog here. show() first re-runs canShow(), which
 * reads a stored counter, then refuses any activity whose hash code is already listed in
 * ShownActivities.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.scenes2.LowDailyScenesBase;

import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * 打卡弹窗
 */
@SuppressLint("LongLogTag")
public class ClockDialogScenes implements LowDailyScenesBase {
    private static final String TAG = "main.ClockDialogScenes";
    private static final boolean DEBUG = false;

    private String eventId;


    @Override
    public boolean canShow() {
        // With no stored value the default 2 applies, so a first run passes; a stored 3 makes
        // canShow() false.
        int clockCount = MmkvStore.getInt("mmkv_clock_step_record", 2);
        boolean needClock = clockCount <= 2;
        return needClock;
    }

    @Override
    public boolean show(Activity activity) {
        if (canShow()) {
            // An activity already tracked by ShownActivities gets nothing and reports false.
            if (ShownActivities.getInstance().contains(activity.hashCode())) {
                return false;
            } else {
                LiveEventBus.get("key_home_guide", Integer.class).post(135);
                return true;
            }
        }

        return false;
    }
}
