/*
 * Main-looper handler that runs MaskNotifyManager's delayed checks against whichever activity is
 * current when the message fires, which may differ from the one that scheduled it. Message 2 asks
 * the manager to try an ad; message 1 shows the mask window.
 */
package com.talvitor.server.walkcts.health.windowanim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

class MaskHandler extends Handler {
    final MaskNotifyManager manager;

    MaskHandler(MaskNotifyManager maskNotifyManager, Looper looper) {
        super(looper);
        this.manager = maskNotifyManager;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        super.handleMessage(message);
        // With no current activity, both message types are dropped.
        if (this.manager.currentActivity != null) {
            String simpleName = this.manager.currentActivity.getClass().getSimpleName();
            int i = message.what;
            if (i == 1) {
                // Exclusion and finishing are checked again because the current activity may have
                // changed or begun finishing during the 1500 ms delay.
                if (!MaskNotifyManager.shownActivities.contains(simpleName) && this.manager.currentActivity != null && !this.manager.currentActivity.isFinishing()) {
                    MaskNotifyManager maskNotifyManager = this.manager;
                    maskNotifyManager.showMask(maskNotifyManager.currentActivity, simpleName);
                }
            } else if (i == 2 && !MaskNotifyManager.shownActivities.contains(simpleName)) {
                this.manager.tryShowAd(simpleName);
            }
        }
    }
}
