/*
 * Coin dialog listener for WithDrawActivityTrain. Close and cancel do nothing, and confirm shows
 * the withdraw-finish dialog with an empty string.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog as TrainWithdrawDialog

class WithDrawTrainCallback internal constructor(private val train: WithDrawActivityTrain) : TrainWithdrawDialog.CoinDialogListener {

        override fun onDialogClosed() {
        }

        override fun onCancel() {
        }

        override fun onConfirm() {
            train.invokeShowWithdrawFinishDialog("")
        }
    }
