package com.talvitor.server.walkcts.ui.main.withdraw

import lib.core.common.net.data.RewardRequest

import com.belvabex.ads.core.model.AdWrapper

/**
 * When the reward request succeeds, the gold coin reward is requested for this ad. Failure is
 * ignored.
 */
class WithdrawAdRewardCallback(private val activity: WithDrawActivity, private val ad: AdWrapper<*>) :
    RewardRequest.Callback {
    override fun onSuccess() {
        WithDrawActivity.requestGoldCoinReward(activity, ad)
    }

    override fun onFailure() {}
}
