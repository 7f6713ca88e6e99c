package org.garnorio.activation.lib.inner;

/**
 * Sends the activation report that follows a vendor activation.
 */
public interface ReportHandler {

    void sendActivation();

    void report();

    boolean isReady();
}
