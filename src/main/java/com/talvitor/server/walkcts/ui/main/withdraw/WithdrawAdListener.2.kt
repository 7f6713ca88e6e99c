/*
 * Ad show listener that reacts only when the ad closes, calling onAdFinished on the withdraw
 * screen; clicks, errors and shows are ignored.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.ads.core.AdShowListener as AdListener

class WithdrawAdListener(private val train: WithDrawActivityTrain) : AdListener {
    override fun onAdClicked() {}
    override fun onAdError(ad: com.belvabex.ads.core.model.AdInfo?) {}
    override fun onAdShow(ad: com.belvabex.ads.core.model.AdInfo?) {}
    override fun onAdClosed(ad: com.belvabex.ads.core.model.AdInfo?) {
        WithDrawActivityTrain.onAdFinished(train)
    }
}
