/*
 * Contract for an activation tracker: flags for enabled, ready, tracked and reported; track
 * variants that take a listener or an event name plus parameters; flush; clear; and access to its
 * ReportRecorder.
 */
package org.garnorio.activation.lib.inner;

import java.util.HashMap;

import org.garnorio.activation.lib.ActivationResultListener;
import org.garnorio.activation.lib.inner.core.record.ReportRecorder;

public interface ActivationTracker {

    boolean isEnabled();

    boolean isReady();

    boolean isTracked();

    boolean isReported();

    void track();

    void flush();

    void clear();

    ReportRecorder getRecorder();

    void track(ActivationResultListener listener, HashMap<String, Object> params);

    void track(String event, HashMap<String, Object> params);

}
