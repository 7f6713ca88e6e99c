/*
 * Runnable that GuideDialogB posts so the dialog advances on its own: it notifies the listener and
 * reports a next click, then dismisses only while the host can still show it.
 */
package com.belvabex.weight.dialog.guide.popup;

import com.belvabex.ads.config.AdConfig;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;

class GuideBNextTask implements Runnable {
    final GuideDialogB owner;

    GuideBNextTask(GuideDialogB guideDialogB) {
        owner = guideDialogB;
    }

    @Override
    public void run() {
        // The listener and the report run even when the activity is finishing; only the dismissal
        // is guarded.
        if (owner.listener != null) {
            owner.listener.onNext();
        }


        boolean enabled = AdConfig.isEnabled(43, 0);

        EventReporter.report(
                new WonderfulDialogClickEvent()
                        .setEventParam("three_guide", "next", 0, owner.sessionId, enabled));

        // Only dismiss while the host activity is still alive
        if (owner.activity == null || owner.activity.isFinishing()) {
            return;
        }
        // Skips dismiss when the dialog is no longer showing.
        if (owner.isShowing()) {
            owner.dismiss();
        }
    }
}
