package com.talvitor.server.walkcts.ui.main.withdraw

import base.ads.listener.BaseAdLoadListener
import com.talvitor.server.walkcts.ui.main.listener.ToggleListener
import com.belvabex.ads.load.core.AdCallback

class AdLoadCallback(
    private val activity: WithDrawActivity,
    private val listener: ToggleListener,
    private val index: Int,
    private val count: Int
): BaseAdLoadListener() {
    override fun onAdLoaded(ad: AdCallback<*>?) {
        super.onAdLoaded(ad)
        // The base listener runs first; a null ad is skipped, otherwise it is shown at once with a
        // tracker carrying index and count.
        ad?.show(
            activity,
            RewardAdTrackingListener(
                listener,
                index,
                activity,
                ad,
                count
            )
        )
    }
}
