/*
 * Shows a full-screen reward dialog that cannot be cancelled by touch or back key. It displays a
 * coin amount, its cash value, the remaining ad count, and three withdrawal-tier progress bars.
 * The constructor inflates the layout, fills every view in initViews, reports a show event, loads
 * the reward sound and posts a RewardRawLoader 50 ms later. While it is open, two endless
 * animations run: a background rotation and a pulse on the next button. Clicks go to the
 * RewardCallback given to setListener. onDismiss stops both animations, releases the sound pool
 * and, for one ad type, shows an ad on the top activity.
 */
package com.belvabex.weight.dialog.reward.popup;

import com.app.core.sdk.net.data.WithdrawConfig;
import base.core.common.config.ConfigManager;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import app.step.core.feature.home.AppUtils;
import app.step.core.feature.home.StringFormatter;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.manager.AdSettings;
import com.belvabex.ads.manager.AdShower;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;

import java.text.DecimalFormat;
import java.util.UUID;

public class RewardDialog2 extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    RoundCornerRiseProgressBar progressBar1;
    private RoundCornerRiseProgressBar progressBar2, progressBar3;
    private TextView value1Text, value2Text, value3Text, rewardText, adLimitText;
    private ImageView closeButton;
    TextView coinText;
    /**
     * Package-private so ScaleUpdateListener can scale this button on every pulse frame.
     */
    ImageView nextButton;
    private RewardCallback callback;
    Activity activity;
    private View bar1Background, bar2Background;
    SoundPlayer soundPlayer;
    /**
     * Bound to the main looper, so the delayed RewardRawLoader runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int coinAmount;
    private int adLimit;
    /**
     * One random id per dialog instance, sent with the show event and both click events so they
     * can be matched to one display.
     */
    private String sessionId = UUID.randomUUID().toString();
    private ObjectAnimator rotateAnimator;
    private ValueAnimator scaleAnimator;

    public RewardDialog2(Activity activity, int coinAmount, int adLimit) {
        super(activity, R.style.FullScreenDialog);
        this.activity = activity;
        this.coinAmount = coinAmount;
        // adLimit is the total from which the stored watched-ad count is subtracted for the
        // remaining-ads text.
        this.adLimit = adLimit;
        // With both flags off, the close button is the only in-dialog way to close.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //自定义窗口样式
        Window window = getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_loop, null);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        // The content is sized to the full display width and height read just above.
        setContentView(inflate, new ViewGroup.LayoutParams(width, height));
        //初始化控件
        initViews();
        EventReporter.report(new WonderfulDialogShowEvent().setEventParam("reward_loop", 0, sessionId, AdConfig.isSwitchOn(43, 0)));
        initSound();
        handler.postDelayed(new RewardRawLoader(this), 50);

    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        // Close calls onCancel before dismissing, so the callback runs while the dialog still
        // shows.
        if (id == R.id.iv_close) {
            if (callback != null) {
                callback.onCancel();
            }
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("reward_loop", "close", 0, sessionId, AdConfig.isSwitchOn(43, 0)));
            dismiss();
        } else if (id == R.id.iv_next) {
            if (callback != null) {
                callback.onConfirm();
            }
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("reward_loop", "next", 0, sessionId, AdConfig.isSwitchOn(43, 0)));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the endless rotation started in initViews, which the constructor always runs, so
        // the field is set here.
        rotateAnimator.cancel();
        if (scaleAnimator != null) {
            // Listeners are removed first because cancel sends end callbacks to every attached
            // listener, including the LoopAnimatorListener.
            scaleAnimator.removeAllListeners();
            scaleAnimator.cancel();
        }
        // After this release, the SoundPlayer's pool cannot play again.
        soundPlayer.getSoundPool().release();

        Activity topActivity = AppUtils.getTopActivity();
        if (AdSettings.getInstance().getAdType() == 2) {
            AdShower.getInstance().show(topActivity, "", -1, false);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    public interface RewardCallback extends DialogActionListener {
    }

    private void addLayoutListener() {

        // Attached to coinText's view tree, so it fires after layout, when measured sizes exist.
        coinText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    public void setListener(RewardCallback callback) {
        this.callback = callback;
    }

    private void initViews() {


        ImageView bgImage = findViewById(R.id.iv_rotate_bg);
        // Ends at 359 rather than 360, since 0 and 360 are the same angle and the restart would
        // repeat a frame.
        rotateAnimator = ObjectAnimator.ofFloat(bgImage, "rotation", 0f, 359f);
        rotateAnimator.setDuration(5000); // 5秒一圈
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 匀速旋转
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART); // 重新开始动画
        rotateAnimator.start();

        bar1Background = findViewById(R.id.view_bar1_bg);
        bar2Background = findViewById(R.id.view_bar2_bg);
        progressBar1 = findViewById(R.id.progress_bar1);
        progressBar2 = findViewById(R.id.progress_bar2);
        progressBar3 = findViewById(R.id.progress_bar3);
        value1Text = findViewById(R.id.tv_value1);
        value2Text = findViewById(R.id.tv_value2);
        value3Text = findViewById(R.id.tv_value3);
        rewardText = findViewById(R.id.tv_reward);
        closeButton = findViewById(R.id.iv_close);
        nextButton = findViewById(R.id.iv_next);
        coinText = findViewById(R.id.tv_coin);
        adLimitText = findViewById(R.id.tv_ad_limit);

        nextButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        String goldStr = coinAmount + "金币";
        SpannableString s2 = new SpannableString(goldStr);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(60, true);
        // Only the digits get the 60dp span; for 1200 coins the text is "1200金币" and the span
        // covers the first 4 characters.
        s2.setSpan(sizeSpan2, 0, String.valueOf(coinAmount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        coinText.setText(s2);
        // Coins are divided by 100000 and then clamped. 9000 coins gives 0.09, raised to 0.1. 500
        // coins gives 0.005, raised to 0.01.
        float cashAmount = coinAmount / 100000f;
        if (0.1f > cashAmount && cashAmount > 0.08f) {
            cashAmount = 0.1f;
        } else if (cashAmount < 0.01) {
            cashAmount = 0.01f;
        }

        String rewardMoeyStr;
        // The float 0.01f is slightly below the double 0.01, so the minimum takes the else branch
        // and shows "小于0.01元". 25000 coins shows "0.25元".
        if (cashAmount > 0.01) {
            DecimalFormat df = new DecimalFormat("0.00");
            rewardMoeyStr = df.format(cashAmount) + "元";
        } else {
            rewardMoeyStr = "小于" + cashAmount + "元";
        }
        SpannableString s3 = StringFormatter.highlight(StringFormatter.getString(R.string.reward_money_format, rewardMoeyStr), rewardMoeyStr, StringFormatter.getColor(R.color.reward_money_color));
        rewardText.setText(s3);


        // Remaining ads is adLimit minus the stored count. With adLimit 10 and 3 recorded, the
        // text is "7个". At 10 or more recorded, the line is hidden.
        int adLimitRemain = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);
        if (adLimit - adLimitRemain > 0) {
            String adLimitStr = (adLimit - adLimitRemain) + "个";
            SpannableString s4 = StringFormatter.highlight(StringFormatter.getString(R.string.ad_limit_format, adLimitStr), adLimitStr, StringFormatter.getColor(R.color.ad_limit_color));
            adLimitText.setText(s4);
        } else {
            adLimitText.setVisibility(View.GONE);
        }
        // Runs before the withdrawal block, so the pulse starts even if that block throws.
        startPulse();
        WithdrawConfig withdrawConfig = ConfigManager.getWithdrawConfig();
        // List entries 1 to 3 fill the value labels. Any exception, such as a list under four
        // entries, is swallowed: later labels stay unset and updateProgress is skipped.
        if (withdrawConfig != null && withdrawConfig.getWithdrawMoney() != null) {
            try {
                value1Text.setText(withdrawConfig.getWithdrawMoney().get(1).getMoney() + "元");
                value2Text.setText(withdrawConfig.getWithdrawMoney().get(2).getMoney() + "元");
                value3Text.setText(withdrawConfig.getWithdrawMoney().get(3).getMoney() + "元");
                updateProgress(withdrawConfig);
            } catch (Exception e) {
            }
        }
        addLayoutListener();
    }

    private void startPulse() {
        // 1. 准备属性动画
        scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        scaleAnimator.setDuration(1000);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(this));
        scaleAnimator.addListener(new LoopAnimatorListener(this, scaleAnimator));
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleAnimator.start();

    }

    private void initSound() {
        soundPlayer = new SoundPlayer(activity, R.raw.reward_sound);

    }

    private void updateProgress(WithdrawConfig withdrawConfig) {
        // The stored coin count is converted at the same 100000-per-unit rate as the reward text,
        // so it compares directly with tier amounts.
        float goldRatio = MmkvStore.getInt("mmkv_new_user_gold_coin", 0) / 100000f;
        float tixian1 = withdrawConfig.getWithdrawMoney().get(1).getMoney();
        // When this flag is set, bar 1 is drawn as done. When the flag at the next line is set,
        // bars 1 and 2 are both drawn as done.
        boolean b1 = MmkvStore.getBoolean("mmkv_record_wonderful_o_l_i_w_s", false);
        float tixian2 = withdrawConfig.getWithdrawMoney().get(2).getMoney();
        boolean b2 = MmkvStore.getBoolean("mmkv_record_wonderful_t_l_i_w_s", false);
        float tixian3 = withdrawConfig.getWithdrawMoney().get(3).getMoney();
        if (b1) {
            bar1Background.setBackgroundResource(R.drawable.bg_bar_done);
            progressBar1.setProgress(100f);

        } else if (goldRatio >= tixian1) {
            progressBar1.setProgress(100f);
        } else {
            // Bar 1 shows goldRatio as a percent of tier 1. With tier 1 at 0.3 and goldRatio 0.15,
            // it shows 50.
            int progressValue1 = (int) (goldRatio / tixian1 * 100);
            progressBar1.setProgress(progressValue1);
        }
        if (b2) {
            bar1Background.setBackgroundResource(R.drawable.bg_bar_done);
            bar2Background.setBackgroundResource(R.drawable.bg_bar_done);
            progressBar1.setProgress(100f);
            progressBar2.setProgress(100f);
            // In this branch bar 3 is measured against tier 3 alone.
            int progressValue3 = (int) (goldRatio / tixian3 * 100);
            progressBar3.setProgress(progressValue3);
        } else {
            if (!b1) {
                // If tier 1 is not done, tier 2 becomes cumulative: tiers 0.3 and 0.5 give 0.8, so
                // goldRatio 0.4 shows 50 on bar 2.
                tixian2 = tixian2 + tixian1;
            }
            // Below tier 1 neither branch matches, and bars 2 and 3 keep their layout progress.
            if (goldRatio <= tixian2 && goldRatio >= tixian1) {
                int progressValue2 = (int) (goldRatio / tixian2 * 100);
                progressBar2.setProgress(progressValue2);
            } else if (goldRatio >= tixian2) {
                progressBar2.setProgress(100f);
                // Bar 3 likewise measures against tier 3 plus the tier 2 value in use, which may
                // already include tier 1.
                tixian3 = tixian3 + tixian2;
                int progressValue3 = (int) (goldRatio / tixian3 * 100);
                progressBar3.setProgress(progressValue3);
            }
        }

    }

}
