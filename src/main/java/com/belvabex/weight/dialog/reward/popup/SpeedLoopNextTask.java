package com.belvabex.weight.dialog.reward.popup;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;

import com.belvabex.ads.config.AdConfig;

/**
 * Tells the loading dialog's listener it finished, reports a "next" click under the dialog's
 * session id, then dismisses the dialog. The listener may be null, in which case only the report
 * and dismissal happen.
 */
class SpeedLoopNextTask implements Runnable{
    final LoadingDialog SpeedLoopDialog;

    SpeedLoopNextTask(LoadingDialog SpeedLoopDialog) {
        this.SpeedLoopDialog = SpeedLoopDialog;
    }

    @Override
    public void run() {
        if (SpeedLoopDialog.listener != null) {
            SpeedLoopDialog.listener.onFinish();
        }
        EventReporter.report(new WonderfulDialogClickEvent().setEventParam("one_speed_loop", "next", 0,SpeedLoopDialog.sessionId, AdConfig.isSwitchOn(43, 0)));
        SpeedLoopDialog.dismiss();
    }
}
