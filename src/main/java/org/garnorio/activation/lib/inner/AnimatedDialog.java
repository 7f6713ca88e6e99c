/*
 * Persists the server's strategy and privacy-agree answers into two multi-process MMKV files. Each
 * file holds the home scenes, the step text and the save time, and each save overwrites the last
 * one.
 */
package org.garnorio.activation.lib.inner;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the last strategy (odin) and privacy-agree answers of the server.
 */
public class AnimatedDialog {

    public static void saveStrategy(AgreeResult strategy) {
        save(ActivationKeys.ODIN_FILE, strategy);
    }

    public static void onAgreed(AgreeResult result) {
        save(ActivationKeys.THOR_AGREE_FILE, result);
    }

    private static void save(String file, AgreeResult result) {
        // A null result leaves the previously stored values as they are, and null fields are
        // stored as empty strings.
        if (result == null) {
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(file, MMKV.MULTI_PROCESS_MODE);
        mmkv.encode("homeScenes", result.homeScenes == null ? "" : result.homeScenes);
        mmkv.encode("stepText", result.stepText == null ? "" : result.stepText);
        mmkv.encode("time", System.currentTimeMillis());
    }
}
