/*
 * Full-screen, non-cancelable tip dialog with a close button and a tappable content area,
 * reporting taps to a TipDialogListener. Close reports onCancel and a tap on the content reports
 * onConfirm. Either tap then dismisses, which through onDismiss also reports onDismissed.
 */
package com.belvabex.weight.ZenveFen;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.weight.R;
import com.bytedance.applog.tracker.Tracker;

public class TipDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private TextView closeButton;
    private LinearLayout contentLayout;
    private TipDialogListener listener;

    public TipDialog(Activity context) {
        super(context, R.style.AvVPwnFAYWSq);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.lKyDKw, null);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // The content view is sized to the raw display width and height, so the dialog fills the
        // screen.
        setContentView(contentView, new ViewGroup.LayoutParams(width, height));

        initViews();
    }

    private void initViews() {
        // closeButton is a TextView here, unlike the ImageView close buttons that the other
        // dialogs look up under id TvZIf.
        this.closeButton = (TextView) findViewById(R.id.TvZIf);
        this.contentLayout = (LinearLayout) findViewById(R.id.EdOUIq);
        this.closeButton.setOnClickListener(this);
        // The whole content layout is clickable, and onClick treats a tap on it as confirm.
        this.contentLayout.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    /**
     * Dialog.cancel() also dismisses, so after a cancel the listener gets onDismissed twice.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);

        int id = view.getId();
        if (id == R.id.TvZIf) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.vkzkP || id == R.id.EdOUIq) {
            if (this.listener != null) {
                this.listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    public interface TipDialogListener extends DialogActionListener {
        void onDismissed();
    }

}
