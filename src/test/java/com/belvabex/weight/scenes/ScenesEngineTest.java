package com.belvabex.weight.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;

import com.belvabex.clock.dialog.LoginDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitor.server.walkcts.server.StandInServer;
import com.talvitor.server.walkcts.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.common.core.config.UrlResolver;

/**
 * The home tab's scene engine: each tick shows the scene the rotating home segment picks, and
 * none while paused.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesEngineTest {

    @After
    public void tearDown() {
        ScenesController.reset();
        ScenesController.setScenesPaused(false);
    }

    @Test
    public void ticksShowThePickedSceneOnlyWhileNotPaused() throws Exception {
        List<Integer> guide = new ArrayList<>();
        LiveEventBus.get("key_home_guide", Integer.class).observeForever(guide::add);
        // The home tab starts the engine once the device is logged in.
        StandInServer server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "scenes-device");
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 30 || (i < 300 && UrlResolver.CLIENT.dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        server.stop();

        // Paused, with the home's opening prompts closed, the engine shows nothing. A tick notices
        // the closed prompts and restarts the quiet period, which is measured on the wall clock,
        // so it is dated back.
        ScenesController.setScenesPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        guide.clear();
        ScenesController.setLastEnterTime(System.currentTimeMillis() - 10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, guide.size());

        // The clock scene heads the home queue: it asks the home (135), which opens the clock-in's
        // next step; while that is open no other scene shows.
        // (A toast closing meanwhile restarts the quiet period again.)
        ScenesController.setLastEnterTime(System.currentTimeMillis() - 10_000);
        ScenesController.setScenesPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList(135), guide);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList(135), guide);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }
}
