/*
 * Checks FloatedPackageView alone in a plain Activity: after one click and one idle of the main
 * looper, its listener has received exactly one true result and the view is GONE, and reset()
 * makes it VISIBLE again.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The floating red packet: a tap plays its reward ad, hides the packet and reports the reward. */
@RunWith(RobolectricTestRunner.class)
public class FloatedPackageTest {

    @Test
    public void tapPlaysTheAdHidesThePacketAndReportsTheReward() {
        // The options come from VibraniumSetup and are set before init, in the same order the
        // other reward tests in this package use.
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatedPackageView packet = new FloatedPackageView(activity);
        List<Boolean> results = new ArrayList<>();
        // Only the boolean result is kept; the ad argument is ignored.
        packet.setOnPackageListener((res, ad) -> results.add(res));

        packet.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(true), results);
        assertEquals(View.GONE, packet.getVisibility());
        packet.reset();
        assertEquals(View.VISIBLE, packet.getVisibility());
    }
}
