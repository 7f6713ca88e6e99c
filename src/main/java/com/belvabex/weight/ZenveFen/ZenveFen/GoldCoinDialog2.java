/*
 * Full-screen reward dialog that shows an amount, an animated progress bar, a spinning coin, a
 * pulsing confirm button and a native ad, and plays a sound after it appears. The constructor
 * prepares the sound, binds the views and starts the animations, loads the ad, and starts a 6 s
 * GoldCoinCountDownTimer that calls the listener's onConfirm when it finishes. The timer reads the
 * package-private countdownText and listener fields directly. A click forwards to the listener,
 * stops the sound and cancels the timer. Dismissal releases the sound pool, cancels the timer and
 * both animators, and reports onDismissed.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import com.bytedance.applog.tracker.Tracker;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;
import com.threesixfive.cleaner.ui.textview.RiseNumberTextView;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.core.widget.NativeViewAdContainer;

public class GoldCoinDialog2 extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    ImageView closeButton;
    private RiseNumberTextView percentText;
    //进度条
    private RoundCornerRiseProgressBar progressBar;
    //自动前往提现的倒计时
    TextView countdownText;
    //进行提现的按钮
    ImageView confirmButton;
    //广告容器
    LinearLayout adContainerLayout;
    private TextView titleText;
    private TextView moneyText;

    /**
     * Package-private so GoldCoinCountDownTimer can call onConfirm. It stays null until
     * setListener, and every callback checks it first.
     */
    GoldCoinDialogListener listener;
    /**
     * Bound to the main looper, so the delayed sound start and close-button reveal run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Adds onDismissed to the DialogActionListener callbacks. It is called from both onCancel and
     * onDismiss.
     */
    public static interface GoldCoinDialogListener extends DialogActionListener {
        void onDismissed();
    }


    private SoundPlayer soundPlayer;
    /**
     * -1 means no stream has been started yet, and stopSound skips the stop call in that state.
     */
    private int soundStreamId = -1;

    /**
     * Single slot, because SoundPlayer takes an array of resource ids. setupSound fills slot 0
     * before the player is built.
     */
    private int[] soundIds = new int[1];
    /**
     * Raw amount that bindViews divides by 100000 to get the yuan figure it shows.
     */
    private int amount;
    Activity activity;

    @Override
    public void show() {
        super.show();

        // Playback is posted 50 ms after super.show(). The returned stream id is kept so stopSound
        // can stop this stream later.
        handler.postDelayed(() -> {
                soundStreamId = soundPlayer.play(soundIds[0]);

        }, 50);

    }

    /**
     * 构造函数
     * @param context 上下文
     */
    public GoldCoinDialog2(Activity context, int amount) {
        // Passes isActiveAutoShow as false, so setupSound picks the second raw sound resource.
        this(context, amount, false);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param amount 要展示的打款金额
     * @param isActiveAutoShow 用于选择播放的音效
     */
    public GoldCoinDialog2(Activity context, int amount, boolean isActiveAutoShow) {
        super(context, R.style.AvVPwnFAYWSq);
        activity = context;
        this.amount = amount;
        // 设置对话框属性
        setCanceledOnTouchOutside(false);
        setCancelable(false); // 禁用返回键关闭
        getWindow().setWindowAnimations(R.style.WRVVW);
        // 填充布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.OLmw, null);
        // Sizing the content view to the display's full width and height makes the dialog cover
        // the screen.
        Display display = context.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth(); // 屏幕宽度
        int screenHeight = display.getHeight(); // 屏幕高度
        setContentView(contentView, new ViewGroup.LayoutParams(screenWidth, screenHeight));

        // Order matters here. soundPlayer must exist before show() posts playback. bindViews must
        // fill adContainerLayout before loadAd uses it, and countdownText before startCountDown's
        // ticks write to it.
        setupSound(context, isActiveAutoShow);
        bindViews();
        loadAd();
        startCountDown();
    }

    private void setupRewardText() {
        percentText = (RiseNumberTextView)findViewById(R.id.HaqREssPu);
        // Counts the label up from 0 to 99 with a % suffix, while the bar below also animates to
        // 99.
        percentText
                .setNumberRange(0, 99)
                .setSuffix("%")
                .start();

        progressBar = (RoundCornerRiseProgressBar)findViewById(R.id.zhLcOyZ);

        progressBar.setProgressAnimated(99);

        titleText = (TextView) findViewById(R.id.JURCvDRHHa);
        String title = "最后1步，微信打款秒到账";
        SpannableString spannable = new SpannableString(title);
        // Span offsets are tied to this literal. End-exclusive 2..3 covers the digit "1" and 9..12
        // covers the last three characters, and both get 25 sp size and the accent colour. Editing
        // the text means moving these offsets.
        spannable.setSpan(new AbsoluteSizeSpan(25, true), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.qvUAUwDCQuVC)), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(25, true), 9, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.qvUAUwDCQuVC)), 9, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(spannable);

    }

    private void bindViews() {
        ImageView leftSwingingGoldCoin = findViewById(R.id.nPlZQvmjcGmn);

        // 创建动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(leftSwingingGoldCoin, "rotation", 0f, 359f);
        // One full turn every 5 s, repeated forever at constant speed. Ending at 359 instead of
        // 360 keeps the restart frame at 0 from repeating the same pose.
        animator.setDuration(5000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        // Kept so onDismiss can cancel this otherwise endless animation.
        rotateAnimator = animator;



        countdownText = (TextView) findViewById(R.id.fNiiqtaIqFZ);
        moneyText = (TextView)findViewById(R.id.UcqlFlmJ);
        adContainerLayout = (LinearLayout) findViewById(R.id.WfqW);

        // 关闭按钮和立即提现按钮的点击事件
        closeButton = (ImageView)findViewById(R.id.KJBwpHmoc);
        confirmButton = (ImageView)findViewById(R.id.YJJWYBfgSupVUE);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        // Shows the close button 2 s after the views are bound.
        handler.postDelayed(new ShowViewRunnable(closeButton), 2000);
        // Both helpers use views bound above. startPulseAnimation hands confirmButton to its
        // update listener, so confirmButton must already be set.
        setupRewardText();
        startPulseAnimation();
        // Example: an amount of 150000 gives 1.5f and shows "1.5元".
        float amountYuan = amount / 100000.0F;
        moneyText.setText(amountYuan + "元");
    }

    private void startPulseAnimation() {
        // 在1.0和1.1之间循环变化的数值动画
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1.1f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ScaleUpdateListener(confirmButton));
        // This listener's onAnimationEnd calls start() on this same animator again.
        animator.addListener(new PulseAnimatorListener(this, animator));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        pulseAnimator = animator;
    }

    private void startCountDown() {
        // The null check stops a second call from starting another timer.
        if (this.countDownTimer == null) {
            //此loop指gold2 dialog停留多长时间后自动点击继续提现按钮，单位为毫秒
            int loopMillis = 6000;
            // 6000 ms with 1000 ms ticks; the label is updated once per second. On finish the
            // timer calls only listener.onConfirm, without the sound stop and timer clearing that
            // a click does.
            this.countDownTimer = new GoldCoinCountDownTimer(this, loopMillis, 1000);
            countDownTimer.start();
        }
    }


    /**
     * Null whenever no countdown is running. onClick and onDismiss cancel it and set it back to
     * null.
     */
    private CountDownTimer countDownTimer;
    private ValueAnimator rotateAnimator;
    private ValueAnimator pulseAnimator;

    private void loadAd() {

        String codeId = AdCodes.getAdCodeForFlag(1, 0);
        // Sent in the event below. It becomes false when no native ad was available and the
        // fallback path runs.
        boolean isShowCSJAD = true;
        FeedAd ad2 = AdManager.getInstance(AppContext.getContext()).getNativeAd(codeId);
        // With a native ad, it is rendered into the container using the view-id mapping from the
        // binder. Without one, the ad manager's showAd is called with the same code id and the
        // activity.
        if (ad2 != null) {
            ad2.setCallback(new HideAdContainerCallback(this));
            adContainerLayout.setVisibility(View.VISIBLE);

            NativeViewAdContainer nativeViewAdContainer = findViewById(R.id.LaREcKtNGgSm);
            NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder.NativeViewBinderBuilder(nativeViewAdContainer)
                    .titleId(R.id.Mtoqnkzo)
                    .descriptionId(R.id.VBWvKyannJPp)
                    .iconId(R.id.PUPczV)
                    .mainImageId(R.id.JRJi)
                    .callToActionId(R.id.CbGNMrubnSy)
                    .logoId(R.id.kTkRQTOCNwpA)
                    .sourceId(R.id.WRVVW)
                    .build();

            NativeAdView nativeViewAdRender = NativeAdView.create(nativeViewAdContainer,nativeAdViewBinder);
            // Rendering is given the activity rather than the application context.
            ad2.render(activity, nativeViewAdRender, null, "");
            ad2.setAdListener(new AdCallbackAdapter(this));
        } else  {
            AdManager.getInstance(AppContext.getContext()).showAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);
            isShowCSJAD= false;
        }

        // Reported on both paths, with the last parameter telling whether the native ad path was
        // used.
        EventReporter.report(
                new StockEvent()
                        .setEventParam(
                                "gold_coin_dialog_native_ad",
                                AdType.TYPE_NATIVE.mValue.toLowerCase(),
                                0,
                                isShowCSJAD
                        )
        );
    }


    @Override
    public void onCancel(DialogInterface dialog) {
       // Back press and outside touches are disabled in the constructor, so only an explicit
       // cancel() reaches here.
       if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * 点击事件处理
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        // Neither branch calls dismiss(), so the dialog stays open unless the listener closes it.
        if (id == R.id.KJBwpHmoc) {//控制关闭dialog
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.YJJWYBfgSupVUE) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Runs for any clicked view. The sound stops and the timer is cancelled, so onFinish
        // cannot also call onConfirm after a click.
        stopSound();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * dialog关闭回调
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The stream is stopped before the pool is released, and the release means this player
        // cannot play again.
        stopSound();
        soundPlayer.getSoundPool().release();
        if (listener != null) {
            listener.onDismissed();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (pulseAnimator != null) {
            // Listeners are removed first because cancel() ends the animation, and
            // PulseAnimatorListener would otherwise start it again from onAnimationEnd.
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    private void stopSound() {
        // Stays -1 until the post from show() has run, so there is nothing to stop before then.
        if (soundStreamId != -1) {
            soundPlayer.getSoundPool().stop(soundStreamId);
        }
    }

    private void setupSound(Activity activity, boolean isActiveAutoShow) {
        // The auto-show flag chooses between two raw sound resources.
        if (isActiveAutoShow) {
            soundIds[0] = R.raw.XlbipRKUS;
        } else {
            soundIds[0] = R.raw.iqzGpWILonmt;
        }
        soundPlayer = new SoundPlayer(activity, soundIds);
    }

    /**
     * Only stops the current sound; the timer and animators keep running.
     */
    public void onClose() {
        stopSound();
    }

    /**
     * 设置监听器
     * @param listener 回调监听器
     */
    public void setListener(GoldCoinDialogListener listener) {
        // If this is still null when the 6 s countdown ends, the auto-confirm is skipped by the
        // null check.
        this.listener = listener;
    }
}
