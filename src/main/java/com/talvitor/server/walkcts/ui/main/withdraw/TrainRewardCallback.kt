/*
 * Receives the result of a gold coin reward request for WithDrawActivityTrain. On success it
 * passes the granted coins and the new balance to the activity. On failure it shows a tip dialog
 * whose close callback keeps the same ad slot.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import app.reward.core.net.compat.CompatLoader as RequestParams
import base.HomeScenes.app.net.data.ApiResponse as ResponseBase
import app.reward.core.net.compat.coin.CoinInfo as GoldCoinRewardBean
import com.lzy.okgo.model.Response as ErrorBean
import com.belvabex.ads.reward.model.RewardAd as AdSlot

import android.util.Log

/**
 * Result callback of the gold coin reward request in [WithDrawActivityTrain].
 */
class TrainRewardCallback(
    private val train: WithDrawActivityTrain,
    private val adSlot: AdSlot
) : RequestParams.Callback<GoldCoinRewardBean> {

    override fun onSuccess(responseBaseBean: ResponseBase<GoldCoinRewardBean>) {
        if (WithDrawActivityTrain.isDebug(train)) {
            Log.d(
                WithDrawActivityTrain.getTag(train),
                "getGoldCoinRewardNet onSuccess : $responseBaseBean"
            )
        }
        // A response with null data throws here instead of updating the status.
        WithDrawActivityTrain.invokeSetWithdrawStatus(
            train,
            responseBaseBean.data!!.coin,
            responseBaseBean.data!!.coinBalance
        )
    }

    override fun onFailure(errorBean: ErrorBean<String>?) {
        // Logging needs both debug mode and an error object. The tip dialog below still shows when
        // errorBean is null.
        if (WithDrawActivityTrain.isDebug(train) && errorBean != null) {
            Log.d(
                WithDrawActivityTrain.getTag(train),
                "getGoldCoinRewardNet onError : ${errorBean.message()}"
            )
        }
        WithDrawActivityTrain.getNetCoinRewardCompat(train)!!
            .showTipDialog(TrainAdCloseCallback(train, adSlot))
    }
}
