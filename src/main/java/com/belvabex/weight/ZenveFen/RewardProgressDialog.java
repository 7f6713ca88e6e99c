/*
 * Shows a non-cancelable dialog with a spinning image, a close control and a bar that fills from 0
 * to 100 over five seconds once shown. The constructor inflates the layout, and initViews builds
 * the fill animator and starts the rotation; show() then starts the fill and plays a sound.
 * animateToComplete swaps the fill for a one-second run to 100 that carries the caller's listener.
 * Closing reports a stock event with the elapsed time, calls the optional DismissCallback and
 * dismisses, and any dismissal cancels both animators.
 */
package com.belvabex.weight.ZenveFen;

import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.stock.StockEvent;
import app.step.core.feature.home.StringFormatter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.bytedance.applog.tracker.Tracker;
import com.vibranium.lib.ad.AdType;

public class RewardProgressDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public static final int PROGRESS_DURATION = 5000;
    private static final int DEFAULT_DISPLAY_MODE = 2;
    /**
     * animateToComplete cancels and replaces this animator, so read the field each time rather
     * than keeping the old object.
     */
    ValueAnimator progressAnimator;
    ProgressBar progressBar;
    private RelativeLayout closeLayout;
    DismissCallback dismissCallback;
    private boolean ready;
    private TextView countText;
    private ObjectAnimator rotateAnimator;
    private int duration = PROGRESS_DURATION;
    /**
     * Shown in countText only if it is above 0 when setupProgressAnimator runs; at construction it
     * is 0, so the text is left as inflated.
     */
    int progress = 0;
    /**
     * Becomes true once animateToComplete has begun the final run.
     */
    boolean finishing = false;
    /**
     * Taken at construction, so the elapsed time in the close event also counts the time before
     * show().
     */
    private long startTime = System.currentTimeMillis();
    private String eventTag;

    public RewardProgressDialog(Activity activity, String str) {
        super(activity, R.style.xzwv);
        this.eventTag = str;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.cIQjKiDkHbQ);
        initViews();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getId() == R.id.rYoYmf) {
            // Reports eventTag, the reward ad type in lower case, the milliseconds since
            // construction, false and "click_close".
            EventReporter.report(new StockEvent().setEventParam(this.eventTag, AdType.TYPE_REWARD.mValue.toLowerCase(), System.currentTimeMillis() - this.startTime, false, "click_close"));
            // The callback runs before dismiss(), so it sees the dialog still showing.
            if (this.dismissCallback != null) {
                this.dismissCallback.onDismiss();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        if (this.rotateAnimator != null) {
            this.rotateAnimator.cancel();
        }
    }

    /**
     * The fill starts here rather than in the constructor, so the 5 s run is timed from when the
     * dialog appears; initViews has already created progressAnimator.
     */
    @Override
    public void show() {
        super.show();
        this.progressAnimator.start();
        SoundPlayer.getInstance().play(R.raw.XtCMRSF);
    }

    private void startRotation() {
        // Turns 0 to 359 degrees every 5000 ms, repeating forever at a constant rate with the
        // linear interpolator.
        this.rotateAnimator = ObjectAnimator.ofFloat((ImageView) findViewById(R.id.nPlZQvmjcGmn), "rotation", new float[]{0.0f, 359.0f});
        this.rotateAnimator.setDuration(5000);
        this.rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        this.rotateAnimator.start();
    }

    /**
     * Builds but does not start the fill, which show() starts. It runs 0 to 100 over duration,
     * which is 5000 ms by default.
     */
    final void setupProgressAnimator() {
        int i = this.progress;
        if (i > 0) {
            this.countText.setText(StringFormatter.format(R.string.HtGcTe, Integer.valueOf(i)));
        }
        this.progressAnimator = ValueAnimator.ofInt(new int[]{0, 100});
        this.progressAnimator.setDuration((long) this.duration);
        this.progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
    }

    private void initViews() {
        this.closeLayout = (RelativeLayout) findViewById(R.id.rYoYmf);
        this.progressBar = (ProgressBar) findViewById(R.id.IcZymiANzK);
        this.countText = (TextView) findViewById(R.id.klFWCKqhfxhIdM);
        this.closeLayout.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        // A max of 100 matches the 0–100 range of both fill animators, so animated values map
        // straight onto the bar.
        this.progressBar.setMax(100);
        setupProgressAnimator();
        startRotation();
    }

    /**
     * Cancels the running fill and continues from the bar's current value. For example, at 40 it
     * animates 40 to 100 in 1000 ms. The caller's listener is attached through
     * AnimateCompleteListener, and the new animator replaces the field.
     */
    public void animateToComplete(Animator.AnimatorListener animatorListener) {
        this.finishing = true;
        this.progressAnimator.cancel();
        this.progressAnimator = ValueAnimator.ofInt(new int[]{this.progressBar.getProgress(), 100});
        this.progressAnimator.setDuration(1000);
        this.progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        this.progressAnimator.addListener(new AnimateCompleteListener(this, animatorListener));
        this.progressAnimator.start();
    }

    public void setDismissCallback(DismissCallback dismissCallback2) {
        this.dismissCallback = dismissCallback2;
    }

    /**
     * Does nothing; animator cleanup happens in onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    /**
     * Called only from the close control, just before dismiss(); other dismissals do not invoke
     * it.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
