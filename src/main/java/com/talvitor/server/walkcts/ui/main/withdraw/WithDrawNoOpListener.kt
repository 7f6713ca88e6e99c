/*
 * Withdraw-fail dialog listener that ignores dismiss, cancel and confirm alike. Every callback
 * body is empty.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog as WithdrawTipDialog

class WithDrawNoOpListener internal constructor() : WithdrawTipDialog.WithdrawFailDialogListener {

    override fun onDismissed() {
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
    }
}
