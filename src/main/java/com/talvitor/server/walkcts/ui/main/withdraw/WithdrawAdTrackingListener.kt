/*
 * Tracks one rewarded ad showing for the withdraw screen and acts on its result. Loading stamps
 * the start time and a click sets the click flag. Closing notifies the optional toggle listener,
 * stamps the end time and clears the shared ad-showing state. Only on a successful reward does it
 * request the gold coin reward (type 1) or submit the withdrawal with the selected amount, id and
 * count (type 2). Every close, rewarded or not, reports an event with the on-screen duration, the
 * click flag and the reward result.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import core.ads.reward.RewardShowCallback as SimpleRewardAdListener
import lib.core.common.ad.AdShowState
import org.garnorio.base.libanalysis.EventReporter
import app.stats.report.event.withdraw.WithdrawCloseEvent as AdEvent

import android.util.Log

import com.talvitor.server.walkcts.ui.main.listener.ToggleListener as OnToggleListener
import com.belvabex.ads.config.AdConfig as AdCacheManager
import com.belvabex.ads.reward.model.RewardAd as AdWrapper

class WithdrawAdTrackingListener(private val toggleListener: OnToggleListener?, private val type: Int, private val activity: WithDrawActivity,
                                 private val ad: AdWrapper, private val count: Int) : SimpleRewardAdListener() {
    /**
     * Stays 0 until onAdLoaded runs, so if the ad closes without loading, the reported duration
     * equals the raw end timestamp.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    private var clicked = false

    fun getStartTime() = startTime
    fun isClicked() = clicked
    fun getEndTime() = endTime

    fun setClicked(value: Boolean) {
        clicked = value
    }

    fun setStartTime(value: Long) {
        startTime = value
    }

    fun setEndTime(value: Long) {
        endTime = value
    }

    override fun onAdClicked() {
        super.onAdClicked()
        clicked = true
    }

    override fun onAdLoaded(ad: AdWrapper?) {
        super.onAdLoaded(ad)
        startTime = System.currentTimeMillis()
    }

    override fun onClosed(rewardedSuccess: Boolean) {
        toggleListener?.onToggle(rewardedSuccess)
        endTime = System.currentTimeMillis()
        AdShowState.getInstance().setShowing(false)
        if (rewardedSuccess) {
            // Any type other than 1 or 2 makes no request, but the event below is still reported.
            when (type) {
                1 -> {
                    WithDrawActivity.setRewardType(activity, type)
                    WithDrawActivity.requestGoldCoinReward(activity, ad)
                    if (WithDrawActivity.isDebug(activity)) {
                        Log.d(WithDrawActivity.getTag(activity), "getGoldCoinRewardNet")
                    }
                }
                2 -> {
                    WithDrawActivity.requestWithdraw(activity,
                        WithDrawActivity.getSelectedAmount(activity),
                        WithDrawActivity.getSelectedId(activity),
                        count)
                }
            }
        }
        val positionId = AdCacheManager.isCached(50, 0)
        // Report the ad result together with the time the ad was on screen
        EventReporter.report(AdEvent()
            .setEventParam(type.toString(),
                WithDrawActivity.getEventSource(activity),
                WithDrawActivity.getEventScene(activity),
                endTime - startTime,
                positionId,
                rewardedSuccess,
                clicked))
    }
}
