/*
 * Confirming the progress dialog calls loadRewardAd with type 2, 50 and "withdraw_get_money";
 * close and cancel do nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ProgressCountDialog as GetMoneyDialog

class WithdrawMoneyDialogListener(private val train: WithDrawActivityTrain) : GetMoneyDialog.DialogCloseListener {
    override fun onConfirm() {
        WithDrawActivityTrain.loadRewardAd(train, 2, 50, "withdraw_get_money")
    }

    override fun onClosed() {}

    override fun onCancel() {}
}
