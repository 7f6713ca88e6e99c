/*
 * Inflates a shared prompt layout, fills its title, text and button label, and sends the two taps
 * to abstract hooks that subclasses implement. It registers itself as its own show and dismiss
 * listener with empty bodies, so subclasses override onShow or onDismiss to react. Back press and
 * outside taps are turned off here, so the dialog is closed through a click hook or a call to
 * dismiss.
 */
package com.belvabex.weight.ZenveFen;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvabex.weight.R;

/**
 * A prompt the home-tab scenes open: a title, a line of text, a confirm button and a close
 * control. Subclasses hand the two clicks, the show and the dismissal to their own listener.
 */
public abstract class PromptDialog extends BaseDialog implements View.OnClickListener,
        DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    protected PromptDialog(Activity activity, int titleRes, CharSequence text, int confirmRes) {
        super(activity, R.style.AvVPwnFAYWSq);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_scene_prompt, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.scene_prompt_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.scene_prompt_text)).setText(text);
        TextView confirm = view.findViewById(R.id.scene_prompt_confirm);
        confirm.setText(confirmRes);
        confirm.setOnClickListener(this);
        view.findViewById(R.id.scene_prompt_close).setOnClickListener(this);
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is matched by id. The close control, and any other view given
        // this listener, falls to onCloseClick.
        if (view.getId() == R.id.scene_prompt_confirm) {
            onConfirmClick();
        } else {
            onCloseClick();
        }
    }

    protected abstract void onConfirmClick();

    protected abstract void onCloseClick();

    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
