/*
 * Runs MaskNotifyManager with the SDKs it depends on set up: the environment with a channel and
 * agreed privacy, cloud config holding the mask_notify settings, and the ad SDK with a fixed ecpm.
 * Opening activities then shows or skips the mask window, a touch on the mask opens RewardDialog,
 * and the amount the dialog shows is checked under a comma-decimal locale as well. Masks are
 * counted straight from WindowManagerGlobal, since each is added as a window of its own.
 */
package com.talvitor.server.walkcts.health.windowanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.talvitor.server.walkcts.R;
import com.tencent.mmkv.MMKV;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import org.garnorio.base.libcloud.CloudConfig;
import org.garnorio.base.libcloud.CloudSdk;
import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** With the cloud switch on, a screen gets the mask; a touch shows the ad, then the amount. */
@RunWith(RobolectricTestRunner.class)
public class MaskNotifyManagerTest {

    /**
     * Its simple name matches the exempt entry, so opening it must bring up no mask.
     */
    public static class SplashActivityNew extends Activity {
    }

    /** Windows that are not an activity's or a dialog's own. */
    public static List<View> masks() {
        // Activity and dialog windows have a DecorView root; any other root is counted as a mask.
        List<View> found = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!v.getClass().getName().endsWith("DecorView")) {
                found.add(v);
            }
        }
        return found;
    }

    @Test
    public void maskShowsOncePerIntervalAndLeadsToTheRewardDialog() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // The same channel is given in the config and returned by the supplier.
        EnvHelper.init(app, new EnvConfig.Builder("key").setChannel("0220903").build(), () -> "0220903");
        EnvHelper.agreePrivacy();
        CloudSdk.init(app, new CloudConfig.Builder("key").build());
        // The mask_notify value is itself JSON held in a string, hence the doubled escaping.
        CloudSdk.apply("{\"mask_notify\":\"{\\\"mask_e\\\":1,\\\"mask_i_t\\\":60}\"}");
        HashMap<String, Object> options = new HashMap<>();
        // This ecpm is the figure RewardDialog later shows as 2.50.
        options.put("ecpm", 250000);
        Vibranium.setOptions(options);
        Vibranium.init(app, new VibraniumConfig.Builder("", "app").build(), null);
        List<String> exempt = new ArrayList<>();
        exempt.add("SplashActivityNew");
        // Exempt entries are simple activity class names, as SplashActivityNew above shows.
        MaskNotifyManager.getInstance().init(exempt);

        Robolectric.buildActivity(SplashActivityNew.class).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, masks().size());

        Robolectric.buildActivity(Activity.class).setup();
        // first check finds no ad ready and loads one; the next screen's check shows the mask
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Robolectric.buildActivity(Activity.class).setup();
        // Two 1600 ms steps give the second screen's check time to put up the mask.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(1, masks().size());

        View mask = masks().get(0);
        long now = SystemClock.uptimeMillis();
        mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        // The touch is expected to bring up RewardDialog within one second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.50", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // same screen name within mask_i_t: no second mask
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The count covers the first mask too, so 0 also shows it has gone after the dialog was
        // confirmed.
        assertEquals(0, masks().size());
    }

    @Test
    public void rewardAmountReadsAlikeWhereTheDecimalMarkIsAComma() {
        Locale locale = Locale.getDefault();
        // The default locale is shared by the whole JVM, so the finally block restores it for the
        // tests that follow.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RewardDialog dialog = new RewardDialog(activity, 250000);
            // Germany writes decimals with a comma; the amount must still read 2.50.
            assertEquals("2.50", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
