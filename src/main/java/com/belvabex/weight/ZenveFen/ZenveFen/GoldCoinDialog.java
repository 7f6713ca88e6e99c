/*
 * Full-screen, non-cancelable reward dialog that shows a step count, a rising percentage with a
 * matching progress bar, an optional native ad, a six-second countdown and a voice clip. The
 * constructor works in a fixed order: sound setup, then view lookup and animations, then ad
 * binding, then the countdown, because later steps read fields that earlier ones assign. show()
 * starts the clip. Clicks forward to the CloseListener and stop the clip and the countdown.
 * onDismiss tears down the sound, the animators and the timer, and notifies close(). The Handler
 * uses the main looper, so every posted task touches views on the UI thread.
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

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;
import com.threesixfive.cleaner.ui.textview.RiseNumberTextView;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.core.widget.NativeViewAdContainer;
import base.common.core.app.context.AppContext;
import app.business.common.coinBalance.BaseEvent;
import app.stats.report.event.stock.StockEvent;
import common.core.base.util.RandomUtils;

public class GoldCoinDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public interface CloseListener extends DialogActionListener {
        void close();
    }

    private RoundCornerRiseProgressBar progressBar;
    LinearLayout adContainer;
    ImageView closeButton;
    private TextView stepCountText;
    ImageView confirmButton;
    Activity activity;
    CloseListener closeListener;
    TextView countdownText;
    private Handler handler = new Handler(Looper.getMainLooper());
    private SoundPlayer soundPlayer;
    /**
     * Stream id of the playing voice clip; -1 means no clip has started, so stopSound skips the
     * SoundPool call.
     */
    private int soundStreamId = -1;
    private String steps;
    /**
     * Single-slot array handed to SoundPlayer; slot 0 holds the clip chosen by initSound and is
     * the one show() plays.
     */
    private int[] soundResIds = new int[1];
    private RiseNumberTextView riseNumberView;
    private TextView hintText;

    /**
     * Non-null only while a countdown runs; startCountdown checks it to avoid a second timer, and
     * onClick and onDismiss null it after cancelling.
     */
    private CountDownTimer countdownTimer ;
    private ObjectAnimator rotationAnimator;
    private ValueAnimator pulseAnimator;

    /**
     * Same as the three-argument form with showFreeCoin false, so the second raw clip is chosen in
     * initSound.
     */
    public GoldCoinDialog(Activity context, String steps) {
        this(context, steps, false);
    }


    public GoldCoinDialog(Activity context, String steps, boolean showFreeCoin) {
        super(context, R.style.AvVPwnFAYWSq);

        this.steps = steps;
        this.activity = context;

        // 设置 Dialog 的属性
        setCanceledOnTouchOutside(false);
        // With both flags off, back presses and outside touches do not close the dialog; it closes
        // only through an explicit dismiss or cancel call.
        setCancelable(false);

        getWindow().setWindowAnimations(R.style.WRVVW);
        // 创建自定义视图
        View contentView = LayoutInflater.from(context).inflate(R.layout.uAIButAOrhBO, null);

        // The content view is sized to the full width and height of the activity's default
        // display.
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // 设置 Dialog 的宽度和高度
        setContentView(contentView, new ViewGroup.LayoutParams(width, height));

        // Order matters: initSound reads the activity field set above, loadNativeAd reads
        // adContainer, which setupViews assigns, and startCountdown runs last.
        initSound(context, showFreeCoin);

        setupViews();

        loadNativeAd();

        startCountdown();
    }



    private void initViews() {
        riseNumberView = findViewById(R.id.HaqREssPu);
        // One random value drives both the rising text (from 0 up to it, with a % suffix) and the
        // progress bar target, so the two show the same percentage.
        int randPrecent = RandomUtils.randomInt(70,80);
        riseNumberView.setRange(0, randPrecent).setSuffix("%").start();

        progressBar = (RoundCornerRiseProgressBar) findViewById(R.id.zhLcOyZ);
        progressBar.setTargetProgress(randPrecent);

        hintText = (TextView) findViewById(R.id.JURCvDRHHa);
        String htx = "仅需2步，微信打款秒到账";

        SpannableString spannableString = new SpannableString(htx);
        // Both spans are 25dp, since the true flag selects dip units, and they share one color;
        // offsets [2,3) mark one character and [9,12) mark three, so they depend on the exact hint
        // string above.
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.qvUAUwDCQuVC)),2,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 9, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.qvUAUwDCQuVC)),9,12,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        hintText.setText(spannableString);
    }



    private void loadNativeAd() {
        // The same ad code is used for the cached-ad lookup and for the fallback load request.
        String adType = AdCodes.getAdCodeForFlag(1, 0);

        AdManager adManager = AdManager.getInstance(AppContext.getContext());
        FeedAd adInstance = adManager.getNativeAd(adType);

        boolean success = true;

        // A cached native ad is bound into the container views listed in the builder; without one,
        // the container's visibility is left unchanged and a load is requested instead.
        if (adInstance != null) {
            adInstance.iLzmhCyVg(new HideViewCallback(this));
            adContainer.setVisibility(View.VISIBLE);
            NativeViewAdContainer viewAdContainer = (NativeViewAdContainer) findViewById(R.id.LaREcKtNGgSm);
            NativeAdView binder = NativeAdView.iLzmhCyVg(viewAdContainer,
                    new NativeAdViewBinder.NativeViewBinderBuilder(viewAdContainer)
                    .JtXWcsuVHwii(R.id.Mtoqnkzo)
                    .cTkXykZGZDDZ(R.id.VBWvKyannJPp)
                    .XlbipRKUS(R.id.PUPczV)
                    .ZenveFen(R.id.JRJi)
                    .iqzGpWILonmt(R.id.CbGNMrubnSy)
                    .iLzmhCyVg(R.id.kTkRQTOCNwpA)
                    .KAUhgbCFjFL(R.id.WRVVW)
                    .iLzmhCyVg());

            adInstance.iLzmhCyVg(activity, binder, null, "");

            adInstance.iLzmhCyVg(new RetryAdListener(this));
        } else {
            success = false;
            // try to load the ad
            AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);
        }


        // The event is reported on both paths; success is true only when a cached ad was found at
        // lookup time.
        BaseEvent.report(new StockEvent().setEventParam("gold_coin_dialog_native_ad", AdType.TYPE_NATIVE.mValue.toLowerCase(), 0L, success));

    }


    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // The null guard keeps at most one timer; CountDownTimer.start() returns the timer itself,
        // so the field holds the running instance, ticking each second for six seconds.
        if (countdownTimer == null) {
            long SIX_SECONDS = 1000 * 6;
            CountDownTimer timer = new CodeCountdownTimer(this,SIX_SECONDS ,1000);
            countdownTimer = timer.start();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dialog.cancel() also dismisses, so a cancel reaches close() here and again through
        // onDismiss.
        CloseListener listener = closeListener;
        if (listener != null) {
            listener.close();
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        // The close button maps to the listener's onCancel and the confirm button to onConfirm;
        // the dialog itself is not dismissed in this method.
        int id = v.getId();
        if (id == R.id.KJBwpHmoc) {
            CloseListener listener = this.closeListener;
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.YJJWYBfgSupVUE) {
            CloseListener listener = this.closeListener;
            if (listener != null) {
                listener.onConfirm();
            }
        }

        // 停止语音
        stopSound();

        // 取消倒计时
        if (countdownTimer != null) {
            // Any click stops the countdown early; cancel() suppresses onFinish, so the label is
            // hidden here, and nulling the field makes the same block in onDismiss a no-op.
            countdownTimer.cancel();
            countdownTimer = null;
            countdownText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        stopSound();
        // The stream is stopped before its SoundPool is released, so the clip ends before the
        // pool's resources are freed.
        soundPlayer.getSoundPool().release();

        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        if (pulseAnimator != null) {
            // Listeners are removed before cancel() because cancel delivers onAnimationCancel and
            // onAnimationEnd to them; this way PulseAnimatorListener receives neither callback.
            pulseAnimator.removeAllListeners();
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.cancel();
        }

        CloseListener listener = closeListener;
        if (listener != null) {
            listener.close();
        }

        // 取消倒计时
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            countdownText.setVisibility(View.GONE);
        }
    }

    private void setupViews() {

        // 获取旋转的背景图
        ImageView rotatingBackground = findViewById(R.id.nPlZQvmjcGmn);

        // 创建旋转动画
        ObjectAnimator rotation = ObjectAnimator.ofFloat(rotatingBackground, "rotation", 0f, 359f);

        // One turn from 0 to 359 degrees every five seconds, restarting at 0 forever at constant
        // speed; it is kept in rotationAnimator so onDismiss can cancel it.
        rotation.setDuration(5000);

        // 设置动画为无限循环
        rotation.setRepeatCount(ObjectAnimator.INFINITE);

        // 设置动画为匀速旋转
        rotation.setInterpolator(new LinearInterpolator());

        // 设置动画重复模式
        rotation.setRepeatMode(ObjectAnimator.RESTART);

        // 启动动画
        rotation.start();
        rotationAnimator = rotation;

        countdownText = (TextView) findViewById(R.id.fNiiqtaIqFZ);
        stepCountText = (TextView) findViewById(R.id.MMC);
        closeButton = (ImageView) findViewById(R.id.KJBwpHmoc);


        confirmButton = (ImageView) findViewById(R.id.YJJWYBfgSupVUE);
        adContainer = (LinearLayout) findViewById(R.id.WfqW);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        // After two seconds on the main looper, ShowViewRunnable runs with the close button.
        handler.postDelayed(new ShowViewRunnable(closeButton),2000);

        initViews();

        // steps must be non-null, because steps.length() below throws on null. Example: steps "12"
        // yields a three-character string whose span [0,2) enlarges the two digits to 80dp and
        // leaves the suffix character at normal size.
        String stepText = this.steps + "步";


        // 设置 steps 部分字体大小为 80dp
        SpannableString ss = new SpannableString(stepText);

        ss.setSpan(new AbsoluteSizeSpan(80, true), 0, steps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 使用 SpannableString 更新 stepCountText
        stepCountText.setText(ss);

        startPulseAnimation();
    }


    private void startPulseAnimation() {
        // 创建一个 ValueAnimator，从 1 缩放到 1.1
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        scaleAnimator.setDuration(1000);

        // 设置更新监听器
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(confirmButton));

        scaleAnimator.addListener(new PulseAnimatorListener(this, scaleAnimator));

        scaleAnimator.setInterpolator(new LinearInterpolator());

        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.RESTART);


        scaleAnimator.start();
        pulseAnimator = scaleAnimator;
    }

    @Override
    public void show() {
        super.show();

        // 延迟 50毫秒后播放语音
        handler.postDelayed(()-> {
            // The clip plays 50 ms after super.show(), and its stream id is kept so stopSound can
            // stop it later.
            soundStreamId = soundPlayer.playSound(soundResIds[0]);
        },50);

    }

    private void stopSound() {
        if (soundStreamId != -1){
            soundPlayer.getSoundPool().stop(soundStreamId);
        }
    }

    private void initSound(Activity activity, boolean showFreeCoin) {
        if(showFreeCoin){
            // showFreeCoin picks which of two raw clips fills slot 0.
            soundResIds[0] = R.raw.JtXWcsuVHwii;
        }else{
            soundResIds[0] = R.raw.cTkXykZGZDDZ;
        }

        // this.activity is the same Activity passed as the parameter, assigned in the constructor
        // before this method runs.
        soundPlayer = new SoundPlayer(this.activity, soundResIds);
    }

    /**
     * This only stops the current clip; the SoundPool is released in onDismiss.
     */
    public void release(){
        stopSound();
    }


    /**
     * The listener is read when each event happens, so a listener set after construction still
     * receives click, cancel and dismiss events.
     */
    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }
}
