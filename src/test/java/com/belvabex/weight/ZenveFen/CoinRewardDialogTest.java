package com.belvabex.weight.ZenveFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.weight.R;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.tencent.mmkv.MMKV;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The coin reward dialog shows the cached native ad, hides it on close and asks for the next one; claim goes to the listener. */
@RunWith(RobolectricTestRunner.class)
public class CoinRewardDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The light spins and the claim button pulses forever, so the clock moves a bounded
     * step; the frame in it lets the dismissal through. */
    private static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void showsTheAdAndHandsTheClaimToItsListener() {
        String code = AdCodes.getAdCodeForFlag(1, 0);
        AdManager.loadByCode(code, activity, null);
        idle();
        List<String> calls = new ArrayList<>();
        CoinRewardDialog dialog = new CoinRewardDialog(activity);
        dialog.setListener(new CoinRewardDialog.CoinRewardListener() {
            @Override public void onDismissed() { calls.add("dismissed"); }
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onConfirm() { calls.add("confirm"); }
        });
        dialog.show();
        assertFalse(AdManager.isReady(code));

        View adLayout = dialog.findViewById(R.id.WfqW);
        assertTrue(adLayout.isShown());
        assertEquals("Ad", ((TextView) dialog.findViewById(R.id.Mtoqnkzo)).getText().toString());
        // Closing the ad hides its area and requests the next ad for the same code.
        dialog.findViewById(R.id.kTkRQTOCNwpA).performClick();
        idle();
        assertEquals(View.GONE, adLayout.getVisibility());
        assertTrue(AdManager.isReady(code));

        dialog.findViewById(R.id.YJJWYBfgSupVUE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm", "dismissed"), calls);
    }
}
