/*
 * Full-screen, non-cancelable dialog that spins a coin image forever, animates the amount in a
 * rolling-digit text view, and shows a message built from the raw amount and its yuan value
 * (amount / 100000, two decimals). Its only clickable control is the close button, which calls the
 * listener's onCancel without dismissing. Both a cancel and a dismiss call onDismissed, and
 * dismissal also stops the spin. Everything is set up in the constructor through initViews.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.step.core.feature.home.StringFormatter;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.threesixfive.cleaner.ui.textview.RandomTextView;

import java.text.DecimalFormat;

public class LuckyAmountDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private RandomTextView randomText;
    private ObjectAnimator rotateAnimator;
    private ImageView closeButton ;
    private int amount;
    private Listener listener ;
    private TextView messageText;

    public interface Listener extends DialogActionListener {
        void onDismissed();
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public LuckyAmountDialog(Activity context, int amount) {
        super(context, R.style.AvVPwnFAYWSq);
        this.amount = amount;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.WRVVW);
        View view = LayoutInflater.from(context).inflate(R.layout.ozKARLQqgmfu, null);
        Display d = context.getWindowManager().getDefaultDisplay();
        final int width = d.getWidth();
        final int height = d.getHeight();
        setContentView(view, new ViewGroup.LayoutParams(width, height));
        initViews();
    }
    private void initViews() {
        ImageView coinImage = findViewById(R.id.nPlZQvmjcGmn);
        // One turn every 5000 ms, linear and restarted endlessly; onDismiss cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(coinImage, "rotation", 0f, 359f);
        rotateAnimator = animator;
        animator.setDuration(5000); // Duration of the animation in milliseconds
        animator.setRepeatCount(ObjectAnimator.INFINITE); // Repeat indefinitely
        animator.setInterpolator(new LinearInterpolator()); // Smooth continuous rotation
        animator.setRepeatMode(ObjectAnimator.RESTART); // Restart from the beginning after each repeat
        animator.start();
        randomText = findViewById(R.id.EhDZQ);
        messageText = findViewById(R.id.eZKMFAdb);
        closeButton = findViewById(R.id.KJBwpHmoc);
        closeButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        randomText.setText("" + amount);
        randomText.setMode(5);
        randomText.setRolling(true);
        randomText.setDigitSpeeds(new int[]{7, 6, 12, 8, 18});
        randomText.start();
        // Unlike CashRewardDialog, trailing zeros are kept and the separator follows the default
        // locale. For example, 150000 gives "1.50元", or "1,50元" in a comma-decimal locale.
        float f = (amount/100000.0f);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String decimalFormatted = decimalFormat.format(f);
        String format = decimalFormatted+"元";
        // The format arguments are the raw integer amount followed by the yuan string.
        String message =   StringFormatter.format(R.string.WRVVW, amount, format);
        messageText.setText(message);
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        if(listener != null) {
            listener.onDismissed();
        }
    }
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // The click only notifies the listener; closing the dialog is left to the caller.
        if(view.getId() == R.id.KJBwpHmoc){
            if(listener != null) {
                listener.onCancel();
            }
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // rotateAnimator is set in initViews during construction, so it is non-null here.
        rotateAnimator.cancel();
        if(listener != null) {
            listener.onDismissed();
        }
    }
}
