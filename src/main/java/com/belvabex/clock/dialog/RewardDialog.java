/*
 * Shows a full-screen reward choice with 3-, 7- and 14-day buttons over a background that rotates
 * without end, and reports a show event when built and a click event for each tap. Construction
 * inflates the layout, wires the views and starts both a 4-second countdown and a 2-second delayed
 * reveal of the close image. If nothing is tapped, the countdown in CloseCountDownTimer picks 3
 * days itself. Each button, the close image and the timer all notify the listener and dismiss.
 * onDismiss then stops the timer and the animator, so no second choice fires.
 */
package com.belvabex.clock.dialog;

import static com.belvabex.clock.event.ClockEventNames.CLICK_CLOSE;
import static com.belvabex.clock.event.ClockEventNames.DIALOG_CHOOSE_TYPE;
import static appcore.base.app.util.text.HtmlTextUtils.setHtmlText;
import static org.garnorio.base.libanalysis.EventReporter.report;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.ajdaEiHpBEZ.iLzmhCyVg.lYQWomNTiwI;
import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.clock.R;
import com.belvabex.clock.event.ClickEvent;
import com.belvabex.clock.event.DialogShowEvent;
import com.belvabex.weight.ZenveFen.BaseDialog;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * 奖励弹框
 */
public class RewardDialog extends BaseDialog
        implements View.OnClickListener,
        DialogInterface.OnDismissListener,
        DialogInterface.OnCancelListener {
    private TextView reward3DaysText;
    private TextView reward7DaysText;
    private TextView reward14DaysText;

    /**
     * Package-private so CloseCountDownTimer can write the seconds left into it and hide it.
     */
    TextView countdownText;
    private ImageView avatarImage;
    private TextView userNameText;
    private Button button3Days;
    private Button button7Days;
    private Button button14Days;
    private CountDownTimer countDownTimer;
    private ObjectAnimator rotationAnimator;
    /**
     * Package-private so ShowCloseImageTask can make it visible after the 2-second delay.
     */
    ImageView closeImage;
    /**
     * CloseCountDownTimer reads this directly. While it is null, choosing or closing only
     * dismisses the dialog.
     */
    RewardDialogListener listener;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean hasAd;//是否配置了激励广告

    public RewardDialog(Activity activity) {
        super(activity, R.style.OemSz);
        // With both cancel paths turned off, back presses and outside taps do nothing. Within this
        // class the dialog ends only through a button, the close image or the timer.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        // 设置窗口动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.KJBwpHmoc);

        // 按屏幕宽高设置内容视图大小，使弹框充满全屏
        View rootView = LayoutInflater.from(activity).inflate(R.layout.xljTTqfxT, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        setContentView(rootView, new ViewGroup.LayoutParams(width, height));

        // Must run after setContentView, because its findViewById calls search the inflated
        // layout. It also starts the animation, the delayed task and the countdown.
        initViews();

        // 设置用户名
        String userName = MmkvStore.getString("mmkv_wx_user_name", "");
        if (!TextUtils.isEmpty(userName)) {
            userNameText.setText(userName);
        }

        // Read once per dialog. The result is attached as reward_has_ad (1 or 0) to the show event
        // and to every click event.
        hasAd = AdConfig.isEnabled(61, 0);

        // 事件上报
        report(new DialogShowEvent().setEventParam(DIALOG_CHOOSE_TYPE, hasAd));
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        final int viewId = view.getId();
        if (viewId == R.id.fhMQVgVz) {
            // 3天
            // 事件上报
            report(new ClickEvent().setEventParam(DIALOG_CHOOSE_TYPE, CLICK_CLOSE, 3, hasAd));
            // The listener hears the choice before dismiss. Dismiss then stops the timer through
            // onDismiss.
            if (listener != null) {
                // 点击打卡3天奖励
                listener.onRewardChosen(3);
            }
            this.dismiss();
        } else if (viewId == R.id.WeCgMH) {
            // 7天
            report(new ClickEvent().setEventParam(DIALOG_CHOOSE_TYPE, CLICK_CLOSE, 7, hasAd));
            if (listener != null) {
                // 点击打卡7天奖励
                listener.onRewardChosen(7);
            }
            this.dismiss();
        } else if (viewId == R.id.JRJi) {
            // 14天
            // 事件上报
            report(new ClickEvent().setEventParam(DIALOG_CHOOSE_TYPE, CLICK_CLOSE, 14, hasAd));
            if (listener != null) {
                // 点击打卡14天奖励
                listener.onRewardChosen(14);
            }
            this.dismiss();
        } else if (viewId == R.id.AQvTVSZoCMRK) {
            // 事件上报
            report(new ClickEvent().setEventParam(DIALOG_CHOOSE_TYPE, CLICK_CLOSE, hasAd));
            if (listener != null) {
                // 点击关闭按钮
                listener.onClose();
            }
            this.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling here keeps a manual choice from being followed by the timer's onFinish, which
        // would report 3 days a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    // 默认3天倒计时
    private void startCountDown() {
        if(countDownTimer == null) {
            // 4000 ms in steps of 1000 ms: the text counts down, and if nothing is tapped within
            // about 4 s, onFinish picks 3 days.
            countDownTimer = new CloseCountDownTimer(this, 4000L, 1000L);
            countDownTimer.start();
        }
    }

    private void initViews() {
        // 旋转图片
        final ImageView backgroundImage = findViewById(R.id.eyFI);
        // Ending at 359 rather than 360 avoids showing the same angle twice when each turn
        // restarts, since 360 and 0 look alike.
        rotationAnimator = ObjectAnimator.ofFloat(backgroundImage, "rotation", 0f, 359f);
        rotationAnimator.setDuration(5000L);
        // Linear speed keeps each 5 s turn even.
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.start();

        reward3DaysText = findViewById(R.id.Tuj);
        reward7DaysText = findViewById(R.id.TvZIf);
        reward14DaysText = findViewById(R.id.gViw);

        setHtmlText(reward3DaysText, "<font color='#ff8511'>3天</font>" + "到账，自动打款");
        setHtmlText(reward7DaysText, "<font color='#ff8511'>7天</font>" + "到账，自动打款");
        setHtmlText(reward14DaysText, "<font color='#ff8511'>14天</font>" + "到账，自动打款");

        countdownText = findViewById(R.id.hWgyAEhkqzfhsp);

        avatarImage = findViewById(R.id.dlpgzJgRd);
        userNameText = findViewById(R.id.HnS);
        button3Days = findViewById(R.id.fhMQVgVz);
        button3Days.setOnClickListener(this);
        button7Days = findViewById(R.id.WeCgMH);
        button7Days.setOnClickListener(this);
        button14Days = findViewById(R.id.JRJi);
        button14Days.setOnClickListener(this);
        closeImage = findViewById(R.id.AQvTVSZoCMRK);
        closeImage.setOnClickListener(this);

        // Registering itself lets onDismiss stop the timer and the animator whichever way dismiss
        // is reached.
        this.setOnDismissListener(this);
        this.setOnCancelListener(this);

        // 加载图片，webp 动图使用同一变换
        lYQWomNTiwI decode = new lYQWomNTiwI();
        // Glide applies the same transformation to static images and, through
        // WebpDrawableTransformation, to animated WebP frames.
        Glide.with(avatarImage.getContext())
                .load(R.drawable.HSeOcvUGjJTH)
                .optionalTransform(decode)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(decode))
                .into(avatarImage);

        // 延迟显示关闭按钮
        mainHandler.postDelayed(new ShowCloseImageTask(this), 2000L);

        // 开始倒计时
        startCountDown();
    }

    /**
     * Set this before the timer ends or a button is tapped. Until then, choices only dismiss the
     * dialog.
     */
    public void setListener(RewardDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onRewardChosen receives 3, 7 or 14. onClose is called only from the close image.
     */
    public interface RewardDialogListener {
        // 选择奖励天数
        void onRewardChosen(int rewardDays);

        // 点击关闭按钮
        void onClose();
    }
}
