/*
 * Handles results of the main activation request queued by UprightManager.startMain. Errors
 * schedule a delayed retry on the owner's handler, while successes are cached, passed to the app
 * listener and logged as a main event.
 */
package org.garnorio.activation.lib.inner;

import org.garnorio.activation.lib.ActivationManager;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.inner.core.odin.OdinError;
import org.garnorio.activation.lib.inner.core.request.ReportListener;
import org.garnorio.base.libenvironment.EnvironmentInfo;
import org.garnorio.base.libanalysis.Analytics;

class MainActivationCallback implements ReportListener {
    final UprightManager owner;

    MainActivationCallback(UprightManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg, OdinError error) {
        if (error != null)
            error.detail.toString();
        //最多重试7次，每次间隔10秒
        if (owner.retryCount < 7 && !owner.uiHandler.hasMessages(1)) {
            // The pending-message check stops errors that arrive together from queuing more than
            // one retry; a retry is posted while the count is 0 to 6, and none once it reaches 7.
            owner.retryCount = owner.retryCount + 1;
            owner.uiHandler.sendEmptyMessageDelayed(1, 10000L);
        }
    }

    /**
     * The result is cached before the listener runs, so the listener can already read it from
     * ActivationResultCache.
     */
    @Override
    public void onSuccess(int code, int state, ActivationResult result) {
        //暂存激活结果，随时获取
        ActivationResultCache.recordResult(result);
        //通知激活回调
        ActivationManager.getListener().onActivated(code, state, result);
        //发送埋点
        Analytics.getInstance().onEvent("main", ActivationSdk.getDeviceId(), result.channel, result.campaign, String.valueOf(EnvironmentInfo.getEnvType()));
    }
}
