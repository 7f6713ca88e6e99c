/*
 * Handles the server reply to a gold-coin reward request for a watched ad. On success, the coin
 * amount and balance from the response data go to the activity. On failure, the activity's reward
 * helper shows a tip dialog whose callback keeps the same ad. Both outcomes are logged only when
 * the activity's debug flag is on.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import app.reward.core.net.compat.CompatLoader as RequestHelper
import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean
import app.reward.core.net.compat.coin.CoinInfo as GoldCoinRewardBean
import com.lzy.okgo.model.Response as NetError
import android.util.Log
import com.belvabex.ads.reward.model.RewardAd as AdCallback

class GoldCoinRewardCallback(
    private val activity: WithDrawActivity,
    private val ad: AdCallback
) : RequestHelper.Callback<GoldCoinRewardBean> {
    override fun onSuccess(responseBaseBean: ResponseBaseBean<GoldCoinRewardBean>) {
        if (WithDrawActivity.isDebugEnabled(activity)) {
            Log.d(WithDrawActivity.getTag(activity), "getGoldCoinRewardNet onSuccess : $responseBaseBean")
        }
        // The response data must be non-null here, or the !! throws.
        WithDrawActivity.onGoldCoinReward(
            activity,
            responseBaseBean.data!!.coin,
            responseBaseBean.data!!.coinBalance
        )
    }

    override fun onFailure(error: NetError<String>?) {
        if (WithDrawActivity.isDebugEnabled(activity) && error != null) {
            Log.d(WithDrawActivity.getTag(activity), "getGoldCoinRewardNet onError : ${error.body()}")
        }
        // On failure, fall back to the pending ad via the activity's reward helper
        WithDrawActivity.getRewardHelper(activity)!!.showTipDialog(WithdrawAdRewardCallback(activity, ad))
    }
}
