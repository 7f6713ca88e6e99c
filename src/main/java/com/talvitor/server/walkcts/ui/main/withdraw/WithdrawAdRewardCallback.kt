/*
 * Tip listener that, on confirm, asks the activity to request the gold coin reward for the given
 * reward ad; cancelling does nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import app.reward.core.net.compat.CompatLoader as RewardRequest

import com.belvabex.ads.reward.model.RewardAd as AdWrapper

class WithdrawAdRewardCallback(private val activity: WithDrawActivity, private val ad: AdWrapper) :
    RewardRequest.TipListener {
    override fun onConfirm() {
        WithDrawActivity.requestGoldCoinReward(activity, ad)
    }

    override fun onCancel() {}
}
