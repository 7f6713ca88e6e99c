/*
 * Builds the exit prompt from its layout. Its three buttons share one click handler, and a cancel
 * listener covers the back key. Each click dismisses first and then branches on the view id. Back
 * reaches onCancel just like the stay button, so the listener has one path for staying.
 */
package com.belvabex.weight.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

/**
 * Asked before leaving the main screen: shows the user's coins and offers to stay, to exit, or to
 * open the mine page. Each choice dismisses the dialog, then goes to the listener.
 */
public class ExitCoinDialog extends BaseDialog implements View.OnClickListener {

    private Listener listener;

    public ExitCoinDialog(Activity activity, String coins) {
        super(activity, R.style.AvVPwnFAYWSq);
        // Outside taps do nothing. Back still cancels, because cancelable is left at its default
        // of true.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_coin, null);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) findViewById(R.id.exit_coin_amount)).setText(coins);
        findViewById(R.id.exit_coin_cancel).setOnClickListener(this);
        findViewById(R.id.exit_coin_exit).setOnClickListener(this);
        findViewById(R.id.exit_coin_mine).setOnClickListener(this);
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the listener runs with this window already closing, so it can
        // finish the activity or open the mine page. dismiss does not fire the cancel listener, so
        // onCancel is not reported twice.
        dismiss();
        if (listener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.exit_coin_exit) {
            listener.onExit();
        } else if (id == R.id.exit_coin_mine) {
            listener.onOpenMine();
        } else {
            // Any id other than exit or mine, which here is the stay button, counts as a cancel.
            listener.onCancel();
        }
    }

    public interface Listener {
        void onCancel();

        void onExit();

        void onOpenMine();
    }
}
