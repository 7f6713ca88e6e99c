/*
 * Picks which reward dialog to show when setup runs, from an optional DialogHelper value, a stored
 * first-show flag, the stored count of watched ads and the stored coin balance, after starting an
 * ad preload. Each show method builds one dialog and attaches a listener class from this package
 * that holds this controller. Those listeners come back through the static access$ bridges to load
 * or show ads and to open follow-up dialogs. Every show method uses the activity and lifecycle
 * owner that setup stored.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.weight.widget.dialog.reward.RewardDialog;
import com.belvabex.weight.dialog.guide.popup.GuideDialogA;
import com.belvabex.weight.dialog.guide.popup.GuideDialogB;
import com.belvabex.weight.dialog.guide.popup.SpeedLoopDialog;
import com.belvabex.weight.dialog.reward.popup.RewardNotEnoughDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog2;
import com.belvabex.weight.dialog.reward.popup.WonderfulResultDialog;
import com.belvabex.weight.scenes.ScenesController;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import core.ads.reward.RewardCallback;
import core.ads.reward.RewardAdRequest;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

@SuppressLint({"LongLogTag"})
class RewardDialogController {
    String requestId;
    private static final String TAG = "Wonderful.WonderfulOneTasker";
    private static final boolean DEBUG = false;
    private Activity activity;
    float rewardAmount = 0.0f;
    private LifecycleOwner lifecycleOwner;
    // Number of watched ads required before the coin balance is checked; the default 10 holds only
    // until setup overwrites it.
    private int requiredAdCount = 10;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    // Created on the first showInterstitialAd call and reused after that, so it stays bound to the
    // activity current at its creation.
    CoinRewardLoader adLoader;

    // Stores the context, preloads an ad, then opens one path, checked in order: a helper value
    // opens the coin dialog for that value; an unset first-show flag opens the guide; fewer
    // recorded ads than required shows an ad when cancelable and the coin dialog otherwise; else
    // the balance picks the cash or coin dialog.
    public void setup(float f, int i, LifecycleOwner lifecycleOwner, DialogHelper dialogHelper) {
        this.requestId = UUID.randomUUID().toString();
        this.lifecycleOwner = lifecycleOwner;
        this.activity = dialogHelper.getActivity();
        // loadAd runs before rewardAmount and requiredAdCount are assigned, but it reads only
        // activity, which is already set.
        loadAd();
        this.rewardAmount = f;
        this.requiredAdCount = i;

        int goldCoins = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        int recordedAdNum = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);

        if (dialogHelper.hasValue()) {
            showGoldCoinReward(dialogHelper.getValue());
            return;
        }

        // The flag defaults to true, so with no stored value the guide wins over the ad-count
        // checks; showThirdPartyRewardDialog clears it.
        if (MmkvStore.getBoolean("mmkv_wonderful_reward_is_first_show_third", true)) {
            showThirdPartyRewardDialog();
            return;
        }

        if (recordedAdNum < this.requiredAdCount) {
            if (dialogHelper.isCancelable()) {
                showRewardAd(null, new RewardDialogAdCallback(this));
                return;
            } else {
                showCoinRewardDialog();
                return;
            }
        }

        if (recordedAdNum >= this.requiredAdCount) {
            // Coins are stored at 100000 per unit of reward. With rewardAmount 0.5 the threshold
            // is 50000, so 50000 coins open the cash dialog and 49999 fall back to the coin
            // dialog.
            if (goldCoins >= this.rewardAmount * 100000.0f) {
                showCashReward(this.rewardAmount);
            } else {
                showCoinRewardDialog();
            }
        }
    }

    final void loadAd() {
        // Preloads reward type 60 with flag 0, the same pair TimedAdListener checks in the cache.
        AdConfig.preload(activity, 60, 0, null, true);
    }

    private void showRewardAd(Dialog dialog, RewardCallback callback) {
        RewardAdRequest.Builder adLoaderBuilder = new RewardAdRequest.Builder();
        // The listener receives the dialog, which setup passes as null, together with the caller's
        // callback.
        adLoaderBuilder.setRewardType(60)
                .setFlag(0)
                .build()
                .load(activity, "wonderful_reward_ad", new DismissingRewardListener(this, dialog, callback));
    }

    private void showAdAndDismiss(Dialog dialog, RewardAd ad) {
        // The ad is shown first, and the dismiss is skipped when the activity is gone or finishing
        // or the dialog is no longer showing.
        ad.showAd(activity, new TimedSignInAdListener(this, true, ad));
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showInterstitialAd(RewardAd ad) {
        // Scenes are paused here and nothing in this class resumes them.
        ScenesController.setScenesPaused(true);
        if (adLoader == null) {
            adLoader = new CoinRewardLoader(activity);
        }

        int adType = ad.getAdType();
        String typeName = AdHelper.getAdKey(ad);
        adLoader.setCancelable(true)
                .setRequest(new RewardRequest(adType, typeName))
                .onRewardResult(new RewardAdCallback(this, ad));
    }

    final void showCoinRewardDialog() {
        // Each show method returns early like this, so nothing appears before setup stores an
        // activity or once the activity is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // stored coins are shown as an amount with two decimals
        int goldCoins = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        float f = goldCoins / 100000.0f;
        // US symbols keep a dot separator, which Float.parseFloat requires; a comma would make it
        // throw. Example: 123456 coins give 1.23456, formatted as "1.23" and parsed to 1.23f.
        float floatValue = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(f));

        RewardDialog rewardDialog = new RewardDialog(activity, floatValue, this.rewardAmount, this.requiredAdCount);
        rewardDialog.setListener(new ShowDialogTask(this, rewardDialog));
        rewardDialog.show();
    }

    private void showGoldCoinReward(int goldCoins) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        RewardDialog2 coinRewardDialog = new RewardDialog2(activity, goldCoins, this.requiredAdCount);
        coinRewardDialog.setListener(new RewardDialogConfirmCallback(this, coinRewardDialog));
        coinRewardDialog.show();
    }

    private void showThirdPartyRewardDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The flag is cleared before the dialog appears, so the guide shows once even if it is
        // closed early.
        MmkvStore.putBoolean("mmkv_wonderful_reward_is_first_show_third", false);
        GuideDialogA guideDialogA = new GuideDialogA(activity);
        guideDialogA.setOnNextListener(new GuideNextListener(this));
        guideDialogA.show();
    }

    final void showSecondGuideDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        GuideDialogB guideDialogB = new GuideDialogB(activity);
        guideDialogB.setOnNextListener(new ReloadHomeListener(this));
        guideDialogB.show();
    }

    private void showCashReward(float f) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        WonderfulResultDialog wonderfulResultDialog = new WonderfulResultDialog(activity, f, lifecycleOwner, 3);
        wonderfulResultDialog.setCallback(new CashRewardListener(this));
        wonderfulResultDialog.show();
    }

    private void showCoinsAndCashDialog(int i, float f) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        RewardNotEnoughDialog coinCashDialog = new RewardNotEnoughDialog(activity, i, f);
        coinCashDialog.setListener(new EmptyDialogCallback(this));
        coinCashDialog.show();
    }

    final void showSpeedLoopDialog(int i) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        SpeedLoopDialog speedLoopDialog = new SpeedLoopDialog(activity);
        speedLoopDialog.setOnNextListener(new WithdrawHandler(this, i));
        speedLoopDialog.show();
    }

    // Static bridges for the listener classes; each forwards its arguments to the matching private
    // method.
    static void access$4500(RewardDialogController controller, Dialog dialog, RewardAd ad) {
        controller.showAdAndDismiss(dialog, ad);
    }

    static void access$4600(RewardDialogController controller, int i) {
        controller.showGoldCoinReward(i);
    }

    static void access$4800(RewardDialogController controller, Dialog dialog, RewardCallback callback) {
        controller.showRewardAd(dialog, callback);
    }

    static void access$4900(RewardDialogController controller, RewardAd ad) {
        controller.showInterstitialAd(ad);
    }

    static void access$5000(RewardDialogController controller, float f) {
        controller.showCashReward(f);
    }

    static void access$5100(RewardDialogController controller, int i, float f) {
        controller.showCoinsAndCashDialog(i, f);
    }
}
