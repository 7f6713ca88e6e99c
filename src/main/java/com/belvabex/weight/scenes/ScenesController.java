/*
 * Runs a static scene scheduler for one activity. enterActivity stores the activity and its entry
 * time, builds the strategy list and starts a ScenesTicker on delayHandler. On each tick,
 * requestShowScene passes only when the activity is resumed, scenes are not paused, no other
 * floating window sits over this activity and no scene is already active. It then stores the show
 * time and shows the first strategy that reports ready. setScenesActive(true) also arms a
 * 20-second timer on mainHandler that clears the active flag again.
 */
package com.belvabex.weight.scenes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.belvabex.weight.floatwindow.FloatWindowDetector;
import com.belvabex.weight.scenes.strategy.HomeStrategy;
import com.belvabex.weight.scenes.strategy.LevelStrategy;
import com.belvabex.weight.scenes.strategy.MainInterStrategy;
import com.belvabex.weight.scenes.strategy.SceneStrategy;

import java.util.ArrayList;
import java.util.List;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import org.garnorio.base.libenvironment.util.TimeUtils;

// 场景调度器:定时检查条件并展示第一个就绪的场景
@SuppressLint("LongLogTag")
public class ScenesController {

    public static final String TAG = "main.MainScenesController";
    public static final boolean DEBUG = false;

    /**
     * Lets the ticker's first run skip the 3-second wait after entry; the ticker clears it.
     */
    static boolean firstRun = true;
    /**
     * Holds the previous tick's isActivityViewShown result, so the tick on which a covering window
     * goes away can be detected.
     */
    static boolean wasRootVisible = false;
    private static final List<SceneStrategy> strategies = new ArrayList<>();
    private static AppCompatActivity currentActivity;
    /**
     * Carries only the pending auto-reset; removeCallbacksAndMessages(null) here would also drop
     * anything else posted to it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The ticker reposts itself here, so clearing it in reset() ends the tick loop.
     */
    static Handler delayHandler = new Handler(Looper.getMainLooper());
    private static final long DELAY_MILLIS = 3_000;
    private static volatile boolean scenesActive;
    private static volatile boolean scenesPaused;

    private static void initStrategies() {
        strategies.clear();
        strategies.add(new HomeStrategy());
        for (SceneStrategy strategy : strategies) {
            strategy.init();
        }
    }

    public static void reset() {
        strategies.clear();
        // Removing every callback stops the self-reposting ScenesTicker.
        delayHandler.removeCallbacksAndMessages(null);
    }

    public static synchronized boolean isScenesActive() {
        return scenesActive;
    }

    // 统计场景展示时间
    private static void recordShowTime() {
        // The old record time must be read before it is overwritten below, or the new-day check
        // would always see today.
        resetGoldEggCountIfNewDay();
        MmkvStore.put("mmkv_scenes_home_last_record_time", System.currentTimeMillis());
    }

    // 上次记录时间不是今天时重置金蛋计数
    private static void resetGoldEggCountIfNewDay() {
        long lastRecordTime = MmkvStore.get("mmkv_scenes_home_last_record_time", 0L);
        // Zero means no time was ever stored, which is also treated as a new day.
        if (lastRecordTime == 0 || !TimeUtils.isToday(lastRecordTime)) {
            MmkvStore.put("mmkv_scenes_gold_egg_max_count", 0);
        }
    }


    // Activity 是否可见
    private static boolean isActivityResumed() {
        return currentActivity != null &&
                !currentActivity.isFinishing() &&
                currentActivity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    public static void setScenesPaused(boolean scenesPaused) {
        ScenesController.scenesPaused = scenesPaused;
    }

    /**
     * Reports true when any window from FloatWindowDetector has a root view whose toString
     * contains the activity's simple class name, e.g. "MainActivity".
     */
    private static boolean isActivityViewShown() {
        boolean hasInterrupting = false;
        if (currentActivity != null && !currentActivity.isFinishing()) {
            List<View> floatWindows = FloatWindowDetector.getOtherFloatWindows(currentActivity);
            for (View view : floatWindows) {
                View rootView = view.getRootView();
                if (rootView.toString().contains(currentActivity.getClass().getSimpleName())) {
                    hasInterrupting = true;
                    break;
                }
            }
        }
        return hasInterrupting;
    }

    private static boolean canShowScenes() {
        boolean active = isScenesActive();
        boolean activityViewShown = isActivityViewShown();
        // When a covering window was seen last tick and is gone now, the entry time is set to now
        // so the ticker's 3-second wait starts over, and this tick shows nothing.
        if (!activityViewShown && wasRootVisible) {
            setLastEnterTime(System.currentTimeMillis());
            wasRootVisible = false;
            Log.d(TAG, "allowScenesConn 不满足条件 :-----------------  重新刷新7秒钟时间");
            return false;
        }
        wasRootVisible = activityViewShown;
        // All four checks must pass; an active scene blocks new ones until setScenesActive(false)
        // or the 20-second reset.
        return isActivityResumed() && !scenesPaused && !activityViewShown && !active;
    }

    // 20 秒后自动复位场景激活状态
    private static synchronized void scheduleReset() {
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(() -> setScenesActive(false), 20_000);
    }


    private static void loadStrategies() {
        // Value 2 (also the default when nothing is stored) and value 1 both select LevelStrategy;
        // any other value selects MainInterStrategy.
        int mmkv_scenes_user_value_level = MmkvStore.get("mmkv_scenes_user_value_level", 2);
        if (mmkv_scenes_user_value_level == 2) {
            strategies.clear();
            strategies.add(new LevelStrategy());
        } else if (mmkv_scenes_user_value_level == 1) {
            strategies.clear();
            strategies.add(new LevelStrategy());
        } else {
            strategies.clear();
            strategies.add(new MainInterStrategy());
        }
        for (SceneStrategy strategy : strategies) {
            strategy.init();
        }
    }

    // 满足条件时展示第一个就绪的场景
    private static void showScene(Activity activity) {
        if (!canShowScenes()) return;
        // The time is recorded once the checks pass, even if no strategy turns out to be ready.
        recordShowTime();
        for (SceneStrategy strategy : strategies) {
            if (strategy.isReady()) {
                strategy.show(activity);
                // Only the first ready strategy in list order is shown per tick.
                break;
            }
        }
    }


    private static volatile long lastEnterTime = 0;

    public static long getLastEnterTime() {
        return lastEnterTime;
    }

    public static void enterActivity(AppCompatActivity activity) {
        currentActivity = activity;
        lastEnterTime = System.currentTimeMillis();
        initStrategies();
        // The first tick runs 3000 ms after entry; later ticks repost themselves at the same
        // interval.
        delayHandler.postDelayed(new ScenesTicker(DELAY_MILLIS, activity), DELAY_MILLIS);
    }

    public static synchronized void setScenesActive(boolean active) {
        // Any pending reset is cancelled first, so passing false leaves no timer and passing true
        // restarts the full 20 seconds.
        mainHandler.removeCallbacksAndMessages(null);
        if (active) {
            scheduleReset();
        }
        scenesActive = active;
    }


    public static void requestShowScene(Activity activity) {
        showScene(activity);
    }

    public static void setLastEnterTime(long lastEnterTime) {
        ScenesController.lastEnterTime = lastEnterTime;
    }
}
