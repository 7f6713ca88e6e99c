/*
 * Shows a full-screen reward progress dialog that cannot be cancelled with the back key or an
 * outside touch. The constructor inflates the layout at the display's size, binds the views,
 * reports a show event and schedules the reward sound 50 ms later. bindViews fills in the amount
 * texts and the progress bar, plus a headline that highlights either the money still missing or,
 * once the target is reached, the ads still to watch. It also starts a looping pulse on the next
 * button and slides the content in. Clicks go to the optional listener and are reported with the
 * show event's session id, and dismissal stops the pulse.
 */
package com.belvabex.weight.widget.dialog.reward;

import common.utils.core.ui.ScreenUtils;
import common.app.base.util.ViewAnimator;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import base.common.core.app.context.AppContext;
import app.step.core.feature.home.StringFormatter;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.belvabex.ads.config.AdConfig;
import com.bytedance.applog.tracker.Tracker;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.belvabex.weight.dialog.reward.popup.RewardDialog3;
import com.belvabex.idiom.audio.SoundPlayer;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;

import java.text.DecimalFormat;
import java.util.UUID;

public class RewardDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private Activity activity;
    private RewardDialog3.RewardDialogListener listener;
    private float currentAmount;
    private float targetAmount;
    private TextView titleText;
    private RoundCornerRiseProgressBar progressBar;
    private TextView amountText,amountUnitText;
    private ImageView closeButton;
    /**
     * Package-visible so that PulseScaleListener can scale it; it is both the pulsing view and the
     * next button.
     */
    RelativeLayout scaleLayout;
    /**
     * Package-visible so that PreloadTask can play through it; it is created in onConfirm before
     * that task is posted.
     */
    SoundPlayer soundPlayer;
    /**
     * Bound to the main looper, so the delayed sound playback runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ValueAnimator pulseAnimator;
    private int maxRewardCount;
    /**
     * Generated once per dialog and sent with the show event and with every click event, so they
     * can be matched up.
     */
    private String sessionId = UUID.randomUUID().toString();

    public RewardDialog(Activity activity, float currentAmount, float targetAmount, int maxRewardCount) {
        // Since the dialog cannot be cancelled, only the close button's call to dismiss closes it
        // from within this class.
        super(activity, R.style.FullScreenDialog);
        this.activity = activity;
        this.currentAmount = currentAmount;
        this.targetAmount = targetAmount;
        this.maxRewardCount = maxRewardCount;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        getWindow().setWindowAnimations(R.style.DialogAnimation);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward, null);

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int mScreenWidth = defaultDisplay.getWidth();
        int mScreenHeight = defaultDisplay.getHeight();

        // The content view must be set before bindViews, because findViewById returns null until a
        // layout is attached.
        setContentView(view, new ViewGroup.LayoutParams(mScreenWidth, mScreenHeight));

        bindViews();
        boolean testUseNewUI = AdConfig.getConfigSwitch(43, 0);
        EventReporter.report(new WonderfulDialogShowEvent().setEventParam("two_three_pre_reward", 0, sessionId,testUseNewUI));
        // Creates the sound player before the task that uses it is posted.
        onConfirm();
        handler.postDelayed(new PreloadTask(this), 50);
    }

    private void slideInContent() {
        Typeface tfForWhole = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/dialog_title.ttf");
        ((TextView)findViewById(R.id.tv_title)).setTypeface(tfForWhole);
        int screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext());
        // slide the content in from the left edge of the screen
        ViewAnimator.slide(findViewById(R.id.rl_content),-screenWidth, 0, 800L);
    }

    private void startPulseAnimation() {
        // Scales 1.0 → 1.1 → 1.0 over one second at a linear rate and repeats forever, so each
        // cycle is a single grow-and-shrink beat.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        pulseAnimator.setDuration(1000);
        pulseAnimator.addUpdateListener(new PulseScaleListener(this));
        // Passes the animator itself, so the listener can restart this same instance.
        pulseAnimator.addListener(new PulseRestartListener(this, pulseAnimator));
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.start();
    }

    @Override
    public void onClick(View v) {

        Tracker.onClick(v);
        int viewId = v.getId();
        // The close button notifies the listener's onCancel, reports "close" and dismisses the
        // dialog.
        if (viewId == R.id.iv_close) {
            if (listener != null) {
                listener.onCancel();
            }
            boolean testUseNewUI = AdConfig.getConfigSwitch(43, 0);
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("two_three_pre_reward", "close", 0, sessionId, testUseNewUI));
            dismiss();

        } else if (viewId == R.id.rl_next) {
            if (listener != null) {
                listener.onConfirm();
            }
            // The config switch is read again at each report rather than cached from the
            // constructor.
            boolean testUseNewUI = AdConfig.getConfigSwitch(43, 0);
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("two_three_pre_reward", "next", 0, sessionId, testUseNewUI));

        }
    }

    private void bindEmptyState() {

    }

    private void bindViews() {

        titleText = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progress_bar);
        amountText = findViewById(R.id.tv_amount);
        amountUnitText = findViewById(R.id.tv_amount_small);
        closeButton = findViewById(R.id.iv_close);
        scaleLayout = findViewById(R.id.rl_next);

        closeButton.setOnClickListener(this);
        scaleLayout.setOnClickListener(this);
        this.setOnDismissListener(this);
        this.setOnCancelListener(this);
        bindEmptyState();

        // scaleLayout is assigned above, and it must be, because the pulse update listener reads
        // it on every frame.
        startPulseAnimation();
        slideInContent();

        // %s on a float uses Float.toString, which is the same text as targetAmount+"". The span
        // therefore covers exactly the number. For example, for 0.3f the text "0.3元" is enlarged
        // on 0..3 and the unit character stays at the default size.
        String text = String.format("%s元", targetAmount);
        SpannableString spannablePercent = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(60, true);
        spannablePercent.setSpan(span, 0, (targetAmount+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setText(spannablePercent);

        SpannableString spannablePercent2 = new SpannableString(text);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(16, true);
        spannablePercent2.setSpan(span2, 0, (targetAmount+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountUnitText.setText(spannablePercent2);

        // A current amount above the target is clamped to 0, which selects the target-reached
        // branch below.
        float tempShortAmount = targetAmount-currentAmount;
        if(tempShortAmount<0){
            tempShortAmount = 0;
        }
        if(tempShortAmount>0){
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Float subtraction is rounded to two decimals. For example, 0.3f − 0.1f gives
            // 0.20000002, which is shown as "0.20", and the first highlight then spans indices
            // 2..6.
            String shortAmount = decimalFormat.format(tempShortAmount);
            String mText = StringFormatter.format(R.string.reward_short_amount,shortAmount,""+targetAmount);
            // highlight the missing amount after the two-character prefix and the target amount before the last character
            SpannableString spanText = new SpannableString(mText);
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.reward_highlight)),
                    2, 2 + shortAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Highlights the target's text, ending one character before the end of the formatted
            // string.
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.reward_highlight)),
                    mText.length() - 1 - (targetAmount+"").length(), mText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spanText);
        }else {
            String targetStr = String.format("%s",targetAmount);
            int mmkvRewardRecordAdValue = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);
            // Ads still needed are the maximum minus the count stored under this key, with a floor
            // of 1. For example, a maximum of 5 with 7 recorded gives −2, which is shown as 1.
            int shortAdCount = maxRewardCount - mmkvRewardRecordAdValue;
            if(shortAdCount<1){
                shortAdCount = 1;
            }
            String shortAdCountStr = String.format("%s",shortAdCount);
            String mText = StringFormatter.format(R.string.reward_short_ad_count,shortAdCount,targetStr);

            SpannableString spanText = new SpannableString(mText);
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.reward_highlight)),
                    2, 2 + shortAdCountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.reward_highlight)),
                    mText.length() - 1 - targetStr.length(), mText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spanText);
        }

        // For example, 0.15 of 0.3 gives 50. A current amount above the target gives more than
        // 100. A target of 0 makes the division NaN or infinite, which the int cast turns into 0
        // or Integer.MAX_VALUE.
        int progressPercent = (int) (currentAmount / targetAmount * 100.0f);
        progressBar.setProgress((float) progressPercent);
    }

    private void onConfirm() {
        // The resource passed here is the same one PreloadTask later plays.
        soundPlayer = new SoundPlayer(activity, R.raw.reward_sound);
    }

    public void setListener(RewardDialog3.RewardDialogListener listener) {
        this.listener = listener;
    }


    public interface RewardDialogCallback extends DialogActionListener {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listeners are cleared before cancel because cancel fires onAnimationEnd, which would
        // otherwise restart the pulse after dismissal.
        if (pulseAnimator != null) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
