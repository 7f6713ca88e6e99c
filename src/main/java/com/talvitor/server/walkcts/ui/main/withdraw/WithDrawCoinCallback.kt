/*
 * Callbacks for the gold-shortage dialog. Close and cancel do nothing, and confirm asks the
 * activity to load a common reward tagged withdraw_get_coin.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.GoldNotEnoughDialog as GetCoinDialog

class WithDrawCoinCallback internal constructor(private val activity: WithDrawActivity) : GetCoinDialog.RequestParams {

        override fun onClose() {
        }

        override fun onCancel() {
        }

        override fun onConfirm() {
            activity.loadCommonReward(1, 43, "withdraw_get_coin")
        }
    }
