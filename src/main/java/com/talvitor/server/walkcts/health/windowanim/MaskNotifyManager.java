/*
 * Singleton that decides when to show a top-gravity mask window over the current activity and then
 * an ad. After init registers the ActivityTracker, a new activity posts message 2; tryShowAd
 * applies per-activity throttling and ad readiness and then posts message 1; showMask records the
 * time and shows the window; a tap on the window, through ShowAdCallback, shows the ad if one is
 * still ready. currentActivity and handler are shared with the tracker and handler classes.
 */
package com.talvitor.server.walkcts.health.windowanim;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.config.AdConfig;

import java.util.ArrayList;
import java.util.HashSet;

import org.garnorio.base.libenvironment.AppEnvironment;

public class MaskNotifyManager {
    private static final boolean DEBUG = false;
    private static final int MSG_CHECK_ACTIVITY = 1;
    private static final int MSG_CHECK_NEW_ACTIVITY = 2;
    private static final String maskIntervalPrefix = "mask_interval_";
    // Simple names of activities on which the mask is never shown
    static HashSet<String> shownActivities = new HashSet<>();
    static String TAG = "MaksNotifyManager";
     Activity currentActivity;
     final Handler handler = new MaskHandler(this, Looper.getMainLooper());

    private static final class SingletonHolder {
        static final MaskNotifyManager instance = new MaskNotifyManager();
    }

    private void loadAd() {
        AdInfo ad = AdConfig.getAd(50, 0);
        if (ad != null) {
            ad.showAd(this.currentActivity, new RewardAdListener(this,false,"",ad));
        }
    }

    public static MaskNotifyManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Nothing is scheduled until this runs; the names passed in join the exclusion set, and each
     * call registers another tracker.
     */
    public void init(java.util.List<String> arrayList) {
        shownActivities.addAll(arrayList);
        AppEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    /**
     * The last show time is stored under "mask_interval_" plus the simple name, and a stored 0
     * means the mask was never shown. With the default 60 s interval, a mask shown at 1,000,000 ms
     * blocks that activity until 1,060,000 ms.
     */
    void tryShowAd(String str) {
        if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN) {
             return ;
        }
        NotifyConfig instance2 = NotifyConfig.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        long intervalMillis = instance2.getIntervalMillis();
        long j = MmkvStore.get(maskIntervalPrefix + str, 0L);
        if (j == 0 || currentTimeMillis - j >= intervalMillis) {
            if (AdConfig.isReady(50, 0)) {
                if (this.currentActivity != null && !this.currentActivity.isFinishing() && !this.handler.hasMessages(1)) {
                    this.handler.sendEmptyMessageDelayed(1, 1500);
                }
            } else {
                // When no ad is ready, it only starts a preload and schedules nothing, so the mask
                // can appear only on a later check.
                preloadAd();
            }
        }
    }

    void handleActivityStopped(Activity activity) {
    }

    final void showMask(Activity activity, String str) {
        if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN) {
             return ;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is written before the window is shown, so the throttle interval counts
        // from this call.
        MmkvStore.put(maskIntervalPrefix + str, currentTimeMillis);
        MaskNotifier.Companion.showTopGravityWindow(activity, R.layout.IAVtimr, new ShowAdCallback(this));
    }

    final void showAdIfReady() {
        if (AdConfig.isReady(50, 0)) {
            loadAd();
        }
    }

    final void preloadAd() {
        AdConfig.load(this.currentActivity, 50, 0, null, true);
    }
}
