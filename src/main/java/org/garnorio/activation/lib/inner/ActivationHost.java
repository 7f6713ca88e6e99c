/*
 * Interface through which ActivationSdk drives the vendor adapter: it sends the activation and key
 * events, reports with a callback, handles the timeout and answers readiness checks. It extends
 * the inner ActivationListener, so implementers must also provide onActivationDone.
 */
package org.garnorio.activation.lib.inner;

import java.util.HashMap;

import org.garnorio.activation.lib.ActivationResultListener;
import org.garnorio.activation.lib.inner.reporting.sender.ReportSender;

/**
 * The SDK's view of the vendor adapter (InnerActAdapter).
 */
public interface ActivationHost extends ActivationListener {

    ReportSender getReportSender();

    boolean isVendorInstalled();

    boolean isVendorActivated();

    void reportRemain();

    void handleTimeout();

    boolean isReporterReady();

    void sendActivation();

    void sendEvent(String tag, HashMap<String, Object> params);

    void reportWithCallback(ActivationResultListener listener, HashMap<String, Object> params);

    boolean isVendorReady();
}
