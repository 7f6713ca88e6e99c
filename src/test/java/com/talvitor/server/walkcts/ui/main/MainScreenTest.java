/*
 * Drives MainActivity under Robolectric with a paused main looper, so posted work runs only when a
 * test calls ShadowLooper.idleMainLooper. Before each test a StandInServer is started and its base
 * URL is put in UrlResolver.PROPERTY, and after each test the server is stopped. Tab state is read
 * through shown(), which finds each page fragment by a tag built from a container id and the tab
 * index. The tests cover a tap on a child of the R.id.TKl group, a jump code posted on the event
 * bus, a new intent carrying "s_j_t", and back presses on tab 2 and on home.
 */
package com.talvitor.server.walkcts.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.step.core.feature.home.AdTimes;
import com.belvabex.weight.dialog.ExitCoinDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.server.StandInServer;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import sdk.common.core.config.UrlResolver;

/** The main screen's tab switches, jump codes and back key. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {
    /**
     * A new StandInServer is created for each test and stopped after it.
     */
    private StandInServer server;

    /** The home tab's requests go to the server stand-in. */
    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        // The property is never cleared in this class, so the URL stays set for any later test in
        // the same JVM until another setUp replaces it.
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Stopping here lets the next test's setUp start its own server.
        server.stop();
    }

    /**
     * A page that was never added gives null and counts as not shown, and so does one that is
     * added but hidden.
     */
    private static boolean shown(MainActivity activity, int tab) {
        // The tag is the id R.id.tdqwZslTDmoVHZ, a colon and the tab index; for tab 1 that is the
        // id's number followed by ":1".
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag(R.id.tdqwZslTDmoVHZ + ":" + tab);
        return page != null && !page.isHidden();
    }

    @Test
    public void clickCodeSwitchesTabAndBackReturnsHome() {
        // Only this test initialises Vibranium before building the activity, and only this test
        // reads AdTimes.
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity, 0));
        // Runs the start-up work first, so the baseline read next already includes any ad shown
        // during start-up.
        ShadowLooper.idleMainLooper();
        int shownAds = AdTimes.getAdTimes();

        // A tap leaving home shows the cached interstitial.
        ((ViewGroup) activity.findViewById(R.id.TKl)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, 1));
        // (a main screen left by an earlier test in this process may show one too)
        assertTrue(AdTimes.getAdTimes() > shownAds);

        // Posting 111 on "key_main_click" switches to tab 2; HomeCardsTest sees the same value
        // posted by a card button.
        LiveEventBus.get("key_main_click", Integer.class).post(111);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, 2));
        assertFalse(shown(activity, 0));

        // Back from tab 2 lands on tab 0.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, 0));
    }

    @Test
    public void secondStartWithAJumpCodeSwitchesTheRunningMainScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A second start reaches the running main screen (onNewIntent), not a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0).launchMode);
        // The extra "s_j_t" with 1001 reaches the running instance and, once the looper idles,
        // shows tab 2.
        controller.newIntent(new Intent().putExtra("s_j_t", 1001));
        ShadowLooper.idleMainLooper();
        assertTrue(shown(controller.get(), 2));
    }

    @Test
    public void backOnHomeAsksWithTheExitCoinDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A back press within 1 s of the last one (the clock starts near 0) is swallowed.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitCoinDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first press only shows the dialog, so the activity is not finishing yet.
        assertFalse(activity.isFinishing());

        // A second back right after it asks no second time.
        Dialog asked = ShadowDialog.getLatestDialog();
        // This press comes at the same clock time as the first, inside the 1 s window, so the
        // latest dialog stays the very same instance.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertSame(asked, ShadowDialog.getLatestDialog());
    }
}
