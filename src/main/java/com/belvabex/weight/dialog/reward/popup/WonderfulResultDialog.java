/*
 * Shows a full-screen result dialog with the reward amount in yuan, which the user cannot cancel.
 * Close calls callback.onCancel, reports the click, may post a home-guide event, and dismisses.
 * Next calls callback.onConfirm and reports the click, then branches on the stored login flag.
 * When not logged in, it opens a CashRewardDialog and dismisses; when logged in, it posts the
 * withdraw request once, guarded by the submitted flag. Package-visible showPrompt and
 * showAmountDialog each dismiss this dialog and open a follow-up dialog, but only while the
 * activity is not finishing.
 */
package com.belvabex.weight.dialog.reward.popup;

import app.core.lib.utils.common.ApiEndpoints;
import app.core.base.net.api.TokenStore;
import core.app.common.module.ui.request.RequestParams;
import base.common.core.app.context.AppContext;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import app.business.common.coinBalance.BaseEvent;
import core.common.lib.ui.event.BusEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.bytedance.applog.tracker.Tracker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.talvitor.server.walkcts.step.stats.StepStatistics;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.belvabex.weight.ZenveFen.ZenveFen.CashRewardDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog;

import java.util.UUID;

/**
 * Reward result dialog.
 * 
 * <p>Displays reward and withdrawal result.</p>
 */
