package com.belvabex.ads.report;

import android.util.Log;

import java.util.HashMap;

/**
 * Receives each ad event the SDK reports and keeps the ad revenue count per ad type: shows and
 * the sum of their eCPM values.
 */
public class AdReportDispatcher {
    private static final String TAG = "AdReport";
    private static final HashMap<String, long[]> totals = new HashMap<>();

    public static synchronized void handleReport(HashMap<String, Object> map) {
        if (map == null || !"ad_show".equals(map.get("event"))) {
            return;
        }
        Object ecpm = map.get("ecpm");
        long[] total = totals.computeIfAbsent(String.valueOf(map.get("ad_type")), k -> new long[2]);
        total[0]++;
        if (ecpm instanceof Number) {
            total[1] += ((Number) ecpm).longValue();
        }
        Log.d(TAG, "show " + map.get("ad_type") + " slot " + map.get("slot_id") + " ecpm " + ecpm
                + " (shows " + total[0] + ", ecpm total " + total[1] + ")");
    }

    /** Shows of an ad type (the SDK's lower-case name), or of all types for null. */
    public static synchronized long shows(String adType) {
        return sum(adType, 0);
    }

    /** The sum of the eCPM of those shows. */
    public static synchronized long revenue(String adType) {
        return sum(adType, 1);
    }

    private static long sum(String adType, int index) {
        long sum = 0;
        for (java.util.Map.Entry<String, long[]> e : totals.entrySet()) {
            if (adType == null || adType.equals(e.getKey())) {
                sum += e.getValue()[index];
            }
        }
        return sum;
    }
}
