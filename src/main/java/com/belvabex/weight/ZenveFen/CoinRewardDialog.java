/*
 * Full-screen, non-cancelable reward dialog that plays a sound, spins a background image, runs a
 * repeating pulse animation and shows a native feed ad. The constructor sizes the content to the
 * display, creates the SoundPlayer, then wires views, animations and the ad in initViews. Button
 * clicks report onCancel or onConfirm to the CoinRewardListener and dismiss. onDismiss then stops
 * both animators and reports onDismissed, so each click produces two listener calls.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.bytedance.applog.tracker.Tracker;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeViewAdContainer;
import com.vibranium.lib.ad.feed.FeedAd;

/**
 * 金币奖励对话框
 */
public class CoinRewardDialog extends BaseDialog
        implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    LinearLayout adLayout;
    ImageView claimButton;
    private CoinRewardListener listener;
    Activity activity;
    private ImageView closeButton;
    private SoundPlayer soundPlayer;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ObjectAnimator rotateAnimator;
    private ValueAnimator pulseAnimator;

    public CoinRewardDialog(Activity context) {
        super(context, R.style.AvVPwnFAYWSq);
        this.activity = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setWindowAnimations(R.style.WRVVW);

        View contentView = LayoutInflater.from(context).inflate(R.layout.StNNwKKl, null);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // The layout params use the raw display width and height, so the dialog content covers the
        // whole screen.
        setContentView(contentView, new ViewGroup.LayoutParams(width, height));

        initSoundPlayer(context);
        initViews(contentView);
        // The clip plays 50 ms after construction rather than at once; the same raw resource was
        // passed when the SoundPlayer was created.
        handler.postDelayed(() -> soundPlayer.play(R.raw.rAUZeJow), 50L);
    }

    /**
     * Reached when the dialog is cancelled; Dialog.cancel() then also dismisses, so onDismiss
     * calls onDismissed a second time.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        // Close button: reports onCancel, then dismiss() triggers onDismiss, so the listener also
        // receives onDismissed.
        if (id == R.id.TvZIf) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.YJJWYBfgSupVUE) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // Listeners are removed before cancel() because cancel() delivers onAnimationEnd, and the
        // LoopOnEndListener added in startPulseAnimation would otherwise receive that end after
        // dismissal.
        if (pulseAnimator != null) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
        }
        if (listener != null) {
            listener.onDismissed();
        }
    }

    private void initViews(View view) {
        // The rotating image is found through the dialog and the buttons through the inflated
        // view; both work because setContentView already ran in the constructor.
        ImageView rotateView = findViewById(R.id.nPlZQvmjcGmn);
        // One full turn every 5000 ms with linear timing, repeating until onDismiss cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(rotateView, "rotation", 0.0F, 359.0F);
        rotateAnimator.setDuration(5000L);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.start();

        adLayout = (LinearLayout) findViewById(R.id.WfqW);
        closeButton = (ImageView) view.findViewById(R.id.TvZIf);
        claimButton = (ImageView) view.findViewById(R.id.YJJWYBfgSupVUE);

        closeButton.setOnClickListener(this);
        claimButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        // 开始循环动画
        startPulseAnimation();

        // 加载原生广告
        loadNativeAd();
    }

    private void startPulseAnimation() {
        // The pulse goes 1.0 to 1.2 and back to 1.0 every 1000 ms, peaking at 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.2F, 1.0F);
        animator.setDuration(1000L);

        // ViewScaleListener receives each animated value. LoopOnEndListener gets this same
        // animator; with an infinite repeat count, an end reaches it only through cancel() or
        // end().
        animator.addUpdateListener(new ViewScaleListener(this));
        animator.addListener(new LoopOnEndListener(this, animator));

        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        pulseAnimator = animator;
    }

    private void loadNativeAd() {
        // A cached feed ad for this code is rendered if AdManager already holds one; otherwise
        // only a load is requested and adLayout keeps the visibility the layout gave it.
        String tempAdCode = AdCodes.getAdCodeForFlag(1, 0);
        FeedAd nativeAdController = AdManager.getInstance(AppContext.getContext())
                .getNativeAd(tempAdCode);
        boolean isShow = false;
        if (nativeAdController != null) {
            nativeAdController.setCallback(new HideBannerCallback(this));
            adLayout.setVisibility(View.VISIBLE);
            NativeViewAdContainer adContainer = findViewById(R.id.LaREcKtNGgSm);
            // The binder maps each ad element (title, description, icon, main image, call to
            // action, logo, source) to a view id inside the container before render draws into it.
            NativeAdView adViewWrapper = NativeAdView.create(adContainer,
                    new NativeAdViewBinder.NativeViewBinderBuilder(adContainer)
                    .titleId(R.id.Mtoqnkzo)
                    .descriptionId(R.id.VBWvKyannJPp)
                    .iconId(R.id.PUPczV)
                    .mainImageId(R.id.JRJi)
                    .callToActionId(R.id.CbGNMrubnSy)
                    .logoId(R.id.kTkRQTOCNwpA)
                    .sourceId(R.id.WRVVW)
                    .build());
            nativeAdController.render(activity, adViewWrapper, null, "");
            nativeAdController.setAdListener(new AdLoadCallback(this));
            isShow = true;
        } else {
            Context context = AppContext.getContext();
            AdManager.getInstance(context).loadNativeAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);
        }
        // isShow records whether a cached ad was rendered; the event is reported in both cases
        // with the lowercased native type name and a zero value.
        EventReporter.report(new StockEvent().setEventParam("gold_coin_dialog_native_ad",
                AdType.TYPE_NATIVE.mValue.toLowerCase(), 0L, isShow));
    }

    public void setListener(CoinRewardListener listener) {
        this.listener = listener;
    }

    private void initSoundPlayer(Context context) {
        soundPlayer = new SoundPlayer(context, R.raw.rAUZeJow);
    }

    /**
     * onCancel and onConfirm, called from onClick, come from DialogActionListener; onDismissed is
     * added here and fires on every dismiss or cancel.
     */
    public interface CoinRewardListener extends DialogActionListener {
        void onDismissed();
    }
}
