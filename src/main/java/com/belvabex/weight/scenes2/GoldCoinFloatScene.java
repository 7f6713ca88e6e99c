/*
 * Gates the gold-coin float on a 2-second wait after ScenesController's last enter time and a
 * once-per-loaded-class cap. On show it pauses scenes, bumps mmkv_scenes_gold_float_count and
 * posts 121 on key_home_guide.
 */
package com.belvabex.weight.scenes2;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.scenes.ScenesController;

import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

@SuppressLint("LongLogTag")
public class GoldCoinFloatScene implements LowDailyScenesBase {

    private static final String TAG = "main.GoldCoinFloatScenes";
    private static final int maxShowCount = 1;
    private static final long intervalMs = 2000L;
    private static final boolean debug = false;

    /**
     * This counter is not persisted, so a new process can show the float again while the stored
     * count keeps growing.
     */
    private static int shownCount = 0;

    @Override
    public boolean canShow() {
        // Example: entered 1500 ms ago, 1500 < 2000, so the float waits; from 2000 ms it may pass.
        if (System.currentTimeMillis() - ScenesController.getLastEnterTime() < intervalMs) {
            return false;
        }
        if (shownCount >= maxShowCount) {
            return false;
        }

        int count = MmkvStore.get("mmkv_scenes_gold_float_count", 0);

        return true;
    }

    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow() && !ShownActivities.getInstance().contains(activity.hashCode())) {
            ScenesController.setScenesPaused(true);
            shownCount++;
            int showCount = MmkvStore.get("mmkv_scenes_gold_float_count", 0);
            MmkvStore.put("mmkv_scenes_gold_float_count", showCount + 1);

            LiveEventBus.get("key_home_guide", Integer.class).post(121);
            return true;
        }
        return false;
    }

}
