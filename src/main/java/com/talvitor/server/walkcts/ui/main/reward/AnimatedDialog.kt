/*
 * Listens to one reward ad for RewardActivity, recording when it was shown and whether it was
 * clicked. When the ad closes with pOnAd true, it dismisses the dialog if it is showing, raises
 * owner.rewardedCount and calls owner.onAdRewarded. It then always calls owner.onRewardAdClosed
 * and reports an AdCloseEvent with the time the ad was on screen and the click flag.
 */
package com.talvitor.server.walkcts.ui.main.reward

import org.garnorio.base.libanalysis.EventReporter
import app.game.analytics.report.idiom.AdCloseEvent
import android.app.Dialog
import appcore.ads.callback.SimpleAdListener
import com.belvabex.ads.core.model.AdWrapper
import com.belvabex.ads.config.AdConfig

class AnimatedDialog(private val dialog: Dialog?, private val owner: RewardActivity, private val position: Int, private val ad: AdWrapper<*>) :
    SimpleAdListener() {
    var clicked = false
    var startTime: Long = 0
    var endTime: Long = 0

    override fun onAdClicked() {
        super.onAdClicked()
        clicked = true
    }

    override fun onAdShow(ad: AdWrapper<*>?) {
        super.onAdShow(ad)
        startTime = System.currentTimeMillis()
    }

    override fun onAdClose(pOnAd: Boolean) {
        endTime = System.currentTimeMillis()
        if (pOnAd) {
            dialog?.let {
                if(it.isShowing){
                    it.dismiss()
                }
            }
            // The count is raised before onAdRewarded so the owner sees the new value inside that
            // call.
            owner.rewardedCount = owner.rewardedCount + 1
            owner.onAdRewarded(position, ad)
        }

        owner.onRewardAdClosed()
        val timeStatisticsClose = AdConfig.isSwitchOn(
            43, 0
        )
        EventReporter.report(
            AdCloseEvent().setEventParam(
                "answer",
                owner.adId,
                endTime - startTime,
                timeStatisticsClose,
                pOnAd,
                clicked
            )
        )
    }
}
