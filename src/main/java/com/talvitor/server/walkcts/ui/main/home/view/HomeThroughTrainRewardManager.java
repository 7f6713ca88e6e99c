/*
 * Runs the home-screen "through train" coin reward flow as a chain of step dialogs, each wired to
 * a listener object that opens the next step. start stamps a stepType and a fresh requestId,
 * preloads the reward ad and picks the entry dialog from counters persisted in MMKV. Listener
 * classes reach the private show methods through the static access* bridges. Each step dialog
 * reports an analytics event carrying stepType, requestId and the current switch for ad slot 51/0.
 * release stops the train controller and clears the main-thread handler.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog;

import java.util.UUID;

import core.ad.reward.AdLoadCallback;
import common.scene.home.reward.task.train.TrainRewardController;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.UserRecordReporter;
import core.app.common.report.event.EventParamBuilder;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * 首页直通车金币奖励弹窗管理。
 */
@SuppressLint("LongLogTag")
public class HomeThroughTrainRewardManager {
    private static final String TAG = "htt.HomeThroughTrainRewardManager";
    private static final boolean DEBUG = false;

    private static final int NO_STEP = 0;
    private static final int ONE_STEP = 1;
    /**
     * Every show method returns without showing anything when this is null or finishing.
     */
    final Activity activity;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Created lazily by showPendingDialog, reused on later calls, and released by release.
     */
    TrainRewardController trainController;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each dialog is kept so its show method can refuse to open a second copy while one is
     * visible. guideDialog is not counted by isAnyDialogShowing.
     */
    com.belvabex.weight.dialog.train.TrainGuideDialog guideDialog;
    com.belvabex.weight.dialog.train.TrainContinueDialog confirmDialog;
    com.belvabex.weight.dialog.train.TrainFourStepDialog fourStepDialog;
    com.belvabex.weight.dialog.train.TrainThreeStepDialog threeStepDialog;
    com.belvabex.weight.dialog.train.TrainTwoStepDialog twoStepDialog;
    com.belvabex.weight.dialog.train.TrainOneStepDialog oneStepDialog;

    /**
     * Set by start and overwritten to 2 by LuckResultListener. It is copied into every step event
     * and passed to the four-step dialog.
     */
    int stepType = NO_STEP;
    /**
     * A new random UUID on each start, so all events from one run share the same id.
     */
    String requestId;

