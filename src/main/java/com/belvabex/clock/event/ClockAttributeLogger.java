/*
 * Sets user properties through AnalysisHelper. Each method builds a fresh map of one or two keys
 * and hands it over in a single call, and no state is kept between calls.
 */
package com.belvabex.clock.event;

import java.util.HashMap;

/**
 * 事件属性上报
 */
public class ClockAttributeLogger {

    private static final String TAG = "ClockAttributeLogger";
    private static final boolean ENABLED = false;

    public static void logTaskType(int value) {
        final String key = "clock_task_type";

        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);

        org.garnorio.base.libanalysis.AnalysisHelper.setUserProperties(map);
    }

    public static void logCalendarEnable(int value) {
        final String key = "clock_calendar_enable";

        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);

        org.garnorio.base.libanalysis.AnalysisHelper.setUserProperties(map);
    }

    public static void logTaskDay(int day, String taskId, String itemPosition) {
        // The day is part of the key, so day 5 gives clock_task_day_5, while the item position
        // always goes under the single key clock_task_item_p.
        final String key = "clock_task_day_" + day;
        final String key2 = "clock_task_item_p";

        HashMap<String, Object> map = new HashMap<>();
        map.put(key, taskId);
        map.put(key2, itemPosition);

        org.garnorio.base.libanalysis.AnalysisHelper.setUserProperties(map);
    }

    public static void logDayCount(int value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("clock_day_count", value);

        org.garnorio.base.libanalysis.AnalysisHelper.setUserProperties(map);
    }
}
