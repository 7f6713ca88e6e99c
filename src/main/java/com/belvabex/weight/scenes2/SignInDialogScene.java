/*
 * Decides when the daily sign-in prompt is due and keeps a lazily parsed copy of the home data
 * stored as JSON in MMKV. canShow blocks once today's sign-in flag is set, within 2 seconds of
 * ScenesController's last enter time, or within two minutes of the last recorded show. showIfReady
 * then updates the stored count and show time and posts 121 on key_home_guide and 140 on
 * key_home_update.
 */
package com.belvabex.weight.scenes2;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.scenes.ScenesController;

import java.lang.reflect.Type;

import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.bean.HomeData;
import base.common.core.page.track.ShownActivities;
import org.garnorio.base.libanalysis.EventReporter;
import lib.core.base.event.param.RequestParamBuilder;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class SignInDialogScene implements LowDailyScenesBase {

    private static final String TAG = "main.SignInDialogScenes";
    /**
     * This cache is static and volatile and shared by all callers. It stays null until a parse
     * succeeds, so a failed or absent cache is read and parsed again on the next call.
     */
    private static volatile ApiResponse<HomeData> cachedHomeData = null;

    private static final long launchDelayMillis = 2000L;
    private static final long showWindowMillis = 120000L;
    private static final boolean debug = false;


    public static ApiResponse<HomeData> getCachedHomeData() {
        if (cachedHomeData != null) {
            return cachedHomeData;
        }
        String json = MmkvStore.get("mmkv_user_home_data", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new HomeCacheTypeToken().getType();
            ApiResponse<HomeData> data = null;
            try {
                // A parse error leaves data null, and that null is stored and returned after the
                // report.
                data = new Gson().fromJson(json, type);
            } catch (Exception e) {
                // Report the cached JSON that could not be parsed
                EventReporter.report(
                        new RequestParamBuilder()
                                .setRequestEventParam("home_cache", json)
                );
            }
            cachedHomeData = data;
            return cachedHomeData;
        } else {
            // Empty or missing JSON returns null without touching the cache.
            return null;
        }
    }


    @Override
    public boolean canShow() {
        if (MmkvStore.get("mmkv_user_today_sign_in", false)) {
            return false;
        }
        // Example: last enter 1200 ms ago, 1200 < 2000, so false.
        if (System.currentTimeMillis() - ScenesController.getLastEnterTime() < launchDelayMillis) {
            return false;
        }
        // Not shown again until showWindowMillis has passed since the last show
        long lastShowTime = MmkvStore.get("mmkv_scenes_sign_in_show_time", 0L);
        if (lastShowTime != 0 && System.currentTimeMillis() <= lastShowTime + showWindowMillis) {
            return false;
        }
        int count = MmkvStore.get("mmkv_scenes_sign_in_count", 0);

        return true;
    }

    @Override
    public boolean showIfReady(Activity activity) {
        boolean shown = false;

        if (canShow()) {
            if (ShownActivities.getInstance().contains(activity.hashCode())) {
                return false;
            }
            int showCount = MmkvStore.get("mmkv_scenes_sign_in_count", 0);
            shown = true;

            MmkvStore.put("mmkv_scenes_sign_in_count", showCount + 1);
            LiveEventBus.get("key_home_guide", Integer.class).post(121);
            // This is the time canShow's two-minute check reads back; it is written after the 121
            // post and before the 140 post.
            MmkvStore.put("mmkv_scenes_sign_in_show_time", System.currentTimeMillis());
            LiveEventBus.get("key_home_update", Integer.class).post(140);
        }

        return shown;
    }
}