@SuppressLint("LongLogTag")
public class WonderfulResultDialog extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private static final String LOG_TAG = "Wonderful.WonderfulResultDialog";
    private static final boolean enableLog = false;
    Activity activity;

    /**
     * Shown with a "元" suffix, sent in the withdraw request, and multiplied by 100000 for the coin
     * dialog.
     */
    float amount;
    /**
     * The default is always overwritten by the constructor argument.
     */
    int rewardType = 1;
    LifecycleOwner lifecycleOwner;
    String sessionId = UUID.randomUUID().toString();

    SoundPlayer animation;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the CashRewardDialog last created by showConfirm; it is null if showConfirm never got
     * past its activity check.
     */
    CashRewardDialog confirmDialog;
    private Listener callback;

    private ImageView closeButton;
    private ImageView nextButton;
    private TextView amountText;

    /**
     * Set by the first submitReward call and never reset, so one instance posts at most one
     * request, even after repeated taps on next.
     */
    boolean submitted = false;

    /**
     * Callback for the close and next buttons.
     */
    public interface Listener extends DialogActionListener {
    }

    /**
     * Constructs reward result dialog.
     *
     * @param activity Hosting activity.
     * @param amount Reward amount in yuan.
     * @param lifecycleOwner Lifecycle owner for result observing.
     * @param rewardType Reward type sent with the request.
     */
    public WonderfulResultDialog(Activity activity, float amount, LifecycleOwner lifecycleOwner, int rewardType) {
        super(activity, R.style.AvVPwnFAYWSq);

        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.amount = amount;
        this.rewardType = rewardType;

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setWindowAnimations(R.style.WRVVW);

        View view = LayoutInflater.from(activity).inflate(R.layout.mOHRvs, null);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        setContentView(view, new ViewGroup.LayoutParams(screenWidth, screenHeight));

        // Must follow setContentView, since findViewById searches the content view just set.
        bindViews();
        boolean adEnabled = AdConfig.isEnabled(43, 0);
        BaseEvent.report(new WonderfulDialogShowEvent().setEventParam(
                "reward_finish", 0, sessionId, adEnabled));
        initAnimation();

        // Posted 50 ms after construction on the main handler, after initAnimation has created the
        // player.
        handler.postDelayed(new WithdrawRawLoader(this),50);
    }

    @Override
    public void onClick(View view) {
        // Runs before the id check, so clicks on both buttons are recorded.
        Tracker.onClick(view);
        int id = view.getId();

        if (id == R.id.KJBwpHmoc) {
            // The callback is notified before dismiss, and a null callback is skipped.
            if (callback != null) callback.onCancel();
            boolean adEnabled = AdConfig.isEnabled(43, 0);
            BaseEvent.report(new WonderfulDialogClickEvent().setEventParam("reward_finish", "close", 0, sessionId, adEnabled));
            // A missing record reads as 0 and counts as below 3, so guide event 132 is posted; at
            // 3 or more nothing is posted.
            if (MmkvStore.get("mmkv_wonderful_reward_record_progress", 0) < 3) {
                LiveEventBus.get("key_home_guide", Integer.class).post(132);
            }
            dismiss();

        } else if (id == R.id.YJJWYBfgSupVUE) {
            if (callback != null) callback.onConfirm();
            boolean adEnabled = AdConfig.isEnabled(43, 0);
            BaseEvent.report(new WonderfulDialogClickEvent().setEventParam("reward_finish", "next", 0, sessionId, adEnabled));
            // A missing login flag reads as false, so an unknown state takes the not-logged-in
            // path.
            if (!MmkvStore.get("mmkv_wx_is_login", false)) {
                // The cast truncates: an amount of 0.25 gives 25000. The confirm dialog is shown
                // before this one is dismissed.
                showConfirm((int) (amount * 100000));
                dismiss();
            } else {
                // This branch does not dismiss; the dialog stays open while the request runs.
                submitReward(amount);
            }
        }
    }

    private void bindViews() {
        closeButton = (ImageView) findViewById(R.id.KJBwpHmoc);
        nextButton = (ImageView) findViewById(R.id.YJJWYBfgSupVUE);
        amountText = (TextView) findViewById(R.id.MoFvUm);

        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        // String concatenation of the float gives, for example, 0.3f as "0.3元" and 5f as "5.0元".
        amountText.setText(amount + "元");
    }

    private void initAnimation() {

        animation = new SoundPlayer(activity, R.raw.BACjtMqF);
    }

    /**
     * Sets callback listener.
     *
     * @param listener Callback listener.
     */
    public void setCallback(Listener listener) {
        // Replaces any earlier listener.
        this.callback = listener;
    }

    /**
     * Observes the WeChat login event via LiveEventBus.
     *
     * @param lifecycleOwner Lifecycle owner.
     */
    void observeResult(LifecycleOwner lifecycleOwner) {
        // Each call adds another ResultObserver bound to this dialog; LiveEventBus removes it when
        // the given owner is destroyed.
        LiveEventBus
                .get("key_main_wx", BusEvent.class)
                .observe(lifecycleOwner, new ResultObserver(this));
    }

    /**
     * Shows reward confirmation dialog.
     *
     * @param coin Coin reward count.
     */
    private void showConfirm(int coin) {
        // Skips the dialog entirely when the activity is gone or finishing, leaving confirmDialog
        // unchanged.
        if (activity != null && !activity.isFinishing()) {
            confirmDialog = new CashRewardDialog(activity, coin);
            confirmDialog.setListener(new DialogDismissCallback(this));
            confirmDialog.show();
        }
    }

    /**
     * Dismisses this dialog and shows the coin reward dialog.
     */
    final void showPrompt(String nickname, int coin, boolean dashboard) {
        if (activity != null && !activity.isFinishing()) {
            // This dialog is dismissed first, so only the coin dialog remains on screen.
            dismiss();

            CoinRewardDialog dialog = new CoinRewardDialog(activity, nickname, coin, dashboard);
            dialog.setListener(new NoOpCallback(this));
            dialog.show();
        }
    }

    /**
     * Submits reward to server, at most once.
     *
     * @param amount Reward amount in yuan.
     */
    void submitReward(float amount) {
        if (submitted) return;
        // The flag is set before the request is built, so a failed request also blocks later
        // submissions from this instance.
        submitted = true;

        int userId = StepStatistics.getStepCount();
        // Step time is divided by 100 before the int cast, so 123456789 becomes 1234567.
        int timestamp = (int) (StepStatistics.getStepTime() / 100);
        // The packed string is posted as the "content" form parameter, with the access token in
        // the mToken header. The request is tagged with this dialog so it can be cancelled by that
        // tag. WithdrawRequestCallback receives this dialog, the activity, the URL and the amount.
        String content = RequestParams.format(
                AppContext.getContext(),
                userId,
                timestamp,
                amount,
                rewardType,
                0
        );

        ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                .post(ApiEndpoints.WONDERFUL_WITHDRAW_URL)
                .tag(this))
                .headers("mToken", TokenStore.getAccessToken()))
                .params("content", content, new boolean[0]))
                .execute(new WithdrawRequestCallback(this,activity,ApiEndpoints.WONDERFUL_WITHDRAW_URL,amount));
    }

    /**
     * Dismisses this dialog and shows the withdraw result dialog.
     *
     * @param message Message shown in the dialog.
     * @param amount Withdrawal amount.
     */
    final void showAmountDialog(String message, float amount) {
        if (activity != null && !activity.isFinishing()) {
            // Dismissed before the next dialog opens; the amount is passed as text, so 0.3f
            // becomes "0.3".
            dismiss();
            WithdrawFailDialog dialog = new WithdrawFailDialog(activity, amount + "", message);
            // The listener's callbacks are empty, so the withdraw dialog's buttons do nothing
            // further here.
            dialog.setListener(new ResultDialogCallback(this));
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
