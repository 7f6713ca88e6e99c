/*
 * Handles the network result of a withdraw request. The body is parsed with Gson into
 * ApiResponse<ResponseWithdrawInfo>, then code and data.status decide how activity state, stored
 * MMKV totals, dialogs and analytics events are updated. rewardType picks the status written back,
 * which MMKV flag is set, whether level events are reported, and whether the home screen gets a
 * bus post. After any success callback, the anti state is refreshed, an upload is scheduled, and
 * an environment summary is reported. Transport errors report failure events and show a toast.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean
import com.threesixfive.cleaner.net.data.withdraw.ResponseWithdrawInfo as WithdrawResult
import lib.common.core.net.callback.BaseNetCallback as BaseCallback
import org.garnorio.base.libanalysis.EventReporter
import app.business.common.coinBalance.UserRecordReporter
import app.game.analytics.report.wonderful.event.WonderfulResultEvent as WithdrawLevelEvent
import lib.core.base.event.param.RequestParamBuilder
import common.base.core.analytics.event.StateEventFactory
import app.stats.report.event.withdraw.WithdrawResultEvent
import app.core.base.anti.AntiStateManager
import app.step.core.feature.home.ToastHelper as ToastUtil
import com.lzy.okgo.model.Response
import base.storage.kv.mmkv.wrapper.util.MmkvStore

import android.util.Log

import com.talvitor.server.walkcts.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belvabex.ads.manager.AdManager
import org.garnorio.base.libenvironment.EnvironmentInfo

import java.lang.reflect.Type

/**
 * rewardType 0 is the plain withdraw path, and 1 or 2 are level withdraws. amount is added to the
 * stored total and shown in dialogs. s is handed straight to BaseCallback.
 */
