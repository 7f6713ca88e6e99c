/*
 * recordVisit bumps a lifetime count and a second count that restarts whenever the stored
 * local-day number differs from the current one.
 */
package base.HomeScenes.app.event;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.util.TimeZone;

/** Counts the home page's successful loads, in total and today. */
public final class HomeVisitTracker {
    static final String KEY_COUNT = "mmkv_home_visit_count";
    static final String KEY_TODAY = "mmkv_home_visit_count_today";
    static final String KEY_DAY = "mmkv_home_visit_day";

    private HomeVisitTracker() {
    }

    public static void recordVisit() {
        MmkvStore.put(KEY_COUNT, MmkvStore.getInt(KEY_COUNT, 0) + 1);
        long now = System.currentTimeMillis();
        // Counts local days since the epoch: at UTC+8, the 28,800,000 ms offset moves 16:00 UTC
        // into the next day.
        long day = (now + TimeZone.getDefault().getOffset(now)) / 86_400_000L;
        // On the first run the stored day reads -1, so today restarts at 0.
        int today = MmkvStore.getLong(KEY_DAY, -1L) == day ? MmkvStore.getInt(KEY_TODAY, 0) : 0;
        MmkvStore.put(KEY_DAY, day);
        MmkvStore.put(KEY_TODAY, today + 1);
    }
}
