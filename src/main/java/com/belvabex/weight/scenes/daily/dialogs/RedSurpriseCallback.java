/*
 * Callback for the red surprise dialog. Both confirm and cancel record the current time as
 * ScenesController's last enter time; confirm also reports a click and posts a guide event.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.dialog.RedSurpriseDialog;
import com.belvabex.weight.scenes.ScenesController;

import org.garnorio.base.libanalysis.EventReporter;
import core.common.app.stats.dialog.DialogClickEvent;

class RedSurpriseCallback implements RedSurpriseDialog.Callback {
    final NewRedSurpriseDialog owner;


    RedSurpriseCallback(NewRedSurpriseDialog newRedSurpriseDialog) {
        owner = newRedSurpriseDialog;
    }

    @Override
    public void onConfirm() {
        // The owner's eventId links this click to the matching display.
        EventReporter.report(new DialogClickEvent()
                .setEventParam(owner.eventId, "home_red_surprise"));
        ScenesController.setLastEnterTime(System.currentTimeMillis());
        LiveEventBus.get("key_home_guide", Integer.class).post(130);
    }

    @Override
    public void onCancel() {
        // Cancelling still updates the last enter time, just as confirming does.
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }

    @Override
    public void onDismissed() {

    }
}
