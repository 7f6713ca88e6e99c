package com.belvabex.weight.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.belvabex.weight.dialog.RedLimitTimeDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab's scene engine: each tick shows the scene the rotating home segment picks. */
@RunWith(RobolectricTestRunner.class)
public class ScenesEngineTest {

    @After
    public void tearDown() {
        ScenesController.reset();
        ScenesController.setScenesPaused(false);
    }

    @Test
    public void ticksShowThePickedSceneOnlyWhileNotPaused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> guide = new ArrayList<>();
        LiveEventBus.get("key_home_guide", Integer.class).observeForever(guide::add);

        ScenesController.setScenesPaused(true);
        ScenesController.enterActivity(activity);
        // The quiet period after entering is measured on the wall clock, so entering is dated back.
        ScenesController.setLastEnterTime(System.currentTimeMillis() - 10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(0, guide.size());

        // The clock prompt heads the home queue; once asked it moves to the back, so the next
        // tick passes the interstitial (no ad loaded) and opens the limited-time red packet.
        ScenesController.setScenesPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList(135), guide);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList(135), guide);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RedLimitTimeDialog);
    }
}
