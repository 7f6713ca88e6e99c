/*
 * Handles the WeChat login dialog: confirming sends a WeChat auth request, while cancel and close
 * do nothing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.WxLoginDialog as WechatLoginDialog
import com.swandroid.ctserun.wxapi.WxApiHelper as WechatHelper

class AdShowListener : WechatLoginDialog.RequestParams {
    override fun onConfirm() {
        WechatHelper.sendAuthRequest()
    }

    override fun onCancel() {

    }

    override fun onClose() {

    }
}
