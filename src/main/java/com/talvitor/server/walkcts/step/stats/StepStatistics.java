package com.talvitor.server.walkcts.step.stats;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Today's walking figures as the step service stores them.
 */
public final class StepStatistics {
    private StepStatistics() {
    }

    /** The steps counted so far ("mmkv_user_step_total_time" holds the step counter). */
    public static int getStepCount() {
        return MmkvStore.getInt("mmkv_user_step_total_time", 0);
    }

    /** The time of this reading, in milliseconds. */
    public static long getStepTime() {
        return System.currentTimeMillis();
    }
}
