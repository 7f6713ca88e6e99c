package com.belvabex.weight.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.PromptDialog;

/** Chat-group invitation of the daily scenes; its listener decides when it closes. */
public class stepText extends PromptDialog {
    private RequestParams listener;

    public stepText(Activity activity) {
        super(activity, R.string.scene_chat_group_title, activity.getString(R.string.scene_chat_group_text),
                R.string.scene_prompt_join);
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    protected void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCloseClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface RequestParams {
        void onShow();

        void onCancel();

        void onConfirm();
    }
}
