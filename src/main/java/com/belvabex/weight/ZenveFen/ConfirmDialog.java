/*
 * Builds the coin confirm dialog from a layout, sends taps and cancel to a ConfirmDialogListener,
 * and runs a repeating scale animation between show and dismiss. The constructor wires the views
 * and listeners. A global layout listener drives the close control's reveal. onShow starts the
 * pulse and onDismiss cancels it, so the animation stops with the window. The listener may be set
 * after construction, since every callback reads the field when it fires.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.weight.R;

/**
 * Coin confirm dialog: shows the amount and the coins, a pulsing confirm icon, and a close control
 * that appears 1.5 s after the first layout. Confirm and close go to the listener; the listener
 * dismisses.
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    View contentView;
    View logoView;
    View confirmIcon;
    /**
     * Package-visible so DelayedShowTask can reach closeView through its listener's dialog.
     */
    View closeView;
    private ValueAnimator pulse;
    private ConfirmDialogListener listener;

    public ConfirmDialog(Activity activity, String amountText, int coins, boolean cancelable) {
        super(activity, R.style.AvVPwnFAYWSq);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_coin, null);
        setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) findViewById(R.id.confirm_amount)).setText(amountText);
        ((TextView) findViewById(R.id.confirm_coins)).setText(String.valueOf(coins));
        logoView = findViewById(R.id.confirm_logo);
        confirmIcon = findViewById(R.id.confirm_icon);
        closeView = findViewById(R.id.confirm_close);
        // INVISIBLE keeps the control's space, so the layout does not shift when it appears.
        closeView.setVisibility(View.INVISIBLE);
        confirmIcon.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The reveal is driven from layout, so its delay counts from when the view tree is laid
        // out, not from construction.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new DelayedShowListener(this));
        setOnShowListener(this);
        setOnDismissListener(this);
        // A back press (when cancelable) reaches onCancel just like the close control, so the
        // listener sees one path for declining.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener nobody else would dismiss, so any tap closes the dialog itself. With
        // one, the dialog stays open until the listener dismisses it.
        if (listener == null) {
            dismiss();
        } else if (view == confirmIcon) {
            listener.onConfirm();
        } else if (view == closeView) {
            listener.onCancel();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Scales 1 to 1.12 and back over 800 ms, repeating forever. A new animator is made on each
        // show, so each showing starts from scale 1.
        pulse = ValueAnimator.ofFloat(1f, 1.12f, 1f);
        pulse.setDuration(800);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(new SecondaryScaleListener(this));
        pulse.start();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Null only when the dialog is dismissed without ever having been shown.
        if (pulse != null) {
            pulse.cancel();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();

        default void onShow() {
        }

        default void onDismiss() {
        }
    }
}
