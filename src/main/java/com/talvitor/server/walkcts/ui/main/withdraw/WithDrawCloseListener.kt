package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.common.CommonDialog

class WithDrawCloseListener(
    private val activity: WithDrawActivity
) : CommonDialog.Listener {
    /**
     * Cancel and confirm both tell the activity the dialog closed; dismiss does not.
     */
    override fun onCancel() {
        WithDrawActivity.onDialogClosed(activity)
    }

    override fun onConfirm() {
        WithDrawActivity.onDialogClosed(activity)
    }

    override fun onDismiss() {
        // do nothing
    }
}
