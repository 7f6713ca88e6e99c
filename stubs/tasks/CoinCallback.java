package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Bolts task library (com.parse.bolts, not served here) under the renamed
 * class the code imports: a task run on an executor, with a continuation that runs after it.
 */
public class CoinCallback<T> {
    private T result;
    private Exception error;
    private boolean done;
    private Runnable next;

    public static <T> CoinCallback<T> call(Callable<T> callable, Executor executor) {
        CoinCallback<T> task = new CoinCallback<>();
        executor.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }

    private void finish(T value, Exception e) {
        Runnable then;
        synchronized (this) {
            result = value;
            error = e;
            done = true;
            then = next;
        }
        if (then != null) {
            then.run();
        }
    }

    public <R> CoinCallback<R> continueWith(Continuation<T, R> continuation) {
        CoinCallback<R> out = new CoinCallback<>();
        Runnable run = () -> {
            try {
                out.finish(continuation.then(this), null);
            } catch (Exception e) {
                out.finish(null, e);
            }
        };
        boolean now;
        synchronized (this) {
            now = done;
            if (!now) {
                next = run;
            }
        }
        if (now) {
            run.run();
        }
        return out;
    }

    public synchronized boolean isFaulted() {
        return error != null;
    }

    public synchronized Exception getError() {
        return error;
    }

    public interface Continuation<T, R> {
        R then(CoinCallback<T> task) throws Exception;
    }
}
