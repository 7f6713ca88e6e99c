/*
 * Shows a full-screen, non-cancelable loading overlay whose Lottie animation starts playing as
 * soon as the dialog is built. The constructor sizes the layout to the display, wires the views,
 * reads an ad switch and reports a show event carrying that value. Animation events go to a
 * TransitionAnimatorListener that holds this dialog, while the dismiss and cancel callbacks here
 * do nothing.
 */
package com.belvabex.clock.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.clock.R;
import com.belvabex.clock.event.DialogShowEvent;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import org.garnorio.base.libanalysis.EventReporter;

/**
 * 蒙层loading
 */
public class LoadingDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private LottieAnimationView animationView;
    LoadingListener listener;
    boolean adEnabled;

    public LoadingDialog(Activity ctx) {
        super(ctx, R.style.FullScreenDialog);
        // Both flags are off, so neither back presses nor outside taps close the overlay; only
        // code can dismiss it.
        this.setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_loading, null);
        Display display = ctx.getWindowManager().getDefaultDisplay();
        // Raw display size in pixels, passed below as the content layout size.
        int width = display.getWidth();
        int height = display.getHeight();
        // 设置全屏
        this.setContentView(view, new ViewGroup.LayoutParams(width, height));
        initViews();
        adEnabled = AdConfig.RequestParams.getSwitchValue(61, 0);
        EventReporter.report(new DialogShowEvent().setEventParam("2_dialog_transition",adEnabled));
    }

    private void initViews() {
        animationView = findViewById(R.id.lottie_loading);
        setOnDismissListener(this);
        setOnCancelListener(this);
        // The listener is attached before playAnimation so the first start event is not missed.
        animationView.addAnimatorListener(new TransitionAnimatorListener(this));
        animationView.playAnimation();
    }

    public void setListener(LoadingDialog.LoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public interface LoadingListener extends DialogActionListener {
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
    }
}
