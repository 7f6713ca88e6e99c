package com.reyun.tracking.battery;

import com.reyun.tracking.sdk.Tracking;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Reyun SDK's battery record (not served): the sampled levels, flushed as one
 * tracking event.
 */
class BatteryRecord {
    static float lastLevel;
    static JSONArray levels = new JSONArray();
    static long lastSaveTime;

    static void flush() {
        Map<String, Object> params = new HashMap<>();
        params.put("levels", levels.toString());
        Tracking.setEvent("battery", params);
    }
}
