/*
 * Full-screen, non-cancelable reward dialog that shows an amount in yuan, a pulsing scale
 * animation, an agree toggle and a policy line with two clickable links. The constructor inflates
 * the layout, wires the clicks, formats the text and reports a show event; close and next clicks
 * report click events under the same per-instance sessionId. Next reaches the listener's onConfirm
 * only once the agree toggle is on; otherwise a toast is shown. show() loads a sound and restarts
 * the pulse if a dismiss cleared it, while onDismiss stops both.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import base.common.core.app.context.AppContext;
import app.step.core.feature.home.StringFormatter;
import app.step.core.feature.home.ToastHelper;
import app.common.base.router.launcher.ActivityLauncher;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

public class CashRewardDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener  {

    private TextView amountText;
    ImageView closeButton;
    private ImageView agreeButton;

    /**
     * Bound to the main looper, so the delayed task posted in initViews runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int amount ;
    private Activity activity;
    private Listener listener;
    /**
     * Gate for the next button: it starts false, and only the agree button flips it.
     */
    private boolean agreed = false ;
    /**
     * Random per instance and sent with the show event and every close/next event, so events from
     * one dialog can be matched.
     */
    private String sessionId = UUID.randomUUID().toString();
    ImageView nextButton;
    private TextView policyText;
    /**
     * Holds the value returned by SoundPlayer.load in show(); stopSound passes it to
     * SoundPool.stop. It stays 0 until show() runs.
     */
    private int soundStreamId;
    /**
     * Kept so onDismiss can cancel the animation and show() can tell whether it must start a new
     * one.
     */
    private ValueAnimator pulseAnimator;
    public interface Listener extends DialogActionListener {
        @Override
        void onCancel() ;

        @Override
        void onConfirm();
    }

    /**
     * Fields are set before initViews because the amount formatting there reads this.amount.
     */
    public CashRewardDialog(Activity context, int amount){
        super (context ,R.style.AvVPwnFAYWSq);
        this.activity = context ;
        this.amount = amount ;
        setCanceledOnTouchOutside(false);

        setCancelable(false);
        getWindow().setWindowAnimations(R.style.WRVVW);
        View view = LayoutInflater.from(context).inflate(R.layout.LkVDJkGK, null);
        Display d = context.getWindowManager().getDefaultDisplay();
        final int width = d.getWidth();
        final int height = d.getHeight();
        // Content is sized to the full display width and height taken just above.
        setContentView(view, new ViewGroup.LayoutParams(width, height));
        initViews();
        // The same flag lookup is repeated at each report, so each event carries the value current
        // at that moment.
        boolean enabled = AdConfig.isEnabled(43, 0);
        EventReporter.report(new WonderfulDialogShowEvent().setEventParam("wx_loop", 0, sessionId, enabled));
    }
    private void startPulseAnimation() {
        // The scale value goes 1.0 → 1.1 → 1.0 once per second and repeats forever.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f,1.1f,1.0f);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ScaleUpdateListener2(this));
        // Both listeners hold a reference to this dialog; onDismiss removes them before
        // cancelling.
        valueAnimator.addListener(new RestartAnimatorListener(this, valueAnimator));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.start();
        pulseAnimator = valueAnimator;
    }
    private void initViews() {
        policyText = findViewById(R.id.NtyFVlKgtJIr);
        agreeButton = findViewById(R.id.IEQRETUdPwGxr);
        amountText = (TextView) findViewById(R.id.EhDZQ);
        nextButton = findViewById(R.id.YJJWYBfgSupVUE);
        closeButton = (ImageView) findViewById(R.id.KJBwpHmoc);
        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        // The amount is divided by 100000 and rounded to two places, and the float round-trip then
        // drops trailing zeros. For example, 150000 → 1.5 → "1.50" → 1.5f → "1.5元". Locale.US
        // keeps '.' as the separator, so parseFloat can read it back.
        float f = (amount /100000.0f);
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String decimalFormatted = decimalFormat.format(f);
        float floatNumber=Float.parseFloat(decimalFormatted);
        String format = floatNumber+"元";
        SpannableString amountStr = new SpannableString(format);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(40,true);
        // The 40dp size covers every character except the last one, the 元 suffix. With "1.5元"
        // (length 4) it covers indices 0–3.
        amountStr.setSpan(sizeSpan,0 ,format.length() -1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setText(amountStr);
        // Runs after 3000 ms on the main looper; no code here removes it on dismiss.
        handler.postDelayed(new ShowCloseButtonTask(this),3000);
        // The first pulse starts here in the constructor, so show() skips starting another while
        // pulseAnimator is still set.
        startPulseAnimation();
        String fullText = StringFormatter.getString(R.string.fihbQmEYSqBLaQ);
        SpannableString spannableString = new SpannableString(fullText);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        // Two fixed ranges of the string resource are styled alike: 7–11 opens PolicyLinkSpan's
        // page and 12–end opens PrivacyClickableSpan. The indices assume the resource text is at
        // least 12 characters long.
        spannableString.setSpan(underlineSpan,12 ,fullText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan2,7 ,11,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 设置 ClickableSpan 特定部分
        ClickableSpan clickableSpan = new PrivacyClickableSpan(this);
        spannableString.setSpan(clickableSpan, 12, fullText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new PolicyLinkSpan(this);
        spannableString.setSpan(clickableSpan2, 7, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(),R.color.IobvhMryRTZ));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(),R.color.IobvhMryRTZ));
        spannableString.setSpan(foregroundColorSpan,12 ,fullText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2,7 ,11,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 将 SpannableString 设置到 TextView
        policyText.setText(spannableString);
        // 设置 TextView 的 MovementMethod，使其支持点击事件
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Close and next only notify the listener and report; the dialog does not dismiss itself
        // here.
        int id = view.getId() ;
        if(id == R.id.KJBwpHmoc){
            if (listener != null) {
                listener.onCancel();
            }
            boolean enabled = AdConfig.isEnabled(43, 0);
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("wx_loop", "close",0, sessionId, enabled));
        }else if(id == R.id.YJJWYBfgSupVUE){
            // This early return also skips the stopSound call at the end, so a blocked next leaves
            // the sound playing.
            if(!agreed){
                ToastHelper.showAt(R.layout.tzRElYg, "请先阅读并同意用户协议\n和隐私政策", 17, 0, 0);
                return;
            }
            if (listener != null) {
                listener.onConfirm();
            }
            boolean enabled = AdConfig.isEnabled(43, 0);
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("wx_loop", "next",0, sessionId, enabled));
        }else if(id == R.id.IEQRETUdPwGxr){
            // Toggles the agreement state and swaps the checkbox image to match it.
            if(!agreed){
                agreed = true;
                agreeButton.setImageDrawable(AppContext.getContext().getDrawable(R.drawable.tdqwZslTDmoVHZ));
            }else{
                agreed = false;
                agreeButton.setImageDrawable(AppContext.getContext().getDrawable(R.drawable.DKHkiZUiRgzV));
            }

        }
        // Reached by every click except a blocked next.
        stopSound();
    }
    /**
     * Left empty; cancellation is also disabled in the constructor.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        stopSound();
        if (pulseAnimator != null) {
            // Listeners are removed before cancel() so the cancel and end callbacks it triggers
            // are not delivered to RestartAnimatorListener or the scale listener.
            pulseAnimator.removeAllListeners();
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.cancel();
            // Cleared so a later show() builds a fresh pulse animation.
            pulseAnimator = null;
        }
    }
    @Override
    public void show() {
        super.show();
        // Restarts the pulse only after a dismiss has cleared it. The first show reuses the
        // animator started in the constructor.
        if (pulseAnimator == null) {
            startPulseAnimation();
        }
        SoundPlayer soundPlayer = SoundPlayer.getInstance();
        // Each show overwrites soundStreamId, so stopSound only targets the value from the latest
        // show.
        soundStreamId = soundPlayer.load(R.raw.Kzn);
    }
    private void stopSound() {
        SoundPlayer soundPlayer = SoundPlayer.getInstance();
        SoundPool p = soundPlayer.getSoundPool();
        p.stop(soundStreamId);
    }

    /**
     * Package-private so the span classes can call it. It routes to "/pop/privacy" with the url
     * and title in a Bundle, using the application context.
     */
    final void openPrivacyPage(String privacyUrl, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", privacyUrl);
        bundle.putString("title", title);
        ActivityLauncher.startActivity(AppContext.getContext(), bundle, "/pop/privacy");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
    /**
     * Public entry point for callers outside the dialog; it only stops the stored stream.
     */
    public void releaseSound() {
        stopSound();
    }
}
