/*
 * Gives the confirm dialog a listener that ignores cancel, dismiss and confirm, so closing it
 * starts nothing further.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ConfirmDialog as RewardVideoDialog

class EmptyAdListener : RewardVideoDialog.ConfirmDialogListener {
    override fun onCancel() {
        // do nothing
    }

    override fun onDismiss() {
        // do nothing
    }

    override fun onConfirm() {
        // do nothing
    }
}
