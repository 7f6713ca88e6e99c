/*
 * Walks the answer tab's reward-video offer through MainActivity: one offer confirmed through to a
 * rewarded close, then a second offer cancelled with its close control. Choreographer frames are
 * paused first, so time passes only through the explicit idleMainLooper calls. After the rewarded
 * close, the newest AnalysisSdk event must be the close with the answer ui name and a
 * complete-reward flag of 1. The watched counter must rise by exactly one, and the cancel must
 * leave it unchanged.
 */
package com.talvitor.server.walkcts.ui.main.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.weight.ZenveFen.ConfirmDialog;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.talvitor.server.walkcts.ui.main.MainActivity;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import org.garnorio.base.libanalysis.AnalysisSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The answer tab offers a reward video: confirm shows it and a rewarded close counts on the page. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTabAdTest {

    @Test
    public void offerConfirmShowsTheVideoWhoseRewardedCloseCountsAndCancelOnlyDismisses() {
        // The confirm dialog pulses forever; frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.TKl)).getChildAt(2).performClick();
        // After clicking the third child of R.id.TKl, one second of clock lets the answer page
        // finish setting up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView rewarded = main.findViewById(R.id.tv_answer_rewarded);
        assertEquals("已看0个视频", rewarded.getText().toString());

        main.findViewById(R.id.btn_answer_offer).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof ConfirmDialog && offer.isShowing());
        offer.findViewById(R.id.confirm_icon).performClick();
        // One second of clock lets the video reach its rewarded close and the offer dialog
        // dismiss.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(offer.isShowing());
        assertEquals("已看1个视频", rewarded.getText().toString());
        List<AnalysisSdk.Event> events = AnalysisSdk.getEvents();
        // The close must be the last event recorded, so nothing may log after it during that
        // second.
        AnalysisSdk.Event close = events.get(events.size() - 1);
        assertEquals("ad_close", close.params.get("action"));
        assertEquals("answer", close.params.get("ui_name"));
        assertEquals(1, close.params.get("reward_is_complete"));

        main.findViewById(R.id.btn_answer_offer).performClick();
        offer = ShadowDialog.getLatestDialog();
        // Two seconds pass with the second offer open before its close control is clicked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        offer.findViewById(R.id.confirm_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(offer.isShowing());
        // Still one video counted, because the cancel only dismissed the offer.
        assertEquals("已看1个视频", rewarded.getText().toString());
    }
}
