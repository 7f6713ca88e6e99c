package org.garnorio.base.libanalysis;

import java.util.Map;

/** User properties: each update is sent to the pipeline as a "user_properties" event. */
public final class AnalysisHelper {

    private AnalysisHelper() {
    }

    public static void setUserProperties(Map<String, ?> update) {
        if (update != null && !update.isEmpty()) {
            AnalysisSdk.report("user_properties", update);
        }
    }
}
