/*
 * Drives one new-user step dialog in Robolectric. Setup pauses frames, readies MMKV and the ad
 * library, and builds a plain activity. The test then preloads an ad, shows a GoldCoinDialog for
 * "3000", closes its ad panel by a click and lets the countdown run. Each listener callback
 * appends its name to one local list, so a single equality check proves both which callbacks ran
 * and in what order.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import static org.junit.Assert.assertEquals;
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

/** The new-user step dialogs: the cached native ad shows and closes, and the countdown confirms. */
@RunWith(RobolectricTestRunner.class)
public class NewUserDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The dialogs pulse forever; frames then come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // MMKV is initialised first, and the ad library gets its options before its init. The
        // activity is built last, so it is created after both are ready.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void stepTwoShowsTheNativeAdAndItsCountdownConfirms() {
        // Loading the ad and idling the main looper before the dialog exists lets the load
        // complete first. The dialog's ad panel is then visible at once with its "Ad" label.
        AdManager.loadByCode(AdCodes.getAdCodeForFlag(1, 0), activity, null);
        ShadowLooper.idleMainLooper();
        List<String> calls = new ArrayList<>();
        GoldCoinDialog dialog = new GoldCoinDialog(activity, "3000");
        dialog.setCloseListener(new GoldCoinDialog.CloseListener() {
            @Override public void close() { calls.add("close"); }
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onConfirm() { calls.add("confirm"); }
        });
        dialog.show();

        View adLayout = dialog.findViewById(R.id.WfqW);
        assertTrue(adLayout.isShown());
        assertEquals("Ad", ((TextView) dialog.findViewById(R.id.Mtoqnkzo)).getText().toString());
        dialog.findViewById(R.id.kTkRQTOCNwpA).performClick();
        assertEquals(View.GONE, adLayout.getVisibility());

        // 6.5 s of looper time outlasts the countdown, and confirm is the only callback so far.
        // The click that follows shows that cancel still reaches the listener after confirm has
        // fired.
        ShadowLooper.idleMainLooper(6500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("confirm"), calls);
        dialog.findViewById(R.id.KJBwpHmoc).performClick();
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
