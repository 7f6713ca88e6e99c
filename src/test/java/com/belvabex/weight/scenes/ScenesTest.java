package com.belvabex.weight.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvabex.weight.ZenveFen.ConfirmDialog;
import com.belvabex.weight.scenes.daily.dialogs.ClockDialogScenes;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** Scenes show only when their condition holds and no other dialog covers the activity. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

    @Test
    public void clockSceneWaitsForOpenDialogAndStopsAfterThreeClockIns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> guide = new ArrayList<>();
        LiveEventBus.get("key_home_guide", Integer.class).observeForever(guide::add);
        ClockDialogScenes scene = new ClockDialogScenes();

        ConfirmDialog dialog = new ConfirmDialog(activity, "0.30", 3000, false);
        dialog.show();
        assertFalse(scene.showIfReady(activity));
        dialog.dismiss();
        assertTrue(scene.showIfReady(activity));

        MmkvStore.put("mmkv_clock_step_record", 3);
        assertFalse(scene.showIfReady(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(135), guide);
    }
}
