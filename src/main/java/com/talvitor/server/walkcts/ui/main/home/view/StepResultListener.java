/*
 * Handles the confirm and cancel buttons of the step-three cash result dialog in
 * NewUserRewardManager's flow. Both buttons report a ConfirmStatEvent with the owner's reward
 * type, session id and the start time given at construction. Confirm then starts WeChat
 * authorization. Cancel closes the owner's gold coin dialog and returns to the home guide.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.weight.ZenveFen.ZenveFen.CashRewardDialog;
import com.swandroid.ctserun.wxapi.WxApiHelper;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.dialog.ConfirmStatEvent;

class StepResultListener implements CashRewardDialog.Listener {

    final long startTime;
    final NewUserRewardManager owner;

    StepResultListener(NewUserRewardManager owner, long j) {
        this.owner = owner;
        this.startTime = j;
    }

    @Override
    public void onConfirm() {
        EventReporter.report(new ConfirmStatEvent()
                .setSureEventParam("three_step_result", "next", owner.rewardType,
                        owner.sessionId, startTime));
        // The WeChat login reply is observed before the login call is made; its code 104 starts
        // the withdrawal.
        NewUserRewardManager.accessObserveWxLogin(owner, owner.lifecycleOwner);
        WxApiHelper.sendAuthRequest();
    }

    @Override
    public void onCancel() {
        EventReporter.report(new ConfirmStatEvent()
                .setCancelEventParam("three_step_result", "next", owner.rewardType,
                        owner.sessionId, startTime));

        // The dismiss only runs while the host activity is alive. The home guide event is posted
        // either way.
        if (owner.hostActivity != null && !owner.hostActivity.isFinishing()) {
            owner.goldCoinDialog.dismiss();
        }
        owner.postHomeGuideEvent();
    }
}
