/*
 * Offers the timed lottery when the stored lottery count and rotate-card count are each at least 1
 * and the value from TimeUtils.getCalendarField(11) lies between 19 and 20 inclusive. Nothing is
 * recorded on show, so it can show again on every call while those conditions hold.
 */
package com.belvabex.weight.scenes2;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.garnorio.base.libenvironment.util.TimeUtils;

import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class TimedLotteryScene implements LowDailyScenesBase {

    private static final String TAG = "main.TimedLotteryScenes";
    private static final int rangeMin = 19;
    private static final int rangeMax = 20;

    private static final boolean debug = false;

    @Override
    public boolean canShow() {
        int verifyCode = MmkvStore.get("mmkv_scenes_lottery_count", 0);
        if (verifyCode < 1) {
            return false;
        }

        // The defaults differ: a missing lottery count blocks the scene, but a missing card count
        // reads as 3 and passes.
        int rotateCard = MmkvStore.get("mmkv_luck_rotate_card_num", 3);
        if (rotateCard < 1) {
            return false;
        }

        int hour = TimeUtils.getCalendarField(11);
        if (hour >= rangeMin && hour <= rangeMax) {
            return true;
        }

        return false;
    }

    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow()) {
            if (ShownActivities.getInstance().contains(activity.hashCode())) {
                return false;
            }
            LiveEventBus.get("key_home_guide", Integer.class).post(126);
            return true;
        }
        return false;
    }
}
