/*
 * Connects a ConfirmDialog to RewardActivity. Confirm calls owner.onDialogConfirmed and then
 * dismisses the dialog, cancel only dismisses it, and the dismiss callback does nothing.
 */
package com.talvitor.server.walkcts.ui.main.reward

import com.belvabex.weight.ZenveFen.ConfirmDialog

class DialogConfirmListener(owner: RewardActivity, dialog: ConfirmDialog) : ConfirmDialog.ConfirmDialogListener {

    private val dialog: ConfirmDialog
    val owner: RewardActivity
    override fun onDismiss() {}
    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onConfirm() {
        owner.onDialogConfirmed()
        dialog.dismiss()
    }

    init {
        this.owner = owner
        this.dialog = dialog
    }
}
