package com.talvitor.server.walkcts.scene;

/** Starts each process with no left page remembered. */
public final class SceneInit {
    private SceneInit() {
    }

    public static void init() {
        ScenePusher.getInstance().clear();
    }
}
