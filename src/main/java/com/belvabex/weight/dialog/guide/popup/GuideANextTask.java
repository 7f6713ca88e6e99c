/*
 * Runnable that GuideDialogA posts so the dialog advances on its own: it notifies the listener,
 * reports a click event, then dismisses the dialog.
 */
package com.belvabex.weight.dialog.guide.popup;

import com.belvabex.ads.config.AdConfig;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;

 class GuideANextTask implements Runnable {
    final GuideDialogA owner;

    GuideANextTask(GuideDialogA guideDialogA) {
        owner = guideDialogA;
    }

    @Override
    public void run() {
        // A null listener is skipped; the event and the dismissal still happen.
        if (owner.listener != null) {
            owner.listener.onNext();
        }


        boolean enabled = AdConfig.isEnabled(43, 0);
        EventReporter.report(
                new WonderfulDialogClickEvent()
                        .setEventParam("three_guide", "next", 0, owner.sessionId, enabled));

        owner.dismiss();

    }
}
