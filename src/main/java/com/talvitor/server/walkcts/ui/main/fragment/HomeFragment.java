/*
 * Runs the home screen: a RecyclerView of cards, a floating package view, a loading dialog, and
 * helpers for rewards, ads and guides. When a view is created, it builds the card list at once if
 * the user is logged in and cached home data exists. Otherwise it shows a loading dialog and posts
 * a runnable to run one second later. Replies to requestHomeData and requestLoggedInData go to
 * callbacks built with this fragment, and loadData either builds the cards or redraws them, with
 * stepCard marking whether they exist. Daily counters in MMKV are reset when the stored sign-in
 * time falls on an earlier day, and view teardown cancels this fragment's requests and queued
 * runnables.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.bean.HomeData;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.talvitor.server.walkcts.feature.data.AccountData;
import com.talvitor.server.walkcts.ui.main.fragment.card.BannerCard;
import com.talvitor.server.walkcts.ui.main.fragment.home.MainFragment;
import com.talvitor.server.walkcts.ui.main.fragment.home.TaskCard;
import com.talvitor.server.walkcts.ui.main.fragment.home.WonderfulRewardCardAdapter;
import com.talvitor.server.walkcts.ui.main.fragment.home.LuckRotateCard;
import com.talvitor.server.walkcts.ui.main.fragment.home.TaskListAdapter;
import com.talvitor.server.walkcts.ui.main.fragment.home.DirectRewardCardAdapter;
import com.talvitor.server.walkcts.ui.main.fragment.home.RewardRecordCard;
import com.talvitor.server.walkcts.ui.main.home.base_item.RecyclerViewNoBugLinearLayoutManager;
import com.talvitor.server.walkcts.ui.main.home.view.FloatedPackageView;
import com.talvitor.server.walkcts.ui.main.home.view.HomeThroughTrainRewardManager;
import com.talvitor.server.walkcts.ui.main.home.view.NewUserRewardManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.clock.ClockGuideManager;
import com.belvabex.clock.manager.ClockManager;
import com.belvabex.weight.ZenveFen.ConfirmDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.GoldCoinDialog;
import com.belvabex.weight.ZenveFen.LotteryDialog;
import com.swandroid.ctserun.R;
import com.threesixfive.cleaner.ui.adapter.BaseItem;
import com.threesixfive.cleaner.ui.adapter.CommonAdapter;

import base.common.core.app.context.AppContext;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import app.core.lib.utils.common.ApiEndpoints;
import app.core.base.net.api.TokenStore;
import common.lib.core.report.UserProperties;
import com.threesixfive.cleaner.common.component.BaseFragment;
import app.core.base.widget.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import core.ad.reward.AdRequest;
import core.ad.reward.ResultCallback;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.garnorio.base.libenvironment.util.DateUtils;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    private static final boolean DEBUG = false;

    private FloatedPackageView floatedView;
    private RecyclerView recyclerView;
    /**
     * A fresh random id for each view creation; the show event and every card that takes it share
     * the same id until the view is created again.
     */
    String sessionId;
    CommonAdapter adapter;
    LinearLayout headerLayout;
    boolean initialized = false;
    /**
     * Mirrors the last onHiddenChanged value; while it is true, onResume and onPause leave the
     * scene pause state alone.
     */
    private boolean hidden = false;
    RewardRecordCard rewardRecordCard;
    CoinRewardLoader rewardLoader;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; onDestroyView removes
     * everything still queued.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    LuckRotateCard luckCard;
    WonderfulRewardCardAdapter wonderfulAdapter;
    DirectRewardCardAdapter directRewardAdapter;
    /**
     * Set only by initHomeCards and cleared in onDestroyView; loadData treats null as "cards not
     * built yet".
     */
    MainFragment stepCard;
    TaskCard taskCard;
    HomeThroughTrainRewardManager stepGuide;
    /**
     * Seeded from the sign-in scene's cache; initHomeCards and tryShowGoldCoinDialog both
     * dereference it, so it must be non-null before either runs.
     */
    ApiResponse<HomeData> homeData = null;
    ClockGuideManager clockGuide;
    com.talvitor.server.walkcts.ui.main.home.view.reward.RewardDispatcher rewardDispatcher;
    private NewUserRewardManager newUserRewardManager;
    String pendingKey = "";
    private LoadingDialog loadingDialog;
    View mainView;

    @Override
    public int getLayoutId() {
        return com.talvitor.server.walkcts.R.layout.Xkkn;
    }


    @Override
    protected void onPageDestroy() {
        super.onPageDestroy();
        // Only initHomeCards creates the manager, so it is null if the view never reached the
        // logged-in path.
        if (newUserRewardManager != null) {
            newUserRewardManager.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sessionId = UUID.randomUUID().toString();
        bindViews(view);
        homeData = com.belvabex.weight.scenes2.SignInDialogScene.getCachedHomeData();
        checkDailySignIn();//检测是否是第二天登录 未登录则进行数据校正
        // Both conditions are needed because initHomeCards reads homeData.getData(); without a
        // cached reply, the header listener, loading dialog and delayed runnable take over
        // instead.
        if (MmkvStore.get("mmkv_user_is_login", false) && homeData != null) {
            initLoggedInHome();
        } else {
            setupHeaderAndLoading();
        }
        org.garnorio.base.libanalysis
                .EventReporter
                .report(new common.lib.core.report.event.HomeShowEvent().setEventParam(0, sessionId, false));
        // Preloads the ad for code (1, 0) with the activity; showAdAndReward repeats the same
        // preload before each rewarded ad.
        AdManager.getInstance(AppContext.getContext())
                .load(AdCodes.getAdCodeForFlag(1, 0), getActivity(), null, 50);
    }

    private void bindViews(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.zma);
        recyclerView = (RecyclerView) view.findViewById(com.talvitor.server.walkcts.R.id.WZEGm);
        floatedView = (FloatedPackageView) view.findViewById(com.talvitor.server.walkcts.R.id.CVXSNGLeew);
        floatedView.setOnPackageListener(new FloatedResultListener(this));
        mainView = view.findViewById(com.talvitor.server.walkcts.R.id.ll_net_error);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        adapter = new CommonAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The body is empty, so the adapter holds no items until initHomeCards fills it.
        ensureCards();
    }

    private void ensureCards() {
    }

    final void initLoggedInHome() {
        // Builds the cards and then shows ad flag 43; loadData also reaches this when stepCard is
        // null.
        initHomeCards();
        showAdById(43);
    }

    private void setupHeaderAndLoading() {
        headerLayout.setOnClickListener(new HeaderClickListener(this));
        showLoadingDialog();
        // The loading dialog stays up until dismissLoadingDialog runs; the runnable fires one
        // second later unless onDestroyView removes it first.
        handler.postDelayed(new InitRunnable(this), 1000L);
    }

    final void tryShowLotteryDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The count is raised before the dialog is shown, so every call past the activity check is
        // counted; for example, a stored 2 becomes 3.
        int shown = MmkvStore.get("mmkv_scenes_lottery_count", 0);
        MmkvStore.put("mmkv_scenes_lottery_count", shown + 1);
        LotteryDialog dialog = new LotteryDialog(getActivity());
        dialog.setListener(new LotteryListener(this, dialog));
        dialog.show();
    }

    final void tryShowGoldCoinDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // 显示金币弹窗
        GoldCoinDialog dlg = new GoldCoinDialog(getActivity(), homeData.getData().getWxProvince());
        dlg.setCloseListener(new GoldCoinListener(this, dlg));
        dlg.show();
    }

    final void dismissLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Dismisses only a dialog that is showing, and swallows any exception from dismiss.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Bound to the view's lifecycle owner, so each view creation that builds the cards registers a
     * new observer and the old one ends with its view.
     */
    private void observeHomeUpdate() {
        // 监听首页更新
        LiveEventBus.get("key_home_update", Integer.class).observe(getViewLifecycleOwner(), new HomeUpdateObserver(this));
    }

    private void observeHomeUiStatus() {
        // 监听首页UI变化
        LiveEventBus.get("key_home_ui_status", Integer.class).observe(getViewLifecycleOwner(), new HomeUiStatusObserver(this));
    }

    private void initHomeCards() {
        floatedView.reset();
        newUserRewardManager = new NewUserRewardManager(getActivity(), this, false);
        newUserRewardManager.setListener(new DialogListener(this));
        rewardDispatcher = new com.talvitor.server.walkcts.ui.main.home.view.reward.RewardDispatcher(this);
        clockGuide = new ClockGuideManager(getActivity(), this);
        stepGuide = new HomeThroughTrainRewardManager(getActivity(), this);
        taskCard = new TaskCard(homeData.getData().getWxProvince());

        stepCard = new MainFragment(this, getActivity(), sessionId);
        stepCard.setListener(new StepCardListener(this));

        luckCard = new LuckRotateCard(getActivity());
        luckCard.setListener(new RewardFailureHandler(this));
        // The list order is the display order: step card, banner, one reward card chosen by
        // version, the optional record card, the task card, then the task list.
        List<BaseItem<?, ? extends RecyclerView.ViewHolder>> cards = new ArrayList<>();

        cards.add(stepCard);
        cards.add(new BannerCard());

        // Both reward adapters are built though only one joins the list; checkDailySignIn resets
        // wonderfulAdapter whichever version is running.
        directRewardAdapter = new DirectRewardCardAdapter(sessionId);
        wonderfulAdapter = new WonderfulRewardCardAdapter(sessionId);
        if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN) {
            cards.add(directRewardAdapter);
        } else {
            cards.add(wonderfulAdapter);
        }
        addRewardRecordCard(cards);

        cards.add(taskCard);
        cards.add(new TaskListAdapter(sessionId));
        // observeGuide returns early on an empty adapter, so setItems has to run before it.
        adapter.setItems(cards, true);
        observeGuide();
        observeHomeUpdate();
        observeHomeUiStatus();
        // Runs after newUserRewardManager, clockGuide, stepGuide and rewardDispatcher are created,
        // since its branches call them.
        checkGuideOnStart();
        // The cast assumes the host activity is an AppCompatActivity.
        com.belvabex.weight.scenes.ScenesController.enterActivity((AppCompatActivity) getActivity());
        // Ad 48 is shown only while today's sign-in flag is false; checkDailySignIn clears that
        // flag on a new day.
        if (!MmkvStore.get("mmkv_user_today_sign_in", false)) {
            showAdById(48);
        }
        if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN) {
            AdConfig.show(getActivity(), 51, 0, null, true);
        }
        // Comes last because it calls into stepCard.
        initStepCard();
    }

    final void showConfirmRewardDialog(int adType, long gold) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Scenes are paused before the dialog opens; this method does not unpause them, but
        // onResume and onHiddenChanged(false) do.
        com.belvabex.weight.scenes.ScenesController.setScenesPaused(true);
        // The ad type is passed as text and the gold amount as an int.
        ConfirmDialog dlg = new ConfirmDialog(getActivity(), String.valueOf(adType), (int) gold, false);
        dlg.setListener(new GoldRewardListener(this, gold, dlg));
        dlg.show();
    }

    private void dispatchDialog() {
        // The train version goes through stepGuide; the other version dispatches only once
        // rewardDispatcher exists and then records the entry time.
        if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN) {
            stepGuide.start(0);
        } else if (rewardDispatcher != null) {
            com.talvitor.server.walkcts.ui.main.home.view.reward.DialogHelper stepEntry =
                    new com.talvitor.server.walkcts.ui.main.home.view.reward.DialogHelper.Builder(getActivity(), false).build();
            rewardDispatcher.dispatch(stepEntry);
            com.belvabex.weight.scenes.ScenesController.setLastEnterTime(System.currentTimeMillis());
        }
    }

    private void checkDailySignIn() {
        // Zero means no time was stored yet, so the first run only records the time and resets
        // nothing.
        long signInTime = MmkvStore.get("mmkv_user_today_sign_in_time", 0L);
        // A time stored yesterday evening and read this morning fails isToday, so the sign-in flag
        // becomes false, the step count 1000 and the luck card count 3, and a logged-in data
        // request is sent.
        if (signInTime != 0 && !DateUtils.isToday(signInTime)) {
            requestLoggedInData(false);
            MmkvStore.put("mmkv_user_today_sign_in", false);
            MmkvStore.put("mmkv_user_step_num", 1000);
            MmkvStore.put("mmkv_luck_rotate_card_num", 3);
            // On the first view creation these are still null because initHomeCards has not run;
            // on a later resume they exist and are reset in memory too.
            if (luckCard != null) {
                luckCard.resetCardNum();
            }
            if (wonderfulAdapter != null) {
                wonderfulAdapter.resetDaily();
            }
        }
        // Written on every call, so the next check compares against this call's time.
        MmkvStore.put("mmkv_user_today_sign_in_time", System.currentTimeMillis());
    }

    final boolean tryShowRewardDialog(boolean clockGuideShown) {
        return tryShowReward(false, clockGuideShown);
    }

    private boolean tryShowReward(boolean isManual, boolean clockGuideShown) {
        // A shown clock guide maps to step 0, otherwise step 1; checkGuideOnStart passes true,
        // giving step 0, and the manager exists only after initHomeCards.
        return newUserRewardManager.showRewardForStep(!clockGuideShown ? 1 : 0, isManual);
    }

    final void requestHomeData(boolean isRefresh) {
        // A zero or negative balance sets the always-wonderful flag, and nothing here clears it
        // again.
        if (AccountData.getBalance() <= 0) {
            MmkvStore.put("mmkv_user_type_always_wonderful", true);
        }
        UserProperties.refresh();
        // Logged-out users post device content to the user-info endpoint; the request is tagged
        // with this fragment so onDestroyView can cancel it.
        if (!MmkvStore.get("mmkv_user_is_login", false)) {
            String userInfo = common.lib.core.data.model.device.DeviceContentBuilder
                    .build(AppContext.getContext());
            ((PostRequest)
                    ((PostRequest)
                            OkGo.post(
                                            ApiEndpoints.userInfoUrl)
                                    .tag(this))
                            .params("content", userInfo, new boolean[0]))
                    .execute(new LoginCallback(this, ApiEndpoints.userInfoUrl, isRefresh));
        } else {
            requestLoggedInData(isRefresh);
        }
    }

    private void requestLoggedInData(boolean isRefresh) {
        // Posts user content built with the current balance, plus the access token header;
        // MainPresenter receives the URL and the refresh flag.
        String content = common.lib.core.data.model.user.UserContentBuilder.build(
                AppContext.getContext(), AccountData.getBalance());
        ((PostRequest)
                ((PostRequest)
                        ((PostRequest)
                                OkGo.post(
                                                ApiEndpoints.rewardUrl)
                                        .tag(this))
                                .headers("token", TokenStore.getAccessToken()))
                        .params("content", content, new boolean[0]))
                .execute(new MainPresenter(this, ApiEndpoints.rewardUrl, isRefresh));
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracker.
        Tracker.onClick(v);
        v.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this fragment, so no reply callback runs against
        // a destroyed view.
        OkGo.getInstance().cancelTag(this);
        // Removes the delayed InitRunnable and anything else still queued on the handler.
        handler.removeCallbacksAndMessages(null);
        com.belvabex.weight.scenes.ScenesController.reset();
        if (rewardLoader != null) {
            rewardLoader.release();
        }
        if (stepGuide != null) {
            stepGuide.release();
        }
        // Cleared so that a later loadData, after the view is recreated, builds the cards again
        // instead of only redrawing them.
        stepCard = null;
    }

    final void showLoadingDialog() {
        if (getActivity() != null) {
            // Each call creates a new dialog and replaces the field; any exception from show is
            // swallowed.
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setLoadingMessage("数据加载中");
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden, the scenes stay paused across a resume; onHiddenChanged unpauses them when
        // the fragment is shown.
        if (!hidden) {
            com.belvabex.weight.scenes.ScenesController.setScenesPaused(false);
        }
        // Checked again on each resume, so a day change while the app was in the background still
        // resets the daily values.
        checkDailySignIn();
        UserProperties.setVersionType(WalkVersion.getVersion().type);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!hidden) {
            com.belvabex.weight.scenes.ScenesController.setScenesPaused(true);
        }
    }

    @Override
    protected void onPageStop() {
        super.onPageStop();
        // Dialogs are dismissed when the page stops; the manager itself is cancelled only when the
        // page is destroyed.
        if (newUserRewardManager != null) {
            newUserRewardManager.dismissDialogs();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (hidden) {
            com.belvabex.weight.scenes.ScenesController.setScenesPaused(true);
        } else {
            com.belvabex.weight.scenes.ScenesController.setScenesPaused(false);
        }
    }

    private void showAdDialog(int adFlag, RewardAd ad) {
        // Created once and reused for later ads; the setters return the loader, so one chain
        // configures and starts it.
        if (rewardLoader == null) {
            rewardLoader = new CoinRewardLoader(getActivity());
        }
        // The request is keyed by the ad's reward type and the key AdHelper derives from the ad,
        // and the pending action keeps the flag and the ad.
        int adPlatform = ad.getRewardType();
        String adId = AdHelper.getAdKey(ad);
        rewardLoader
                .setCancelable(false)
                .setRequest(new RewardRequest(
                        adPlatform, adId))
                .load(new PendingAction(this, adFlag, ad));
    }

    final void showSpeedLoopDialog(int adType, ResultCallback data, String tag) {
        // Position is fixed at 0; the callback keeps the ad type and the caller's ResultCallback.
        new AdRequest.Builder()
                .setType(adType)
                .setPosition(0)
                .build()
                .load(
                        getActivity(),
                        tag,
                        new SpeedLoopAdCallback(this, adType, data));
    }

    private void showAdById(int adFlag) {
        // Shared by flags 43 and 48, and matches the direct call for 51 in initHomeCards: the
        // second argument is 0, there is no callback, and the last flag is true.
        AdConfig.show(getActivity(), adFlag, 0, null, true);
    }

    private void showAdAndReward(RewardAd ad, int pos) {
        // Preloads the (1, 0) ad again before showing the given one; the listener receives the
        // position and the ad.
        AdManager.getInstance(AppContext.getContext())
                .load(AdCodes.getAdCodeForFlag(1, 0), getActivity(), null, 50);
        ad.show(getActivity(), new AdRewardListener(this, pos, ad));
    }

    private void addNewUserGoldCoin(int source, long coind) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The coin amount is stored as an int, and header observers are then notified on the
        // header update key.
        MmkvStore.put("mmkv_new_user_gold_coin", (int) coind);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
        // The dialog entry carries the source value and is dispatched only once rewardDispatcher
        // exists, then the entry time is recorded.
        if (rewardDispatcher != null) {
            com.talvitor.server.walkcts.ui.main.home.view.reward.DialogHelper entry =
                    new com.talvitor.server.walkcts.ui.main.home.view.reward.DialogHelper.Builder(getActivity(), false)
                            .setValue(source)
                            .build();
            rewardDispatcher.dispatch(entry);
            com.belvabex.weight.scenes.ScenesController.setLastEnterTime(System.currentTimeMillis());
        }
    }

    private void addRewardRecordCard(List<BaseItem<?, ? extends RecyclerView.ViewHolder>> cards) {
        // Defaults to 1 when never stored; the card is added for any value below 5, so a stored 4
        // adds it and a stored 5 leaves it out.
        int limit = MmkvStore.get("mmkv_new_user_reward_record_step", 1);
        if (limit < 5) {
            rewardRecordCard = new RewardRecordCard(sessionId);
            cards.add(rewardRecordCard);
        }
    }

    private void observeGuide() {
        // Skips registration when the adapter has no items, so it only observes if called after
        // setItems.
        if (adapter == null || adapter.getItemCount() < 1) {
            return;
        }
        LiveEventBus.get("key_home_guide", Integer.class).observe(getViewLifecycleOwner(), new HomeEventObserver(this));
    }

    final void checkGuideOnStart() {
        // The raw clock state is also saved as a user property.
        int clockStatus = ClockManager.getInstance().getClockState();
        UserProperties.setClockState(clockStatus);
        boolean clockGuideShown = MmkvStore.get("mmkv_new_user_show_clock_dialog", false);
        // The clock guide is shown only for state 2 while its dialog flag is false; otherwise the
        // new-user reward is tried first, and the general dialog dispatch is the fallback when the
        // reward shows nothing or was already shown.
        if (clockStatus == 2 && !clockGuideShown) {
            if (clockGuide != null) {
                clockGuide.handleClockState("home_first", true);
            }
        } else {
            boolean rewardShown = MmkvStore.get("mmkv_new_user_reward_dialog", false);
            if (!rewardShown) {
                if (!tryShowRewardDialog(true)) {
                    dispatchDialog();
                }
            } else {
                dispatchDialog();
            }
        }
    }

    private void initStepCard() {
        // Defaults to 0 when nothing is stored.
        int totalStep = MmkvStore.get("mmkv_user_step_total_time", 0);
        stepCard.setTotalStepTime(totalStep);
        // Observed with the view's lifecycle owner, so the observer is removed together with this
        // fragment's view.
        LiveEventBus.get("key_step_update").observe(getViewLifecycleOwner(), new StepUpdateObserver(this));
    }

    /**
     * Builds the logged-in home on the first good home reply; later replies redraw the cards.
     */
    final void loadData() {
        // Null means the cards were never built or the view was destroyed since they were.
        if (stepCard == null) {
            initLoggedInHome();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /** Claims the reward of a watched video for its position. */
    static void startAction(HomeFragment owner, int action, RewardAd ad) {
        // Goes through the reward loader, which is created on first use.
        owner.showAdDialog(action, ad);
    }

    /** The floated package's action ended: it is armed again. */
    static void finishAction(HomeFragment owner, int action) {
        // Resets the floated view so it can be used again.
        owner.floatedView.reset();
    }

    /** The header card's coin is claimable (true) or waits for its countdown (false). */
    final void updateTimer(boolean ready) {
        // Ignored until the cards exist.
        if (stepCard != null) {
            stepCard.setCoinReady(ready);
        }
    }

    final void showCountdown() {
        // Marks the coin as waiting; this does nothing before the cards are built.
        updateTimer(false);
    }
}
