/*
 * Gates the idiom guide on a once-per-loaded-class cap and at least 5 seconds since
 * ScenesController's last enter time. On show it pauses scenes, bumps
 * mmkv_scenes_idiom_guide_count and posts 123 on key_home_guide.
 */
package com.belvabex.weight.scenes2;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.scenes.ScenesController;

import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class IdiomGuideScene implements LowDailyScenesBase {

    /**
     * This counter is static, so the cap applies per loaded class and is not restored from
     * storage.
     */
    private static int shownCount = 0;

    private static final long minIntervalMs = 5000L;

    private static final String TAG = "main.IdiomGuideScenes";
    private static final int maxShowCount = 1;
    private static final boolean debug = false;


    @Override
    public boolean canShow() {
        if (shownCount >= maxShowCount) {
            return false;
        }
        int count = MmkvStore.get("mmkv_scenes_idiom_guide_count", 0);
        // The bound is inclusive: exactly 5000 ms after entering already qualifies.
        return System.currentTimeMillis() - ScenesController.getLastEnterTime() >= minIntervalMs;
    }

    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow() && !ShownActivities.getInstance().contains(activity.hashCode())) {
            ScenesController.setScenesPaused(true);
            // The counter is bumped before the post, so any later call on the same load fails
            // canShow.
            shownCount++;
            int showCount = MmkvStore.get("mmkv_scenes_idiom_guide_count", 0);
            MmkvStore.put("mmkv_scenes_idiom_guide_count", showCount + 1);

            LiveEventBus.get("key_home_guide", Integer.class).post(123);

            return true;
        }
        return false;
    }
}
