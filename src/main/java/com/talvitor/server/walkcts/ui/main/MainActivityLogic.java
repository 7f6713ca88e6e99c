/*
 * Builds and runs the main screen's five bottom tabs. initTabs creates them in the order home,
 * idiom, answer, red pack, mine, binds them to a FragmentTabView through an adapter, and registers
 * a selection listener that switches pages, reports tab switches and triggers ads or scenes.
 * currentTab and lastSwitchTime are shared by that listener, switchTab and handleEvent. The
 * constructor must run after the host's layout is set, since it finds views by id. It restores
 * currentTab before initTabs calls handleEvent, so the fallback branch reselects the saved tab.
 */
package com.talvitor.server.walkcts.ui.main;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import base.common.core.report.tab.TabSwitchEvent;
import com.threesixfive.cleaner.common.component.BaseActivity;
import app.common.base.router.launcher.ActivityLauncher;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.talvitor.server.walkcts.ui.main.reward.RewardActivity;
import app.core.base.anti.AntiStateManager;
import com.talvitor.server.walkcts.health.ZenveFen.StepFragment;
import com.talvitor.server.walkcts.health.achievement.AchievementFragment;
import com.talvitor.server.walkcts.ui.main.fragment.HomeFragment;
import com.talvitor.server.walkcts.ui.main.host.MainHost;
import com.talvitor.server.walkcts.ui.main.mine.MineFragment;
import com.talvitor.server.walkcts.ui.main.redpack.RedPackGroupFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.idiom.ui.MainDialogScenes;
import com.belvabex.weight.scenes.ScenesController;
import com.threesixfive.cleaner.common.tab.FragmentTabView;
import com.threesixfive.cleaner.common.tab.TabViewAdapter;
import com.threesixfive.cleaner.ui.tab.bottom.TabBottomLayout;
import com.threesixfive.cleaner.ui.tab.bottom.TabInfo;
import com.vibranium.lib.ad.AdType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MainActivityLogic {
    /**
     * One minute; a return to the home tab requests a scene only if at least this long has passed
     * since lastSwitchTime.
     */
    private static final long HOME_AD_INTERVAL_MS = 1 * 60 * 1000;
    private static final String TAG = "MainActivityLogic";
    private static final String CURRENT_ID_KEY = "SAVED_CURRENT_ID";
    private MainHost host;
    private TabBottomLayout bottomLayout;
    private FragmentTabView tabView;
    private List<TabInfo<?>> tabs;
    private int initialTab;
    /**
     * Index into tabs of the selected tab; restored from the saved bundle, otherwise 0.
     */
    private int currentTab;
    /**
     * Time home was last left through the listener, or time of the latest switchTab call.
     */
    private long lastSwitchTime;
    /**
     * Random per logic instance, so all tab switch reports from one activity instance share it.
     */
    private String sessionId;
    private boolean initialized = true;

    public MainActivityLogic(MainHost mainHost, @Nullable Bundle bundle, int i) {
        this.host = mainHost;
        initialTab = i;
        if (bundle != null) {
            currentTab = bundle.getInt(CURRENT_ID_KEY);
        }
        sessionId = UUID.randomUUID().toString();
        initTabs();
    }

    private void initTabs() {
        bottomLayout = (TabBottomLayout) host.findViewById(R.id.TKl);
        tabs = new ArrayList<>();
        int activeColor = host.getResources().getColor(R.color.ZaNajLpJwrnGEd);
        int normalColor = host.getResources().getColor(R.color.DNMvruBLJ);
        Resources resources = host.getResources();
        TabInfo homeTab = new TabInfo<>(
                host.getString(R.string.dlTQIMm),
                BitmapFactory.decodeResource(resources, R.drawable.RrlnrEimKolBvD),
                BitmapFactory.decodeResource(resources, R.drawable.GzgnkryXpz),
                activeColor,
                normalColor);
        // The home and mine tabs pick their fragment by product mode; the three middle tabs use
        // fixed classes.
        homeTab.fragmentClass = AntiStateManager.isProductMode() ? StepFragment.class : HomeFragment.class;
        TabInfo idiomTab = new TabInfo<>(
                host.getString(R.string.fNiiqtaIqFZ),
                BitmapFactory.decodeResource(resources, R.drawable.JskWyhZOy),
                BitmapFactory.decodeResource(resources, R.drawable.htFv),
                activeColor,
                normalColor, "+99元",
                "mmkv_is_show_tab_tips_idiom");
        idiomTab.fragmentClass = MainDialogScenes.class;
        TabInfo redPackTab = new TabInfo<>(
                host.getString(R.string.Xkkn),
                BitmapFactory.decodeResource(resources, R.drawable.NEpCJHTSL),
                BitmapFactory.decodeResource(resources, R.drawable.dKWmJcBTFvrY),
                activeColor,
                normalColor, "领红包",
                "mmkv_is_show_tab_tips_group");
        redPackTab.fragmentClass = RedPackGroupFragment.class;
        TabInfo answerTab = new TabInfo<>(
                host.getString(R.string.IAehKgF),
                BitmapFactory.decodeResource(resources, R.drawable.sPtLFRZK),
                BitmapFactory.decodeResource(resources, R.drawable.pUUlsaKCsf),
                activeColor,
                normalColor, "领红包",
                "mmkv_is_show_tab_tips_answer");
        answerTab.fragmentClass = RewardActivity.class;
        TabInfo mineTab = new TabInfo<>(
                host.getString(R.string.WeCgMH),
                BitmapFactory.decodeResource(resources, R.drawable.WYOXzEPlzT),
                BitmapFactory.decodeResource(resources, R.drawable.TtSfBlmDFa),
                activeColor,
                normalColor);
        mineTab.fragmentClass = AntiStateManager.isProductMode() ? AchievementFragment.class : MineFragment.class;
        // List order, not declaration order, fixes the indices used elsewhere: 0 home, 1 idiom, 2
        // answer, 3 red pack, 4 mine.
        tabs.add(homeTab);
        tabs.add(idiomTab);
        tabs.add(answerTab);
        tabs.add(redPackTab);
        tabs.add(mineTab);
        bottomLayout.setTabs(tabs);
        // The adapter is built only after tabs is filled, because it is handed that list.
        initTabAdapter();
        bottomLayout
                .addOnTabSelectedListener(
                        (index, preIndex, nextIndex) -> {
                            // The page always follows the selected index, even when currentTab
                            // already equals it; the rest runs only on a real change.
                            tabView.setCurrentItem(index);
                            if (currentTab != index) {
                                boolean isShow;
                                if (index == 0) {
                                    // Back on the home tab: show a scene only after the interval has passed
                                    isShow = System.currentTimeMillis() - lastSwitchTime < HOME_AD_INTERVAL_MS;
                                    if (!isShow) {
                                        ScenesController.requestShowScene((Activity) bottomLayout.getContext());
                                    }
                                } else {
                                    isShow =
                                            AdManager.isReady(AdCodes.getAdCodeForFlag(30, 0));
                                    EventReporter.report(
                                            new StockEvent()
                                                    .setEventParam(
                                                            "home_inter_ad",
                                                            AdType.TYPE_INTERSTITIAL.mValue.toLowerCase(),
                                                            0L,
                                                            isShow));

                                    LiveEventBus
                                            .get("key_main_notify", Integer.class)
                                            .post(99);
                                    // Reports the previous and the new index under this instance's
                                    // session id.
                                    EventReporter.report(
                                            new TabSwitchEvent()
                                                    .setEventParam(
                                                            sessionId, false, currentTab, index, false));
                                }
                                // Only leaving home starts the interval; moves between other tabs
                                // keep the earlier time.
                                if (currentTab == 0 && index != 0) {
                                    lastSwitchTime = System.currentTimeMillis();
                                }
                            }
                            // Updated after the checks above so that they compare against the
                            // previous tab.
                            currentTab = index;
                        });
        // Runs after the listener is registered and after currentTab was restored, so a code with
        // no tab of its own reselects the restored tab.
        handleEvent(initialTab);
    }

    private void initTabAdapter() {
        TabViewAdapter adapter = new TabViewAdapter(host.getSupportFragmentManager(), tabs);
        tabView = (FragmentTabView) host.findViewById(R.id.tdqwZslTDmoVHZ);
        tabView.setAdapter(adapter);
    }

    public TabBottomLayout getBottomLayout() {
        return bottomLayout;
    }

    public FragmentTabView getTabView() {
        return tabView;
    }

    public List<TabInfo<?>> getTabs() {
        return tabs;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void switchTab(int index) {
        // currentTab is set before selecting, so a selection callback finds the index unchanged
        // and skips the ad, report and interval logic; lastSwitchTime is reset here instead.
        lastSwitchTime = System.currentTimeMillis();
        currentTab = index;
        // An index outside 0 to 4 makes tabs.get throw.
        bottomLayout.selectTab(tabs.get(index));
    }

    public void saveState(@NonNull Bundle bundle) {
        bundle.putInt(CURRENT_ID_KEY, currentTab);
    }

    // Maps an incoming jump code to a tab selection or a home guide event
    public void handleEvent(int i) {
        TabBottomLayout bottomLayout = this.bottomLayout;
        // Returns without effect when the bottom layout was not found.
        if (bottomLayout == null) {
            return;
        }
        // Codes 1004, 1001 and 1002 select tabs 1, 2 and 3; codes 1003, 1007 and 1009 only post
        // 144 to the home guide channel and leave the tab as it is.
        if (i == 1004) {
            bottomLayout.selectTab(tabs.get(1));
        } else if (i == 1001) {
            bottomLayout.selectTab(tabs.get(2));
        } else if (i == 1002) {
            bottomLayout.selectTab(tabs.get(3));
        } else if (i == 1003 || i == 1007 || i == 1009) {
            LiveEventBus
                    .get("key_home_guide", Integer.class)
                    .post(144);
        } else if (i == 1010) {
            // The remaining known codes first reselect the current tab and then launch the
            // withdraw route or post a guide value; any other code, including 0, just reselects
            // the current tab.
            bottomLayout.selectTab(tabs.get(currentTab));
            ActivityLauncher.startActivity(
                    AppContext.getContext()
                    ,BaseActivity.buildSource("main_page", "main_my")
                    ,WalkVersion.getWithdrawPath());
        } else if (i == 2001) {
            bottomLayout.selectTab(tabs.get(currentTab));
            LiveEventBus
                    .get("key_home_guide", Integer.class)
                    .post(128);
        } else if (i == 2002) {
            bottomLayout.selectTab(tabs.get(currentTab));
            LiveEventBus
                    .get("key_home_guide", Integer.class)
                    .post(129);
        } else if (i == 2003) {
            bottomLayout.selectTab(tabs.get(currentTab));
            LiveEventBus
                    .get("key_home_guide", Integer.class)
                    .post(132);
        } else {
            bottomLayout.selectTab(tabs.get(currentTab));
        }
    }
}
