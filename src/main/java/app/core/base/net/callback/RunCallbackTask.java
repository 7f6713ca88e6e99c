package app.core.base.net.callback;

import com.lzy.okgo.model.Response;

/**
 * Defers onSuccessResponse to whichever thread runs this task.
 */
class RunCallbackTask implements Runnable {

    final ResultCallback target;
    final Response callback;

    RunCallbackTask(ResultCallback target, Response callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.target.onSuccessResponse(this.callback);
    }
}
