/*
 * Decides whether the splash flow runs in cash mode and reports the inputs behind that choice.
 * initializeCash checks the stored promotion state. If there is none, it asks PromoteManager and
 * resumes through CashPromoteCallback; otherwise it goes straight to processCashLogic.
 * processCashLogic combines the audit flag from CloudTradeConfig with the promotion flag, records
 * both as user properties and hands the result to cashTask. isDebug is fixed to false here and
 * gates all logging.
 */
package com.talvitor.server.walkcts.ui.main.splash

import android.util.Log
import com.talvitor.server.walkcts.core.cloud.CloudTradeConfig
import com.talvitor.server.walkcts.tracking.MarketTracker
import app.core.base.anti.AntiStateManager
import org.garnorio.activation.lib.PromoteManager
import org.garnorio.base.libanalysis.AnalysisHelper
import java.util.HashMap

class SplashMarketLogic {

    companion object {
        private const val TAG = "Splash.MarketLogic"

        private val DEBUG = false

        @JvmStatic
        val isDebug: Boolean
            get() = DEBUG

        @JvmStatic
        fun isPromoteSucceed(): Boolean {
            val isPromoteSucceed = PromoteManager.isPromoted()
            if (isDebug) {
                Log.d(TAG, "#isPromoteSucceed $isPromoteSucceed")
            }
            return isPromoteSucceed
        }

        @JvmStatic
        fun setProductMode(cashMode: Boolean) {
            // 0 in cash mode, 1 otherwise
            val state = if (cashMode) {
                0
            } else {
                1
            }
            if (isDebug) {
                Log.d(TAG, "#setProductMode: isCashMode = $cashMode")
            }
            AntiStateManager.setProductMode(state)
        }

        @JvmStatic
        fun isAudit(): Boolean {
            val status = CloudTradeConfig.getInstance().status
            // status is nullable, and only an exact value of 1 counts as audit, so null or any
            // other number yields false.
            val audit = status != null && status == 1
            if (isDebug) {
                Log.d(TAG, "#isAudit $audit status:$status")
            }
            return audit
        }

        @JvmStatic
        fun processCashLogic(isAudit: Boolean, isAttribution: Boolean, cashTask: (Boolean) -> Unit) {
            // Cash mode needs both flags: isAudit true with isAttribution false gives false, and
            // only true with true gives true.
            val cashMode = isAudit && isAttribution
            if (isDebug) {
                Log.d(TAG, "#processCashLogic $cashMode isAudit:$isAudit isAttribution:$isAttribution")
            }
            MarketTracker.prepare()
            // Both flags are sent as the strings "1" or "0" before cashTask runs, so the user
            // properties are set before the caller acts on the mode.
            val hashMap = HashMap<String, Any>()
            if (isAudit) {
                hashMap["market_state_audit"] = "1"
            } else {
                hashMap["market_state_audit"] = "0"
            }
            if (isAttribution) {
                hashMap["market_state_promote"] = "1"
            } else {
                hashMap["market_state_promote"] = "0"
            }
            AnalysisHelper.setUserProperties(hashMap)
            cashTask.invoke(cashMode)
        }

        @JvmStatic
        fun initializeCash(cashTask: (Boolean) -> Unit) {
            val isPromoteSucceed = isPromoteSucceed()
            if (isDebug) {
                Log.d(TAG, "#initializeCash isPromoteSucceed:$isPromoteSucceed")
            }
            // Without a recorded promotion the result is asynchronous: cashTask then runs from the
            // listener, not before this method returns.
            if (!isPromoteSucceed) {
                val listener: PromoteManager.PromoteListener = CashPromoteCallback(cashTask)
                PromoteManager.getInstance().requestPromote(listener)
            } else {
                MarketTracker.prepare()
                processCashLogic(isAudit(), isPromoteSucceed(), cashTask)
            }
        }
    }
}
