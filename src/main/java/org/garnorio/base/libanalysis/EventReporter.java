package org.garnorio.base.libanalysis;

import app.business.common.coinBalance.BaseEvent;

/** Sends the app's analytics events (name and parameters) to the pipeline. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(BaseEvent event) {
        if (event != null) {
            AnalysisSdk.report(event.getEventName(), event.getEventMap());
        }
    }
}
