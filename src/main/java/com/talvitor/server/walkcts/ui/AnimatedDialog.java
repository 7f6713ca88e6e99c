package com.talvitor.server.walkcts.ui;

import org.garnorio.base.libcloud.config.CloudConfigStore;

/** Delays of the deferred init (DelayInitManager), from the cloud config, in ms. */
public final class AnimatedDialog {
    static final long INIT_DELAY = 10_000L;
    static final long RESCHEDULE_DELAY = 30_000L;

    private AnimatedDialog() {
    }

    public static long getInitDelay() {
        return CloudConfigStore.get().getLong("delay_init_time", INIT_DELAY);
    }

    public static long getRescheduleDelay() {
        return CloudConfigStore.get().getLong("delay_reschedule_time", RESCHEDULE_DELAY);
    }
}
