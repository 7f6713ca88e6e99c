package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.WithdrawTipDialog

/**
 * Every button on the tip dialog is ignored, so it can close without further effect.
 */
class WithDrawNoOpListener internal constructor() : WithdrawTipDialog.RequestParams {

    override fun onClose() {
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
    }
}
