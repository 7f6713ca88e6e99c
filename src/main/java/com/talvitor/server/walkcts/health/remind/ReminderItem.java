/*
 * Plain holder for one reminder row; the adapter and the switch listener read its package-private
 * fields directly.
 */
package com.talvitor.server.walkcts.health.remind;

public class ReminderItem {
    int hour;
    int minute;
    String tag;
    String time;
    String title;
    boolean enabled;
    String eventKey;

    public ReminderItem(String title, String time, int hour, int minute, boolean enabled, String description, String tag) {
        this.title = title;
        this.hour = hour;
        this.time = time;
        this.minute = minute;
        // Two rows with the same time and description would share one key and therefore one
        // calendar event. For example, hour 20 and minute 0 give "20:0,提醒您该用药".
        this.eventKey = hour + ":"+ minute + "," + description;
        this.enabled = enabled;
        this.tag = tag;
    }
}
