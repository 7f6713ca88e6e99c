/*
 * Shows a full-screen gold egg reward dialog that the back key and outside touches cannot cancel.
 * Construction reports a show event, builds the views, starts a spinning ray, a pulsing egg and a
 * sliding title, and posts two delayed tasks. Close and egg taps go to a GoldEggListener. Closing
 * runs onDismiss, which notifies the listener, drops pending posts, stops both animators and
 * records the close time.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.belvabex.weight.scenes.ScenesController;
import com.bytedance.applog.tracker.Tracker;

import java.util.UUID;

import base.common.core.app.context.AppContext;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.BaseEvent;
import core.common.app.stats.dialog.DialogClickEvent;
import common.utils.core.ui.ScreenUtils;
import common.utils.core.ui.AnimUtils;

public class GoldEggDialog2 extends BaseDialog
        implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private GoldEggListener listener;
    LottieAnimationView animationView;
    private ImageView closeButton;
    ImageView eggView;
    /**
     * Bound to the Looper of the constructing thread; onDismiss clears all its posts, so tasks
     * that have not run when the dialog closes never run.
     */
    private Handler handler = new Handler();
    private String sessionId = UUID.randomUUID().toString();
    private ValueAnimator pulseAnimator;
    private ObjectAnimator rotationAnimator;

    public GoldEggDialog2(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);

        BaseEvent event = new BaseEvent();
        event.setEventParam(sessionId,"home_gold_egg");
        EventReporter.report(event);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.WRVVW);
        View contentView =LayoutInflater.from(activity).inflate(R.layout.TWeAte, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // The content view takes the display's full pixel size, e.g. 1080 by 2340, so the layout
        // covers the screen.
        setContentView(contentView, new ViewGroup.LayoutParams(screenWidth, screenHeight));
        initViews();
        // Both tasks receive this dialog and run 1000 ms and 3200 ms after construction, not after
        // show(); a dismiss before then cancels them.
        handler.postDelayed(new AdLoadRunnable(this), 1000);
        handler.postDelayed(new AdCallback(this), 3200);
    }

    private void showRewardText() {
        Typeface typeface = Typeface.createFromAsset(AppContext.getContext().getAssets(),"fonts/dialog_title.ttf");
        TextView titleView =  findViewById(R.id.yfWfYavcXKyBnn);
        titleView.setTypeface(typeface);
        titleView.setText("恭喜获得大额金币奖励");
        int screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext());

        // slides the layout in from the left edge of the screen
        RelativeLayout slideLayout =findViewById(R.id.wqNgSmiwDrz);
        // The start offset is minus the full screen width, e.g. -1080 on a 1080-px screen, so the
        // layout begins completely off screen.
        AnimUtils.slideInX(slideLayout,-screenWidth,0,800L);
    }

    private void startPulse() {
        // The scale goes from 1.0 to 1.1 and back every 1000 ms, so the egg grows by at most 10
        // percent.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        animator.setDuration(1000);
        animator.addUpdateListener(new PulseUpdateListener(this));
        animator.addListener(new RestartAnimatorListener(this,animator));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        pulseAnimator = animator;
    }

    /**
     * setCancelable(false) blocks back-key and outside-touch cancels, so this runs only on a
     * cancel() call; that call also dismisses, so onDismiss follows.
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
        // On close, the listener gets onCancel here and then onClosed from onDismiss, in that
        // order.
        if (id == R.id.KJBwpHmoc) {
             if (listener != null){
                listener.onCancel();
            }
            dismiss();

        } else if (id == R.id.YJJWYBfgSupVUE) {
           // An egg tap reports the click under the same session id as the show event and calls
           // onConfirm, but leaves the dialog open.
           DialogClickEvent event =new DialogClickEvent();
           event.setEventParam(sessionId,"home_gold_egg");
           EventReporter.report(event);
            if (listener != null){
                listener.onConfirm();
            }

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(listener != null){
            listener.onClosed();
        }
        // A null token removes every pending callback and message, including both tasks the
        // constructor posted.
        handler.removeCallbacksAndMessages(null);
        if (pulseAnimator != null) {
            // Listeners are removed before cancel() because cancel() ends the animator and would
            // fire its end listeners.
            pulseAnimator.removeAllListeners();
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.cancel();
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }
    public interface GoldEggListener extends DialogActionListener {
        void onClosed();
    }

    public void setListener(GoldEggListener listener) {
        this.listener = listener;
    }

    public void onConfirm() {

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Views are looked up before startPulse because the pulse's update listener reads eggView. The
     * listeners set here send clicks, dismiss and cancel to this dialog.
     */
    private void initViews() {
        ImageView rayView =findViewById(R.id.nPlZQvmjcGmn);
        // One turn from 0 to 359 degrees every 5000 ms, linear and repeating forever, until
        // onDismiss cancels it.
        ObjectAnimator mRotation = ObjectAnimator.ofFloat(rayView, "rotation", 0f, 359.0f);
        mRotation.setDuration(5000);
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setRepeatMode(ValueAnimator.RESTART);
        mRotation.start();
        rotationAnimator = mRotation;
        animationView  =findViewById(R.id.rxSayymKf);
        closeButton =findViewById(R.id.KJBwpHmoc);
        eggView =findViewById(R.id.YJJWYBfgSupVUE);
        closeButton.setOnClickListener(this);
        eggView.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        startPulse();
        showRewardText();
    }
}
