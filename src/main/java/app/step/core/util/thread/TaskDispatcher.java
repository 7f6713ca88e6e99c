package app.step.core.util.thread;

import base.common.core.app.context.AppContext;

/** Runs posted tasks one after another on the main thread. */
public final class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        AppContext.getMainHandler().post(task);
    }
}