    public HomeThroughTrainRewardManager(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Increments the total run count and resets the three stored records. With the coin total at 0
     * (below 0.1), the next start opens step one.
     */
    final void showGuideDialog() {
        if (guideDialog != null && guideDialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }

        MmkvStore.put("mmkv_record_train_total_count",
                MmkvStore.get("mmkv_record_train_total_count", 0) + 1);

        MmkvStore.put("mmkv_user_throuain_reward_record_watch_ad_num", 0);
        MmkvStore.put("mmkv_user_throuain_reward_record_gold_coin", 0F);
        MmkvStore.put("mmkv_user_throuain_reward_record_is_used", false);
        guideDialog = new com.belvabex.weight.dialog.train.TrainGuideDialog(activity);
        guideDialog.setListener(new DismissCallback(this));
        guideDialog.show();
        // Notifies key_home_guide observers with the value 141 after the guide is shown.
        LiveEventBus.get("key_home_guide", Integer.class).post(141);
        UserRecordReporter.reportTrainProgress();
    }

    /**
     * The static access* methods let listener classes in this package call the private show and
     * load methods. Each one forwards its arguments unchanged.
     */
    static void accessShowOneStepDialog(HomeThroughTrainRewardManager manager, int toNext) {
        manager.showOneStepDialog(toNext);
    }

    final void showTwoStepDialog(int i) {
        if (twoStepDialog != null && twoStepDialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Slot type 51 at position 0 is the one loadRewardAd preloads and loadTrainReward
        // requests. Its enabled flag is recorded in the event.
        boolean adSwitch = AdConfig.isEnabled(51, 0);
        EventReporter.report(new EventParamBuilder().setEventParam("two_step", stepType, requestId, adSwitch));
        twoStepDialog = new com.belvabex.weight.dialog.train.TrainTwoStepDialog(activity, i);
        twoStepDialog.setListener(new RewardCallback(this, i));
        twoStepDialog.show();
    }

    static void accessShowFourStepDialog(HomeThroughTrainRewardManager manager, float related) {
        manager.showFourStepDialog(related);
    }

    static void accessShowLuckResultDialog(HomeThroughTrainRewardManager manager, float gainedCoin,
            boolean hasTossPrize) {
        manager.showLuckResultDialog(gainedCoin, hasTossPrize);
    }

    private void showOneStepDialog(int toNext) {
        if (oneStepDialog != null && oneStepDialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Unlike the other step dialogs, step one also reports train progress before its event.
        UserRecordReporter.reportTrainProgress();
        boolean adSwitch = AdConfig.isEnabled(51, 0);
        EventReporter.report(new EventParamBuilder().setEventParam("one_step", stepType, requestId, adSwitch));
        oneStepDialog = new com.belvabex.weight.dialog.train.TrainOneStepDialog(activity, toNext);
        oneStepDialog.setListener(new OneStepListener(this, toNext));
        oneStepDialog.show();
    }

    static void accessShowRewardAd(HomeThroughTrainRewardManager manager, Dialog dialog, RewardAd ad, int toNext) {
        manager.showRewardAd(dialog, ad, toNext);
    }

    static void accessShowPendingDialog(HomeThroughTrainRewardManager manager, Dialog dialog) {
        manager.showPendingDialog(dialog);
    }

    static void accessLoadTrainReward(HomeThroughTrainRewardManager manager, Dialog dialog, int toNext,
            AdLoadCallback listener) {
        manager.loadTrainReward(dialog, toNext, listener);
    }

    static void accessShowConfirmDialog(HomeThroughTrainRewardManager manager, Dialog dialog, int toNext) {
        manager.showConfirmDialog(dialog, toNext);
    }

    static void accessShowThreeStepDialog(HomeThroughTrainRewardManager manager, float related) {
        manager.showThreeStepDialog(related);
    }

    /**
     * Preloads the type 51, position 0 slot that loadTrainReward later requests.
     */
    final void loadRewardAd() {
        AdConfig.preload(activity, 51, 0, null, true);
    }

    private void showThreeStepDialog(float related) {
        if (threeStepDialog != null && threeStepDialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean adSwitch = AdConfig.isEnabled(51, 0);
        EventReporter.report(new EventParamBuilder().setLuckEventParam("three_step", stepType, requestId, adSwitch, related));
        threeStepDialog = new com.belvabex.weight.dialog.train.TrainThreeStepDialog(activity, related);
        threeStepDialog.setListener(new ThreeStepListener(this));
        threeStepDialog.show();
    }

    public void release() {
        if (trainController != null) {
            trainController.release();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns early while any step or confirm dialog is up, so a running flow keeps its stepType
     * and requestId.
     */
    public void start(int type) {
        if (isAnyDialogShowing()) {
            return;
        }
        stepType = type;
        requestId = UUID.randomUUID().toString();

        // 预加载广告。
        loadRewardAd();

        int toNext = MmkvStore.get("mmkv_user_throuain_reward_record_watch_ad_num", 0);
        float related = MmkvStore.get("mmkv_user_throuain_reward_record_gold_coin", 0F);

        // Examples: a stored total of 0.05 opens step one. A total of 2.5 with the used flag set
        // opens step four. A total of 2.5 without the flag opens step three. The total defaults to
        // 0, so a first run opens step one.
        if (related < 0.1) {
            showOneStepDialog(toNext);
        } else if (MmkvStore.get("mmkv_user_throuain_reward_record_is_used", false)) {
            showFourStepDialog(related);
        } else {
            showThreeStepDialog(related);
        }
    }

    public boolean isAnyDialogShowing() {
        return oneStepDialog != null && oneStepDialog.isShowing()
                || twoStepDialog != null && twoStepDialog.isShowing()
                || threeStepDialog != null && threeStepDialog.isShowing()
                || fourStepDialog != null && fourStepDialog.isShowing()
                || confirmDialog != null && confirmDialog.isShowing();
    }

    private void showFourStepDialog(float related) {
        if (fourStepDialog != null && fourStepDialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean adSwitch = AdConfig.isEnabled(51, 0);
        EventReporter.report(new EventParamBuilder().setLuckEventParam("four_step", stepType, requestId, adSwitch, related));
        // The four-step dialog gets the lifecycle owner and the run's stepType and requestId
        // directly.
        fourStepDialog
                = new com.belvabex.weight.dialog.train.TrainFourStepDialog(activity, related, lifecycleOwner, stepType, requestId);
        fourStepDialog.setListener(new FourStepListener(this));
        fourStepDialog.show();
    }

    /**
     * Requests slot 51/0 under the "home_train_reward" tag. On load, TrainRewardLoadCallback shows
     * the ad through showRewardAd before notifying listener.
     */
    private void loadTrainReward(Dialog dialog, int toNext, AdLoadCallback listener) {
        new core.ad.reward.AdRequest.Builder().setType(51).setPosition(0).build()
                .load(activity, "home_train_reward", new TrainRewardLoadCallback(this, dialog, toNext, listener));
    }

    private void showRewardAd(Dialog dialog, RewardAd ad, int toNext) {
        // RewardAdListener receives the flag true, the current toNext and the dialog that
        // triggered the ad.
        ad.show(activity, new RewardAdListener(this, true, toNext, dialog));
    }

    private void showConfirmDialog(Dialog dialog, int toNext) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Passes the distance from 5: toNext 2 gives 3 and toNext 7 gives 2, so the value is never
        // negative.
        confirmDialog = new com.belvabex.weight.dialog.train.TrainContinueDialog(activity, Math.abs(5 - toNext));
        confirmDialog.setListener(new LoadingDialogCallback(this, dialog));
        confirmDialog.show();
    }

    private void showPendingDialog(Dialog dialog) {
        if (trainController == null) {
            trainController = new TrainRewardController(activity);
        }
        // Turns on the controller's loading display and hands it a GoldCoinPresenter bound to the
        // calling dialog.
        trainController.setShowLoading(true).start(new GoldCoinPresenter(this, dialog));
    }

    /**
     * There is no reuse guard here, so each call builds a new dialog. The amount is passed as
     * text, for example 1.5f becomes "1.5".
     */
    private void showLuckResultDialog(float gainedCoin, boolean hasTossPrize) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WechatCoinDialog fct = new WechatCoinDialog(activity, "" + gainedCoin, true, hasTossPrize);
        fct.setCallback(new LuckResultListener(this));
        fct.show();
    }
}
