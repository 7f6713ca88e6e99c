package org.garnorio.base.libenvironment.util;

/** A request for the server's time. */
public final class TimeRequest {
    private TimeRequest() {
    }

    /** Told the server's time (ms) with the raw reply, or the failure. */
    public interface Callback {
        void onSuccess(String response, long serverTime);

        void onFailure(Exception e);
    }
}
