/*
 * Follows one reward-ad showing on the train withdraw screen. The load time, click flag and close
 * time are kept in fields. On close, a reward either requests gold coins or completes with the
 * shared counter, and a close event is reported.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import core.ads.reward.RewardShowCallback as HomeScenes
import lib.core.common.ad.AdShowState
import org.garnorio.base.libanalysis.EventReporter
import app.stats.report.event.withdraw.WithdrawCloseEvent as RewardAdEvent

import kotlin.jvm.internal.Ref

import android.util.Log

import com.belvabex.ads.reward.model.RewardAd as AdCallback
import com.belvabex.ads.config.AdConfig

class TrainAdTimerCallback(
    private val index: Int,
    private val train: WithDrawActivityTrain,
    private val ad: AdCallback,
    private val ref: Ref.IntRef
) : HomeScenes() {
    /**
     * Both times start at 0, so if onAdLoaded never runs, the reported duration equals closeTime
     * itself.
     */
    var showTime: Long = 0
    var closeTime: Long = 0
    var isClicked: Boolean = false

    override fun onAdClicked() {
        super.onAdClicked()
        isClicked = true
    }

    override fun onAdLoaded(ad: AdCallback?) {
        super.onAdLoaded(ad)
        showTime = System.currentTimeMillis()
    }

    override fun onClosed(rewarded: Boolean) {
        closeTime = System.currentTimeMillis()
        // Clears the global showing flag before any reward handling, rewarded or not.
        AdShowState.getInstance().setShowing(false)

        if (rewarded) {
            // Index 1 requests coins from the server, and index 2 passes the ref's current value.
            // Any other index grants nothing but is still reported.
            when (index) {
                1 -> {
                    WithDrawActivityTrain.setRewardType(train, index)
                    WithDrawActivityTrain.getGoldCoinRewardNet(train, ad)
                    if (WithDrawActivityTrain.isDebugEnabled(train)) {
                        Log.d(WithDrawActivityTrain.getTag(train), "getGoldCoinRewardNet")
                    }
                }
                2 -> {
                    WithDrawActivityTrain.onRewardAdCompleted(train, ref.element)
                }
            }
        }

        val rateHit = AdConfig.isCached(50, 0)
        EventReporter.report(
            RewardAdEvent()
                .setEventParam(
                    index.toString(),
                    WithDrawActivityTrain.getAdPosition(train),
                    WithDrawActivityTrain.getAdSource(train),
                    closeTime - showTime,
                    rateHit,
                    rewarded,
                    isClicked
                )
        )
    }
}
