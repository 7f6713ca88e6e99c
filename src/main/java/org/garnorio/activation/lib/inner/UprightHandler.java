/*
 * Handler on the given looper through which UprightManager schedules retries: message 1 calls
 * startMain on that looper's thread, and other messages are ignored.
 */
package org.garnorio.activation.lib.inner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Message 1 retries the main activation.
 */
class UprightHandler extends Handler {
    final UprightManager owner;

    UprightHandler(UprightManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            owner.startMain();
        }
    }
}
