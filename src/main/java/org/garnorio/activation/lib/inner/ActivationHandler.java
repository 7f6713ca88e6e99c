/*
 * Handler on a Looper chosen by the caller; for any message, whatever its what or payload, it has
 * the adapter's reporter send an activation report on that Looper's thread.
 */
package org.garnorio.activation.lib.inner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * @description [激活处理器]
 */
class ActivationHandler extends Handler {
    final InnerActAdapter adapter;

    ActivationHandler(InnerActAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        //触发激活上报
        adapter.reporter.sendActivation();
    }

}
