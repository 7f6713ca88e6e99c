/*
 * Full-screen, non-cancelable guide dialog that advances on its own after a delay. The constructor
 * inflates the layout at display size and reports a show event. It then creates a SoundPlayer and
 * posts two main-thread tasks: GuideALoadTask after 50 ms plays the sound, and GuideANextTask
 * after 3000 ms calls the OnNextListener, reports a click and dismisses. Both tasks reach back
 * into the package-private loader, listener and sessionId fields. Dismissing removes every pending
 * callback, so an early dismissal skips whichever task has not yet run.
 */
package com.belvabex.weight.dialog.guide.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

import java.util.UUID;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;

public class GuideDialogA extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private Activity activity;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One random id per dialog instance, carried by both the show event and the click event.
     */
    String sessionId = UUID.randomUUID().toString();

    public GuideDialogA(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);

        setCanceledOnTouchOutside(false);
        this.activity = activity;
        setCancelable(false);

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.CeLnhvEauBVC, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        setContentView(dialogView, params);


        setupListeners();
        scheduleLoad();

        // Report that the dialog was shown
        boolean enabled = AdConfig.isEnabled(43, 0);
        EventReporter.report(
                new WonderfulDialogShowEvent().setEventParam("three_guide", 0, sessionId, enabled));

        // loader must exist before the 50 ms task runs, because GuideALoadTask calls play on it
        // directly.
        initLoader();
        handler.postDelayed(new GuideALoadTask(this), 50);
    }

    private void setupListeners() {
        setOnCancelListener(this);
        setOnDismissListener(this);
    }

    private void scheduleLoad() {
        handler.postDelayed(new GuideANextTask(this), 3000L);
    }

    private void initLoader() {
        loader = new SoundPlayer(activity, R.raw.Yxrm);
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
    public void onDismiss(DialogInterface dialog) {
        // Clears both delayed tasks; for example, if the dialog is dismissed at 1 s, the listener
        // is never called.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public interface OnNextListener {
        void onNext();
    }

    public void setOnNextListener(OnNextListener listener) {
        this.listener = listener;
    }
}
