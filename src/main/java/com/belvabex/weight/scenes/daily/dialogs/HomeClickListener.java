/*
 * Idiom dialog listener that reacts only to confirmation, posting an event; cancel and close do
 * nothing.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import com.jeremyliao.liveeventbus.LiveEventBus;

class HomeClickListener implements com.belvabex.weight.dialog.reward.IdiomDialog.IdiomListener {
    final IdiomDialogScenes owner;

    HomeClickListener(IdiomDialogScenes idiomDialogScenes) {
        owner = idiomDialogScenes;
    }

    @Override
    public void onConfirm() {
        // Posts code 110 on the key_main_click channel.
        LiveEventBus.get("key_main_click", Integer.class).post(110);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClosed() {

    }
}
