/*
 * Shows a full-screen idiom reward dialog that cannot be canceled and that also hosts a native ad
 * and a scrolling ticker of messages. Construction reports a show event, builds the views, starts
 * a rotating ray and a scale pulse, and fills the ticker. It then shows a cached native ad, or
 * falls back to AdManager.showAd when none is returned. Close and confirm taps reach an
 * IdiomListener and both dismiss the dialog. onDismiss notifies the listener, stops the animators
 * and records the close time.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.belvabex.weight.scenes.ScenesController;
import com.bytedance.applog.tracker.Tracker;
import com.sunfusheng.marqueeview.MarqueeView;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeAdViewBinder;
import com.vibranium.lib.core.widget.NativeViewAdContainer;
import com.vibranium.lib.ad.AdType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import app.business.common.coinBalance.BaseEvent;
import core.common.app.stats.dialog.DialogClickEvent;

public class IdiomDialog extends BaseDialog
        implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private IdiomListener listener;
    private TextView titleView;
    private ImageView closeButton;
    /**
     * Kept for the ad calls, which take the hosting activity.
     */
    Activity activity;
     ImageView confirmButton;
    private MarqueeView marqueeView;
    private ValueAnimator animator;
    private ObjectAnimator mRotation;
    /**
     * Package-visible so NativeAdHideCallback can read it; initViews must assign it before
     * loadNativeAd runs.
     */
    LinearLayout adContainer;
    private String sessionId =UUID.randomUUID().toString();

    public IdiomDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);
        BaseEvent event = new BaseEvent();
        event.setEventParam(sessionId,"home_idiom");
        EventReporter.report(event);
        this.activity = activity;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.WRVVW);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.EYsa, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        setContentView(contentView, new ViewGroup.LayoutParams(screenWidth, screenHeight));

        // initViews must come first, since loadNativeAd uses adContainer and the activity-bound
        // views that initViews looks up.
        initViews();
        loadNativeAd();

    }
    private void startScalePulse() {
        // The value goes from 1.0 to 1.2 and back every 1000 ms, a pulse of up to 20 percent;
        // every value is passed to ScaleUpdateListener.
        animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ScaleUpdateListener(this));
        animator.addListener(new PulseAnimatorListener(this,animator));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }


    private void loadNativeAd() {
         String placementId = AdCodes.getAdCodeForFlag(1,0);
        // When getNativeAd returns null, the else branch calls showAd with the same code and
        // filled stays false.
        FeedAd nativeAd = AdManager.getInstance(AppContext.getContext()).getNativeAd(placementId);
        boolean filled = false;
        if(nativeAd != null){
            // The callback captures the LinearLayout adContainer and sets it to GONE when the ad
            // reports that it closed.
            nativeAd.setCallback(new NativeAdHideCallback(this));
            adContainer.setVisibility(View.VISIBLE);
            // This local shadows the adContainer field. From here on the name means the
            // NativeViewAdContainer, while the line above changed the LinearLayout.
            NativeViewAdContainer adContainer =findViewById(R.id.LaREcKtNGgSm);
            // The binder maps the ad's title, description, icon, media, logo, call-to-action and
            // close parts to child view ids inside that container.
            NativeAdView binder = NativeAdView.create(adContainer, new NativeAdViewBinder.NativeViewBinderBuilder(adContainer)
                    .setTitleId(R.id.Mtoqnkzo)
                    .setDescId(R.id.VBWvKyannJPp)
                    .setIconId(R.id.PUPczV)
                    .setMediaId(R.id.JRJi)
                    .setAdLogoId(R.id.CbGNMrubnSy)
                    .setCallToActionId(R.id.kTkRQTOCNwpA)
                    .setCloseId(R.id.WRVVW)
                    .build());
            nativeAd.show(activity,binder,null,"");
            nativeAd.setListener(new NativeAdEventListener(this));
            filled =true;
        }else {
             AdManager.getInstance(AppContext.getContext()).showAd(AdCodes.getAdCodeForFlag(1,0),activity,null,50);
        }

        StockEvent stockEvent =new StockEvent();
        // Reported on both branches. The last argument records whether a cached native ad was
        // shown, and the type string is the native type's value in lower case.
        stockEvent.setEventParam("gold_coin_dialog_native_ad", AdType.TYPE_NATIVE.mValue.toLowerCase(),0L,filled);
        EventReporter.report(stockEvent);

    }

    /**
     * Reached only through a cancel() call, since the back key and outside touches cannot cancel.
     * Dismissal follows, so onDismiss reports onClosed as well.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if(listener != null){
            listener.onClosed();
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.KJBwpHmoc) {
             if (listener != null){
                listener.onCancel();
            }
            dismiss();

        } else if (id == R.id.YJJWYBfgSupVUE) {
            // Confirm reports a click under the session id shared with the show event, calls
            // onConfirm and then dismisses, so onClosed follows.
            DialogClickEvent event =new DialogClickEvent();
            event.setEventParam(sessionId,"home_idiom");
          EventReporter.report(event);
            if (listener != null){
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(listener != null){
            listener.onClosed();
        }
        // This dialog posts no delayed tasks, so cleanup stops the animations and records the
        // close time. The pulse's listener would start it again, so it goes first.
        animator.removeAllListeners();
        animator.cancel();
        // mRotation, like animator, is assigned during construction, so neither needs a null check
        // here.
        mRotation.cancel();
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }

    public interface IdiomListener extends DialogActionListener {
        void onClosed();
    }

    public void setListener(IdiomListener listener) {
        this.listener = listener;
    }

    public void onConfirm() {

    }

    @Override
    public void show() {
        super.show();
    }

    private void setupMarquee() {
        // Seven fixed messages shown in list order; the same list goes to both marquee calls.
        List<String> msgList = new ArrayList<>();
        msgList.add("15分钟前 用户***达人成功提现1元");
        msgList.add("20分钟前 用户***小帅成功提现15元");
        msgList.add("30分钟前 用户***农夫成功提现5元");
        msgList.add("40分钟前 用户***复兴成功提现5元");
        msgList.add("60分钟前 用户***幸福人成功提现15元");
        msgList.add("2小时前 用户***顺心成功提现1元");
        msgList.add("3小时前 用户***安安成功提现5元");

        marqueeView.ZenveFen(msgList);
        marqueeView.startWithList(msgList, R.anim.lYQWomNTiwI, R.anim.npFlFHV);

    }

    /**
     * The rotation starts first, and the scale pulse starts only after all views and listeners are
     * set. setupMarquee runs last because it needs marqueeView, which is found above it.
     */
    private void initViews() {
        ImageView rayView = findViewById(R.id.nPlZQvmjcGmn);
        // Same spin as the gold egg dialog: 0 to 359 degrees every 5000 ms, forever, until
        // onDismiss cancels it.
        mRotation = ObjectAnimator.ofFloat(rayView, "rotation", 0f, 359.0f);
        mRotation.setDuration(5000);
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setRepeatMode(ValueAnimator.RESTART);
        mRotation.start();
        titleView = findViewById(R.id.fNiiqtaIqFZ);
        closeButton = findViewById(R.id.KJBwpHmoc);
        confirmButton = findViewById(R.id.YJJWYBfgSupVUE);
        adContainer = findViewById(R.id.WfqW);
        marqueeView = findViewById(R.id.YyYKeA);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        startScalePulse();
        setupMarquee();
    }
}
