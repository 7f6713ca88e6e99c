/*
 * Shows a full-screen confirmation over a background that rotates without end, and reports a show
 * event under DIALOG_100_YUAN when built. Its one button reports a click_next event, tells the
 * listener to confirm and dismisses the dialog; onDismiss then stops the rotation. The dialog
 * cannot be cancelled by a back press or an outside tap, so within this class that button is the
 * only way out.
 */
package com.belvabex.clock.dialog;

import static com.belvabex.clock.event.ClockEventNames.CLICK_NEXT;
import static com.belvabex.clock.event.ClockEventNames.DIALOG_100_YUAN;
import static org.garnorio.base.libanalysis.EventReporter.report;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.clock.R;
import com.belvabex.clock.event.ClickEvent;
import com.belvabex.clock.event.DialogShowEvent;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;

/**
 * 奖励弹框
 */
public class RewardSuccessDialog extends BaseDialog
        implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private ImageView imageButton;

    private RewardSuccessListener listener;

    /**
     * Set in the constructor after initViews. Sent as reward_has_ad, 1 or 0, with the show event
     * and the click event.
     */
    private boolean hasAd;//是否配置了激励广告

    private ObjectAnimator rotationAnimator;

    public RewardSuccessDialog(Activity activity) {
        super(activity, R.style.OemSz);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        // 设置窗口动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.KJBwpHmoc);

        // 按屏幕宽高设置内容视图大小，使弹框充满全屏
        View rootView = LayoutInflater.from(activity).inflate(R.layout.RTqWwfLoBABrt, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        setContentView(rootView, new ViewGroup.LayoutParams(width, height));

        initViews();

        // Queried with the same arguments that RewardDialog uses.
        hasAd = AdConfig.isEnabled(61, 0);

        // 事件上报
        report(new DialogShowEvent().setEventParam(DIALOG_100_YUAN, hasAd));
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        final int viewId = view.getId();
        // Only the view registered in initViews is handled. Any other id falls through with no
        // event and no dismiss.
        if (viewId == R.id.WRVVW) {
            // 事件上报
            report(new ClickEvent().setEventParam(DIALOG_100_YUAN, CLICK_NEXT, hasAd));
            // With a null listener, the click is still reported and the dialog still closes.
            if (listener != null) {
                // 点击领取按钮
                listener.onConfirm();
            }
            this.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling stops the infinitely repeating rotation.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    private void initViews() {
        // 旋转图片
        final ImageView backgroundImage = findViewById(R.id.eyFI);
        // Turns 0 to 359 degrees every 5 s, linear and restarting, so the background spins at an
        // even speed.
        rotationAnimator = ObjectAnimator.ofFloat(backgroundImage, "rotation", 0f, 359f);
        rotationAnimator.setDuration(5000L);
        // The animation runs for the dialog's lifetime.
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.start();

        imageButton = findViewById(R.id.WRVVW);
        imageButton.setOnClickListener(this);

        // Registering itself lets onDismiss run whichever way dismiss is reached.
        this.setOnDismissListener(this);
        this.setOnCancelListener(this);
    }

    public void setListener(RewardSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Adds no methods of its own. onConfirm, the only call made here, comes from
     * DialogActionListener.
     */
    public interface RewardSuccessListener extends DialogActionListener {
    }
}
