/*
 * Handles the network reply to a withdraw request started from a WonderfulResultDialog. On success
 * it parses the body into ApiResponse<WithdrawResult>, then branches on the result status.
 * Statuses 200 and 50005 both store record flags and the new coin balance, refresh the home header
 * and show the prompt. Any other status shows the amount dialog with the server message. Every
 * reply clears the dialog's submitted flag. Success replies also refresh client state and schedule
 * its upload, and error replies show a failure toast.
 */
package com.belvabex.weight.dialog.reward.popup;

import lib.common.core.net.callback.BaseNetCallback;
import base.HomeScenes.app.net.data.ApiResponse;
import app.HomeScenes.core.api.model.withdraw.WithdrawResult;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.UserRecordReporter;
import lib.core.base.event.param.RequestParamBuilder;
import app.game.analytics.report.wonderful.event.WonderfulResultEvent;
import common.base.core.analytics.event.StateEventFactory;
import app.stats.report.event.withdraw.WithdrawResultEvent;
import app.core.base.anti.AntiStateManager;
import app.step.core.feature.home.ToastHelper;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import android.app.Activity;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.R;

import org.garnorio.base.libenvironment.EnvironmentInfo;

class WithdrawRequestCallback extends BaseNetCallback {
    /**
     * The requested amount, reused in every report and in the prompt text.
     */
    final float amount;
    final WonderfulResultDialog dialog;

    WithdrawRequestCallback(WonderfulResultDialog dialog, Activity activity, String text, float amount) {
        super(activity, text);
        this.dialog = dialog;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ApiResponse apiResponse;
        super.onSuccess(response);
        // Cleared before parsing, so the flag resets on every success reply, whatever the body
        // holds.
        this.dialog.submitted = false;
        MainDialogScenes mainDialogScenes = new MainDialogScenes(this);
        try {
            apiResponse = (ApiResponse) new Gson().fromJson(response.body(), mainDialogScenes.getType());
        } catch (Exception e) {
            // Malformed JSON is reported with the raw body and treated as a null response. No
            // branch below runs, but the state steps at the end still do.
            EventReporter.report(new RequestParamBuilder().setRequestEventParam("withdraw", response.body()));
            apiResponse = null;
        }
        // Goes on only when the envelope code is 200 and data is present. Otherwise no prompt or
        // dialog is shown, and only the state steps after this block run.
        if (!(apiResponse == null || apiResponse.getCode() != 200 || apiResponse.getData() == null)) {
            // Read once and passed to the result event in each branch.
            boolean adEnabled = AdConfig.isAdEnabled(51, 0);
            if (((WithdrawResult) apiResponse.getData()).getStatus() == 200) {
                // Reward types other than 1 and 2 store no record flag but still follow the rest
                // of this branch.
                if (this.dialog.rewardType == 1) {
                    MmkvStore.put("mmkv_record_wonderful_o_l_i_w_s", true);
                } else if (this.dialog.rewardType == 2) {
                    MmkvStore.put("mmkv_record_wonderful_t_l_i_w_s", true);
                }
                MmkvStore.put("mmkv_new_user_gold_coin", ((WithdrawResult) apiResponse.getData()).getGoldCoin());
                LiveEventBus.get("key_home_header_update", Integer.class).post(133);
                EventReporter.report(new WonderfulResultEvent().setResultEventParam(this.dialog.rewardType, this.dialog.sessionId, adEnabled, this.amount, true));
                EventReporter.report(new WithdrawResultEvent().setEventParam(this.amount, 3, this.dialog.sessionId, "", "", true, false, ""));
                UserRecordReporter.reportCurrentWithdrawMoney(this.amount);
                // The amount becomes text by string concatenation, so 0.3f gives "0.3". False
                // selects the plain-success prompt.
                this.dialog.showPrompt(this.amount+"", this.dialog.rewardType, false);
            } else if (((WithdrawResult) apiResponse.getData()).getStatus() == 50005) {
                if (this.dialog.rewardType == 1) {
                    MmkvStore.put("mmkv_record_wonderful_o_l_i_w_s", true);
                } else if (this.dialog.rewardType == 2) {
                    MmkvStore.put("mmkv_record_wonderful_t_l_i_w_s", true);
                }
                EventReporter.report(new WonderfulResultEvent().setResultEventParam(this.dialog.rewardType, this.dialog.sessionId, adEnabled, this.amount, true));
                MmkvStore.put("mmkv_new_user_gold_coin", ((WithdrawResult) apiResponse.getData()).getGoldCoin());
                LiveEventBus.get("key_home_header_update", Integer.class).post(133);
                EventReporter.report(new WithdrawResultEvent().setEventParam(this.amount, 3, this.dialog.sessionId, "", "", true, true, ((WithdrawResult) apiResponse.getData()).getMessage()));
                this.dialog.showPrompt(this.amount+"", this.dialog.rewardType, true);
            } else {
                // Any other status reports a failed result and hands the server message and amount
                // to the amount dialog.
                EventReporter.report(new WonderfulResultEvent().setResultEventParam(this.dialog.rewardType, this.dialog.sessionId, adEnabled, this.amount, false));
                EventReporter.report(new WithdrawResultEvent().setEventParam(this.amount, 3, this.dialog.sessionId, "", "", false, true, ((WithdrawResult) apiResponse.getData()).getMessage()));
                this.dialog.showAmountDialog(((WithdrawResult) apiResponse.getData()).getMessage(), this.amount);
            }
        }
        // Runs after every success reply, including unparsable bodies and non-200 envelopes.
        AntiStateManager.refreshClientState();
        // Check the client state again ten seconds after the withdraw request.
        AntiStateManager.postDelayed(() -> AntiStateManager.uploadState("withdraw"), 10000L);
        // Reports the environment summary under "withdraw" once per success reply.
        EventReporter.report(StateEventFactory.create().setEventParam("withdraw", EnvironmentInfo.getSummary()));
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Cleared here as well, so a failed request resets the flag just as a success does.
        this.dialog.submitted = false;
        boolean adEnabled = AdConfig.isAdEnabled(51, 0);
        EventReporter.report(new WonderfulResultEvent().setResultEventParam(this.dialog.rewardType, this.dialog.sessionId, adEnabled, this.amount, false));
        EventReporter.report(new WithdrawResultEvent().setEventParam(this.amount, 3, this.dialog.sessionId, "", "", false, true, ""));
        // The toast reads "Withdrawal failed, please try again later". Unlike onSuccess, the error
        // path does no client-state refresh or upload.
        ToastHelper.showAt(R.layout.tzRElYg, "提现失败，请稍后重试", 17, 0, 0);
    }
}
