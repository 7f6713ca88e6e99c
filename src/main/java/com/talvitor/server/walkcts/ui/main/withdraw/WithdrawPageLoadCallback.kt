/*
 * Parses the withdraw page response and pushes it into the withdraw screen. The body is parsed
 * with Gson through WithdrawResponseTypeToken, and a parse failure is reported as a request event
 * and handled like a null response. A usable response (code 200 with data) hides the error banner
 * and updates the account total. It then picks the threshold for the clamped level, stores and
 * shows the item list, hides the loading view and refreshes the page. Anything else shows the
 * network error banner.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import app.step.core.feature.home.ToastHelper
import lib.common.core.net.bean.pageindex.PageIndexData as WithdrawPageData
import base.HomeScenes.app.net.data.ApiResponse as BaseResponse
import lib.common.core.net.callback.BaseNetCallback as BaseStringCallback
import org.garnorio.base.libanalysis.EventReporter
import lib.core.base.event.param.RequestParamBuilder as RequestEvent
import com.lzy.okgo.model.Response as HttpResponse

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.talvitor.server.walkcts.R
import com.google.gson.Gson

/**
 * Applies the withdraw page response to the activity. onError and an unusable response show the
 * network error banner.
 */
class WithdrawPageLoadCallback(private val activity: WithDrawActivityTrain, tag: String) : BaseStringCallback(activity, tag) {
    override fun onSuccess(response: HttpResponse<String?>) {
        super.onSuccess(response)
        if (WithDrawActivityTrain.isDebug(activity)) {
            Log.d(WithDrawActivityTrain.getTag(activity), "withPageIndexDraw onSuccess body : ${response.body()}")
        }
        var withdrawResponse: BaseResponse<WithdrawPageData>?
        try {
            // Gson returns null for a null body, and that null goes to the error branch below.
            withdrawResponse = Gson().fromJson(response.body(), WithdrawResponseTypeToken().type)
        } catch (e: Exception) {
            RequestEvent().setRequestEventParam("withdraw", response.body()).let {
                EventReporter.report(
                    it
                )
            }
            withdrawResponse = null
        }
        if (withdrawResponse != null && withdrawResponse.getCode() == 200 && withdrawResponse.getData() != null) {
            if (WithDrawActivityTrain.isDebug(activity)) {
                Log.d(WithDrawActivityTrain.getTag(activity), "coinRewardReport onSuccess : $withdrawResponse")
            }
            activity.findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
            WithDrawActivityTrain.updateAccountInfo(activity, (withdrawResponse.getData() as WithdrawPageData).getTotal())
            withdrawResponse.getData().getLevel().let {
                // Keep the level within 2..4
                val index = when {
                    // For example, a level of 0 selects thresholds of level 2, and a level of 7
                    // selects level 4.
                    it < 2 -> 2
                    it > 4 -> 4
                    else -> it
                }
                // Every threshold whose level matches is set in turn, so with duplicates the last
                // one wins; with no match, setCurrentThreshold is never called and the previous
                // threshold stays.
                withdrawResponse.getData().getThresholds().forEach { item ->
                    if (item.getLevel() == index) {
                        WithDrawActivityTrain.setCurrentThreshold(activity, item)
                    }
                }
            }
            // The list is stored before the loading view is hidden and the list is shown, and
            // refreshPage runs last, once the total, threshold and items are all set.
            WithDrawActivityTrain.setWithdrawList(activity, withdrawResponse.getData()?.getItems())
            activity.findViewById<ConstraintLayout>(R.id.cl_loading).visibility = View.GONE
            WithDrawActivityTrain.showWithdrawList(activity, withdrawResponse.getData()?.getItems())
            WithDrawActivityTrain.refreshPage(activity)
        } else {
            activity.findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.VISIBLE
        }
    }

    override fun onError(response: HttpResponse<String?>) {
        super.onError(response)
        if (WithDrawActivityTrain.isDebug(activity)) {
            Log.d(WithDrawActivityTrain.getTag(activity), "withPageIndexDraw onError : ${response.body()}")
        }
        // Shows a centred toast saying the network is weak and to retry later, then reveals the
        // error banner.
        ToastHelper.showAt(R.layout.layout_toast, "网络不给力，请稍后重试", Gravity.CENTER, 0, 0)
        activity.findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.VISIBLE
    }
}
