/*
 * Holds back the answer guide until 4 seconds after ScenesController's last enter time and allows
 * it once per loaded class. When showIfReady passes canShow and the ShownActivities check, it
 * pauses scenes, bumps the stored show count and posts 122 on key_home_guide.
 */
package com.belvabex.weight.scenes2;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.scenes.ScenesController;

import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class AnswerGuideScene implements LowDailyScenesBase {

    /**
     * This counter is static, so the one-show cap resets when the class reloads and is not
     * restored from the MMKV count.
     */
    private static int shownCount = 0;

    private static final String TAG = "main.AnswerGuideScenes";
    private static final long intervalMs = 4000L;
    private static final int maxShowCount = 1;

    private static final boolean debug = false;

    @Override
    public boolean canShow() {
        // Example: entered 3000 ms ago gives 3000 < 4000, so false.
        if (System.currentTimeMillis() - ScenesController.getLastEnterTime() < intervalMs) {
            return false;
        }

        if (shownCount >= maxShowCount) {
            return false;
        }

        int count = MmkvStore.get("mmkv_scenes_answer_guide_count", 0);
        return true;
    }

    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow() && !ShownActivities.getInstance().contains(activity.hashCode())) {
            ScenesController.setScenesPaused(true);
            shownCount++;
            int showCount = MmkvStore.get("mmkv_scenes_answer_guide_count", 0);
            MmkvStore.put("mmkv_scenes_answer_guide_count", showCount + 1);

            LiveEventBus.get("key_home_guide", Integer.class).post(122);

            return true;
        }
        return false;
    }

}
