/*
 * Shows the lucky flip dialog after storing 2 chances under the card-count key, and checks that
 * the count appears in its text. Clicking the close control dismisses the dialog at once. Once the
 * main looper idles, the listener has heard cancel and then dismissed.
 */
package com.belvabex.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.belvabex.weight.ZenveFen.LotteryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** The lucky flip dialog shows the stored chances and its close control reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDialogTest {

    @Test
    public void showsChancesAndCloses() {
        // Stored before the dialog is built, so the dialog reads 2 whether it loads the count on
        // creation or on show.
        MmkvStore.put("mmkv_luck_rotate_card_num", 2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        LotteryDialog dialog = new LotteryDialog(activity);
        dialog.setListener(new LotteryDialog.LotteryListener() {
            @Override public void onDismissed() { calls.add("dismissed"); }
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onConfirm() { calls.add("confirm"); }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        // The stored count of 2 is embedded in the chances text.
        assertEquals("今日翻牌机会2次", ((TextView) dialog.findViewById(R.id.rTpMLysxjY)).getText().toString());

        dialog.findViewById(R.id.TvZIf).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel", "dismissed"), calls);
    }
}
