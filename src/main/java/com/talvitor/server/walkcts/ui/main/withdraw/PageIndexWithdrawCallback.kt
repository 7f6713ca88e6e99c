/*
 * Loads the withdraw page data into WithDrawActivity. The body is parsed with Gson into a wrapper
 * around PageIndexData. When the code is 200 and data is present, the activity gets the total
 * count, a threshold item, the item list and the minimum-withdraw index, and the loading view is
 * hidden. A parse failure, another code or null data shows the no-network view instead, and a
 * network error shows it after a toast.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvitor.server.walkcts.R
import com.google.gson.Gson
import org.garnorio.base.libanalysis.EventReporter
import lib.core.base.event.param.RequestParamBuilder
import base.HomeScenes.app.net.data.ApiResponse as BaseResponse
import lib.common.core.net.bean.pageindex.PageIndexData
import lib.common.core.net.callback.BaseNetCallback
import app.step.core.feature.home.ToastHelper
import com.lzy.okgo.model.Response as HttpResponse

class PageIndexWithdrawCallback internal constructor(
    internal val activity: WithDrawActivity,
    internal val isAppend: Boolean,
    reqParam: String
) : BaseNetCallback(activity, reqParam) {

    override fun onSuccess(response: HttpResponse<String>) {
        super.onSuccess(response)
        if (activity.isDebug) {
            Log.d(activity.TAG, "withPageIndexDraw onSuccess body : ${response.body()}")
        }
        // The TypeToken keeps the generic argument, so Gson builds PageIndexData inside the
        // wrapper instead of a plain map.
        val type = object : com.google.gson.reflect.TypeToken<BaseResponse<PageIndexData>>() {}.type
        var responseBean: BaseResponse<PageIndexData>? = null
        try {
            responseBean = Gson().fromJson<BaseResponse<PageIndexData>>(response.body(), type)
        } catch (e: Exception) {
            // A parse failure only reports the raw body, so responseBean stays null and the else
            // branch shows the no-network view.
            EventReporter.report(RequestParamBuilder().setRequestEventParam("withdraw", response.body()))
        }
        if (responseBean != null && responseBean.code == 200 && responseBean.data != null) {
            if (activity.isDebug) {
                Log.d(activity.TAG, "coinRewardReport onSuccess : $responseBean")
            }
            activity.findViewById<LinearLayout>(R.id.ll_no_network).visibility = View.GONE
            activity.totalCount = responseBean.data!!.total
            var level = responseBean.data!!.level
            // Clamp the level to the range 2..4
            if (level < 2) {
                level = 2
            } else if (level > 4) {
                level = 4
            }
            // Each threshold with a matching level is assigned in turn, so with duplicates the
            // last one wins, and with no match thresholdItem keeps its earlier value; for example,
            // a level of 7 is clamped to 4 and selects the level-4 threshold.
            for (item in responseBean.data!!.thresholds) {
                if (item.level == level) {
                    activity.thresholdItem = item
                }
            }
            activity.setWhitDrawItemData(responseBean.data?.items)
            activity.findViewById<ConstraintLayout>(R.id.cl_loading).visibility = View.GONE
            activity.calcMinWithdrawIndex(responseBean.data?.items)
            // Only a first load, not an append, calls onPageLoaded.
            if (!isAppend) {
                activity.onPageLoaded()
            }
        } else {
            activity.findViewById<LinearLayout>(R.id.ll_no_network).visibility = View.VISIBLE
        }
    }

    override fun onError(response: HttpResponse<String>) {
        super.onError(response)
        if (activity.isDebug) {
            Log.d(activity.TAG, "withPageIndexDraw onError : ${response.body()}")
        }
        ToastHelper.showAt(
            R.layout.layout_toast,
            "网络不给力，请稍后重试",
            Gravity.CENTER,
            0, 0
        )
        // A network error shows the no-network view, as the non-200 branch does.
        activity.findViewById<LinearLayout>(R.id.ll_no_network).visibility = View.VISIBLE
    }
}
