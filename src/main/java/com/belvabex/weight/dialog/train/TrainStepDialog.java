/*
 * Builds the layout that the step dialogs share and keeps its views in package-visible fields,
 * which subclasses fill with text in their own constructors. Taps on the two controls go to
 * abstract hooks, and each subclass decides whether a tap dismisses the dialog.
 */
package com.belvabex.weight.dialog.train;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

/**
 * The full-screen frame the through-train dialogs share: a title, a line of content, a confirm
 * and a close control. Back and outside taps do not close it.
 */
abstract class TrainStepDialog extends BaseDialog implements View.OnClickListener {
    final Activity activity;
    final TextView titleText;
    final TextView contentText;
    final TextView confirmButton;
    final View closeButton;

    TrainStepDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);
        this.activity = activity;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.WRVVW);
        // The view is sized to the display's full width and height, so the dialog covers the
        // screen.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_train_step, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        setContentView(view, new ViewGroup.LayoutParams(display.getWidth(), display.getHeight()));
        // These lookups must follow setContentView, because the views are not in the dialog before
        // it.
        titleText = findViewById(R.id.train_title);
        contentText = findViewById(R.id.train_content);
        confirmButton = findViewById(R.id.train_confirm);
        closeButton = findViewById(R.id.train_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tap goes first to the app-log tracker and is then routed by view identity; a tap on
        // any other view triggers no hook.
        Tracker.onClick(view);
        if (view == confirmButton) {
            onConfirmClick();
        } else if (view == closeButton) {
            onCloseClick();
        }
    }

    abstract void onConfirmClick();

    abstract void onCloseClick();
}
