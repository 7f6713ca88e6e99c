/*
 * Adapts a PausableExecutor.DataListener to Runnable, so calling run simply invokes its execute
 * method.
 */
package app.step.core.feature.home;

class CallbackRunnable implements Runnable {

    final PausableExecutor.DataListener task;

    CallbackRunnable(PausableExecutor.DataListener task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        this.task.execute();
    }
}
