package com.talvitor.server.walkcts.ui.main.withdraw

import base.common.core.net.api.RequestHelper

import com.belvabex.ads.load.core.AdCallback

class TrainAdCloseCallback(
    private val train: WithDrawActivityTrain,
    private val ad: AdCallback<*>
) : RequestHelper.CloseCallback {
    /**
     * Closing requests the gold coin reward for this same ad; ignoring does nothing.
     */
    override fun onClose() {
        WithDrawActivityTrain.getGoldCoinRewardNet(train, ad)
    }

    override fun onIgnored() {
        // do nothing
    }
}
