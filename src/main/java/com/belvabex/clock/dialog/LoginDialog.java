/*
 * Presents a full-screen, non-cancelable login prompt with a spinning light image and a confirm
 * button whose behavior depends on a stored login flag. When the flag is unset, it shows the
 * agreement row with clickable agreement and privacy spans and observes the key_main_wx bus
 * channel, and confirm sends a Wx auth request only after the checkbox is ticked. When the flag is
 * set, confirm reports a click, notifies the listener and dismisses. The rotation starts in
 * initViews and is cancelled on dismiss, and the spans call back into openWebPage to open pages by
 * route.
 */
package com.belvabex.clock.dialog;

import app.step.core.feature.home.StringFormatter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.clock.R;
import com.belvabex.clock.event.ClickEvent;
import com.belvabex.clock.event.DialogShowEvent;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import app.step.core.feature.home.ToastHelper;
import app.common.base.router.launcher.ActivityLauncher;
import base.common.core.app.context.AppContext;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import org.garnorio.base.libanalysis.EventReporter;
import core.common.lib.ui.event.BusEvent;
import com.swandroid.ctserun.wxapi.WxApiHelper;

/**
 * 登录弹窗
 */
public class LoginDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private TextView agreementText;
    private ObjectAnimator objectAnimator;
    private ImageView checkBox;
    /**
     * Flipped by each checkbox tap; starts false, so a user who is not logged in must tick it
     * before confirm does anything.
     */
    private boolean agreed = false;

    LoginListener listener;

    /**
     * Scopes the bus observer, so LiveEventBus stops delivering once this owner's lifecycle ends.
     */
    private LifecycleOwner lifecycleOwner;
    private LinearLayout container;

    /**
     * Read once in the constructor; clicks branch on this copy, so store changes while the dialog
     * is open are not seen.
     */
    private boolean isLoggedIn;

    private ImageView confirmButton;

    boolean adEnabled;

    public LoginDialog(Activity ctx, LifecycleOwner lifecycleOwner, String openSource) {
        super(ctx, R.style.FullScreenDialog);
        this.lifecycleOwner = lifecycleOwner;
        this.setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_login, null);
        Display display = ctx.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // 设置全屏
        this.setContentView(view, new ViewGroup.LayoutParams(width, height));
        // Must run before the login branch below, which uses confirmButton and, through
        // setAgreementText, container and agreementText.
        initViews();

        // A missing key reads as false, so the not-logged-in path is the default.
        isLoggedIn = MmkvStore.getBoolean("mmkv_wx_is_login", false);
        if (isLoggedIn) {
            confirmButton.setImageDrawable(ctx.getDrawable(R.drawable.btn_login_continue));
        } else {
            setAgreementText();
            confirmButton.setImageDrawable(ctx.getDrawable(R.drawable.btn_wx_login));
        }
        // Read once and attached to both the show event and the confirm click events.
        adEnabled = AdConfig.RequestParams.getSwitchValue(61, 0);
        EventReporter.report(new DialogShowEvent().setEventParam("3_dialog_ten_double", openSource, isLoggedIn, adEnabled));
    }


    /**
     * 设置协议和隐私政策
     */
    private void setAgreementText() {
        observeWxLogin(lifecycleOwner);
        container.setVisibility(View.VISIBLE);
        String text = StringFormatter.getString(com.belvabex.weight.R.string.agreement_privacy_text);
        SpannableString spannableString = new SpannableString(text);

        // 设置下划线
        UnderlineSpan policyUnderlineSpan = new UnderlineSpan();
        UnderlineSpan agreementUnderlineSpan = new UnderlineSpan();

        // Fixed indices: the agreement covers chars 7 to 10 (end 11 is exclusive) and the policy
        // covers 12 to the end, leaving char 11 unstyled; for a 20-char text the policy range is
        // 12 to 19. The text must be at least 12 chars long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(policyUnderlineSpan, 12, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(agreementUnderlineSpan, 7, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置点击事件
        spannableString.setSpan(new PrivacyPolicySpan(this), 12, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AgreementSpan(this), 7, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置文字颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), com.belvabex.weight.R.color.agreement_link_color));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), com.belvabex.weight.R.color.agreement_link_color));

        spannableString.setSpan(colorSpan1, 12, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan2, 7, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        agreementText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initViews() {
        ImageView animationView = (ImageView) findViewById(R.id.iv_light);
        // Rotates 0 to 359 degrees every 5000 ms, forever and at constant speed; restarting at 0
        // from 359 is a one-degree step, so no angle is shown twice.
        objectAnimator =
                ObjectAnimator.ofFloat(animationView,
                        "rotation", 0f, 359f);

        objectAnimator.setDuration(5000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();

        agreementText = findViewById(R.id.tv_agreement);
        checkBox = findViewById(R.id.iv_agreement_check);
        container = findViewById(R.id.ll_agreement);
        confirmButton = findViewById(R.id.iv_confirm);
        confirmButton.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    final void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        // Uses the application context rather than the dialog's activity; the url and title travel
        // in the bundle to the /pop/privacy route.
        ActivityLauncher.startActivity(AppContext.getContext(), bundle, "/pop/privacy");
    }


    public void setListener(LoginListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.iv_confirm) {
            if (!isLoggedIn) {
                // Returns after the toast, so no event is sent and agreed stays false until the
                // checkbox is tapped.
                if (!agreed) {
                    ToastHelper.showAt(com.belvabex.weight.R.layout.layout_toast, "请先阅读并同意用户协议\n和隐私政策",
                            Gravity.CENTER, 0, 0);
                    return;
                }
                EventReporter.report(new ClickEvent().setEventParam("wx_login", "click_next", adEnabled));
                // The dialog stays open here; the auth result is left to the observer registered
                // in setAgreementText.
                WxApiHelper.sendAuthRequest();
            } else {
                EventReporter.report(new ClickEvent().setEventParam("3_dialog_ten_double", "click_next", adEnabled));
                // Dismisses even when no listener was set.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        } else if (viewId == R.id.iv_agreement_check) {
            if (!agreed) {
                agreed = true;
                checkBox.setImageDrawable(AppContext.getContext().getDrawable(com.belvabex.weight.R.drawable.ic_checkbox_checked));
            } else {
                agreed = false;
                checkBox.setImageDrawable(AppContext.getContext().getDrawable(com.belvabex.weight.R.drawable.ic_checkbox_unchecked));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (objectAnimator != null) {
            // Stops the infinite rotation so it does not keep running after the dialog is gone.
            objectAnimator.cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public interface LoginListener extends DialogActionListener {
    }

    private void observeWxLogin(LifecycleOwner lifecycleOwner) {
        // Registered only from setAgreementText, so only dialogs opened without a stored login
        // listen; the observer receives this dialog.
        LiveEventBus.get("key_main_wx", BusEvent.class).observe(lifecycleOwner, new WxLoginObserver(this));
    }
}
