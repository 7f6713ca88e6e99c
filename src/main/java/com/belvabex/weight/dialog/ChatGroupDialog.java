package com.belvabex.weight.dialog;

import android.app.Activity;

import com.belvabex.weight.R;

/** Chat-group invitation of the daily scenes; its listener decides when it closes. */
public class ChatGroupDialog extends RedEnvelopeDialog {

    public ChatGroupDialog(Activity activity) {
        super(activity, R.string.scene_chat_group_title, activity.getString(R.string.scene_chat_group_text),
                R.string.scene_prompt_join);
    }

    public interface RequestParams extends RedEnvelopeDialog.RequestParams {
    }
}
