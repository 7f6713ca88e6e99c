/*
 * Handles the result of a withdraw request for the given money amount from WithDrawActivityTrain,
 * parsing the body with Gson as the page-index callback does. On a 200 code, the inner status
 * selects the outcome. Status 200 stores the running total and the time in MMKV and shows the
 * finish dialog. Status 50005 counts as a success but shows the boost dialog, and any other status
 * reports a failure and shows the boost dialog. Every onSuccess then refreshes the client state,
 * posts a delayed upload and reports an environment summary.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import android.util.Log
import android.view.Gravity
import com.talvitor.server.walkcts.R
import com.google.gson.Gson
import app.core.base.anti.AntiStateManager
import org.garnorio.base.libanalysis.EventReporter
import app.business.common.coinBalance.UserRecordReporter
import lib.core.base.event.param.RequestParamBuilder
import common.base.core.analytics.event.StateEventFactory
import app.stats.report.event.withdraw.WithdrawResultEvent
import base.HomeScenes.app.net.data.ApiResponse as BaseResponse
import com.threesixfive.cleaner.net.data.withdraw.ResponseWithdrawInfo as WithdrawData
import lib.common.core.net.callback.BaseNetCallback
import app.step.core.feature.home.ToastHelper
import com.lzy.okgo.model.Response as HttpResponse
import base.storage.kv.mmkv.wrapper.util.MmkvStore
import org.garnorio.base.libenvironment.EnvironmentInfo

class TrainWithdrawCallback internal constructor(
    internal val train: WithDrawActivityTrain,
    internal val money: Float,
    reqParam: String
) : BaseNetCallback(train, reqParam) {

    override fun onSuccess(response: HttpResponse<String>) {
        if (train.isDebug) {
            Log.d(train.TAG, "withPageIndexDraw onSuccess body : ${response.body()}")
        }
        super.onSuccess(response)
        // The flag is cleared before parsing, so a body that fails to parse still ends the loading
        // state.
        train.mIsLoading = false
        val type = object : com.google.gson.reflect.TypeToken<BaseResponse<WithdrawData>>() {}.type
        var responseBean: BaseResponse<WithdrawData>? = null
        try {
            responseBean = Gson().fromJson<BaseResponse<WithdrawData>>(response.body(), type)
        } catch (e: Exception) {
            EventReporter.report(RequestParamBuilder().setRequestEventParam("withdraw", response.body()))
        }
        // A parse failure, a non-200 code or null data skips every dialog and result event, and
        // only the state steps below run.
        if (responseBean != null && responseBean.code == 200 && responseBean.data != null) {
            if (train.isDebug) {
                Log.d(train.TAG, "coinRewardReport onSuccess : $responseBean")
            }
            if (responseBean.data!!.status == 200) {
                train.isWithdrawSuccess = true
                // This request's amount is added to the stored total; for example, a stored 1.5
                // and a money of 0.3 give 1.8, which is written back and then reported.
                val sumMoney = MmkvStore.getFloat("mmkv_record_withdraw_money", 0f) + money
                MmkvStore.put("mmkv_record_withdraw_money", sumMoney)
                MmkvStore.put("mmkv_record_withdraw_time", System.currentTimeMillis())
                train.onAdLoadedWithdraw(responseBean)
                train.invokeShowWithdrawFinishDialog("$money")
                EventReporter.report(WithdrawResultEvent().setEventParam(money, train.withdrawType, train.token, train.newUserToken, train.trainToken, true, false, ""))
                UserRecordReporter.reportCurrentWithdrawMoney(sumMoney)
            } else {
                if (responseBean.data!!.status == 50005) {
                    // Like status 200, this sets isWithdrawSuccess and calls onAdLoadedWithdraw,
                    // but it leaves the stored total and time unchanged.
                    train.isWithdrawSuccess = true
                    train.onAdLoadedWithdraw(responseBean)
                    EventReporter.report(WithdrawResultEvent().setEventParam(money, train.withdrawType, train.token, train.newUserToken, train.trainToken, true, true, responseBean.data!!.wit_msg))
                } else {
                    EventReporter.report(WithdrawResultEvent().setEventParam(money, train.withdrawType, train.token, train.newUserToken, train.trainToken, false, true, responseBean.data!!.wit_msg))
                }
                // Both 50005 and any other status reach this dialog with the server message and
                // the amount as text.
                train.invokeShowBoostWithdrawDialog(responseBean.data!!.wit_msg, "$money")
            }
        }
        AntiStateManager.refreshClientState()
        AntiStateManager.postDelayed({
            AntiStateManager.uploadState("withdraw")
        }, 10000)
        EventReporter.report(StateEventFactory.create().setEventParam("withdraw", EnvironmentInfo.getSummary()))
    }

    override fun onError(response: HttpResponse<String>) {
        super.onError(response)
        if (train.isDebug) {
            Log.d(train.TAG, "withDraw onError : ${response.body()}")
        }
        // A network error reports a failed result with an empty message and shows a toast, but it
        // opens no dialog and leaves isWithdrawSuccess untouched.
        EventReporter.report(WithdrawResultEvent().setEventParam(money, train.withdrawType, train.token, train.newUserToken, train.trainToken, false, true, ""))
        train.mIsLoading = false
        ToastHelper.showAt(
            R.layout.layout_toast,
            "提现失败，请稍后重试",
            Gravity.CENTER,
            0, 0
        )
    }
}
