package app.core.base.net.callback;

import app.http.client.model.HttpResponse;

/**
 * Defers onSuccessResponse to whichever thread runs this task.
 */
class RunCallbackTask implements Runnable {

    final ResultCallback target;
    final HttpResponse callback;

    RunCallbackTask(ResultCallback target, HttpResponse callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.target.onSuccessResponse(this.callback);
    }
}
