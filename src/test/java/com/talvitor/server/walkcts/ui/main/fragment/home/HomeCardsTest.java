/*
 * Binds the home list's card adapters directly in a plain Activity, with no server, and checks
 * their text against values seeded through MmkvStore and ConfigStore. show() hosts the cards in a
 * RecyclerView backed by a CommonAdapter and lays it out at a fixed size, so each card has a child
 * view to inspect. Clicks are seen through forever-observers on "key_home_guide" and
 * "key_main_click", which collect the posted integers in the order they arrive. The second test
 * saves no withdraw config and checks the wonderful card's first-stage values.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.sdk.net.data.WithdrawConfig;
import com.app.core.sdk.net.data.WithdrawMoney;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.home.base_item.RecyclerViewNoBugLinearLayoutManager;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;
import com.threesixfive.cleaner.ui.adapter.BaseItem;
import com.threesixfive.cleaner.ui.adapter.CommonAdapter;

import base.HomeScenes.app.config.ConfigStore;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home list's reward and task cards show the stored progress and post their clicks. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    @Before
    public void initStore() {
        // Initialises MMKV before the tests write through MmkvStore.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Frames only with the clock, so the cards' endless pulse animations can't hold idle().
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /**
     * Takes the cards in the order they will be shown; the tests then read the card passed at
     * position i as child i of the list.
     */
    private RecyclerView show(BaseItem<?, ? extends RecyclerView.ViewHolder>... cards) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity));
        CommonAdapter adapter = new CommonAdapter(activity);
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList(cards), true);
        activity.setContentView(list);
        // Measures with EXACTLY specs at 1080 by 4000 pixels and lays out at the same size, so all
        // cards given here are bound and attached before the checks.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a WithdrawMoney with only its amount set.
     */
    private static WithdrawMoney money(float value) {
        WithdrawMoney m = new WithdrawMoney();
        m.setMoney(value);
        return m;
    }

    @Test
    public void cardsShowStoredProgressAndPostTheirClicks() {
        WithdrawConfig config = new WithdrawConfig();
        config.setFirstTimes(5);
        // Four stage amounts; with the stored progress 1 set below, the card shows the second
        // entry, 1.0.
        config.setWithdrawMoney(Arrays.asList(money(0.3f), money(1.0f), money(5.0f), money(20f)));
        ConfigStore.save(config);
        MmkvStore.put("mmkv_wonderful_reward_record_progress", 1);
        MmkvStore.put("mmkv_wonderful_reward_record_ad_num", 2);
        MmkvStore.put("mmkv_user_throuain_reward_record_watch_ad_num", 3);
        List<Integer> guide = new ArrayList<>();
        List<Integer> main = new ArrayList<>();
        LiveEventBus.get("key_home_guide", Integer.class).observeForever(guide::add);
        LiveEventBus.get("key_main_click", Integer.class).observeForever(main::add);

        RecyclerView list = show(new WonderfulRewardCardAdapter("s"), new DirectRewardCardAdapter("s"),
                new TaskListAdapter("s"));
        View wonderful = list.getChildAt(0);
        View direct = list.getChildAt(1);
        // Progress 1 picks index 1 of 0.3, 1.0, 5.0, 20, which gives "1.0元".
        assertEquals("1.0元", text(wonderful, R.id.tv_amount));
        assertEquals("看3次视频可提现", text(wonderful, R.id.tv_title));
        // With the stored ad count 2 the card shows "5/8"; the second test's count of 1 shows
        // "4/7".
        assertEquals("5/8", text(wonderful, R.id.tv_count));
        // The direct card pairs the stored through-train watch count 3 with 5, the same number
        // saved as firstTimes, and its bar's progress is the raw count 3.
        assertEquals("3/5", text(direct, R.id.tv_count));
        assertEquals(3f, ((RoundCornerRiseProgressBar) direct.findViewById(R.id.progress_bar)).getProgress(), 0f);

        wonderful.findViewById(R.id.btn_action).performClick();
        direct.findViewById(R.id.btn_action).performClick();
        // Both clicks go to the third card, the task list, on two of its child views.
        list.getChildAt(2).findViewById(R.id.ONOOgQECJDPt).performClick();
        list.getChildAt(2).findViewById(R.id.JmvnzZHWgLS).performClick();
        // Idles the main looper so the posted events reach the observers before the lists are
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        // The lists keep only the order of posts per key: the four clicks together give 130 then
        // 129 on the guide key and 111 then 110 on the main key.
        assertEquals(Arrays.asList(130, 129), guide);
        assertEquals(Arrays.asList(111, 110), main);
    }

    @Test
    public void wonderfulCardWithoutConfigShowsTheFirstStage() {
        MmkvStore.put("mmkv_wonderful_reward_record_progress", 0);
        MmkvStore.put("mmkv_wonderful_reward_record_ad_num", 1);

        View card = show(new WonderfulRewardCardAdapter("s")).getChildAt(0);
        // With progress 0 and no config saved in this test, the card shows 0.3 as its amount.
        assertEquals("0.3元", text(card, R.id.tv_amount));
        assertEquals("4/7", text(card, R.id.tv_count));
    }
}
