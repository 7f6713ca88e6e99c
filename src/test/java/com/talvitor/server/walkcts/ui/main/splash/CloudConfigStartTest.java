package com.talvitor.server.walkcts.ui.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.step.core.feature.home.AdTimes;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.health.windowanim.MaskNotifyManagerTest;
import com.talvitor.server.walkcts.health.windowanim.RewardDialog;
import com.talvitor.server.walkcts.server.StandInServer;
import com.talvitor.server.walkcts.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sdk.common.core.config.UrlResolver;

/** From the launcher: the cloud config SDK fetches the server's config at consent; the app follows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CloudConfigStartTest {
    private static final String MASK_ON = "{\"mask_e\":1,\"mask_i_t\":60}";
    private static final String TAB_SWITCH_CODE = AdCodes.getAdCodeForFlag(30, 0);
    /** The slot switches with the tab-switch interstitial's slot (30000) off. */
    private static final String SLOT_OFF = "{\"in_e\":{\"0000\":0}}";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        // The ad cache is static: an interstitial an earlier test's main screen loaded is not this start's.
        AdManager.getAd(TAB_SWITCH_CODE);
        // Main's loading dialog animates without end: unpaused frames would move the clock on
        // for as long as the server takes to answer, past the mask's short showing.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    @Test
    public void serversMaskSwitchShowsTheMaskOverMainAndItsTouchTheReward() throws Exception {
        server.putCloudConfig("mask_notify", MASK_ON);
        LauncherWalk.toMain();
        // The first main screen's check finds the mask's ad not loaded and loads it; the next start
        // of main gets the mask.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, MaskNotifyManagerTest.masks().size());
        Robolectric.buildActivity(MainActivity.class).setup();
        // A tenth of a second at a time, so the check's delayed steps run in their turn.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, MaskNotifyManagerTest.masks().size());

        long now = SystemClock.uptimeMillis();
        MaskNotifyManagerTest.masks().get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** How many interstitials a tab tap leaving home shows. */
    private static int interstitialsOnATabSwitch() throws Exception {
        MainActivity main = LauncherWalk.toMain();
        ShadowLooper.idleMainLooper();
        int shown = AdTimes.getAdTimes();
        ((ViewGroup) main.findViewById(R.id.TKl)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return AdTimes.getAdTimes() - shown;
    }

    @Test
    public void tabSwitchInterstitialSwitchedOffByTheServerShowsNone() throws Exception {
        server.putCloudConfig("app_in_gg_enable", SLOT_OFF);
        assertEquals(0, interstitialsOnATabSwitch());
    }

    @Test
    public void tabSwitchInterstitialSwitchedOnByTheServerShowsOne() throws Exception {
        server.putCloudConfig("app_in_gg_enable", "{\"in_e\":{\"0000\":1}}");
        // (a main screen left by an earlier test in this process may show one too)
        assertTrue(interstitialsOnATabSwitch() > 0);
    }

    @Test
    public void serverDownStartsOnTheStoredConfig() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("cloud_config", Context.MODE_PRIVATE)
                .edit().putString("app_in_gg_enable", SLOT_OFF).commit();
        server.stop();
        assertEquals(0, interstitialsOnATabSwitch());
    }
}
