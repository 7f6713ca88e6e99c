package com.threesixfive.cleaner.common.utils.verify

import app.core.base.anti.AntiStateManager
import app.step.core.feature.home.ToastHelper

/**
 * Verifies the device before an action that pays out: the risk SDK's client state is read again,
 * and the action runs only on a plain device (state 0); otherwise the user is told why not.
 */
object VerifyHelper {
    fun verify(action: () -> Unit) {
        AntiStateManager.refreshClientState()
        if (AntiStateManager.getClientState() == 0) {
            action()
        } else {
            ToastHelper.show("当前设备环境异常，暂无法提现")
        }
    }
}
