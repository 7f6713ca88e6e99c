package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.WithdrawTipDialog

/**
 * A listener for when no reaction is wanted: every dialog button is ignored.
 */
class EmptyWithdrawDialogListener : WithdrawTipDialog.Listener {
    override fun onConfirm() {}
    override fun onClose() {}
    override fun onCancel() {}
}
