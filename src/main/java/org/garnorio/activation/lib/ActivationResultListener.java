package org.garnorio.activation.lib;

/**
 * Receives the result of a report sent with a callback (InnerActAdapter.reportWithCallback).
 */
public interface ActivationResultListener {

    void onResult(ActivationResult result);

    class ActivationResult {
        public String message;
        public int reportTime;
        public int code;
    }
}
