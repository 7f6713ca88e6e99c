/*
 * Shows a reward ad as soon as it loads, passing the activity, toggle listener, index and count to
 * a WithdrawAdTrackingListener for the showing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import core.ad.reward.AdLoadCallback as BaseAdLoadListener
import com.talvitor.server.walkcts.ui.main.listener.ToggleListener
import com.belvabex.ads.reward.model.RewardAd as AdCallback

class AdLoadCallback(
    private val activity: WithDrawActivity,
    private val listener: ToggleListener?,
    private val index: Int,
    private val count: Int
): BaseAdLoadListener() {
    override fun onLoaded(ad: AdCallback?) {
        super.onLoaded(ad)
        // A null ad shows nothing, but the base onLoaded above still runs.
        ad?.show(
            activity,
            WithdrawAdTrackingListener(
                listener,
                index,
                activity,
                ad,
                count
            )
        )
    }
}
