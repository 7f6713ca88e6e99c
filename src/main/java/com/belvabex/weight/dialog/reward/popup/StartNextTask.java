package com.belvabex.weight.dialog.reward.popup;

import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulDialogClickEvent;

import com.belvabex.ads.config.AdConfig;

/**
 * Confirms through the reward dialog's close listener, reports a "next" click with its session id,
 * then dismisses it. Dismissal only happens while its activity exists and is not finishing, and
 * the dialog is still showing.
 */
class StartNextTask implements Runnable{
    final RewardDialog CoinRewardDialog;

    StartNextTask(RewardDialog CoinRewardDialog) {
        this.CoinRewardDialog = CoinRewardDialog;
    }

    @Override
    public void run() {
        if (CoinRewardDialog.closeListener != null) {
            CoinRewardDialog.closeListener.onConfirm();
        }
        EventReporter.report(new WonderfulDialogClickEvent().setEventParam("one_start", "next", 0, CoinRewardDialog.sessionId, AdConfig.isSwitchOn(43, 0)));
        // Skipping dismiss for a finishing activity or hidden dialog avoids closing a window that
        // is no longer attached.
        if (CoinRewardDialog.activity != null && !CoinRewardDialog.activity.isFinishing() && CoinRewardDialog.isShowing()) {
            CoinRewardDialog.dismiss();
        }
    }
}
