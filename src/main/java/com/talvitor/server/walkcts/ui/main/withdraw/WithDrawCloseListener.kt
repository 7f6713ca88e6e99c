/*
 * Sends both cancel and confirm on the coin dialog to the withdraw activity's onDialogClosed, so
 * either choice closes it the same way.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog as CommonDialog

class WithDrawCloseListener(
    private val activity: WithDrawActivity
) : CommonDialog.CoinDialogListener {
    override fun onCancel() {
        WithDrawActivity.onDialogClosed(activity)
    }

    override fun onConfirm() {
        WithDrawActivity.onDialogClosed(activity)
    }

    override fun onDialogClosed() {
        // do nothing
    }
}
