/*
 * Builds fixed-key parameter maps for activation and report events and hands them to AnalysisSdk.
 * AnalysisSdk queues them until the upload starts.
 */
package org.garnorio.base.libanalysis;

import java.util.HashMap;
import java.util.Map;

/** Activation results and app milestones, sent to the pipeline. */
public final class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void onMainCreate() {
        // A null map gives an event with an empty parameter map.
        AnalysisSdk.report("main_create", null);
    }

    public void onEvent(String name, String deviceId, String channel, String campaign, String extra) {
        // Null arguments stay in the map as null entries; they are not dropped.
        Map<String, Object> params = new HashMap<>();
        params.put("did", deviceId);
        params.put("channel", channel);
        params.put("campaign", campaign);
        params.put("extra", extra);
        AnalysisSdk.report(name, params);
    }

    /**
     * Same path as onEvent, but with path and vendor keys in place of channel, campaign and extra.
     */
    public void onReport(String name, String path, String deviceId, String vendor) {
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("did", deviceId);
        params.put("vendor", vendor);
        AnalysisSdk.report(name, params);
    }
}
