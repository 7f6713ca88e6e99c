/*
 * Ad-show callbacks for the withdraw screen. Errors, clicks and shows are ignored, and closing an
 * ad only calls the activity's loading-flag getter.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.ads.core.AdShowListener as AdListener
import com.belvabex.ads.core.model.AdInfo

class WithDrawAdListener internal constructor(private val activity: WithDrawActivity) : AdListener {
        override fun onAdError(entity: AdInfo?) {
        }

        override fun onAdClicked() {
        }

        override fun onAdClosed(entity: AdInfo?) {
            activity.getMIsLoading()
        }

        override fun onAdShow(entity: AdInfo?) {
        }
    }
