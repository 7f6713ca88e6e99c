/*
 * Shows a full-screen, non-cancelable reward dialog for a coin balance, with progress toward a
 * withdrawal threshold, a native ad and a receive or double button. The constructor stores its
 * arguments and then calls initViews, which fills the views and starts the animations, the ad and
 * the layout wait. Button clicks report to a GoldEggDialogListener and then dismiss the dialog.
 * dismiss stops the pulse, takes off the guide and records the time.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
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
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.scenes.ScenesController;
import com.bytedance.applog.tracker.Tracker;
import com.threesixfive.cleaner.ad_tips.view.RoundCornerRiseProgressBar;
import com.threesixfive.cleaner.ui.textview.RiseNumberTextView;
import com.vibranium.lib.ad.feed.FeedAd;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.core.widget.NativeViewAdContainer;
import com.vibranium.lib.core.widget.NativeAdViewBinder;

import common.guide.highlight.helper.GuideHelper;
import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import app.business.common.coinBalance.BaseEvent;
import core.common.app.stats.dialog.DialogClickEvent;
import appcore.base.app.util.text.HtmlTextUtils;
import app.step.core.feature.home.StringFormatter;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.text.DecimalFormat;
import java.util.UUID;

public class GoldEggDialog extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    /**
     * Balance in coins; 100000 coins make one unit of minWithdrawAmount, going by the divisions in
     * initViews.
     */
    private int coinBalance;
    private String coinName;
    private RelativeLayout doubleBadgeLayout;
    private TextView hintView;
    private TextView actionText;
    private boolean doubleEnabled;
    private ImageView badgeIcon;
    private TextView coinText;
    private TextView amountText;
    private TextView receiveButton;
    /**
     * Left package-private so helper classes in this package can reach it; ScaleUpdateListener
     * scales doubleButtonLayout.
     */
    RelativeLayout doubleButtonLayout;
    private TextView withdrawText;
    RoundCornerRiseProgressBar progressBar;
    private RiseNumberTextView riseNumberView;
    View anchorView;
    LinearLayout adLayout;

    private Handler handler = new Handler(Looper.getMainLooper());
    private ValueAnimator scalePulseAnimator;
    Activity activity;
    private final float minWithdrawAmount;
    private GoldEggDialogListener listener;
    /**
     * The same session id goes into the open event and the double-click event, so the two can be
     * matched.
     */
    private String sessionId = UUID.randomUUID().toString();

    public GoldEggDialog(Activity activity, String coinName, int coinBalance, boolean doubleEnabled) {
        super(activity, R.style.AvVPwnFAYWSq);
        EventReporter.report(new BaseEvent().setEventParam(sessionId, "home_gold_egg_result"));
        this.activity = activity;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.WRVVW);
        View view = LayoutInflater.from(activity).inflate(R.layout.uLkuhlFAa, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The content view is sized to the full display, so the dialog covers the screen.
        int width = display.getWidth();
        int height = display.getHeight();
        setContentView(view, new ViewGroup.LayoutParams(width, height));
        this.coinName = coinName;
        this.coinBalance = coinBalance;
        this.doubleEnabled = doubleEnabled;
        // Falls back to 0.3 when the key is absent, which gives a threshold of 30000 coins in
        // initViews.
        this.minWithdrawAmount = MmkvStore.getFloat("MMKV_KEY_MIN_WITHDRAW_AMOUNT", 0.3f);
        // Runs last because it reads coinName, coinBalance, doubleEnabled and minWithdrawAmount.
        initViews();
    }

    @Override
    public void dismiss() {
        // The highlight guide is taken off on every dismiss, including after button clicks.
        super.dismiss();
        if (scalePulseAnimator != null) {
            // Listeners are removed before cancel() because cancel() also fires onAnimationEnd,
            // and the listener added in startScalePulse would see that end.
            scalePulseAnimator.removeAllListeners();
            scalePulseAnimator.removeAllUpdateListeners();
            scalePulseAnimator.cancel();
        }
        GuideHelper.getInstance().detach();
        // Stores the dismiss time in milliseconds with ScenesController.
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // setCancelable(false) blocks back-key and outside-touch cancels, so this runs only when
        // cancel() is called in code.
        GoldEggDialogListener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        GoldEggDialogListener listener;
        if (id == R.id.TvZIf) {
            listener = this.listener;
            if (listener != null) {
                // dismiss() below also fires onDismiss, so the listener gets onReceive and then
                // onDismissed.
                listener.onReceive();
            }
            dismiss();
        } else if (id == R.id.vkzkP) {
            EventReporter.report(new DialogClickEvent().setEventParam(sessionId, "home_gold_egg_result"));
            listener = this.listener;
            if (listener != null) {
                // Passes the flag through so the listener knows whether doubling was offered.
                listener.onDouble(this.doubleEnabled);
            }
            dismiss();
        }
    }

    public interface GoldEggDialogListener {
        void onDismissed();
        void onDouble(boolean aLongRange);
        void onReceive();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        GoldEggDialogListener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    private void loadNativeAd() {
        String adCodeId = AdCodes.getAdCodeForFlag(1, 0);
        FeedAd nativeAd = AdManager.getInstance(AppContext.getContext()).getNativeAd(adCodeId);
        boolean h = true;
        if (nativeAd != null) {
            nativeAd.setEventListener(new NativeAdEventListener(this));
            adLayout.setVisibility(View.VISIBLE);
            NativeViewAdContainer nativeViewAdContainer = findViewById(R.id.LaREcKtNGgSm);
            // The binder maps each ad part, such as media, title and call-to-action, to its view
            // id inside the container.
            NativeAdView viewBinding = NativeAdView.create(nativeViewAdContainer, new NativeAdViewBinder.NativeViewBinderBuilder(nativeViewAdContainer).mediaViewId(R.id.Mtoqnkzo).titleId(R.id.VBWvKyannJPp).descriptionId(R.id.PUPczV).iconId(R.id.JRJi).callToActionId(R.id.CbGNMrubnSy).sourceId(R.id.kTkRQTOCNwpA).adLogoId(R.id.WRVVW).build());
            nativeAd.show(activity, viewBinding, null, "");
            // The close listener is set after show(), once the ad is bound to its views.
            nativeAd.setCloseListener(new NativeAdHideCallback(this));
        } else {
            h = false;
            // With no cached ad, only a load is requested and the ad layout keeps its layout
            // visibility.
            AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);
        }
        // h is true only when a cached native ad was found and shown.
        EventReporter.report(new StockEvent().setEventParam("gold_coin_dialog_native_ad", AdType.TYPE_NATIVE.mValue.toLowerCase(), 0L, h));
    }

    private void startScalePulse() {
        // Goes from scale 1 up to 1.1 and back to 1 within each 1000 ms cycle, so each repeat
        // starts at the same size.
        scalePulseAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        scalePulseAnimator.setDuration(1000)
                .addUpdateListener(new ScaleUpdateListener(this));
        scalePulseAnimator
                .addListener(new AnimatorRestartListener(this, scalePulseAnimator));
        scalePulseAnimator.setInterpolator(new LinearInterpolator());
        scalePulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scalePulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        scalePulseAnimator.start();
    }

    private void waitForLayout() {
        ViewTreeObserver viewTreeObserver = anchorView.getViewTreeObserver();
        // Needs anchorView, so it is called only after initViews has looked up anchorView.
        viewTreeObserver.addOnGlobalLayoutListener(new AnchorLayoutListener(this));
    }

    private void initViews() {
        ImageView itemImageView = findViewById(R.id.nPlZQvmjcGmn);
        // The rotation ends at 359 rather than 360, so the frame at the restart does not repeat
        // the start angle.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(itemImageView, "rotation", 0f, 359f);
        rotationAnimator.setDuration(5000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.start();

        doubleBadgeLayout = findViewById(R.id.vZSmipEVEQJ);
        actionText = findViewById(R.id.zRCOrhkH);
        badgeIcon = findViewById(R.id.OdDfpxm);
        coinText = findViewById(R.id.OEnoMNEt);
        amountText = findViewById(R.id.eZKMFAdb);
        receiveButton = findViewById(R.id.TvZIf);
        doubleButtonLayout = findViewById(R.id.vkzkP);
        adLayout = findViewById(R.id.WfqW);
        riseNumberView = findViewById(R.id.HaqREssPu);
        anchorView = findViewById(R.id.rxSayymKf);
        
        // Turns the withdrawal threshold into coins; with 0.3 this is 30000.
        int targetCoinCount = (int)(minWithdrawAmount * 100000);
        // Capped at 100; for example 12000 of 30000 coins gives 40, while 45000 would give 150 and
        // is shown as 100.
        int progress = (int) Math.min(100f, ((float)coinBalance / targetCoinCount) * 100);
        riseNumberView.setRange(0, progress).setSuffix("%").start();

        progressBar = findViewById(R.id.zhLcOyZ);
        progressBar.setAnimDuration(1000L);
        // Both the percent text and the bar move from 0 to the same progress value.
        progressBar.animateTo(progress);

        withdrawText = findViewById(R.id.JURCvDRHHa);
        // Wraps the amount in a font tag, so only that part is drawn in the lighter color.
        HtmlTextUtils.setHtmlText(withdrawText,  "金币提现<font color='#FFF7A5'>" + minWithdrawAmount + "元</font>");
        hintView = findViewById(R.id.CTnpUwG);

        // Clamped at 0, so a balance over the threshold falls through to the reached-threshold
        // text; 12000 against 30000 needs 18000 more.
        int needExpectCoin = Math.max(0, targetCoinCount - coinBalance);
        if (needExpectCoin > 0) {
            hintView.setText(StringFormatter.getString(R.string.yoeeViuOLc, needExpectCoin));
        } else {
            hintView.setText("您已达到提现门槛");
        }

        receiveButton.setOnClickListener(this);
        doubleButtonLayout.setOnClickListener(this);

        setOnDismissListener(this);
        setOnCancelListener(this);

        if (doubleEnabled) {
            // The badge views are made visible only here; when doubling is off they keep their
            // layout visibility.
            badgeIcon.setVisibility(View.VISIBLE);
            doubleBadgeLayout.setVisibility(View.VISIBLE);
            actionText.setText("金币翻倍");
        } else {
            actionText.setText("开心收下");
        }

        String coinTextStr = coinName + "金币";
        SpannableString spannableString = new SpannableString(coinTextStr);
        // Only the coin name at the start gets the 35 dip size; the true flag means the size is in
        // dip, not pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(35, true), 0, coinName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        coinText.setText(spannableString);

        // For example, 12000 coins becomes 0.12 and is shown as "0.12元" with two decimals.
        float moneyAmount = (float) coinBalance / 100000;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String amountTextStr = decimalFormat.format(moneyAmount) + "元";
        String displayText = StringFormatter.getString(R.string.WRVVW, coinBalance, amountTextStr);

        SpannableString amountSpannable = new SpannableString(displayText);
        // The color span starts after as many characters as the balance has digits; with 12000 it
        // colors from index 5 to the end.
        amountSpannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.KJBwpHmoc)),
                String.valueOf(coinBalance).length(),
                displayText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        amountText.setText(amountSpannable);

        // The ad, the pulse and the layout wait start last, once every field they read has been
        // set.
        loadNativeAd();
        startScalePulse();
        waitForLayout();
    }

    public void setListener(GoldEggDialogListener l) {
        // The listener may be set after construction, because it is read only when a click, cancel
        // or dismiss happens.
        this.listener = l;
    }
}
