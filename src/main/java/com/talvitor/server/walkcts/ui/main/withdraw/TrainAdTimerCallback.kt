package com.talvitor.server.walkcts.ui.main.withdraw

import base.ads.listener.HomeScenes
import base.common.core.state.AdShowState
import org.garnorio.base.libanalysis.EventReporter
import base.common.core.track.event.RewardAdEvent

import ajdaEiHpBEZ.XtCMRSF.ZenveFen.ZoJXLBihECSau

import android.util.Log

import com.belvabex.ads.load.core.AdCallback
import com.belvabex.ads.config.AdConfig

class TrainAdTimerCallback(
    private val index: Int,
    private val train: WithDrawActivityTrain,
    private val ad: AdCallback<*>,
    private val ref: ZoJXLBihECSau.KAUhgbCFjFL_2<Boolean>
) : HomeScenes(true) {
    /**
     * Wall-clock milliseconds; if onAdShow never fires, showTime stays 0 and the tracked duration
     * equals closeTime itself.
     */
    var showTime: Long = 0
    var closeTime: Long = 0
    var isClicked: Boolean = false

    override fun onAdClicked() {
        super.onAdClicked()
        isClicked = true
    }

    override fun onAdShow(ad: AdCallback<*>?) {
        super.onAdShow(ad)
        showTime = System.currentTimeMillis()
    }

    override fun onAdClose(rewarded: Boolean) {
        closeTime = System.currentTimeMillis()
        // Showing state is cleared on every close, before any reward handling.
        AdShowState.getInstance().setShowing(false)

        if (rewarded) {
            // Index 1 requests the gold coin reward for this ad, index 2 passes ref's element as
            // it stands at close, and any other index gets no reward but is still tracked.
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

        val rateHit = AdConfig.checkRate(50, 0)
        // Tracked on every close, rewarded or not; an ad shown for thirty seconds reports 30000.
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
