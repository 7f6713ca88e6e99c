package org.garnorio.activation.lib.inner.core.record;

/**
 * Keeps the last report the adapter sent and how many it sent.
 */
public class ReportRecorder {
    private int count;
    private String lastPath = "";
    private long lastTime;

    public synchronized void record(String path) {
        count++;
        lastPath = path;
        lastTime = System.currentTimeMillis();
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized String getLastPath() {
        return lastPath;
    }

    public synchronized long getLastTime() {
        return lastTime;
    }
}
