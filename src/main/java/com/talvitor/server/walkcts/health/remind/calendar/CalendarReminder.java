/*
 * Manages repeating reminder events in the device calendar through the CalendarContract content
 * provider. addEvent() first calls ensureCalendar(), which returns the id of the first calendar on
 * the device, or creates a local calendar under this app's account and queries again. It then
 * inserts a daily recurring event plus an alert reminder for it. deleteEvent() and
 * isEventMissing() match events by exact title among rows not flagged deleted, and
 * isCalendarInaccessible() treats a null query cursor as no access. The provider calls need
 * calendar read/write permission, which PermissionClickListener requests.
 */
package com.talvitor.server.walkcts.health.remind.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarReminder {

    /**
     * This account name and type identify the local calendar that createCalendar() inserts as a
     * sync adapter.
     */
    private static String ACCOUNT_TYPE = "com.android.tzhy";
    private static String CALENDAR_NAME = "tzhy";
    private static String ACCOUNT_NAME = "tzhy";

    private static String EVENTS_URI = "content://com.android.calendar/events";
    private static String REMINDERS_URI = "content://com.android.calendar/reminders";

    private static String CALENDARS_URI = "content://com.android.calendar/calendars";
    private static String CALENDAR_DISPLAY_NAME = "好运计步宝";

    @UiThread
    public static void addEvent(Context context, String title, long startTime, int days) {
        if (context == null) return;
        int calId = ensureCalendar(context);
        if(calId < 0){
            return ;
        }

        //设置事件提醒时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        long startMills = calendar.getTime().getTime();
        // Setting the same millis again leaves endMills equal to startMills, so each occurrence
        // has zero length.
        calendar.setTimeInMillis(startMills);
        long endMills = calendar.getTime().getTime();

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.DTSTART, startMills);
        values.put(CalendarContract.Events.DTEND, endMills);
        values.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());  //这个是时区，必须有，
        values.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1");//每天重复

        //添加事件
        Uri newEvent = null;
        // A failed insert, for example from missing permission, is swallowed and no reminder is
        // added.
        try {
            newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), values);
        } catch (Exception e) {
            return;
        }
        if (newEvent == null) {
            return;
        }
        ContentValues valuesAlarm = new ContentValues();
        // The new event's id is the last path segment of the URI returned by the insert.
        valuesAlarm.put(CalendarContract.Reminders.EVENT_ID,  ContentUris.parseId(newEvent));

        // 设置事件提前将来的分钟
        valuesAlarm.put(CalendarContract.Reminders.MINUTES, days * 24 * 60);

        // 设置事件提醒方式为通知警报
        valuesAlarm.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // Unlike the event insert, this call has no catch, so an exception here reaches the
        // caller.
        Uri newAlarm = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), valuesAlarm);
        if (newAlarm == null) {
            return;
        }
    }

    /**
     * Takes the first row of all calendars, not specifically the one createCalendar() adds; -1
     * means no cursor or no calendars.
     */
    private static  int queryCalendarId(Context context){
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(Uri.parse(CALENDARS_URI), null, null, null, null);
        if(cursor == null ){
            if(cursor != null){
                cursor.close();
            }
            return -1;
        }
        try{
            int count = cursor.getCount();
            if(count >0){ //存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }else{
                return -1;
            }
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * Inserting with CALLER_IS_SYNCADAPTER lets the app set owner-level columns, and such URIs
     * must carry the account name and type as query parameters. Returns the new row id, or -1 if
     * the insert returned null.
     */
    private static long createCalendar(Context context){
        /** 没有则创建账户 */
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDARS_URI);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * After a successful create it queries again instead of using the returned id, so the result
     * is once more the first calendar listed; it returns -1 when no calendar exists and creation
     * fails.
     */
    private static int ensureCalendar(Context context) {
        int calendarId = queryCalendarId(context);
        if(calendarId < 0){
            long ret = createCalendar(context);
            if(ret >= 0){
                return queryCalendarId(context);
            }else {
                return -1;
            }
        }else{
            return calendarId;
        }
    }
    //删除日历提醒设置
    @UiThread
    public static void deleteEvent(Context context, String title) {

        if (context == null) {
            return;
        }
        // Rows flagged deleted are skipped, so events already removed are not matched again.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
        if(eventCursor == null ){
            if(eventCursor != null){
                eventCursor.close();
            }
            return;
        }
        try{
            int count = eventCursor.getCount();
            if(count >0){
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast();eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(
                            eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    // A null or empty title matches nothing, so nothing is deleted; every event
                    // with a matching title is removed, not only the first.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // Calendars._ID and Events._ID both name the "_id" column, so this reads
                        // the event's own id.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri eventUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                        int rows = context.getContentResolver().delete(eventUri, null, null);
                        // A row count of -1 ends the whole method; any other count continues with
                        // the next match.
                        if (rows == -1) {
                            return;
                        }
                    }
                }
            }
        }finally {
            if(eventCursor != null){
                eventCursor.close();
            }
        }
    }

    @UiThread
    public static boolean isEventMissing(Context context, String title){
        Cursor eventCursor = null;
        try {
            eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
            if (eventCursor == null) {
                return true;
            }
            if(eventCursor.getCount() >0){
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast();eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(
                            eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        return false;
                    }
                }
            }
        } finally {
            if(eventCursor != null){
                eventCursor.close();
            }
        }
        return true;
    }

    // 查询事件表返回空游标时视为无法访问日历
    public static boolean isCalendarInaccessible(Context context) {
        // The cursor is closed right away because only its null-ness matters, so an empty event
        // table still counts as accessible.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, " (deleted != 1)", null, null);
        if (eventCursor != null) {
            eventCursor.close();
        }
        return eventCursor == null;
    }
}
