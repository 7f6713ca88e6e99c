/*
 * Static access to two MMKV values: the interstitial show count and the time of the last show.
 * Callers read and write the count whole.
 */
package com.threesixfive.cleaner.common.util;

import ZenveFen.XtCMRSF.iLzmhCyVg.Kzn.ajdaEiHpBEZ.MmkvKeys;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** Counts the interstitials shown and keeps the time of the last one. */
public final class InterAdShowRecorder {
    private static final String KEY_COUNT = MmkvKeys.InterAdRewardShowCount;
    private static final String KEY_TIME = MmkvKeys.InterAdRewardTime;

    private InterAdShowRecorder() {
    }

    public static int getShowCount() {
        return MmkvStore.getInt(KEY_COUNT, 0);
    }

    /**
     * Callers work out the new count themselves, for example getShowCount() + 1; nothing here
     * resets it.
     */
    public static void setShowCount(int count) {
        MmkvStore.putInt(KEY_COUNT, count);
    }

    public static void recordShowTime() {
        // Stores the epoch millis of the call.
        MmkvStore.putLong(KEY_TIME, System.currentTimeMillis());
    }
}
