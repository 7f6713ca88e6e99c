/*
 * Handles the buttons of a gold coin confirm dialog. Cancel and confirm both close the dialog and
 * then call withdrawFinish, while dismiss does nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import base.storage.kv.mmkv.wrapper.util.MmkvStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belvabex.weight.ZenveFen.ConfirmDialog

class GoldCoinDialogListener(
    private val coins: Long,
    private val activity: WithDrawActivity,
    private val dialog: ConfirmDialog
) : ConfirmDialog.ConfirmDialogListener {

    override fun onDismiss() {
    }

    override fun onCancel() {
        dialog.dismiss()
        activity.withdrawFinish()
    }

    /**
     * coins is a Long and is narrowed with toInt before it is stored. The view refresh and the
     * header post both run after that write.
     */
    override fun onConfirm() {
        // Stores the coins and tells the home header to refresh.
        MmkvStore.put("mmkv_new_user_gold_coin", coins.toInt())
        activity.refreshGoldCoinView()
        LiveEventBus.get("key_home_header_update", Int::class.java).post(133)
        dialog.dismiss()
        activity.withdrawFinish()
    }
}
