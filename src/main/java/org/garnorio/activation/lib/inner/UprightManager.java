/*
 * Starts the activation requests. Each start method enqueues a new callback on its own
 * RequestQueue (agree, main or timing) with its own int argument, and startOdin asks
 * OdinStrategyRequester for a strategy using one shared listener. The constructor starts the
 * upright_main HandlerThread, whose Looper drives uiHandler; MainActivationCallback uses that
 * handler to post retries. Status, count and time come from ActivationResultCache, which the main
 * and timing callbacks fill on success.
 */
package org.garnorio.activation.lib.inner;

import android.os.Handler;
import android.os.HandlerThread;

import org.garnorio.activation.lib.inner.core.odin.OdinListener;
import org.garnorio.activation.lib.odin.OdinStrategyRequester;
import org.garnorio.activation.lib.inner.core.request.RequestQueue;

public class UprightManager implements UprightHost {
    private static final String TAG = "ACT.UprightManager";
    private static final boolean DEBUG_ENABLED = false;
    private OdinCallback odinListener = new OdinCallback(this);
    private RequestQueue agreeQueue = new RequestQueue();
    private RequestQueue mainQueue = new RequestQueue();
    private RequestQueue timingQueue = new RequestQueue();
    private OdinStrategyRequester odinRequester = new OdinStrategyRequester();
    private HandlerThread handlerThread = new HandlerThread("upright_main");
    Handler uiHandler;
    /**
     * volatile gives visibility across threads; the increment in MainActivationCallback is a read
     * followed by a write, not an atomic step.
     */
    volatile int retryCount;//重试次数

    public UprightManager() {
        // The thread must be running before getLooper is called, since getLooper otherwise returns
        // null.
        handlerThread.start();
        uiHandler = new UprightHandler(this, handlerThread.getLooper());
    }

    @Override
    public void startAgree() {
        agreeQueue.enqueue(new AgreeCallback(this), 1);
    }

    @Override
    public void startMain() {
        mainQueue.enqueue(new MainActivationCallback(this), 2);
    }

    @Override
    public void startTiming() {
        timingQueue.enqueue(new TimingCallback(this), 3);
    }

    @Override
    public void startOdin() {
        odinRequester.requestStrategy(odinListener, 1);
    }

    @Override
    public int getStatus() {
        return ActivationResultCache.getStatus();
    }

    @Override
    public int getCount() {
        return ActivationResultCache.getCount();
    }

    @Override
    public int getTime() {
        return ActivationResultCache.getTime();
    }

}
