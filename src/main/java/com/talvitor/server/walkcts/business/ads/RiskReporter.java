package com.talvitor.server.walkcts.business.ads;

import java.util.HashMap;

import org.garnorio.base.libanalysis.AnalysisSdk;

/**
 * Reports why the activation was held back (reason) or whether it went ahead (stop).
 */
public class RiskReporter {
    public static final String RISK_REASON_KEY = "risk_reason";
    public static final String RISK_STOP_KEY = "risk_stop";

    public static void report(HashMap<String, Object> params) {
        AnalysisSdk.report("activate_risk_state", params);
    }
}
