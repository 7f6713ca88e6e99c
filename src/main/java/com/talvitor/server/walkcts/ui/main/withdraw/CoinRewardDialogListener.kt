/*
 * Handles the new-user coin dialog's buttons. Confirm stores the coin amount, updates the coin
 * view, posts 133 on the home header key, then dismisses the dialog and refreshes the page.
 * Dismiss only dismisses and refreshes, and cancel does nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import base.storage.kv.mmkv.wrapper.util.MmkvStore as MmkvUtil

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belvabex.weight.ZenveFen.ConfirmDialog as NewUserCoinDialog

class CoinRewardDialogListener(
    private val coinAmount: Long,
    private val train: WithDrawActivityTrain,
    private val dialog: NewUserCoinDialog
) : NewUserCoinDialog.ConfirmDialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        // toInt keeps only the low 32 bits, so amounts beyond Int range are stored wrapped.
        MmkvUtil.putInt("mmkv_new_user_gold_coin", coinAmount.toInt())
        WithDrawActivityTrain.updateCoinView(train)
        LiveEventBus.get("key_home_header_update", Int::class.java).post(133)
        dialog.dismiss()
        WithDrawActivityTrain.refreshPage(train)
    }

    override fun onDismiss() {
        dialog.dismiss()
        WithDrawActivityTrain.refreshPage(train)
    }
}
