/*
 * Drives the reward-ad flow on the home screen: start reads the stored coin and ad counts and
 * picks the first dialog, dialog listeners call back into the manager to move to the next one, and
 * a watched reward ad leads to a coin claim whose reply chooses the closing dialog. The activity,
 * gold rate, reward amount and ad limit set in start are shared by every later dialog, and
 * RewardAdResultListener also reads the gold rate and loader. Each show method returns silently
 * when the activity is null or finishing, so nothing appears before start sets the activity.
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
import com.belvabex.weight.scenes.ScenesController;
import com.belvabex.weight.dialog.reward.popup.LoadingDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog2;
import com.belvabex.weight.dialog.reward.popup.RewardDialog3;
import com.belvabex.weight.dialog.reward.popup.RewardNotEnoughDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog;
import com.belvabex.weight.dialog.reward.popup.WonderfulResultDialog;
import com.belvabex.weight.dialog.reward.popup.WonderfulRewardDialog;

import java.util.UUID;

import core.ads.reward.RewardCallback;
import core.ads.reward.RewardAdRequest;
import app.reward.core.net.compat.request.RewardRequest;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

@SuppressLint("LongLogTag")
class WonderfulRewardManager {
    private static final boolean DEBUG = false;
    private static final String TAG = "Wonderful.WonderfulOneLoopTasker";
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    CoinRewardLoader loader;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    String rewardSessionId;
    /**
     * Replaced by start; the ad count is compared with it to choose between the reward and gold
     * dialogs.
     */
    private int rewardAdLimit = 10;
    float rewardGoldRate = 0.0f;
    private float rewardAmount = 0.0f;

    /**
     * Checks run in order and the first match wins: a value in dialogHelper goes straight to the
     * progress dialog; otherwise a first show gives the tip dialog, a count under the limit loads
     * an ad without a dialog when cancelable or shows the reward dialog, and at or over the limit
     * enough coins give the gold dialog, else the reward dialog.
     */
    public void start(float nextGoldRate, float goldM, int nextAdLimit, LifecycleOwner lifecycleOwner, DialogHelper dialogHelper) {
        loadAd();
        this.rewardSessionId = UUID.randomUUID().toString();
        this.lifecycleOwner = lifecycleOwner;
        this.activity = dialogHelper.getActivity();
        this.rewardGoldRate = nextGoldRate;
        this.rewardAmount = goldM;
        this.rewardAdLimit = nextAdLimit;
        int coins = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        int rewardAdNum = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);
        if (!dialogHelper.hasValue()) {
            // The first-show flag defaults to true, so with nothing stored the tip dialog appears.
            if (MmkvStore.getBoolean("mmkv_wonderful_reward_is_first_show", true)) {
                showTipDialog();
                return;
            }
            // With a limit of 10, counts 0 to 9 take this branch, while 10 and up fall through to
            // the coin check.
            if (rewardAdNum < this.rewardAdLimit) {
                if (dialogHelper.isCancelable()) {
                    loadRewardAd(null, new HubRewardListener(this));
                    return;
                } else {
                    showRewardDialog();
                    return;
                }
            }
            // The gold dialog needs 100000 coins per unit of the gold rate
            if (rewardAdNum < this.rewardAdLimit || coins < 100000.0f * nextGoldRate) {
                showRewardDialog();
                return;
            } else {
                showGoldDialog(nextGoldRate);
                return;
            }
        }
        // The helper's value is passed as the ad count the progress dialog shows against the
        // limit.
        showRewardProgressDialog(dialogHelper.getValue());
    }

    final void loadAd() {
        // Preloads reward type 60, the same type loadRewardAd requests.
        AdConfig.preload(this.activity, 60, 0, null, true);
    }

    private void showTipDialog() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RewardDialog dialog = new RewardDialog(this.activity);
        dialog.setCallback(new HubCloseListener(this));
        dialog.show();
    }

    /**
     * Reached from the tip dialog's confirm; its next button leads on to showRewardDialog.
     */
    final void showWonderfulRewardDialog() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WonderfulRewardDialog dialog = new WonderfulRewardDialog(this.activity, this.rewardGoldRate, this.rewardAdLimit);
        dialog.setListener(new ShowRewardDialogListener(this));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Offers the gold rate, reward amount and ad limit; confirmation is handled by
     * WonderfulDialogCallback, which is given this dialog.
     */
    final void showRewardDialog() {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RewardDialog3 dialog = new RewardDialog3(this.activity, this.rewardGoldRate, this.rewardAmount, this.rewardAdLimit);
        dialog.setListener(new WonderfulDialogCallback(this, dialog));
        dialog.show();
    }

    /**
     * Loads under the name wonderful_reward_ad; the dialog may be null, as when start loads
     * straight away, and is passed through to the forwarding listener.
     */
    private void loadRewardAd(Dialog dialog, RewardCallback adCallback) {
        new RewardAdRequest.Builder().setRewardType(60).setFlag(0).build()
                .load(this.activity, "wonderful_reward_ad", new ForwardingRewardListener(this, dialog, adCallback));
    }

    /**
     * The ad is shown before the dialog is closed, and the dialog is dismissed only if it exists,
     * is still showing and the activity is alive, so a null dialog is allowed.
     */
    private void showRewardAd(Dialog dialog, RewardAd adResult) {
        adResult.showAd(this.activity, new TimedRewardAdListener(this, true, adResult));
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Scenes are paused for the claim, and the loader is created once and then reused;
     * RewardAdResultListener relies on it being set here when it shows its retry tip.
     */
    private void processRewardAd(RewardAd adResult) {
        ScenesController.setScenesPaused(true);
        if (this.loader == null) {
            this.loader = new CoinRewardLoader(this.activity);
        }
        // The request carries the ad's type and its AdHelper key.
        int coins = adResult.getAdType();
        String source = AdHelper.getAdKey(adResult);
        this.loader.setShowLoading(true)
                .setRequest(new RewardRequest(coins, source))
                .onRewardResult(new RewardAdResultListener(this, adResult));
    }

    private void showRewardProgressDialog(int adCount) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RewardDialog2 dialog = new RewardDialog2(this.activity, adCount, this.rewardAdLimit);
        dialog.setListener(new HubUpdateCallback(this, dialog));
        dialog.show();
    }

    /**
     * Shows the current balance against the coins needed when progress is past 1 but the balance
     * falls short.
     */
    private void showRewardResultDialog(int balance, float needed) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RewardNotEnoughDialog dialog = new RewardNotEnoughDialog(this.activity, balance, needed);
        dialog.setListener(new NoOpConfirmCallback(this));
        dialog.show();
    }

    /**
     * RewardAdResultListener calls this when exactly five ads are recorded; DelayedRewardCallback
     * receives the coin value.
     */
    final void showLoadingDialog(int balance) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(this.activity);
        dialog.setCallback(new DelayedRewardCallback(this, balance));
        dialog.show();
    }

    /**
     * Both callers pass the gold rate here; the result dialog also gets the lifecycle owner set in
     * start.
     */
    private void showGoldDialog(float rewardAmount) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WonderfulResultDialog dialog = new WonderfulResultDialog(this.activity, rewardAmount, this.lifecycleOwner, 1);
        dialog.setCallback(new EmptyRewardListener(this));
        dialog.show();
    }

    /**
     * These static forwarders let the listener classes reach the private show, load and claim
     * methods, passing their arguments through unchanged.
     */
    static void access$4500(WonderfulRewardManager manager, Dialog dialog, RewardAd adResult) {
        manager.showRewardAd(dialog, adResult);
    }

    static void access$4600(WonderfulRewardManager manager, int adCount) {
        manager.showRewardProgressDialog(adCount);
    }

    static void access$4800(WonderfulRewardManager manager, Dialog dialog, RewardCallback adCallback) {
        manager.loadRewardAd(dialog, adCallback);
    }

    static void access$4900(WonderfulRewardManager manager, RewardAd adResult) {
        manager.processRewardAd(adResult);
    }

    static void access$5000(WonderfulRewardManager manager, float rewardAmount) {
        manager.showGoldDialog(rewardAmount);
    }

    static void access$5100(WonderfulRewardManager manager, int balance, float needed) {
        manager.showRewardResultDialog(balance, needed);
    }
}
