/*
 * Listener that SplashMarketLogic.initializeCash passes to PromoteManager.requestPromote when no
 * promotion is recorded yet. Both outcomes end in processCashLogic with freshly read audit and
 * promotion states, so each callback invokes cashTask once.
 */
package com.talvitor.server.walkcts.ui.main.splash

import android.util.Log
import com.talvitor.server.walkcts.tracking.MarketTracker
import org.garnorio.activation.lib.PromoteManager
import org.garnorio.activation.lib.promote.PromoteResult as PromoteEntry

class CashPromoteCallback internal constructor(private val cashTask: (Boolean) -> Unit) : PromoteManager.PromoteListener {

    override fun onSuccess(promoteEntry: PromoteEntry) {
        if (SplashMarketLogic.isDebug) {
            Log.d("Splash.MarketLogic", "#initializeCash#successful ${promoteEntry.activationChannel}")
        }

        // 获取成功
        MarketTracker.prepare()
        // The promotion state is read again rather than assumed true from onSuccess, so cash mode
        // still depends on what PromoteManager.isPromoted() reports.
        SplashMarketLogic.processCashLogic(SplashMarketLogic.isAudit(), SplashMarketLogic.isPromoteSucceed(), cashTask)
    }

    override fun onFail() {
        if (SplashMarketLogic.isDebug) {
            Log.d("Splash.MarketLogic", "#initializeCash#fail")
        }

        // 获取失败
        SplashMarketLogic.processCashLogic(SplashMarketLogic.isAudit(), SplashMarketLogic.isPromoteSucceed(), cashTask)
    }
}
