/*
 * Shows a full-screen dialog with a highlighted "current/total" count, a matching progress bar, a
 * pulsing confirm image and a close area, and plays a sound 50 ms after it is built. The
 * constructor stores the counts, sizes the content to the display, creates the sound player and
 * then wires the views; setProgress later refreshes the text and the bar together. Each control
 * tap reports to the optional DialogCloseListener and then dismisses. onDismiss stops the pulse
 * and calls onClosed, so a close tap delivers onCancel followed by onClosed.
 */
package com.belvabex.weight.ZenveFen;

import org.garnorio.base.libanalysis.EventReporter;
import app.stats.report.event.withdraw.WithdrawClickEvent;
import app.step.core.feature.home.StringFormatter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvabex.idiom.audio.SoundPlayer;
import com.belvabex.weight.R;
import com.bytedance.applog.tracker.Tracker;

public class ProgressCountDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    ImageView confirmImage;
    private ValueAnimator pulseAnimator;
    /**
     * Optional; every call site checks it for null, so the dialog works without a listener.
     */
    private DialogCloseListener actionListener;
    private View closeArea;
    /**
     * current and total feed both the "current/total" text and the bar; the constructor and
     * setProgress set them.
     */
    private int current;
    private TextView progressText;
    private ProgressBar progressBar;
    private SoundPlayer player;
    /**
     * Bound to the main looper, so the delayed sound runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int total;
    private TextView titleText;
    private boolean showAd;

    public ProgressCountDialog(Activity activity, int i, int i2, boolean z) {
        super(activity, R.style.xzwv);
        this.current = i;
        this.total = i2;
        this.showAd = z;
        // Neither outside touches nor the back key close it, so it closes through its own controls
        // or a direct dismiss() or cancel().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.WRVVW);
        // Inflated with no parent, so the root's size comes from the LayoutParams passed to
        // setContentView below.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.kTkRQTOCNwpA, (ViewGroup) null);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        setContentView(inflate, new ViewGroup.LayoutParams(width, height));
        // The player is created before the delayed task is posted, so the lambda finds it set when
        // it runs.
        createPlayer(activity);
        initViews();
        this.handler.postDelayed(() -> {
            this.player.play(R.raw.ajdaEiHpBEZ);
        }, 50);
    }

    /**
     * Max is total and progress is current, while the secondary progress fills the whole track.
     * For example, 3 of 10 shows a 30% primary bar over a full secondary one.
     */
    private void updateProgressBar() {
        this.progressBar.setMax(this.total);
        this.progressBar.setProgress(this.current);
        this.progressBar.setSecondaryProgress(this.total);
    }

    private void startPulseAnimation() {
        // Scales 0.9 → 1.0 → 0.9 over each 1000 ms cycle and repeats forever with RESTART; because
        // the end value equals the start, each restart shows no jump.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.9f, 1.0f, 0.9f});
        ofFloat.setDuration(1000);
        ofFloat.addUpdateListener(new PulseScaleListener(this));
        ofFloat.addListener(new AnimationRestartListener(this, ofFloat));
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat.setRepeatMode(ValueAnimator.RESTART);
        // Kept so that onDismiss can detach its listeners and cancel it.
        this.pulseAnimator = ofFloat;
        ofFloat.start();
    }

    private void updateProgressText() {
        // For example, current 3 and total 10 give "3/10", and only the "3" part is passed to
        // StringFormatter.highlight, with 30.
        String str = "" + this.current;
        String str2 = "" + this.total;
        SpannableString spannableString = new SpannableString(str + "/" + str2);
        StringFormatter.highlight(spannableString, str, 30);
        this.progressText.setText(spannableString);
    }

    /**
     * Runs from the constructor after setContentView, since findViewById needs the inflated
     * layout. The views must be found before the pulse, text and bar updates below use them.
     */
    private void initViews() {
        this.closeArea = findViewById(R.id.gRNNUrFhGfTE);
        this.titleText = (TextView) findViewById(R.id.BlFT);
        this.confirmImage = (ImageView) findViewById(R.id.dlTQIMm);
        this.progressText = (TextView) findViewById(R.id.CepSfldlelzd);
        this.progressBar = (ProgressBar) findViewById(R.id.iGiDQXevRpeix);
        this.closeArea.setOnClickListener(this);
        this.confirmImage.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        startPulseAnimation();
        updateProgressText();
        updateProgressBar();
    }

    private void trackEvent() {
        EventReporter.report(new WithdrawClickEvent().setEventParam());
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.actionListener != null) {
            this.actionListener.onClosed();
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        if (id == R.id.gRNNUrFhGfTE) {
            if (this.actionListener != null) {
                this.actionListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.dlTQIMm) {
            if (this.actionListener != null) {
                this.actionListener.onConfirm();
            }
            trackEvent();
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.pulseAnimator != null) {
            this.pulseAnimator.removeAllListeners();
            this.pulseAnimator.removeAllUpdateListeners();
            this.pulseAnimator.cancel();
        }
        if (this.actionListener != null) {
            this.actionListener.onClosed();
        }
    }

    private void createPlayer(Activity activity) {
        this.player = new SoundPlayer(activity, R.raw.ajdaEiHpBEZ);
    }

    /**
     * Updates the text and the bar together, and can be called while the dialog is showing. If
     * current exceeds total, the bar clamps to its max, but the text shows the raw numbers.
     */
    public void setProgress(int i, int i2) {
        this.current = i;
        this.total = i2;
        updateProgressText();
        updateProgressBar();
    }

    public void setActionListener(DialogCloseListener dialogCloseListener) {
        this.actionListener = dialogCloseListener;
    }

    /**
     * Adds onClosed to the cancel and confirm callbacks; it follows every dismissal and any
     * cancel.
     */
    public interface DialogCloseListener extends DialogActionListener {
        void onClosed();
    }
}
