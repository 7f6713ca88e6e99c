/*
 * Full-screen, non-cancelable dialog that shows a message, a day count and a live HH:MM:SS
 * countdown to the end of a 24-hour window measured from the app start time. Three buttons notify
 * the listener (two call onConfirm, one calls onCancel) and then dismiss. The dismiss handler
 * cancels the countdown and calls onDismissed, so any button click results in two listener calls.
 * The countdown timer is created during construction, which is why onDismiss can cancel it without
 * a null check.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.step.core.feature.home.StringFormatter;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;

import org.garnorio.base.libenvironment.AppEnvironment;

import java.text.DecimalFormat;

public class ExpiryDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private Listener listener;
    private TextView primaryButton;
    private ImageView cancelButton;
    private ImageView closeButton;
    private TextView messageText;
    private TextView daysText;
    private String message;
    private TextView countdownText;
    private CountDownTimer countDownTimer;
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private int days;

    public interface Listener extends DialogActionListener {
        void onDismissed();
    }

    public ExpiryDialog(Activity context, int expirationDays, String message) {
        super(context, R.style.xzwv);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.cXIycRnl, null);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        setContentView(view, new ViewGroup.LayoutParams(width, height));
        // These fields must be set before initViews, which reads both of them.
        this.days = expirationDays;
        this.message = message;
        initViews();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        // The views with IDs gRNNUrFhGfTE and EYsa both lead to onConfirm; only TvZIf leads to
        // onCancel.
        if (id == R.id.gRNNUrFhGfTE) {
            if (listener != null) {
                listener.onConfirm();
            }
            // dismiss() triggers onDismiss, which also calls listener.onDismissed after the call
            // above.
            dismiss();
        } else if (id == R.id.EYsa) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.TvZIf) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // countDownTimer is always assigned by initViews in the constructor, so it is non-null
        // here.
        countDownTimer.cancel();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    private void initViews() {
        primaryButton = findViewById(R.id.TvZIf);
        daysText = findViewById(R.id.LKzdquiyAyN);
        countdownText = findViewById(R.id.oEle);
        cancelButton = findViewById(R.id.EYsa);
        messageText = findViewById(R.id.MoFvUm);
        closeButton = findViewById(R.id.gRNNUrFhGfTE);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        messageText.setText(message);
        daysText.setText(StringFormatter.format(R.string.eyFI, days));
        // Time left of the 24-hour window since the start time; under a minute falls back to one hour
        long timeRemaining = DAY_MILLIS - (System.currentTimeMillis() - AppEnvironment.getStartTime());
        // Once more than 24 hours have elapsed, the difference is negative and also falls back to
        // one hour. For example, 25 h elapsed gives −3,600,000 ms, which becomes 3,600,000 ms.
        if ( timeRemaining< 1000 * 60) {
            timeRemaining = 3600 * 1000L;
        }
        this.startCountdown(countdownText, timeRemaining);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Despite the parameter name, the value is in milliseconds, as computed in initViews. Ticks
     * come every 1000 ms.
     */
    private void startCountdown(final TextView countdownTextView, long totalSeconds) {
        final long totalMilliseconds = totalSeconds;
        final long interval = 1000L; // 1 second

        countDownTimer = new CountDownTimer(totalMilliseconds, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新 UI 上的时间显示
                countdownTextView.setText(formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                countdownTextView.setText("00:00:00");
            }
        };

        countDownTimer.start(); // 开始倒计时
    }


    /**
     * The string carries only hours within the day plus minutes and seconds, each padded to two
     * digits. For example, 3,725,999 ms → 3725 s → 1 h, 2 min, 5 s → "01:02:05", and 86,400,000 ms
     * shows as "00:00:00".
     */
    static String formatDuration(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        long days = seconds / (24 * 60 * 60);
        long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / 60;
        long secs = seconds % 60;

        // 使用 DecimalFormat 格式化时间为两位数
        DecimalFormat formatter = new DecimalFormat("00");
        String formattedHours = formatter.format(hours);
        String formattedMinutes = formatter.format(minutes);
        String formattedSeconds = formatter.format(secs);

        // 组合格式化后的时分秒字符串
        return formattedHours + ":" + formattedMinutes + ":" + formattedSeconds;
    }
}
