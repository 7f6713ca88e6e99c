package com.talvitor.server.walkcts.activate;

import java.util.concurrent.atomic.AtomicBoolean;

import org.garnorio.base.libenvironment.util.TaskExecutor;

/**
 * Fetches the server time, one request at a time, and runs the own activation when it is due
 * (ActivationCallback).
 */
public class ServerTimeChecker {
    static final AtomicBoolean checking = new AtomicBoolean(false);
    private static final ServerTimeChecker INSTANCE = new ServerTimeChecker();

    public static void check() {
        if (checking.compareAndSet(false, true)) {
            TaskExecutor.getInstance().execute(new ActivationCallback(INSTANCE));
        }
    }
}
