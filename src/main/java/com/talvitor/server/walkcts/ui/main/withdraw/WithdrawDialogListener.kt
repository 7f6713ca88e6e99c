/*
 * Handles the ad progress dialog's buttons: cancel dismisses it, close does nothing, and confirm
 * requests a rewarded ad.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.ZenveFen.ProgressCountDialog

import kotlin.jvm.internal.Ref

class WithdrawDialogListener(
    private val activity: WithDrawActivity,
    private val count: Ref.IntRef,
    private val totalCount: Ref.IntRef,
    private val dialog: ProgressCountDialog
) : ProgressCountDialog.DialogCloseListener {

    override fun onClosed() {

    }

    override fun onCancel() {
        dialog.dismiss()
    }

    /**
     * The same count and totalCount Refs go to AdWatchCallback, so each finished ad advances this
     * dialog's progress.
     */
    override fun onConfirm() {
        // The fourth parameter keeps its default value.
        activity.loadCommonReward(
            1, 43, "withdraw_get_coin",
            callback = AdWatchCallback(count, totalCount, dialog, activity)
        )

    }
}
