/*
 * Implements every withdraw-fail dialog callback as a no-op, so each button press does nothing
 * here.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog as WithdrawTipDialog

class EmptyWithdrawDialogListener : WithdrawTipDialog.WithdrawFailDialogListener {
    override fun onConfirm() {}
    override fun onDismissed() {}
    override fun onCancel() {}
}
