/*
 * Handler bound to the given looper that clears the owner's loading flag when any message arrives,
 * whatever its what or payload, so sending it a message ends the owner's loading state on that
 * looper's thread.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

class ReyunTrackerHandler extends Handler {
    final ReyunTracker owner;

    ReyunTrackerHandler(ReyunTracker owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (owner.loading) {
            owner.loading = false;
        }
    }
}
