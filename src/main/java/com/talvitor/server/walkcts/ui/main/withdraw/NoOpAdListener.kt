package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.RewardDialog

/**
 * Every callback is empty, so this dialog's buttons trigger nothing.
 */
class NoOpAdListener : RewardDialog.Listener {

    override fun onCancel() {

    }

    override fun onDismiss() {

    }

    override fun onConfirm() {

    }
}
