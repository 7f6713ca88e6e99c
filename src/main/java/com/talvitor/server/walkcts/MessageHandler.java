/*
 * Runs the delayed-init callback at most once. The owner's initialized flag is set by the first
 * message of any kind, so later messages are ignored. Only a message with what equal to 0, 1 or 2
 * actually calls the callback with the application.
 */
package com.talvitor.server.walkcts;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

class MessageHandler extends Handler {

    final DelayInitManager owner;

    MessageHandler(DelayInitManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull final Message msg) {
        super.handleMessage(msg);
        if (owner.initialized) {
            return;
        }
        owner.initialized = true;
        switch (msg.what) {
            case 0:
            case 1:
            case 2:
                owner.callback.onReady(owner.application);
                break;
            default:
                break;
        }
    }
}
