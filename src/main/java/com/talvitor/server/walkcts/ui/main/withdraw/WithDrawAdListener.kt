package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.ads.listener.AdListener
import com.belvabex.ads.listener.model.AdInfo

/**
 * Listens to ads shown on the withdraw screen. Load, click and show need no handling here.
 */
class WithDrawAdListener internal constructor(private val activity: WithDrawActivity) : AdListener {
        override fun onAdLoaded(entity: AdInfo<*>?) {
        }

        override fun onAdClicked() {
        }

        override fun onAdClosed(entity: AdInfo<*>?) {
            activity.mIsLoading
        }

        override fun onAdShow(entity: AdInfo<*>?) {
        }
    }
