/*
 * Shows a full-screen loading dialog that the user cannot cancel, and does all of its work in the
 * constructor. The constructor sizes the content to the display, creates the sound player,
 * registers this dialog as its own dismiss and cancel listener, and reports a show event with a
 * per-instance session id. It also uses one main-looper handler for two delayed steps: the sound
 * plays after 50 ms, and a SpeedLoopNextTask holding this dialog runs after 4000 ms. The finish
 * listener is only stored here, through setCallback.
 */
package com.belvabex.weight.dialog.reward.popup;

import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import app.business.common.coinBalance.BaseEvent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.bytedance.applog.tracker.Tracker;

import java.util.UUID;

/**
 * Full-screen loading dialog.
 *
 */
public class LoadingDialog extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * Created by initAnimation in the constructor before the 50 ms play call is posted, so the
     * lambda finds it set.
     */
    private SoundPlayer animation;

    /**
     * Bound to the main looper so both delayed steps run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Random for each instance, so show events from one dialog can be grouped in reports.
     */
    String sessionId = UUID.randomUUID().toString();

    /**
     * Interface for loading finish callback.
     */
    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Set by setCallback and null until then; it is package-visible, so classes in the same
     * package can read it.
     */
    OnFinishListener listener;

    /**
     * Constructs loading dialog.
     *
     * @param activity Hosting activity.
     */
    public LoadingDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);

        // With both flags off, neither an outside touch nor back closes the dialog; only code
        // calling dismiss does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setWindowAnimations(R.style.WRVVW);

        View view = LayoutInflater.from(activity).inflate(R.layout.GuWvU, null);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Width and height are pixels of the default display, so the content view fills the
        // screen, for example 1080 by 2340.
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        setContentView(view, new ViewGroup.LayoutParams(screenWidth, screenHeight));

        // Must come before the delayed play call below, which uses the player this creates.
        initAnimation(activity);

        setListeners();

        // The 4000 ms delay is counted from construction, not from show(), so time spent before
        // show() shortens the visible loading time.
        handler.postDelayed(new SpeedLoopNextTask(this), 4000);
        boolean adEnabled = AdConfig.isEnabled(43, 0);
        BaseEvent.report(new WonderfulDialogShowEvent().setEventParam("one_speed_loop", 0, sessionId, adEnabled));
        handler.postDelayed(() -> {
            // The clip played here is the same one the player was built with in initAnimation.
            animation.play(R.raw.oZBVwncBD);
        }, 50);
    }

    private void setListeners() {
        setOnDismissListener(this);
        setOnCancelListener(this);
        // The dismiss and cancel listeners registered above belong to this dialog itself.
        prepareContent();
    }

    private void initAnimation(Context context) {

        animation = new SoundPlayer(context, R.raw.oZBVwncBD);
    }

    /**
     * Sets loading finish callback listener.
     *
     * @param listener Listener for loading finish callback.
     */
    public void setCallback(OnFinishListener listener) {
        this.listener = listener;
    }

    private void prepareContent() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

}
