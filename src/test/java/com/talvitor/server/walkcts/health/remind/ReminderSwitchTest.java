/*
 * Checks that the first switch on RemindWaterActivity's list adds a daily calendar event and sets
 * the "diyi" MMKV flag, that a second click removes both, and that without calendar permissions
 * the switch shows a dialog, stays off and writes nothing. FakeCalendarProvider receives the
 * calendar writes so the test can read them back.
 */
package com.talvitor.server.walkcts.health.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.tencent.mmkv.MMKV;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderSwitchTest {
    private FakeCalendarProvider calendar;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        EnvHelper.init(app, null, null);
        // Registering under com.android.calendar routes the page's content resolver calls for that
        // authority to the in-memory provider.
        calendar = Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
    }

    private Switch firstWaterSwitch() {
        RemindWaterActivity page = Robolectric.buildActivity(RemindWaterActivity.class).setup().get();
        // Runs queued main-looper work so the list's rows exist before the first one is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rv_remind_water);
        return list.getChildAt(0).findViewById(R.id.switch_remind);
    }

    @Test
    public void theSwitchAddsAndRemovesTheDailyEvent() {
        // Both permissions are granted up front; the other test leaves them out to reach the path
        // that asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR");
        Switch first = firstWaterSwitch();
        first.performClick();
        assertEquals(List.of("7:0,提醒您该喝水啦"), calendar.titles());
        // The single event's rrule must repeat it every day.
        assertEquals("FREQ=DAILY;INTERVAL=1",
                calendar.tables.get("events").values().iterator().next().getAsString("rrule"));
        // The flag follows the switch: true once the event is added, false once it is removed.
        assertTrue(MmkvStore.getBoolean("diyi", false));

        first.performClick();
        assertTrue(calendar.titles().isEmpty());
        assertFalse(MmkvStore.getBoolean("diyi", false));
    }

    @Test
    public void withoutPermissionItAsksAndWritesNothing() {
        Switch first = firstWaterSwitch();
        first.performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // A write that was not allowed must leave the switch unchecked and the table empty.
        assertFalse(first.isChecked());
        assertTrue(calendar.titles().isEmpty());
    }
}
