/*
 * Sends close-system-dialogs broadcasts with different reason extras after LifecycleTracker starts
 * and collects what arrives on the scenes channel of LiveEventBus. homekey maps to HOME_KEY and
 * recentapps to RECENT_APPS, while globalactions posts nothing, so exactly two events arrive, in
 * that order.
 */
package com.threesixfive.cleaner.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;

import common.base.core.scene.HomeKeyEvent;

import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The home key and the recent-apps key reach the "scenes" bus; other dialog closings do not. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTrackerTest {

    @Test
    public void systemKeysArePostedAsHomeKeyEvents() {
        Application app = RuntimeEnvironment.getApplication();
        EnvHelper.init(app, new EnvConfig.Builder("key").build(), () -> "c");
        List<HomeKeyEvent> seen = new ArrayList<>();
        // Observed before the tracker starts, so no event is missed; observeForever needs no
        // lifecycle owner.
        LiveEventBus.get("scenes", HomeKeyEvent.class).observeForever(seen::add);
        LifecycleTracker.start();

        for (String reason : new String[] {"homekey", "globalactions", "recentapps"}) {
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            // Each broadcast is delivered and its event posted on the main looper before the next
            // one is sent.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(HomeKeyEvent.HOME_KEY, HomeKeyEvent.RECENT_APPS), seen);
    }
}
