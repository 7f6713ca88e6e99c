/*
 * Handles the reply to a withdraw request for one amount on behalf of NewUserRewardManager. On
 * success the body is parsed with Gson, and the data status picks one of three paths, each
 * reporting a WithdrawResultEvent with the amount and the handler's sessionId: statuses 200 and
 * 50005 store the returned gold coin and show the gold dialog, and any other status shows the coin
 * dialog with the server message. Every success reply then refreshes and schedules an upload of
 * client state, while a network error reports a failed event and shows a toast.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import app.core.base.anti.AntiStateManager;
import lib.common.core.net.callback.BaseNetCallback;
import base.HomeScenes.app.net.data.ApiResponse;
import app.HomeScenes.core.api.model.withdraw.WithdrawResult;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.UserRecordReporter;
import lib.core.base.event.param.RequestParamBuilder;
import common.base.core.analytics.event.StateEventFactory;
import app.stats.report.event.withdraw.WithdrawResultEvent;
import app.step.core.feature.home.ToastHelper;

import android.app.Activity;

import com.talvitor.server.walkcts.R;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.garnorio.base.libenvironment.EnvironmentInfo;

import java.lang.reflect.Type;

// Withdraw request network callback
class WithdrawRequestCallback extends BaseNetCallback {
    final NewUserRewardManager handler;
    final float amount;

    WithdrawRequestCallback(NewUserRewardManager handler, Activity activity, String tag, float amount) {
        super(activity, tag);
        this.handler = handler;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        // Cleared on success and on error, and here before parsing, so a bad body cannot leave the
        // handler's rewardRequested flag set.
        handler.rewardRequested = false;

        // The Type from ResultTypeToken is what Gson uses to build the nested ApiResponse and
        // WithdrawResult objects.
        Type type = new ResultTypeToken(this).getType();

        ApiResponse<WithdrawResult> result;
        try {
            result = new Gson().fromJson(response.body(), type);
        } catch (Exception e) {
            // An unparsable body leaves result null and is reported raw; the status branches are
            // skipped, but the state upload at the end still runs.
            result = null;
            EventReporter.report(
                    new RequestParamBuilder().setRequestEventParam("withdraw", response.body()));
        }

        // Only an outer code of 200 with data present reaches the status checks; any other reply
        // shows no dialog.
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            if (result.getData().getStatus() == 200) {
                // Withdraw success
                MmkvStore.put("mmkv_new_user_gold_coin", result.getData().getGoldCoin());
                LiveEventBus.get("key_home_header_update", Integer.class).post(133);
                EventReporter.report(new WithdrawResultEvent().setEventParam(
                        amount, 1, handler.sessionId, "", "", true, false, ""));
                UserRecordReporter.reportCurrentWithdrawMoney(amount);
                NewUserRewardManager.accessShowGoldDialog(handler, amount, false);
                LiveEventBus.get("key_withdraw_update", Integer.class).post(142);
            } else if (result.getData().getStatus() == 50005) {
                LiveEventBus.get("key_withdraw_update", Integer.class).post(142);
                MmkvStore.put("mmkv_new_user_gold_coin", result.getData().getGoldCoin());
                LiveEventBus.get("key_home_header_update", Integer.class).post(133);
                EventReporter.report(new WithdrawResultEvent().setEventParam(
                        amount, 1, handler.sessionId, "", "", true, true,
                        result.getData().getMessage()));
                NewUserRewardManager.accessShowGoldDialog(handler, amount, true);
            } else {
                // Withdraw failed
                EventReporter.report(new WithdrawResultEvent().setEventParam(
                        amount, 1, handler.sessionId, "", "", false, true,
                        result.getData().getMessage()));
                NewUserRewardManager.accessShowCoinDialog(handler, result.getData().getMessage(), amount);
            }
        }

        AntiStateManager.refreshClientState();
        // Uploads the client state ten seconds (10000 ms) after refreshing it.
        AntiStateManager.postDelayed(() -> AntiStateManager.uploadState("withdraw"), 10000L);
        EventReporter.report(
                StateEventFactory.create().setEventParam("withdraw", EnvironmentInfo.getSummary()));
    }

    @Override
    public void onStart(
            Request<String, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // An error reports a failed event with an empty message, then shows a fixed "withdraw
        // failed, try again later" toast.
        handler.rewardRequested = false;
        EventReporter.report(new WithdrawResultEvent().setEventParam(
                amount, 1, handler.sessionId, "", "", false, true, ""));
        ToastHelper.showAt(R.layout.BaNzvSqFayhcPs, "提现失败，请稍后重试",
                17, 0, 0);
    }
}
