/*
 * Implements KeyEventSource by forwarding only the overall arpu, ipu and average cpm of a
 * KeyEventInfo. It sends them with ActivationReporter's static actToken as "step_key_event"
 * through the reporter given at construction.
 */
package com.talvitor.server.walkcts.feature.activate;

import java.util.HashMap;

import com.talvitor.server.walkcts.activate.ActivationReporter;
import com.talvitor.server.walkcts.core.ad.KeyEventSource;

/**
 * Reports the ad metrics of the step flow as an event once the activation report is enabled.
 */
public class StepEventReporter implements KeyEventSource {
    private final ActivationReporter reporter;

    public StepEventReporter(ActivationReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void handleActivation(KeyEventInfo info) {
        // A null info or a disabled reporter drops the call, and nothing is kept for later.
        if (info == null || !reporter.isReportEnabled()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("arpu", info.arpu);
        params.put("ipu", info.ipu);
        params.put("average_cpm", info.averageCpm);
        params.put("ACT_TOKEN", ActivationReporter.actToken);
        reporter.reportEvent("step_key_event", params);
    }
}
