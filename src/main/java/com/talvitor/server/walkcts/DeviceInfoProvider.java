/*
 * Supplies the ad core with the user level, device id and event reporting. Each event gets the
 * common params and is then sent to analytics and to the ad report dispatcher. An ad_show event is
 * also forwarded to the step manager's core and used to recompute the revenue metrics given to the
 * data and step stores.
 */
package com.talvitor.server.walkcts;

import common.base.core.ad.device.DeviceInfo;
import app.business.common.coinBalance.CommonEventParams;

import com.belvabex.ads.report.AdReportDispatcher;
import com.talvitor.server.walkcts.ZenveFen.StepManager;
import com.talvitor.server.walkcts.business.ads.ActionListener;
import com.talvitor.server.walkcts.core.ad.KeyEventSource;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.core.Vibranium;

import java.util.HashMap;

import org.garnorio.base.libanalysis.AnalysisSdk;

class DeviceInfoProvider implements Vibranium.DeviceProvider {

    final App app;

    DeviceInfoProvider(App app) {
        this.app = app;
    }

    @Override
    public int getApiVersion() {
        // Returns DeviceInfo's user level as the version value.
        return DeviceInfo.getUserLevel();
    }

    @Override
    public String getDid() {
        return DeviceInfo.getUserDid();
    }

    @Override
    public void fillParams(String name, HashMap<String, Object> map) {
        // Common params are merged in first so both reporters see them; on a key clash the common
        // value replaces the one already in the map.
        map.putAll(CommonEventParams.getCommonParams());
        AnalysisSdk.report(name, map);
        AdReportDispatcher.handleReport(map);
        if ("ad_show".equals(name)) {
            // String.valueOf turns a missing key into the text "null" rather than a null
            // reference.
            onAdShow(String.valueOf(map.get("ad_type")), String.valueOf(map.get("slot_id")), map.get("ecpm"));
        }
    }

    /** Each shown ad goes on to the activation core and, with the running metrics, to the key-event source. */
    private static void onAdShow(String adType, String slotId, Object ecpm) {
        // The type stays 0 when no AdType value matches; if several match, the last one wins.
        int type = 0;
        for (AdType t : AdType.values()) {
            if (t.mValue.toLowerCase().equals(adType)) {
                type = t.mType;
            }
        }
        // ecpm is passed as a long only when it is a Number, otherwise 0. For example, 12.7
        // becomes 12.
        StepManager manager = StepManager.getInstance();
        ((ActionListener) manager.getCore()).onAdAction("ad_show", adType, 0, slotId, type,
                ecpm instanceof Number ? ((Number) ecpm).longValue() : 0L);
        KeyEventSource.KeyEventInfo info = new KeyEventSource.KeyEventInfo();
        info.arpu = AdReportDispatcher.revenue(null);
        info.ipu = AdReportDispatcher.shows(null);
        // Each average guards against zero shows. For example, revenue 300 over 4 shows gives 75,
        // and 0 shows gives 0. A null type means all ads; the other calls filter by reward,
        // interstitial or native.
        info.averageCpm = info.ipu == 0 ? 0 : info.arpu / info.ipu;
        info.rArpu = AdReportDispatcher.revenue("reward");
        info.rIpu = AdReportDispatcher.shows("reward");
        info.rCpm = info.rIpu == 0 ? 0 : info.rArpu / info.rIpu;
        info.iArpu = AdReportDispatcher.revenue("interstitial");
        info.iIpu = AdReportDispatcher.shows("interstitial");
        info.iCpm = info.iIpu == 0 ? 0 : info.iArpu / info.iIpu;
        info.nArpu = AdReportDispatcher.revenue("native");
        info.nIpu = AdReportDispatcher.shows("native");
        info.nCpm = info.nIpu == 0 ? 0 : info.nArpu / info.nIpu;
        // Both stores receive the same info object.
        manager.getDataStore().handleActivation(info);
        manager.getStepStore().handleActivation(info);
    }

    @Override
    public boolean shouldReport() {
        return true;
    }
}
