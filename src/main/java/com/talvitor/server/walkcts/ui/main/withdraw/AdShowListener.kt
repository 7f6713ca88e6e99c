package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.WechatLoginDialog
import com.swandroid.ctserun.wxapi.WechatHelper

class AdShowListener : WechatLoginDialog.Listener {
    /**
     * Only confirm acts, starting WeChat login; cancel and dismiss do nothing.
     */
    override fun onConfirm() {
        WechatHelper.login()
    }

    override fun onCancel() {

    }

    override fun onDismiss() {

    }
}
