package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.ads.core.AdListener

class WithdrawAdListener(private val train: WithDrawActivityTrain) : AdListener {
    override fun onAdClicked() {}
    override fun onAdImpression(ad: com.belvabex.ads.core.model.AdWrapper<*>?) {}
    override fun onAdShow(ad: com.belvabex.ads.core.model.AdWrapper<*>?) {}
    /**
     * Only the close event matters; it tells the activity that the ad flow is over.
     */
    override fun onAdClose(ad: com.belvabex.ads.core.model.AdWrapper<*>?) {
        WithDrawActivityTrain.onAdFinished(train)
    }
}
