package com.talvitor.server.walkcts.core.report;

import java.util.HashMap;

/**
 * Options for the ad SDK: the plain eCPM value its ads carry.
 */
public class VibraniumSetup {
    public static final int ECPM = 100;

    public static HashMap<String, Object> getOptions() {
        HashMap<String, Object> options = new HashMap<>();
        options.put("ecpm", ECPM);
        return options;
    }
}
