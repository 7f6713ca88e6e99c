/*
 * Gives the confirm dialog a listener whose three callbacks all do nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ConfirmDialog as RewardDialog

class NoOpAdListener : RewardDialog.ConfirmDialogListener {

    override fun onCancel() {

    }

    override fun onDismiss() {

    }

    override fun onConfirm() {

    }
}
