package org.garnorio.activation.lib.inner;

/**
 * The last own activation result of this process: its state, how many results came, and when
 * (seconds).
 */
class ActivationResultCache {
    private static int status;
    private static int count;
    private static int time;

    static synchronized void recordResult(ActivationResult result) {
        status = result == null ? 0 : result.state;
        count++;
        time = (int) (System.currentTimeMillis() / 1000L);
    }

    static synchronized int getStatus() {
        return status;
    }

    static synchronized int getCount() {
        return count;
    }

    static synchronized int getTime() {
        return time;
    }
}
