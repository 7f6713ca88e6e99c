/*
 * WeChat login dialog callbacks. Closing or cancelling does nothing, and confirming starts a
 * WeChat auth request through WxApiHelper.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.WxLoginDialog as WxBindDialog
import com.swandroid.ctserun.wxapi.WxApiHelper as WxHelper

class WithDrawWxCallback internal constructor() : WxBindDialog.RequestParams {

    override fun onClose() {
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
        WxHelper.sendAuthRequest()
    }

}
