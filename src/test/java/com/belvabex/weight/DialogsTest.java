/*
 * Checks three dialogs shown over a plain Robolectric activity, each reporting the user's choice
 * to its listener as a string in a calls list. Clicks and back presses are dispatched directly on
 * the dialog and its views. The main looper is idled wherever a callback, such as the one for
 * dismissal, is posted instead of run at once. The order of entries in calls is asserted, so it
 * fixes both which listener method runs and when.
 */
package com.belvabex.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belvabex.weight.ZenveFen.ConfirmDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.ExpiryDialog;
import com.belvabex.weight.dialog.ExitCoinDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Dialogs open over an activity and hand the user's choice to their listener. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void exitAndOpenMineReachListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ExitCoinDialog.Listener listener = new ExitCoinDialog.Listener() {
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onExit() { calls.add("exit"); }
            @Override public void onOpenMine() { calls.add("mine"); }
        };
        // The amount passed in is shown unchanged.
        ExitCoinDialog dialog = new ExitCoinDialog(activity, "1200");
        dialog.setListener(listener);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("1200", ((TextView) dialog.findViewById(R.id.exit_coin_amount)).getText().toString());
        // The mine control reports mine and dismisses the dialog.
        dialog.findViewById(R.id.exit_coin_mine).performClick();
        assertFalse(dialog.isShowing());

        // The same dialog is shown again after each dismissal: first the exit control, then a back
        // press, which reports cancel.
        dialog.show();
        dialog.findViewById(R.id.exit_coin_exit).performClick();
        dialog.show();
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("mine", "exit", "cancel"), calls);

        // Once the host is finishing, show no longer displays the dialog.
        activity.finish();
        dialog.show();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogRevealsCloseLaterAndConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The close control starts hidden and is visible once 1600 ms of looper time have passed.
        ConfirmDialog dialog = new ConfirmDialog(activity, "0.30", 3000, false);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override public void onConfirm() { calls.add("confirm"); dialog.dismiss(); }
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onShow() { calls.add("show"); }
        });
        dialog.show();
        assertFalse(dialog.findViewById(R.id.confirm_close).isShown());
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(dialog.findViewById(R.id.confirm_close).isShown());
        // Clicking the icon reports confirm; the dialog closes because the listener dismisses it.
        dialog.findViewById(R.id.confirm_icon).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show", "confirm"), calls);
    }

    @Test
    public void expiryDialogCountsDownAndCloseCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The countdown text takes the form of three two-digit fields separated by colons.
        ExpiryDialog dialog = new ExpiryDialog(activity, 3, "message");
        dialog.setListener(new ExpiryDialog.Listener() {
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onConfirm() { calls.add("confirm"); }
            @Override public void onDismissed() { calls.add("dismissed"); }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertEquals("message", ((TextView) dialog.findViewById(R.id.MoFvUm)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.oEle)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // The close control reports cancel, and the dismissal adds dismissed once the looper runs.
        dialog.findViewById(R.id.TvZIf).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel", "dismissed"), calls);
    }
}
