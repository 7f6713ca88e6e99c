package com.belvabex.clock.manager;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * State of the clock-in feature: the guide step stored in mmkv_clock_step_record, 2 (login) when
 * nothing is stored yet, the same default ClockDialogScenes reads.
 */
public class ClockManager {
    private static final ClockManager INSTANCE = new ClockManager();

    public static ClockManager getInstance() {
        return INSTANCE;
    }

    public int getClockState() {
        return MmkvStore.getInt("mmkv_clock_step_record", 2);
    }
}
