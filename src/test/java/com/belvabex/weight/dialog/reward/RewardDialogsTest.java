/*
 * Opens five reward dialogs on one activity, one after another, and checks through one shared list
 * what each handed to its listener. Every callback appends "name:event": some come from record,
 * whose RewardDialog3 listener the stage dialog also accepts, and the rest come from inline
 * listeners and lambdas. The not-enough dialog's text and closing are checked on the way. The
 * intro and loading dialogs close by themselves once the looper clock moves 8 s, and the last
 * assertion fixes the whole order.
 */
package com.belvabex.weight.dialog.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belvabex.weight.R;
import com.belvabex.weight.dialog.reward.popup.LoadingDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog;
import com.belvabex.weight.dialog.reward.popup.RewardNotEnoughDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog3;
import com.tencent.mmkv.MMKV;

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

/** The wonderful-withdraw dialogs show their figures and hand next / close to their listeners. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {
    /**
     * Every listener in the test appends here, so entries are in call order. JUnit builds a fresh
     * instance for each test method, so the list starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Prefixes each event with name, so one listener type serves both the pre-reward and the stage
     * dialog and their entries stay apart.
     */
    private RewardDialog3.RewardDialogListener record(String name) {
        return new RewardDialog3.RewardDialogListener() {
            @Override public void onCancel() { calls.add(name + ":cancel"); }
            @Override public void onConfirm() { calls.add(name + ":confirm"); }
        };
    }

    @Test
    public void dialogsReachTheirListeners() {
        // The dialogs pulse without end; frames then run only as the clock is moved.
        ShadowChoreographer.setPaused(true);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RewardNotEnoughDialog notEnough = new RewardNotEnoughDialog(activity, 20000, 30000f);
        notEnough.setListener(new RewardNotEnoughDialog.OnRewardActionListener() {
            @Override public void onCancel() { calls.add("short:cancel"); }
            @Override public void onConfirm() { calls.add("short:confirm"); }
        });
        notEnough.show();
        // The expected line is the dialog's text for the figures 20000 and 30000f, and confirming
        // also dismisses the dialog.
        assertEquals("仅差0.10元即可提现", ((TextView) notEnough.findViewById(R.id.tv_content)).getText().toString());
        notEnough.findViewById(R.id.iv_confirm).performClick();
        assertFalse(notEnough.isShowing());

        RewardDialog3 preReward = new RewardDialog3(activity, 0.3f, 1.0f, 10);
        preReward.setListener(record("pre"));
        preReward.show();
        preReward.findViewById(R.id.KJBwpHmoc).performClick();

        com.belvabex.weight.widget.dialog.reward.RewardDialog stage = new com.belvabex.weight.widget.dialog.reward.RewardDialog(activity, 0.5f, 1.0f, 5);
        stage.setListener(record("stage"));
        stage.show();
        stage.findViewById(R.id.rl_next).performClick();

        RewardDialog intro = new RewardDialog(activity);
        intro.setCallback(() -> calls.add("intro:next"));
        intro.show();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.setCallback(() -> calls.add("loading:finish"));
        loading.show();
        // With frames paused, nothing timed has run yet. 8 s of looper time closes both intro and
        // loading, and the list shows loading finished before intro reported next, even though
        // intro was shown first. The stage dialog is still open after its confirm.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertFalse(intro.isShowing());
        assertFalse(loading.isShowing());
        assertTrue(stage.isShowing());

        assertEquals(List.of("short:confirm", "pre:cancel", "stage:confirm", "loading:finish", "intro:next"), calls);
    }
}
