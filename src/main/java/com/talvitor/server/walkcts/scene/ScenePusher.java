package com.talvitor.server.walkcts.scene;

/**
 * Keeps the pages the user left the app from by the home key: the page in front and the one
 * before it (null when there was none).
 */
public final class ScenePusher {
    private static final ScenePusher INSTANCE = new ScenePusher();
    private String leftPage;
    private String previousPage;

    private ScenePusher() {
    }

    public static ScenePusher getInstance() {
        return INSTANCE;
    }

    public synchronized void push(String first, String second) {
        leftPage = second == null ? first : second;
        previousPage = second == null ? null : first;
    }

    synchronized void clear() {
        leftPage = null;
        previousPage = null;
    }
}
