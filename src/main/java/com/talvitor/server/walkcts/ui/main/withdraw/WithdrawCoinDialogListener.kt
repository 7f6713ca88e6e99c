/*
 * Confirming the gold-not-enough dialog calls loadRewardAd with type 1, 43 and
 * "withdraw_get_coin"; close and cancel do nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.GoldNotEnoughDialog as GetCoinDialog

class WithdrawCoinDialogListener(private val train: WithDrawActivityTrain) : GetCoinDialog.RequestParams {
    override fun onConfirm() {
        WithDrawActivityTrain.loadRewardAd(train, 1, 43, "withdraw_get_coin")
    }
    override fun onClose() {}
    override fun onCancel() {}
}
