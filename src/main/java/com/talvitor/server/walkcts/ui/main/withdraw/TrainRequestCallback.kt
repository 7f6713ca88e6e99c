/*
 * When a reward ad finishes loading, it runs the base handling first and then shows the ad over
 * WithDrawActivityTrain. The row index and the shared ad counter go to TrainAdTimerCallback. A
 * null slot shows nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import core.ad.reward.AdLoadCallback as BaseRequestCallback
import com.belvabex.ads.reward.model.RewardAd as AdSlot

import kotlin.jvm.internal.Ref

/**
 * Shows the loaded ad in [WithDrawActivityTrain] and hands its events to [TrainAdTimerCallback].
 */
class TrainRequestCallback(
    private val train: WithDrawActivityTrain,
    private val index: Int,
    private val adCount: Ref.IntRef
) : BaseRequestCallback() {

    override fun onLoaded(adSlot: AdSlot?) {
        super.onLoaded(adSlot)
        adSlot?.show(
            train,
            TrainAdTimerCallback(index, train, adSlot, adCount)
        )
    }
}
