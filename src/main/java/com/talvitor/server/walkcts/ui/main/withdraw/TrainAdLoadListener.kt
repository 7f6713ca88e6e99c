/*
 * Ad load listener for the train withdraw screen whose start, loaded and failed callbacks take no
 * action, so load results change nothing here.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.ads.core.AdLoadListener
import com.belvabex.ads.core.model.AdWrapper as AdCallback
import com.vibranium.lib.ad.VibAdError

class TrainAdLoadListener(
    private val train: WithDrawActivityTrain
) : AdLoadListener {
    override fun onAdStart() {
        // do nothing
    }

    override fun onAdLoaded(ad: AdCallback<*>?) {
        // do nothing
    }

    override fun onAdFailed(vibAdError: VibAdError) {
        // do nothing
    }
}
