/*
 * Full-screen, non-cancelable guide dialog that follows the same flow as GuideDialogA, with a
 * different layout and sound. The constructor sizes the content to the display and posts
 * GuideBNextTask for 3000 ms later. It then reports a show event, creates the SoundPlayer and
 * posts GuideBLoadTask for 50 ms later, all on the main looper. The tasks read the package-private
 * activity, loader, listener and sessionId fields. onDismiss drops all pending posts, so neither
 * task runs after dismissal.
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

public class GuideDialogB extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * Package-private so GuideBNextTask can check whether the activity is finishing before it
     * dismisses.
     */
    Activity activity;
    private Handler handler = new Handler(Looper.getMainLooper());
    String sessionId = UUID.randomUUID().toString();

    public GuideDialogB(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);

        setCanceledOnTouchOutside(false);
        this.activity = activity;
        setCancelable(false);


        View dialogView = LayoutInflater.from(activity) .inflate(R.layout.ZfZY, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        setContentView(dialogView, params);

        setupListeners();
        // At 3000 ms this fires the listener, reports the click and dismisses if the activity is
        // still alive.
        handler.postDelayed(new GuideBNextTask(this), 3000);

        // Report that the dialog was shown
        boolean enabled = AdConfig.isEnabled(43, 0);
        EventReporter.report(
                new WonderfulDialogShowEvent().setEventParam("three_guide", 0, sessionId, enabled));

        initLoader();
        handler.postDelayed(new GuideBLoadTask(this), 50L);

    }


    private void setupListeners() {
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    private void initLoader() {
        loader = new SoundPlayer(activity, R.raw.ExBkCZWHSkBhwk);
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
        // Removes both pending tasks; for example, after a dismissal at 1 s neither the listener
        // nor the next event fires.
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnNextListener {
        void onNext();
    }

    public void setOnNextListener(OnNextListener listener) {
        this.listener = listener;
    }
}
