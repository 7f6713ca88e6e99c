package com.talvitor.server.walkcts;

import common.base.core.ad.device.DeviceInfo;
import app.business.common.coinBalance.CommonEventParams;

import com.belvabex.ads.report.AdReportDispatcher;
import com.vibranium.lib.core.Vibranium;

import java.util.HashMap;

import org.garnorio.base.libanalysis.AnalysisSdk;

/**
 * Supplies device identity to Vibranium and forwards its events to analysis and ad reporting.
 */
class DeviceInfoProvider implements Vibranium.DeviceProvider {

    final App app;

    DeviceInfoProvider(App app) {
        this.app = app;
    }

    @Override
    public int getApiVersion() {
        return DeviceInfo.getUserLevel();
    }

    @Override
    public String getDid() {
        return DeviceInfo.getUserDid();
    }

    @Override
    public void fillParams(String name, HashMap<String, Object> map) {
        // Common params are merged into the caller's map first, so both reports carry them. They
        // overwrite caller keys with the same name.
        map.putAll(CommonEventParams.getCommonParams());
        AnalysisSdk.report(name, map);
        AdReportDispatcher.handleReport(map);
    }

    @Override
    public boolean shouldReport() {
        // Reporting is never suppressed here.
        return true;
    }
}
