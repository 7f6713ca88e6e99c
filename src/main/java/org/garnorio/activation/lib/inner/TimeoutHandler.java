package org.garnorio.activation.lib.inner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Runs the report once the wait after a vendor activation has passed (message 0).
 */
class TimeoutHandler extends Handler {
    final InnerActAdapter owner;

    TimeoutHandler(InnerActAdapter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        owner.handleTimeout();
    }
}
