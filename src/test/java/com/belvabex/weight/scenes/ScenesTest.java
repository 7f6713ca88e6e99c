/*
 * Runs two home scenes directly on a plain activity and records the home guide bus through a list
 * observer. The clock scene is asked to show while another dialog is open, again after that dialog
 * closes, and again after three clock-ins are recorded. The red heaven scene is shown twice: once
 * closed by its X and once by its confirm. Bus posts reach the list only after the main looper
 * idles, so each check on the list comes after an idle.
 */
package com.belvabex.weight.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.ConfirmDialog;
import com.belvabex.weight.scenes.daily.dialogs.ClockDialogScenes;
import com.belvabex.weight.scenes.daily.dialogs.RedHeavenDialogScenes;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.garnorio.base.libanalysis.AnalysisSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        // While the ConfirmDialog is open the scene declines, and after it is dismissed the same
        // call shows.
        assertFalse(scene.showIfReady(activity));
        dialog.dismiss();
        assertTrue(scene.showIfReady(activity));

        // With the record at 3 the scene declines again. Across the three calls only one event is
        // posted, so the list holds a single 135.
        MmkvStore.put("mmkv_clock_step_record", 3);
        assertFalse(scene.showIfReady(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(135), guide);
    }

    @Test
    public void redHeavenClaimPostsTheHomeGuideAndReportsTheClickWhileTheXOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> guide = new ArrayList<>();
        LiveEventBus.get("key_home_guide", Integer.class).observeForever(guide::add);
        RedHeavenDialogScenes scene = new RedHeavenDialogScenes();

        assertTrue(scene.show(activity));
        // Closing by the X posts nothing to the guide, and show still returns true on the next
        // call.
        ShadowDialog.getLatestDialog().findViewById(R.id.scene_prompt_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), guide);

        assertTrue(scene.show(activity));
        ShadowDialog.getLatestDialog().findViewById(R.id.scene_prompt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(130), guide);
        // The confirm click is the most recent analytics event, so the test reads the last entry.
        List<AnalysisSdk.Event> events = AnalysisSdk.getEvents();
        assertEquals("dialog_click", events.get(events.size() - 1).params.get("action"));
        assertEquals("home_red_heaven", events.get(events.size() - 1).params.get("ui_name"));
    }
}
