/*
 * Sends both cancel and confirm on the coin dialog to the train screen's onDialogClosed, so either
 * button ends it alike.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog as CommonDialog

class TrainAdCloseListener(
    private val train: WithDrawActivityTrain
) : CommonDialog.CoinDialogListener {
    override fun onCancel() {
        WithDrawActivityTrain.onDialogClosed(train)
    }

    override fun onConfirm() {
        WithDrawActivityTrain.onDialogClosed(train)
    }

    override fun onDialogClosed() {
        // do nothing
    }
}
