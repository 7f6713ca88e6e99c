package core.common.base.event;

import java.util.HashMap;

import app.business.common.coinBalance.CommonEventParams;

import org.garnorio.base.libanalysis.AnalysisSdk;

/**
 * Tells analytics that the activation report went out, with the common parameters of the moment.
 */
public class ReportDispatcher {

    public static void dispatch() {
        HashMap<String, Object> params = new HashMap<>(CommonEventParams.getCommonParams());
        params.put("time", System.currentTimeMillis());
        AnalysisSdk.report("activate_dispatch", params);
    }
}
