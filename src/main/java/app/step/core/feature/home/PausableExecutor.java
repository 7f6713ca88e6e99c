package app.step.core.feature.home;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's background executor. Tasks run on a small pool; DataListener results come back on
 * the main thread. While paused, workers wait before starting their next task.
 */
public final class PausableExecutor {

    private static volatile PausableExecutor instance;

    volatile boolean paused;
    final ReentrantLock lock = new ReentrantLock();
    final Condition condition = lock.newCondition();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PausableThreadPool pool;

    private PausableExecutor() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, "pausable-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        pool = new PausableThreadPool(this, cores, cores, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        pool.allowCoreThreadTimeOut(true);
    }

    public static PausableExecutor getInstance() {
        if (instance == null) {
            synchronized (PausableExecutor.class) {
                if (instance == null) {
                    instance = new PausableExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public <T> void execute(DataListener<T> task) {
        task.executor = this;
        pool.execute(new CallbackRunnable(task));
    }

    /**
     * Work whose result is wanted on the main thread: doInBackground runs on the pool, then
     * onSuccess gets its result on the main thread.
     */
    public abstract static class DataListener<T> implements app.step.core.feature.home.DataListener {
        PausableExecutor executor;

        public abstract T doInBackground();

        public abstract void onSuccess(T result);

        void execute() {
            T result = doInBackground();
            executor.mainHandler.post(new DeliverRunnable(this, result));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void onData(Object payload) {
            onSuccess((T) payload);
        }
    }

    /**
     * A DataListener under the request's names: createEmptyParams loads, onResult receives.
     */
    public abstract static class RequestParams<T> extends DataListener<T> {

        public abstract T createEmptyParams();

        public abstract void onResult(T result);

        @Override
        public final T doInBackground() {
            return createEmptyParams();
        }

        @Override
        public final void onSuccess(T result) {
            onResult(result);
        }
    }
}
