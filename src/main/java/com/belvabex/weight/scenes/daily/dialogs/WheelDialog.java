/*
 * Keeps the wheel image spinning from construction until dismissal and routes its two registered
 * controls to a scenes callback. A tap reports onClick or onCancel and then dismisses. The dismiss
 * listener stops the animation, reports onDismissed and records the time, so a tap gives the
 * listener two calls in that order.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.dialog.home.MainDialogScenes;
import com.belvabex.weight.scenes.ScenesController;

/**
 * The lucky wheel offer of the home scenes: a turning wheel, a button that goes to the wheel and a
 * close control. The button and the close go to the listener, then the dialog closes.
 */
public class WheelDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private MainDialogScenes.ClickCallback listener;
    private final ObjectAnimator rotation;

    public WheelDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel, null);
        setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Rotating from 0 to 359 instead of 360 keeps the last frame of one turn from matching the
        // first frame of the next. With 5000 ms, a linear interpolator and infinite repeats, the
        // wheel makes one steady turn every five seconds.
        rotation = ObjectAnimator.ofFloat(findViewById(R.id.wheel_image), "rotation", 0f, 359f);
        rotation.setDuration(5000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
        findViewById(R.id.wheel_go).setOnClickListener(this);
        findViewById(R.id.wheel_close).setOnClickListener(this);
        // The dialog is its own dismiss listener, so another call to setOnDismissListener would
        // replace it and skip this cleanup.
        setOnDismissListener(this);
    }

    public void setListener(MainDialogScenes.ClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.wheel_go) {
                listener.onClick();
            } else {
                listener.onCancel();
            }
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        rotation.cancel();
        if (listener != null) {
            listener.onDismissed();
        }
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }
}
