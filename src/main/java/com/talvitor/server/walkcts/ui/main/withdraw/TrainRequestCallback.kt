package com.talvitor.server.walkcts.ui.main.withdraw

import base.ads.callback.BaseRequestCallback
import com.belvabex.ads.loader.base.AdSlot

import kotlin.jvm.internal.Ref

/**
 * Shows the loaded ad in [WithDrawActivityTrain] and hands its events to [TrainAdTimerCallback].
 */
class TrainRequestCallback(
    private val train: WithDrawActivityTrain,
    private val index: Int,
    private val adCount: Ref.IntRef
) : BaseRequestCallback() {

    override fun onSuccess(adSlot: AdSlot<*>?) {
        // Base handling runs first. A null slot shows nothing, and index and adCount are passed on
        // unchanged.
        super.onSuccess(adSlot)
        adSlot?.showAd(
            train,
            TrainAdTimerCallback(index, train, adSlot, adCount)
        )
    }
}
