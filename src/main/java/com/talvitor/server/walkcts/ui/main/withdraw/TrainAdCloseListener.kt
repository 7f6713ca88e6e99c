package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.common.CommonDialog

class TrainAdCloseListener(
    private val train: WithDrawActivityTrain
) : CommonDialog.Listener {
    /**
     * Cancel and confirm both report the dialog closed; dismiss is ignored.
     */
    override fun onCancel() {
        WithDrawActivityTrain.onDialogClosed(train)
    }

    override fun onConfirm() {
        WithDrawActivityTrain.onDialogClosed(train)
    }

    override fun onDismiss() {
        // do nothing
    }
}
