/*
 * Runs the second stage of the reward flow: start either loads a reward video directly or picks
 * one of several dialogs, based on the stored new-user coin count and the recorded ad count. Ads
 * load under the wonderful_reward_ad placement, and a shown ad is tracked through a lazily built
 * CoinRewardLoader whose result goes to RewardListener. Dialog and ad listeners call back into
 * this instance, so they share its activity, lifecycle owner, session id, reward amount and ad
 * limit. start must run first, because the other methods use the activity it sets, and each dialog
 * method returns silently if that activity is null or finishing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import core.ads.reward.RewardCallback;
import core.ads.reward.RewardAdRequest;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.weight.scenes.ScenesController;
import com.belvabex.weight.widget.dialog.reward.RewardDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog2;
import com.belvabex.weight.dialog.reward.popup.RewardNotEnoughDialog;
import com.belvabex.weight.dialog.reward.popup.WonderfulResultDialog;

@SuppressLint("LongLogTag")
class RewardAdController {
    private static final String TAG = "Wonderful.WonderfulTwoLoopTasker";
    private static final boolean DEBUG = false;
    CoinRewardLoader taskTracker;
    float rewardAmount = 0;
    /**
     * start compares the recorded ad count against this limit; the default of 10 is replaced by
     * start's coin argument.
     */
    private int maxAdCount = 10;
    private Activity activity;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner lifecycleOwner;
    String sessionId;

    private void showNewUserRewardDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Converts stored coins to money by dividing by 100000, then rounds to two places: 123456
        // coins gives 1.23456, which formats as 1.23. Formatting with Locale.US keeps the decimal
        // separator a period, which Float.parseFloat needs; under a comma-decimal locale the parse
        // would throw.
        int coin = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        float money = coin / 100000f;
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        money = Float.parseFloat(df.format(money));
        RewardDialog dialog = new RewardDialog(activity, money, rewardAmount, maxAdCount);
        dialog.setListener(new RewardConfirmListener(RewardAdController.this, dialog));
        dialog.show();
    }

    public void start(float money, int coin, LifecycleOwner lifecycleOwner, DialogHelper helper) {
        // Each call gets a new session id and rebinds the activity, and the activity must be set
        // before preloadAd, which passes it to the ad preload.
        sessionId = UUID.randomUUID().toString();
        this.lifecycleOwner = lifecycleOwner;
        this.activity = helper.getActivity();
        preloadAd();
        rewardAmount = money;
        maxAdCount = coin;
        int coin1 = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        int num = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);
        // A pending helper value takes priority over every other branch and shows the bonus
        // dialog.
        if (helper.hasValue()) {
            showBonusDialog(helper.getValue());
            return;
        }
        // With a limit of 10 and 4 recorded ads, a cancelable helper loads the video with no
        // dialog; otherwise the new-user dialog appears. Once the limit is reached, the stored
        // coins must cover money times 100000 for the progress dialog, so money 0.5 needs at least
        // 50000 coins; with fewer coins the new-user dialog is shown.
        if (num < maxAdCount) {
            if (helper.isCancelable()) {
                loadRewardVideo(null, new OwnerRewardListener(RewardAdController.this));
            } else {
                showNewUserRewardDialog();
            }
        } else if (num >= maxAdCount && coin1 >= money * 100000) {
            showProgressDialog(money);
        } else {
            showNewUserRewardDialog();
        }
    }

    final void preloadAd() {
        AdConfig.preload(activity, 60, 0, null, true);
    }

    /**
     * The ad is shown before the dialog is dismissed. dialog may be null, as when start loads the
     * video directly, and dismissal is skipped if the activity is gone.
     */
    void handleAdResult(Dialog dialog, RewardAd adResult) {
        adResult.showAd(activity, new TimedAdListener(RewardAdController.this, true, adResult));
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Wraps the dialog and the caller's callback in OwnerDialogRewardListener, so the load result
     * reaches this controller together with that dialog.
     */
    void loadRewardVideo(Dialog dialog, RewardCallback rewardCallback) {
        // 使用广告配置加载广告
        new RewardAdRequest.Builder()
                .setRewardType(60)
                .setFlag(0)
                .build()
                .load(activity, "wonderful_reward_ad", new OwnerDialogRewardListener(RewardAdController.this, dialog, rewardCallback));
    }

    void showAdWithTracking(RewardAd adResult) {
        ScenesController.setScenesPaused(true);
        // The loader is created once, with whichever activity is current at that moment, and is
        // reused for every later ad.
        if (taskTracker == null) {
            taskTracker = new CoinRewardLoader(activity);
        }
        // The tracking request is keyed by the ad's type and the key AdHelper derives for it. The
        // outcome goes to RewardListener along with the same ad, which ShowAdCallback uses to run
        // this method again.
        int adValue = adResult.getAdType();
        String adCode = AdHelper.getAdKey(adResult);
        taskTracker.setAutoShow(true)
                .setRequest(new RewardRequest(adValue, adCode))
                .onRewardResult(new RewardListener(RewardAdController.this, adResult));
    }

    void showProgressDialog(float money) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WonderfulResultDialog dialog = new WonderfulResultDialog(activity, money, lifecycleOwner, 2);
        dialog.setCallback(new ResultDialogCallback(RewardAdController.this));
        dialog.show();
    }

    void showBonusDialog(int amount) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RewardDialog2 dialog = new RewardDialog2(activity, amount, maxAdCount);
        dialog.setListener(new RewardAdConfirmCallback(RewardAdController.this, dialog));
        dialog.show();
    }

    void showRewardDialog(int i, float money) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RewardNotEnoughDialog dialog = new RewardNotEnoughDialog(activity, i, money);
        dialog.setListener(new NoOpCloseCallback(RewardAdController.this));
        dialog.show();
    }
}
