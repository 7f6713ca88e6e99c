/*
 * Checks the clock-in feature under Robolectric: the guide's chain of dialogs and the task page.
 * The guide records each step under one MMKV step key. The tests read that key after each click to
 * see how far the guide got, and find the next dialog as the latest one shown. Task-page tests
 * prefill MMKV with plan day, progress and counts, and set up the ad SDK from test options. They
 * then move the main looper's clock by fixed amounts so ad playback and payouts run before any
 * text is read.
 */
package com.belvabex.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.clock.activity.ClockTaskActivity;
import com.belvabex.clock.dialog.LoginDialog;
import com.belvabex.clock.dialog.RewardDialog;
import com.belvabex.clock.dialog.RewardSuccessDialog;
import com.belvabex.clock.manager.ClockManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.talvitor.server.walkcts.health.remind.FakeCalendarProvider;
import com.tencent.mmkv.MMKV;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import core.common.lib.ui.event.BusEvent;

import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The clock-in guide leads to a plan; the task page advances a task by an ad, pays it out, and sets the reminder. */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV and the environment helper must be ready before any store read in the code under
        // test.
        MMKV.initialize(app);
        EnvHelper.init(app, null, null);
    }

    /**
     * Advances the main looper's clock by ms and runs every task due within that span, delayed
     * ones included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void guideRunsThroughItsDialogsToTheChosenPlan() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With the login flag set, the clock state reads 2 and the guide opens with the
        // reward-success dialog.
        MmkvStore.putBoolean("mmkv_wx_is_login", true);
        assertEquals(2, ClockManager.getInstance().getClockState());
        new ClockGuideManager(host, host).handleClockState("home_first", true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardSuccessDialog);
        // Its button moves the step record from unset, read as -1, to 1.
        dialog.findViewById(R.id.WRVVW).performClick();
        assertEquals(1, MmkvStore.getInt("mmkv_clock_step_record", -1));

        // The loading animation's end opens the WeChat login dialog.
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof LoginDialog); i++) {
            idle(200);
        }
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        assertEquals(2, MmkvStore.getInt("mmkv_clock_step_record", -1));
        // Signed in with WeChat already: the button goes on to the plan choice.
        dialog.findViewById(R.id.iv_confirm).performClick();

        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardDialog);
        assertEquals(3, MmkvStore.getInt("mmkv_clock_step_record", -1));
        // Choosing the plan records step 4 and starts the task page flagged as the first guide. A
        // fresh repository over the local data source then reads a 7-day plan, so the choice was
        // stored.
        dialog.findViewById(R.id.WeCgMH).performClick();
        assertEquals(4, MmkvStore.getInt("mmkv_clock_step_record", -1));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ClockTaskActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("clock_intent_extra_first_guide", false));
        assertEquals(7, new ClockRepository(new com.belvabex.clock.data.ClockLocalDataSource()).getDayCount());
    }

    @Test
    public void weChatSignInAfterTheAgreementTickLeadsToThePlanChoice() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Entered from home_item with false, the guide opens straight at the login dialog.
        new ClockGuideManager(host, host).handleClockState("home_item", false);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog);
        // The agreement is ticked before confirm. The sign-in result then arrives as a bus event
        // with code 104 on key_main_wx.
        login.findViewById(R.id.iv_agreement_check).performClick();
        login.findViewById(R.id.iv_confirm).performClick();

        LiveEventBus.get("key_main_wx", BusEvent.class).post(new BusEvent(104));
        // Run only the queued tasks, so the plan dialog's own countdown does not run out.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof RewardDialog); i++) {
            // Runs at most 100 tasks, one at a time, and stops as soon as the plan dialog is on
            // top.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
        assertEquals(3, MmkvStore.getInt("mmkv_clock_step_record", -1));
    }

    @Test
    public void taskPageAdvancesByAdPaysOutAndSetsReminder() {
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        // Registers a fake provider under the calendar authority so inserted reminders can be
        // counted through titles().
        FakeCalendarProvider calendar = Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        MmkvStore.putInt("mmkv_clock_reward_type", 3);

        ClockTaskActivity page = Robolectric.buildActivity(ClockTaskActivity.class).setup().get();
        // Lets the list load and lay out before rows are read.
        idle(100);
        RecyclerView list = page.findViewById(R.id.LjiqMexvDlCa);
        // Day 1 header, then its tasks: the login task is claimable, "watch 1 video" waits for an ad.
        assertEquals("第1天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_day_title)).getText().toString());
        assertEquals("0/1", ((TextView) list.getChildAt(2).findViewById(R.id.yfWfYavcXKyBnn)).getText().toString());

        // Clicking the action of the watch-video row plays an ad, and a second of looper time lets
        // it finish, taking progress from 0/1 to 1/1.
        list.getChildAt(2).findViewById(R.id.EYsa).performClick();
        idle(1000);
        assertEquals("1/1", ((TextView) list.getChildAt(2).findViewById(R.id.yfWfYavcXKyBnn)).getText().toString());

        // Claims the video task and then the login task in row 1. After 2 seconds of looper time
        // the stored balance reads 220 and row 2 shows the claimed label.
        list.getChildAt(2).findViewById(R.id.EYsa).performClick();
        list.getChildAt(1).findViewById(R.id.EYsa).performClick();
        idle(2000);
        assertEquals(220, new ClockRepository(new com.belvabex.clock.data.ClockLocalDataSource()).getBalance());
        assertEquals("已领取", ((TextView) list.getChildAt(2).findViewById(R.id.eZKMFAdb)).getText().toString());

        // Without the calendar permission the switch asks for it and applies the choice once granted.
        AppCompatCheckBox reminder = page.findViewById(R.id.iuwRlfPlfBeoi);
        // Nothing is inserted yet: without the permission, the switch only requests it.
        reminder.setChecked(true);
        assertTrue(calendar.titles().isEmpty());
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Both requested permissions are granted and reported with 0, PERMISSION_GRANTED, for
        // each. The switch stays checked, one reminder is inserted and the enable flag is stored.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertTrue(reminder.isChecked());
        assertEquals(1, calendar.titles().size());
        assertTrue(MmkvStore.getBoolean("mmkv_clock_calendar_enable", false));
    }

    @Test
    public void thePlansLastTaskFinishesWithItsLastVideo() {
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        MmkvStore.putInt("mmkv_clock_reward_type", 3);
        // The 3-day plan's last day, one video short of its last task's 20.
        MmkvStore.putLong("clock_task_day_last_time_v2", System.currentTimeMillis());
        MmkvStore.putLong("clock_task_day_total_v2", 2L);
        MmkvStore.putInt("mmkv_clock_task_progress_2", 19);
        MmkvStore.putInt("mmkv_clock_task_count_30202", 19);

        ClockTaskActivity page = Robolectric.buildActivity(ClockTaskActivity.class).setup().get();
        idle(100);
        RecyclerView list = page.findViewById(R.id.LjiqMexvDlCa);
        // Row 10 starts off screen; after scrolling and idling, its view holder exists to read and
        // click.
        list.scrollToPosition(10);
        idle(100);
        TextView progress = list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.yfWfYavcXKyBnn);
        assertEquals("19/20", progress.getText().toString());
        // One more video takes the last task from 19/20 to 20/20.
        list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.EYsa).performClick();
        idle(1000);
        assertEquals("20/20", ((TextView) list.findViewHolderForAdapterPosition(10).itemView
                .findViewById(R.id.yfWfYavcXKyBnn)).getText().toString());
    }
}
