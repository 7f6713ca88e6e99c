/*
 * Tip-dialog listener for the train withdraw screen: confirming requests the gold-coin reward
 * again for the same ad, and cancelling does nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import app.reward.core.net.compat.CompatLoader as RequestHelper

import com.belvabex.ads.reward.model.RewardAd as AdCallback

class TrainAdCloseCallback(
    private val train: WithDrawActivityTrain,
    private val ad: AdCallback
) : RequestHelper.TipListener {
    override fun onConfirm() {
        WithDrawActivityTrain.getGoldCoinRewardNet(train, ad)
    }

    override fun onCancel() {
        // do nothing
    }
}
