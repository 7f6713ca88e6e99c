/*
 * Every send is counted in the recorder first and then passed to the current listener, if any. A
 * send made while no listener is set is still recorded.
 */
package org.garnorio.activation.lib.inner.reporting.sender;

import org.garnorio.activation.lib.inner.core.record.ReportRecorder;

/**
 * Hands each report (path, vendor, message) to the listener set last and records it.
 */
public class ReportSender {
    private final ReportRecorder recorder = new ReportRecorder();
    /**
     * Each setter call replaces it rather than adding to it; setting null stops the forwarding.
     */
    private OnReportListener listener;

    public void setOnReportListener(OnReportListener listener) {
        this.listener = listener;
    }

    public void send(String path, String vendor, String msg) {
        recorder.record(path);
        if (listener != null) {
            listener.onReported(path, vendor, msg);
        }
    }

    public ReportRecorder getRecorder() {
        return recorder;
    }

    public interface OnReportListener {
        void onReported(String path, String vendor, String msg);
    }
}