class WithDrawCoinRequest internal constructor(
    private val activity: WithDrawActivity,
    private val rewardType: Int,
    private val amount: Float,
    s: String?
) : BaseCallback(activity, s) {

    companion object {
        private fun checkWithdrawState() {
            AntiStateManager.uploadState("withdraw")
        }
    }

    override fun onSuccess(response: Response<String>) {
        if (activity.isDebug) {
            Log.d(activity.logTag, "withPageIndexDraw onSuccess body : " + response.body())
        }
        super.onSuccess(response)
        // The loading flag is cleared before parsing, so it ends up false whatever the body
        // contains.
        activity.setMIsLoading(false)
        // The anonymous TypeToken subclass keeps the generic arguments that Gson needs to build
        // the nested data object.
        val type: Type = object : TypeToken<ResponseBaseBean<WithdrawResult>>() {}.type
        var entity: ResponseBaseBean<WithdrawResult>? = null
        // A malformed body leaves entity null and only reports the raw body. No dialog is shown,
        // but the anti-state steps at the end still run.
        try {
            entity = Gson().fromJson(response.body(), type)
        } catch (e: Exception) {
            EventReporter.report(RequestParamBuilder().setRequestEventParam("withdraw", response.body()))
        }
        // Only code 200 with non-null data reaches the UI branches. Any other code skips straight
        // to the state reporting below.
        if (entity != null) {
            if (entity.code == 200) {
                if (entity?.data != null) {
                    if (activity.isDebug) {
                        Log.d(activity.logTag, "coinRewardReport onSuccess : $entity")
                    }
                    // rewardType 0 writes status 1 and every other value writes 3. This happens
                    // before data.status is checked, so failed withdraws update it too.
                    if (rewardType == 0) {
                        activity.updateWithdrawStatus(1)
                    } else {
                        activity.updateWithdrawStatus(3)
                    }
                    // The ad state is read once and shared by every level event sent in this
                    // response.
                    val adState = AdManager.isAdEnabled(51, 0) //提现成功后 广告状态上报
                    if (entity.data!!.status == 200) {
                        activity.markWithdrawn(true)
                        // 计算总的提现额度
                        var moneyData = MmkvStore.getFloat("mmkv_record_withdraw_money", 0.0f)
                        moneyData += amount
                        MmkvStore.put("mmkv_record_withdraw_money", moneyData)
                        MmkvStore.put("mmkv_record_withdraw_time", System.currentTimeMillis())
                        activity.updateWithdrawResult(entity = entity)
                        // false marks a plain success here, while the 50005 branch passes true for
                        // the same dialog.
                        activity.showWithdrawSuccessDialog("" + amount, false)
                        EventReporter.report(
                            WithdrawResultEvent().setEventParam(
                                amount,
                                activity.withdrawIndex,
                                activity.withdrawSource,
                                activity.withdrawChannel,
                                activity.withdrawScene,
                                true,
                                false, ""
                            )
                        )
                        // The new running total is reported, not just this amount.
                        UserRecordReporter.reportCurrentWithdrawMoney(moneyData)
                        // rewardType 1 and 2 each set their own flag. Larger values still report
                        // the level event but set no flag.
                        if (rewardType >= 1) {
                            if (rewardType == 1) {
                                MmkvStore.put("mmkv_record_wonderful_o_l_i_w_s", true)
                            } else if (rewardType == 2) {
                                MmkvStore.put("mmkv_record_wonderful_t_l_i_w_s", true)
                            }
                            EventReporter.report(
                                WithdrawLevelEvent().setResultEventParam(
                                    activity.withdrawLevel,
                                    activity.withdrawSource,
                                    adState,
                                    amount,
                                    true
                                )
                            )
                        }
                        // Only the plain withdraw path posts 127 to the home UI status bus.
                        if (rewardType == 0) {
                            LiveEventBus.get("key_home_ui_status", Int::class.java)
                                .post(127)
                        }
                        activity.refreshWithdrawInfo(true)
                    } else {
                        // Status 50005 gets success dialogs and events, but with true and the
                        // server's wit_msg. It does not add to the stored total or report money.
                        // Here the info refresh comes before markWithdrawn.
                        if (entity.data!!.status == 50005) {
                            if (rewardType >= 1) {
                                if (rewardType == 1) {
                                    MmkvStore.put("mmkv_record_wonderful_o_l_i_w_s", true)
                                } else if (rewardType == 2) {
                                    MmkvStore.put("mmkv_record_wonderful_t_l_i_w_s", true)
                                }
                                EventReporter.report(
                                    WithdrawLevelEvent().setResultEventParam(
                                        activity.withdrawLevel,
                                        activity.withdrawSource,
                                        adState,
                                        amount,
                                        true
                                    )
                                )
                            }
                            activity.refreshWithdrawInfo(true)
                            activity.markWithdrawn(true)
                            activity.updateWithdrawResult(entity = entity)
                            activity.showWithdrawSuccessDialog("" + amount, true)
                            EventReporter.report(
                                WithdrawResultEvent().setEventParam(
                                    amount,
                                    activity.withdrawIndex,
                                    activity.withdrawSource,
                                    activity.withdrawChannel,
                                    activity.withdrawScene,
                                    true,
                                    true,
                                    entity.data!!.wit_msg
                                )
                            )
                        } else {
                            // Any other status counts as a failure. Events carry false for the
                            // result, and the fail dialog shows wit_msg with the amount.
                            if (rewardType >= 1) {
                                EventReporter.report(
                                    WithdrawLevelEvent().setResultEventParam(
                                        activity.withdrawLevel,
                                        activity.withdrawSource,
                                        adState,
                                        amount,
                                        false
                                    )
                                )
                            }
                            EventReporter.report(
                                WithdrawResultEvent().setEventParam(
                                    amount,
                                    activity.withdrawIndex,
                                    activity.withdrawSource,
                                    activity.withdrawChannel,
                                    activity.withdrawScene,
                                    false,
                                    true,
                                    entity.data!!.wit_msg
                                )
                            )
                            activity.showWithdrawFailDialog(entity.data!!.wit_msg, "" + amount)
                        }
                        // Both the 50005 and failure branches reach this, so with rewardType 0
                        // every code-200 response with data posts 127.
                        if (rewardType == 0) {
                            LiveEventBus.get("key_home_ui_status", Int::class.java)
                                .post(127)
                        }
                    }
                }
            }
        }
        // This runs on every success callback, including parse failures and non-200 codes.
        AntiStateManager.refreshClientState()
        // The withdraw state upload fires 10000 ms, that is 10 seconds, after the response.
        AntiStateManager.postDelayed({ checkWithdrawState() }, 10000L)
        val stateEvent =
            StateEventFactory.create().setEventParam("withdraw", EnvironmentInfo.getSummary())
        EventReporter.report(stateEvent)
    }

    /**
     * Called on transport failure. The failure events carry an empty message because there is no
     * server data.
     */
    override fun onError(response: Response<String>) {
        super.onError(response)
        if (activity.isDebug) {
            Log.d(activity.logTag, "withDraw onError : " + response.body())
        }
        val adState = AdManager.isAdEnabled(51, 0) //提现失败后 广告状态上报
        if (rewardType >= 1) {
            EventReporter.report(
                WithdrawLevelEvent().setResultEventParam(
                    activity.withdrawLevel,
                    activity.withdrawSource,
                    adState,
                    amount,
                    false
                )
            )
        }
        EventReporter.report(
            WithdrawResultEvent().setEventParam(
                amount,
                activity.withdrawIndex,
                activity.withdrawSource,
                activity.withdrawChannel,
                activity.withdrawScene,
                false,
                true, ""
            )
        )
        // Unlike onSuccess, the loading flag is cleared only after the events are sent. The user
        // sees a toast instead of a dialog.
        activity.setMIsLoading(false)
        ToastUtil.showAt(R.layout.layout_toast, "\u63d0\u73b0\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",  17,  0, 0)
    }
}
