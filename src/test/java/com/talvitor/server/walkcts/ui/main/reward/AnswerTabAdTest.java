package com.talvitor.server.walkcts.ui.main.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.core.model.AdInfo;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer tab's reward ad: a rewarded close closes the dialog and counts on the page. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTabAdTest {

    @Test
    public void rewardedCloseCountsOnTheAnswerPage() {
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.load(activity, 50, 0, null, true);
        AdInfo ad = AdConfig.getAd(50, 0);
        RewardActivity page = new RewardActivity();
        Dialog dialog = new Dialog(activity);
        dialog.show();

        ad.showAd(activity, new AnimatedDialog(dialog, page, 3, ad));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, page.rewardedCount);
        assertEquals(3, page.lastRewardedPosition);
        assertEquals(ad.getCode(), page.adId);
    }
}
