/*
 * Ad load listener that ignores failure, start and loaded events, so loading an ad with it
 * triggers no reaction.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.ads.core.model.AdWrapper
import com.belvabex.ads.core.AdLoadListener
import com.vibranium.lib.ad.VibAdError

class WithdrawAdErrorListener(private val activity: WithDrawActivity) : AdLoadListener {
    override fun onAdFailed(vibAdError: VibAdError) {
    }

    override fun onAdStart() {
    }

    override fun onAdLoaded(ad: AdWrapper<*>?) {
    }
}
