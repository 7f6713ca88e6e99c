package org.garnorio.activation.lib.inner;

import java.util.HashMap;

import org.garnorio.activation.lib.ActivationListener;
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

    void track(ActivationListener listener, HashMap<String, Object> params);

    void track(String event, HashMap<String, Object> params);

}
