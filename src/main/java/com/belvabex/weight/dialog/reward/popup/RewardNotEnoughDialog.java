/*
 * Full-screen dialog that tells the user how much more money is needed before a withdrawal, built
 * from two raw amounts that are scaled down by 100000 for display. The constructor inflates and
 * sizes the layout, then calls initViews to bind the texts and click handlers, then reports a show
 * event. Each button click first notifies the optional listener, then reports a click event, then
 * dismisses. The show and click events share the per-instance sessionId.
 */
package com.belvabex.weight.dialog.reward.popup;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;
import app.game.analytics.report.wonderful.event.WonderfulDialogShowEvent;
import app.step.core.feature.home.StringFormatter;
import appcore.base.app.util.text.HtmlTextUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.bytedance.applog.tracker.Tracker;

import java.text.DecimalFormat;
import java.util.UUID;

public class RewardNotEnoughDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private Handler handler;
    private TextView tipText;
    private TextView amountText;
    /**
     * Raw amounts as passed to the constructor; initViews divides both by 100000 before showing
     * them.
     */
    private float targetAmount;
    private float currentAmount;
    private ImageView closeButton;
    private ImageView confirmButton;
    private OnRewardActionListener listener;
    /**
     * Random per instance, so the show event and the later click event of one dialog carry the
     * same id.
     */
    private String sessionId = UUID.randomUUID().toString();

    /**
     * Here i is the current raw amount and f is the target raw amount.
     */
    public RewardNotEnoughDialog(Activity activity, int i, float f) {
        super(activity, R.style.FullScreenDialog);
        this.handler = new Handler(Looper.getMainLooper());
        this.currentAmount = i;
        this.targetAmount = f;
        // With both outside taps and back presses disabled, the two buttons are the only way this
        // code closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.DialogAnimation);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_not_enough, (ViewGroup) null);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // The root view is sized to the full width and height of the default display.
        setContentView(inflate, new ViewGroup.LayoutParams(defaultDisplay.getWidth(), defaultDisplay.getHeight()));
        // This must follow setContentView, because findViewById in initViews looks up views in the
        // inflated layout.
        initViews();
        EventReporter.report(new WonderfulDialogShowEvent().setEventParam("reward_not_enough", 0, this.sessionId, AdConfig.getFlag(43, 0)));
    }

    private void initViews() {
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        this.tipText = (TextView) findViewById(R.id.tv_content);
        this.amountText = (TextView) findViewById(R.id.tv_amount);
        this.closeButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
        // Example: target 500000 and current 320000 give 5.0 minus 3.2, which DecimalFormat "0.00"
        // shows as "1.80"; if current exceeds target the shortfall is negative, e.g. "-0.50".
        float f = this.targetAmount / 100000.0f;
        String format = new DecimalFormat("0.00").format(f - (this.currentAmount / 100000.0f));
        // The HTML sentence reads "only short by X yuan to withdraw", with the shortfall coloured
        // red.
        HtmlTextUtils.setHtmlText(this.tipText, "仅差<font color='#F1230E'>" + format + "</font>元即可提现");
        // amountText shows the scaled target, not the shortfall.
        this.amountText.setText(StringFormatter.format(R.string.reward_amount_format, Float.valueOf(f)));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        // On both buttons the listener is called before the event is reported and the dialog
        // dismissed; with no listener set, only the report and dismiss happen. The close button
        // reports "close" and the confirm button reports "next".
        if (id == R.id.iv_close) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("reward_not_enough", "close", 0, this.sessionId, AdConfig.getFlag(43, 0)));
            dismiss();
        } else if (id == R.id.iv_confirm) {
            if (this.listener != null) {
                this.listener.onConfirm();
            }
            EventReporter.report(new WonderfulDialogClickEvent().setEventParam("reward_not_enough", "next", 0, this.sessionId, AdConfig.getFlag(43, 0)));
            dismiss();
        }
    }

    /**
     * It can be set at any time before a click; clicks before that skip the callback.
     */
    public void setListener(OnRewardActionListener onRewardActionListener) {
        this.listener = onRewardActionListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
    }

    /**
     * Adds nothing of its own; onConfirm and onCancel, called in onClick, come from
     * DialogActionListener.
     */
    public interface OnRewardActionListener extends DialogActionListener {
    }
}
