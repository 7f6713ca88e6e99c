/*
 * Builds a full-screen reward dialog for new users that cannot be cancelled by touch or back key.
 * The constructor inflates the layout at the display's size, picks a sound, wires views and
 * animations, fills or requests the native ad, starts the countdown and sets the amount. That
 * order matters because later steps use views found in initViews. show() plays the sound, and a
 * button click forwards to the Listener, then stops the sound and countdown. onDismiss tears down
 * animators, releases the sound pool and notifies the Listener, so a later show() rebuilds the
 * player.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.belvabex.idiom.audio.SoundPlayer;
import com.bytedance.applog.tracker.Tracker;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;
import com.threesixfive.cleaner.ui.textview.RiseNumberTextView;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeViewAdContainer;

import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import common.core.base.util.RandomUtils;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.util.Random;

/**
 * 新用户金币弹框
 */
@SuppressLint("LongLogTag")
public class NewUserGoldCoinDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private static final String TAG = "NewUserRedPackOneStepDialog";
    /**
     * Starting value of the rising reward number; each startCoinIncrease call adds 0 to 499, e.g.
     * 7600 + 123 = 7723.
     */
    int coinCount = 7600;
    TextView countdownText;
    RiseNumberTextView rewardNumberText;
    ImageView closeButton;
    ImageView claimButton;
    /**
     * Bound to the main looper, so the delayed confirm-button task, the counter task and the
     * delayed sound start all run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    LinearLayout adContainer;
    Listener listener;
    Activity activity;
    private final float scaleFactor = 0.3F;
    private TextView amountText;
    private CountDownTimer countDownTimer;
    private RiseNumberTextView percentText;
    private RoundCornerRiseProgressBar progressBar;
    private TextView stepText;
    /**
     * Stream id of the playing sound, or -1 when nothing was started or the pool was released;
     * stopSound checks it before touching the pool.
     */
    private int soundStreamId = -1;
    private SoundPlayer soundPlayer;
    /**
     * One-slot array handed to SoundPlayer; setupSound writes the raw resource into index 0 before
     * the player is built, and show() plays that entry.
     */
    private int[] soundIds = new int[1];
    /**
     * Read from MMKV, defaulting to 0 when the key is absent.
     */
    private int coinBalance;
    private int mode;
    private ObjectAnimator rotateAnimator;
    private ValueAnimator pulseAnimator;

    public NewUserGoldCoinDialog(Activity activity, int mode) {
        this(activity, mode, false);
    }

    /**
     * The boolean selects which of two raw sounds is loaded.
     */
    public NewUserGoldCoinDialog(Activity activity, int mode, boolean test) {
        super(activity, R.style.AvVPwnFAYWSq);
        this.activity = activity;
        this.mode = mode;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow();
        View view = LayoutInflater.from(activity).inflate(R.layout.YkfLTrpIXu, null);
        Display disp = activity.getWindowManager().getDefaultDisplay();
        int width = disp.getWidth();
        int height = disp.getHeight();
        // The content view is sized to the default display's full width and height in pixels.
        setContentView(view, new ViewGroup.LayoutParams(width, height));
        coinBalance = MmkvStore.getInt("mmkv_new_user_gold_coin", 0);
        setupSound(activity, test);
        // initViews must run before setupNativeAd and setupRewardText, which use adContainer and
        // amountText assigned there.
        initViews();
        setupNativeAd();
        startCountDown();
        setupRewardText();
    }

    /**
     * Uses a native ad the ad manager already holds for the code from getAdCodeForFlag(1, 0). If
     * present, callbacks are attached, the container is shown, and the ad is rendered through a
     * binder mapping the layout's title, description, icon, call-to-action, media, logo and source
     * views. Otherwise a load is requested for the same code and the container keeps its layout
     * visibility. Either way an event records whether an ad was present.
     */
    private void setupNativeAd() {
        String adCode = AdCodes.getAdCodeForFlag(1, 0);
        FeedAd nativeAd = AdManager.getInstance(AppContext.getContext()).getNativeAd(adCode);
        boolean hasNativeAd;
        if (nativeAd != null) {
            hasNativeAd = true;
            nativeAd.setCallback(new ViewHideListener(this));
            adContainer.setVisibility(View.VISIBLE);
            NativeViewAdContainer nativeAdContainer = findViewById(R.id.LaREcKtNGgSm);
            NativeAdViewBinder adViewBinder = new com.vibranium.lib.core.widget.NativeAdViewBinder.NativeViewBinderBuilder(nativeAdContainer).titleId(R.id.Mtoqnkzo).descriptionId(R.id.VBWvKyannJPp).iconId(R.id.PUPczV).callToActionId(R.id.JRJi).mediaViewId(R.id.CbGNMrubnSy).logoId(R.id.kTkRQTOCNwpA).sourceId(R.id.WRVVW).build();
            nativeAd.render(activity, NativeAdView.create(nativeAdContainer, adViewBinder), null, "");
            nativeAd.setAdListener(new AdCallbackAdapter(this));
        } else {
            hasNativeAd = false;
            AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);
        }
        EventReporter.report(new StockEvent().setEventParam("gold_coin_dialog_native_ad", AdType.TYPE_NATIVE.mValue.toLowerCase(), 0L, hasNativeAd));

    }

    private void startCountDown() {

        // The null check stops a second call from starting another timer; it is created with 8000
        // ms total and a 1000 ms interval.
        if (countDownTimer == null) {
            countDownTimer = new CountdownLabelTimer(this, 8000L, 1000L).start();
        }
    }

    /**
     * Cancelling reports through onDismissed, the same callback onDismiss invokes.
     */
    public @Override
    void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public @Override
    void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        // The close button maps to the listener's onCancel and the claim button to onConfirm; any
        // other view gets only the cleanup below.
        if (id == R.id.KJBwpHmoc) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.YJJWYBfgSupVUE) {
            if (listener != null) {
                listener.onConfirm();
            }
        }

        // Runs for every click: the sound is stopped and the countdown cancelled and hidden, but
        // onClick itself never calls dismiss.
        stopSound();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            countdownText.setVisibility(View.GONE);
        }
    }

    public @Override
    void onDismiss(DialogInterface dialog) {

        stopSound();
        // Both animators are assigned in initViews during construction, so they are non-null here;
        // removing listeners first keeps PulseAnimatorListener from receiving the cancel and end
        // callbacks.
        rotateAnimator.cancel();
        pulseAnimator.removeAllListeners();
        pulseAnimator.cancel();
        if (soundPlayer != null) {
            // The pool is released and the player dropped, and the id reset to -1 so stopSound
            // skips the pool while the player is null.
            soundPlayer.getSoundPool().release();
            soundPlayer = null;
            soundStreamId = -1;
        }
        if (listener != null) {
            listener.onDismissed();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            countdownText.setVisibility(View.GONE);
        }
    }

    public @Override
    void show() {
        // Recreates the player if onDismiss released it, so the dialog can be shown again with
        // sound.
        if (soundPlayer == null) {
            soundPlayer = new SoundPlayer(activity, this.soundIds);
        }
        super.show();
        // Playback is posted 50 ms after super.show(); the returned stream id is kept for
        // stopSound, and the null check covers a dismiss in between.
        handler.postDelayed(() -> {
            if (soundPlayer != null) {
                soundStreamId = soundPlayer.play(soundIds[0]);
            }
        }, 50);
    }

    private void startCoinIncrease() {
        // nextInt(500) yields 0 to 499; CounterTask is posted to run one second later with this
        // dialog.
        coinCount = coinCount + new Random().nextInt(500);
        rewardNumberText.setText("" + coinCount);
        handler.postDelayed(new CounterTask(this), 1000);
    }

    private void initViews() {
        View bgRevolve = findViewById(R.id.nPlZQvmjcGmn);
        // Turns the background view once every 5 seconds at constant speed, restarting
        // indefinitely until onDismiss cancels it.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(bgRevolve, "rotation", 0f, 359f);
        rotateAnim.setDuration(5000);
        rotateAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnim.start();
        rotateAnimator = rotateAnim;
        amountText = findViewById(R.id.EhDZQ);
        countdownText = findViewById(R.id.fNiiqtaIqFZ);
        rewardNumberText = findViewById(R.id.Tuj);
        closeButton = findViewById(R.id.KJBwpHmoc);
        claimButton = findViewById(R.id.YJJWYBfgSupVUE);
        adContainer = findViewById(R.id.WfqW);
        closeButton.setOnClickListener(this);
        claimButton.setOnClickListener(this);
        // The dialog registers itself, so dismiss and cancel reach the overrides above.
        setOnDismissListener(this);
        setOnCancelListener(this);
        // ShowConfirmButtonTask runs 2 seconds after this post.
        handler.postDelayed(new ShowConfirmButtonTask(this), 2000);
        setupTexts();
        startPulseAnimation();
        startCoinIncrease();
    }

    private void startPulseAnimation() {

        // Values go from 1.0 up to 1.10 and back over each 1000 ms cycle and are delivered to
        // ScaleUpdateListener3; the cycle repeats until onDismiss cancels it.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.10f, 1.0f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ScaleUpdateListener3(this));
        animator.addListener(new PulseAnimatorListener(this, animator));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        pulseAnimator = animator;
    }

    private void setupRewardText() {
        int mode = this.mode;
        // Always shows 15000, whatever mode was passed.
        amountText.setText(15000 + "");
    }

    private void stopSound() {
        // Any value other than -1 assumes soundPlayer is still set, which onDismiss keeps true by
        // resetting the id when it releases the player.
        if (soundStreamId != -1) {
            soundPlayer.getSoundPool().stop(soundStreamId);
        }
    }

    private void setupSound(Activity activity, boolean test) {
        if (test) {
            soundIds[0] = R.raw.KAUhgbCFjFL;
        } else {
            soundIds[0] = R.raw.SjTGfUeo;
        }
        soundPlayer = new SoundPlayer(activity, this.soundIds);
    }

    private void setupTexts() {
        percentText = (RiseNumberTextView) findViewById(R.id.HaqREssPu);
        //随机进度百分比
        int percent = RandomUtils.randomBetween(50, 56);
        // Counts up from 0 to the value with a % suffix.
        percentText.setRange(0, percent).setSuffix("%").start();
        progressBar = (RoundCornerRiseProgressBar) findViewById(R.id.zhLcOyZ);
        progressBar.setProgress(percent);

        stepText = (TextView) findViewById(R.id.JURCvDRHHa);
        String text = "仅需3步，微信打款秒到账";
        SpannableString spannableString = new SpannableString(text);
        // Offsets are character indices into the fixed text: index 2 alone and indices 9 to 11 get
        // a 25 dip size and the highlight colour, so changing the text means updating these
        // offsets.
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.qvUAUwDCQuVC)), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.qvUAUwDCQuVC)), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stepText.setText(spannableString);
    }

    /**
     * Only stops the sound; the countdown, animators and pool are left running.
     */
    public void onClose() {
        stopSound();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onCancel and onConfirm come from DialogActionListener and fire from the buttons; onDismissed
     * fires on both cancel and dismiss.
     */
    public interface Listener extends DialogActionListener {
        void onDismissed();
    }
}
