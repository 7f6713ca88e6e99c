package com.talvitor.server.walkcts.ui.main.withdraw

import base.common.core.net.api.RequestHelper
import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean
import base.common.core.net.api.bean.GoldCoinRewardBean
import base.network.core.error.NetError
import android.util.Log
import com.belvabex.ads.load.core.AdCallback

class GoldCoinRewardCallback(
    private val activity: WithDrawActivity,
    private val ad: AdCallback<*>
) : RequestHelper.ResponseCallback<GoldCoinRewardBean> {
    /**
     * Both amount and detail are read from data, so a success response with null data throws here
     * instead of reaching the activity.
     */
    override fun onSuccess(responseBaseBean: ResponseBaseBean<GoldCoinRewardBean>) {
        if (WithDrawActivity.isDebugEnabled(activity)) {
            Log.d(WithDrawActivity.getTag(activity), "getGoldCoinRewardNet onSuccess : $responseBaseBean")
        }
        WithDrawActivity.onGoldCoinReward(
            activity,
            responseBaseBean.data!!.amount,
            responseBaseBean.data!!.detail
        )
    }

    /**
     * Logging needs debug on and a non-null error; the reward helper is shown on every error, and
     * it must be non-null.
     */
    override fun onError(error: NetError<String>?) {
        if (WithDrawActivity.isDebugEnabled(activity) && error != null) {
            Log.d(WithDrawActivity.getTag(activity), "getGoldCoinRewardNet onError : ${error.data}")
        }
        // On failure, fall back to the pending ad via the activity's reward helper
        WithDrawActivity.getRewardHelper(activity)!!.show(RewardAdShowCallback(activity, ad))
    }
}
