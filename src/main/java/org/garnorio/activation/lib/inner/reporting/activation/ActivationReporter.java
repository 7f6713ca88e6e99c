/*
 * Sends one "activation" report per activation through the SDK's report listener. The reported
 * flag blocks repeats and is also what isReady returns.
 */
package org.garnorio.activation.lib.inner.reporting.activation;

import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.Vendor;
import org.garnorio.activation.lib.inner.ReportHandler;

/**
 * Reports a finished vendor activation once, after the adapter's wait; a new activation clears
 * the reported state.
 */
public class ActivationReporter implements ReportHandler {
    private final Vendor vendor;
    private volatile boolean reported;

    public ActivationReporter(Vendor vendor) {
        this.vendor = vendor;
    }

    @Override
    public void sendActivation() {
        // Cleared before the refresh, so the first report call after a new activation goes out
        // again.
        reported = false;
        ActivationSdk.refreshIfEnabled();
    }

    @Override
    public void report() {
        if (reported) {
            return;
        }
        reported = true;
        ActivationSdk.getReportListener().onReported("activation", String.valueOf(vendor.getVendorId()), ActivationSdk.getChannel());
    }

    @Override
    public boolean isReady() {
        return reported;
    }
}
