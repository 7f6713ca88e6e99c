/*
 * Full-screen, non-cancelable dialog that spins an image while it waits, then advances by itself.
 * The constructor inflates the layout at display size, starts an endless rotation and posts
 * SpeedLoopNextTask for 2000 ms later. It then reports a show event, creates the SoundPlayer and
 * posts SpeedLoopDismissTask, which plays the sound, for 50 ms later. The tasks use the
 * package-private loader, listener and sessionId fields. On dismissal all pending posts are
 * removed and the rotation is cancelled.
 */
package com.belvabex.weight.dialog.guide.popup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

import java.util.UUID;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;

public class SpeedLoopDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    /**
     * Assigned during construction so that onDismiss can cancel the infinite rotation.
     */
    private ObjectAnimator rotateAnimator;
    String sessionId = UUID.randomUUID().toString();

    public SpeedLoopDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);

        setCanceledOnTouchOutside(false);
        this.activity = activity;
        setCancelable(false);

        View dialogView = LayoutInflater.from(activity) .inflate(R.layout.sZjenZk, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        setContentView(dialogView, params);


        // Must follow setContentView, since findViewById looks up the image in the inflated
        // content.
        setupViews();
        scheduleNext();

        // Report that the dialog was shown
        boolean enabled = AdConfig.isEnabled(43, 0);
        EventReporter.report(
                new WonderfulDialogShowEvent().setEventParam("three_speed_loop", 0, sessionId, enabled));

        initLoader();
        handler.postDelayed(new SpeedLoopDismissTask(this), 50L);
    }

    private void setupViews() {
        ImageView ivRotate = findViewById(R.id.nPlZQvmjcGmn);
        // One linear turn from 0 to 359 degrees every 5000 ms, restarting from 0 with no end; it
        // runs until onDismiss cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivRotate, "rotation", 0.0f, 359.0f);
        rotateAnimator = animator;
        animator.setDuration(5000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();

        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    private void scheduleNext() {
        // At 2000 ms the dialog calls the listener, reports the click and dismisses, so the image
        // turns only 2000/5000 = 0.4 of a turn, about 144 degrees.
        handler.postDelayed(new SpeedLoopNextTask(this), 2000L);
    }

    private void initLoader() {
        loader = new SoundPlayer(activity, R.raw.ApDUlNjRYJ);
    }

    OnNextListener listener;
    SoundPlayer loader;

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        switch (v.getId()) {
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing callbacks stops a pending next task from firing after an early dismissal;
        // cancelling the animator ends the infinite loop.
        handler.removeCallbacksAndMessages(null);
        rotateAnimator.cancel();
    }

    public interface OnNextListener {
        void onNext();
    }

    public void setOnNextListener(OnNextListener listener) {
        this.listener = listener;
    }
}
