package com.belvabex.ads.report;

import android.util.Log;

import java.util.HashMap;

/**
 * Receives each ad event the SDK reports and keeps the day's ad revenue count: shows and the sum
 * of their eCPM values.
 */
public class AdReportDispatcher {
    private static final String TAG = "AdReport";
    private static int shows;
    private static long ecpmTotal;

    public static synchronized void handleReport(HashMap<String, Object> map) {
        if (map == null || !"ad_show".equals(map.get("event"))) {
            return;
        }
        Object ecpm = map.get("ecpm");
        shows++;
        if (ecpm instanceof Number) {
            ecpmTotal += ((Number) ecpm).longValue();
        }
        Log.d(TAG, "show " + map.get("ad_type") + " slot " + map.get("slot_id") + " ecpm " + ecpm
                + " (shows " + shows + ", ecpm total " + ecpmTotal + ")");
    }
}
