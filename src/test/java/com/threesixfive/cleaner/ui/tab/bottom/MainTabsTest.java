/*
 * Builds the main screen's tab layout in a bare FragmentActivity and wires the tab bar to the page
 * area with a listener that moves the page area to the chosen index. The test taps the third tab,
 * then the first. It checks the shown fragment, whether it is visible, and that the first tab's
 * tip hides with its MMKV flag stored as false.
 */
package com.threesixfive.cleaner.ui.tab.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvabex.idiom.ui.MainDialogScenes;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.mine.MineFragment;
import com.talvitor.server.walkcts.ui.main.reward.RewardActivity;
import com.tencent.mmkv.MMKV;
import com.threesixfive.cleaner.common.tab.FragmentTabView;
import com.threesixfive.cleaner.common.tab.TabViewAdapter;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The main screen's tab bar and page area: a tap switches the page; a tip goes once chosen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static TabInfo<Integer> tab(String name, Class<? extends Fragment> page, String tips, String key) {
        // The two icon arguments are null and the colours are opaque ARGB; fragmentClass is set
        // after construction and names the page class for the tab.
        TabInfo<Integer> info = new TabInfo<>(name, null, null, 0xFFFF6A00, 0xFF999999, tips, key);
        info.fragmentClass = page;
        return info;
    }

    /**
     * Each tab is a FrameLayout whose second child is the tip text.
     */
    private static TextView tip(TabBottomLayout bar, int index) {
        return (TextView) ((FrameLayout) bar.getChildAt(index)).getChildAt(1);
    }

    @Test
    public void tapSwitchesPageAndClearsTip() {
        // The tip flag lives in MmkvStore, so MMKV is initialised first.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setContentView(R.layout.gWEbrjxWjxA);
        TabBottomLayout bar = activity.findViewById(R.id.TKl);
        FragmentTabView pages = activity.findViewById(R.id.tdqwZslTDmoVHZ);
        List<TabInfo<?>> tabs = new ArrayList<>();
        tabs.add(tab("idiom", MainDialogScenes.class, "+99", "mmkv_is_show_tab_tips_idiom"));
        tabs.add(tab("answer", RewardActivity.class, null, null));
        tabs.add(tab("mine", MineFragment.class, null, null));
        bar.setTabs(tabs);
        pages.setAdapter(new TabViewAdapter(activity.getSupportFragmentManager(), tabs));
        List<Integer> selected = new ArrayList<>();
        // The listener moves the page area to the tapped index and records it.
        bar.addOnTabSelectedListener((index, prev, next) -> {
            pages.setCurrentItem(index);
            selected.add(index);
        });
        // The first tab's +99 tip shows before any tap.
        assertEquals(View.VISIBLE, tip(bar, 0).getVisibility());

        // Tapping tab 2 selects index 2, and the page area's container then holds a visible
        // MineFragment.
        bar.getChildAt(2).performClick();
        assertEquals(2, (int) selected.get(0));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.tdqwZslTDmoVHZ);
        assertTrue(shown instanceof MineFragment);
        assertTrue(shown.isVisible());

        bar.getChildAt(0).performClick();
        Fragment mine = shown;
        // The same MineFragment instance is no longer visible after the switch to tab 0.
        assertFalse(mine.isVisible());
        assertEquals(View.GONE, tip(bar, 0).getVisibility());
        // Read with default true, so the check passes only if choosing the tab stored false.
        assertFalse(MmkvStore.getBoolean("mmkv_is_show_tab_tips_idiom", true));
        // The page area's second child is visible after the switch back to tab 0.
        ViewGroup page = (ViewGroup) pages.getChildAt(1);
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
