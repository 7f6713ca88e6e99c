/*
 * Lazily created singleton that answers activation callbacks by routing them into one
 * ActivationReporter. Its two event sources, a StepEventReporter and a KeyActionReporter, are both
 * built around that same reporter, which also backs isReady and onAction. A ListenerRegistry sits
 * in a static slot that does not depend on the instance.
 */
package com.talvitor.server.walkcts.ZenveFen;

import com.talvitor.server.walkcts.activate.ActivationListener;
import com.talvitor.server.walkcts.activate.ActivationReporter;
import com.talvitor.server.walkcts.activate.KeyActionReporter;
import com.talvitor.server.walkcts.feature.activate.StepEventReporter;
import com.talvitor.server.walkcts.core.ad.KeyEventSource;
import com.talvitor.server.walkcts.activate.ReportListener;

public class StepManager implements ActivationListener {
    /**
     * Static, so it can be set before getInstance runs; getListener returns null until setListener
     * is called.
     */
    private static ListenerRegistry listener;
    private static volatile StepManager manager;
    private ActivationReporter core = new ActivationReporter();
    private StepEventReporter stepStore;
    private KeyActionReporter dataStore;

    /**
     * onPause, onFinish and onStart are no-ops; only onAction and onResume reach the core.
     */
    @Override // com.talvitor.server.walkcts.feature.activate.ActivationHandler
    public void onPause() {
    }

    @Override // com.talvitor.server.walkcts.feature.activate.ActivationHandler
    public void onFinish() {
    }

    @Override // com.talvitor.server.walkcts.feature.activate.ActivationHandler
    public void onStart() {
    }

    private StepManager() {
        // Both reporters wrap the same core instance rather than separate ones.
        this.stepStore = new StepEventReporter(this.core);
        this.dataStore = new KeyActionReporter(this.core);
    }

    public static StepManager getInstance() {
        if (manager == null) {
            synchronized (StepManager.class) {
                if (manager == null) {
                    manager = new StepManager();
                }
            }
        }
        return manager;
    }

    public static void setListener(ListenerRegistry listener2) {
        listener = listener2;
    }

    public static ListenerRegistry getListener() {
        return listener;
    }

    public KeyEventSource getStepStore() {
        return this.stepStore;
    }

    @Override // com.talvitor.server.walkcts.feature.activate.ActivationHandler
    public boolean isReady() {
        return this.core.isReportEnabled();
    }

    @Override // com.talvitor.server.walkcts.feature.activate.ActivationHandler
    public boolean isEnabled() {
        return this.dataStore.isKeyActivated();
    }

    public KeyEventSource getDataStore() {
        return this.dataStore;
    }

    public ReportListener getCore() {
        return this.core;
    }

    @Override // com.talvitor.server.walkcts.feature.activate.ActivationHandler
    public void onAction(String action) {
        this.core.startAction(action);
    }

    @Override // com.talvitor.server.walkcts.feature.activate.ActivationHandler
    public void onResume() {
        // A resume is reported to the core as an error with the fixed tag "Receiver".
        this.core.onError("Receiver");
    }
}
