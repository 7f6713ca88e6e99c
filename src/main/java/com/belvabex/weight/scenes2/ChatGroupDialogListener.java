/*
 * Dialog callbacks for ChatGroupScene: cancel and confirm each dismiss the dialog passed in, and
 * onShow does nothing.
 */
package com.belvabex.weight.scenes2;

import com.belvabex.weight.dialog.ChatGroupDialog;

class ChatGroupDialogListener implements ChatGroupDialog.RequestParams {
    final ChatGroupScene scene;
    final ChatGroupDialog dialog;

    /**
     * The dialog given here must be the one this listener is set on.
     */
    ChatGroupDialogListener(ChatGroupScene scenes, ChatGroupDialog dialog) {
        this.scene = scenes;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

}
