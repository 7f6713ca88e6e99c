package app.step.core.feature.home;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class PausableThreadPool extends ThreadPoolExecutor {

    final PausableExecutor executor;

    PausableThreadPool(PausableExecutor executor, int corePoolSize, int maximumPoolSize, long keepAliveTime,
                         TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory namedThreadFactory) {
        super(corePoolSize, maximumPoolSize ,keepAliveTime, unit, workQueue, namedThreadFactory);
        this.executor = executor;
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        // While executor.paused is set, each worker blocks on the shared condition before running
        // its task and proceeds once signalled. An interrupt ends the wait and restores the
        // thread's interrupt status.
        this.executor.lock.lock();
        try {
            while (this.executor.paused) {
                this.executor.condition.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            t.interrupt();
        } finally {
            this.executor.lock.unlock();
        }
    }
}
