/*
 * Callback for the limited-time red envelope dialog. Both confirm and cancel stamp
 * ScenesController's last enter time with the current time; confirm also reports a click and posts
 * a guide event.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.dialog.RedLimitTimeDialog;
import com.belvabex.weight.scenes.ScenesController;

import org.garnorio.base.libanalysis.EventReporter;
import core.common.app.stats.dialog.DialogClickEvent;

class RedLimitTimeCallback implements RedLimitTimeDialog.Callback {
    final NewRedLimitTimeDialog owner;


    RedLimitTimeCallback(NewRedLimitTimeDialog newRedLimitTimeDialog) {
        owner = newRedLimitTimeDialog;
    }

    @Override
    public void onConfirm() {

        // The click is tagged with the owner's eventId, tying it to the display that opened the
        // dialog.
        EventReporter.report(new DialogClickEvent()
                .setEventParam(owner.eventId, "home_red_limit_time"));
        ScenesController.setLastEnterTime(System.currentTimeMillis());
        // Posts code 130 on key_home_guide after the time is recorded.
        LiveEventBus.get("key_home_guide", Integer.class).post(130);
    }

    @Override
    public void onCancel() {
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }

    @Override
    public void onDismissed() {

    }
}
