/*
 * Full-screen, non-cancelable reward popup that shows an amount and a per-item price derived from
 * a total, with a spinning icon, a pulsing scale animation, a slide-in panel and a custom title
 * font. The constructor computes the price, builds the views, reports a show event and schedules a
 * delayed start task. Close and next clicks notify the optional listener, report a click event and
 * dismiss. One random session ID is shared by the show and click events, and onDismiss stops the
 * animators and releases the sound pool.
 */
package com.belvabex.weight.dialog.reward.popup;

import android.animation.ObjectAnimator;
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

import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import app.step.core.feature.home.StringFormatter;
import common.utils.core.ui.ScreenUtils;
import common.app.base.util.ViewAnimator;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.bytedance.applog.tracker.Tracker;

import java.text.DecimalFormat;
import java.util.UUID;

/**
 * Unit price is totalValue divided by scrollNum in float, floored at 0.1 and printed with two
 * decimals: 3.0 over 4 gives "0.75", while 3.0 over 50 gives 0.06, which is raised to "0.10".
 * Since back and outside touches can't cancel the dialog, only the two buttons close it; the
 * content view is sized to the display's full width and height.
 */
public class RewardDialog3 extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener { private Handler handler = new Handler(Looper.getMainLooper()); private String sessionId = UUID.randomUUID().toString(); private ImageView closeButton; private TextView amountText; private TextView messageText; RelativeLayout nextButton; private RewardDialogListener listener; private float amount; private float totalValue; private String priceText; private Activity activity; com.belvabex.idiom.audio.SoundPlayer soundPlayer; private ObjectAnimator rotationAnimator; private ValueAnimator pulseAnimator; public RewardDialog3(Activity activity, float amount, float totalValue, int scrollNum){ super(activity, R.style.AvVPwnFAYWSq); this.activity = activity; double unitPrice = totalValue / scrollNum; if (unitPrice < 0.1f) { unitPrice = 0.1f; } priceText = new DecimalFormat("0.00").format((float)unitPrice); this.amount = amount; this.totalValue = totalValue; setCanceledOnTouchOutside(false); setCancelable(false); getWindow().setWindowAnimations(R.style.WRVVW); View mView = LayoutInflater.from(activity).inflate(R.layout.aCbNnkKCWBzYxy, null); Display d = activity.getWindowManager().getDefaultDisplay(); int Dwidth = d.getWidth(); int Dheight = d.getHeight(); ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(Dwidth, Dheight); setContentView(mView, contentParams); initViews(); boolean useAd = AdConfig.isEnabled(43, 0); EventReporter.report(new WonderfulDialogShowEvent().setEventParam("one_pre_reward", 0, sessionId, useAd)); initSound(); handler.postDelayed(new DelayedStartTask(this), 50); }
    /**
     * Caches the views, wires clicks, dismiss and cancel to this dialog, and starts an endless
     * icon spin from 0 to 359 degrees every 5 seconds. The formatted message gets a 25 dp size and
     * accent color on character 2 and from character 11 to its end, so the string needs at least
     * 11 characters or setSpan throws. The amount is shown as its float text plus a fixed suffix,
     * e.g. 0.3 becomes "0.3元".
     */
    private void initViews() { ImageView icon = findViewById(R.id.nPlZQvmjcGmn); rotationAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0, 359F); rotationAnimator.setDuration(5000); rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE); rotationAnimator.setInterpolator(new LinearInterpolator()); rotationAnimator.setRepeatMode(ValueAnimator.RESTART); rotationAnimator.start(); amountText = (TextView)findViewById(R.id.MoFvUm); messageText = (TextView)findViewById(R.id.OkskXfXMMq); closeButton = findViewById(R.id.KJBwpHmoc); nextButton = findViewById(R.id.YJJWYBfgSupVUE); closeButton.setOnClickListener(this); nextButton.setOnClickListener(this); setOnDismissListener(this); setOnCancelListener(this); afterSetup(); startPulseAnimation(); initFontAndSlide(); String text = StringFormatter.format(R.string.OdDfpxm, priceText); SpannableString spannedText = new SpannableString(text); spannedText.setSpan(new AbsoluteSizeSpan(25, true), 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); spannedText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(),R.color.nkVOyYVoUQX)), 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); spannedText.setSpan(new AbsoluteSizeSpan(25, true), 11, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); spannedText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(),R.color.nkVOyYVoUQX)), 11, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); messageText.setText(spannedText); amountText.setText(amount + "元"); }
    /**
     * Applies the bundled title font and slides the content panel from one screen width off the
     * left edge into place over 800 ms.
     */
    private void initFontAndSlide() { Typeface typeFace = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/dialog_title.ttf"); TextView titleText = (TextView)findViewById(R.id.yfWfYavcXKyBnn); titleText.setTypeface(typeFace); int screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext()); RelativeLayout contentLayout = (RelativeLayout)findViewById(R.id.wqNgSmiwDrz); ViewAnimator.slide(contentLayout, -screenWidth, 0, 800L); }
    /**
     * Scales through 1.0, 1.1 and back to 1.0 each second, repeating without end; the animator is
     * kept in pulseAnimator so onDismiss can detach its listeners and stop it.
     */
    private void startPulseAnimation() { ValueAnimator animation = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f); animation.setDuration(1000); animation.addUpdateListener(new ScaleAnimatorListener(this)); animation.addListener(new AnimatorRestartListener(this, animation)); animation.setInterpolator(new LinearInterpolator()); animation.setRepeatCount(ObjectAnimator.INFINITE); animation.setRepeatMode(ValueAnimator.RESTART); animation.start(); pulseAnimator = animation; }
    private void initSound() { soundPlayer = new SoundPlayer(activity, R.raw.WKTAeIhAwy); }
    /**
     * Tracker.onClick records the tap first; for either button the listener, if set, is told
     * before the click event is reported and the dialog dismissed, and dismiss then runs the
     * onDismiss cleanup.
     */
    public void onClick(View v) { Tracker.onClick(v); int id = v.getId(); if (id == R.id.KJBwpHmoc) { if (listener != null) { listener.onCancel(); } boolean useAd = AdConfig.isEnabled(43, 0); EventReporter.report(new app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent().setEventParam("one_pre_reward", "close", 0, sessionId, useAd)); this.dismiss(); } else if (id == R.id.YJJWYBfgSupVUE) { if (listener != null) { listener.onConfirm(); } boolean useAd = AdConfig.isEnabled(43, 0); EventReporter.report(new app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent().setEventParam("one_pre_reward", "next", 0, sessionId, useAd)); this.dismiss(); } }
    /**
     * Listeners are removed before cancel because cancel also fires the end callback; the sound
     * pool is released here, so the dialog's sound can't be played after dismissal.
     */
    public void onDismiss(DialogInterface dialog) { rotationAnimator.cancel(); if (pulseAnimator != null) { pulseAnimator.removeAllListeners(); pulseAnimator.cancel(); } soundPlayer.getSoundPool().release(); }
    public void onCancel(DialogInterface dialog) { }
    private void afterSetup() {  }
    /**
     * The listener is optional; without one, button clicks still report and dismiss.
     */
    public void setListener(RewardDialogListener listener) { this.listener = listener; }
    public interface RewardDialogListener extends DialogActionListener { }
}
