/*
 * Puts a step total of 3500 in MMKV, shows AchievementFragment in a bare activity and inspects its
 * medal grid. Only the medal whose target 3500 already reaches may be claimed: clicking both items
 * changes just that medal's stored status and tip text, and stores its title as the last one
 * received, while the medal with a 5000 target stays untouched.
 */
package com.talvitor.server.walkcts.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.health.achievement.AchievementFragment;
import com.tencent.mmkv.MMKV;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MedalTest {
    @Test
    public void aMedalIsClaimedOnlyOnceItsStepTargetIsReached() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvStore.putInt("mmkv_user_step_total_time", 3500);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AchievementFragment()).commitNow();
        // Runs work queued on the main looper while the fragment started, so the grid's items
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = host.findViewById(R.id.idRes2131232068);

        // Before any click, the reached medal's status is 2 and the unreached one's is 0.
        assertEquals(2, MmkvStore.getInt("key_achievement_status_2", 0));
        assertEquals(0, MmkvStore.getInt("key_achievement_status_3", 0));
        // The unreached item shows progress as steps so far over its target.
        assertEquals("3500 / 5000",
                ((TextView) grid.getChildAt(2).findViewById(R.id.achievement_tips)).getText().toString());

        grid.getChildAt(1).performClick();
        // Clicking the item whose target is not reached must change nothing.
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The claim moves the reached medal's status from 2 to 1.
        assertEquals(1, MmkvStore.getInt("key_achievement_status_2", 0));
        assertEquals(0, MmkvStore.getInt("key_achievement_status_3", 0));
        assertEquals(host.getString(R.string.achievement_2_title),
                MmkvStore.getString("key_achievement_last_receive", ""));
        assertEquals(host.getString(R.string.achievement_received),
                ((TextView) grid.getChildAt(1).findViewById(R.id.achievement_tips)).getText().toString());
    }
}
