/*
 * Receives the outcome of an agreement request for UprightManager. Errors are not passed on
 * anywhere, while an agreement result goes to the dialog, the manager's listener and an analytics
 * event.
 */
package org.garnorio.activation.lib.inner;

import org.garnorio.activation.lib.ActivationManager;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.inner.reporting.agree.AgreeListener;
import org.garnorio.activation.lib.inner.core.odin.OdinError;
import org.garnorio.base.libanalysis.Analytics;
import org.garnorio.base.libenvironment.util.AppInfo;

class AgreeCallback implements AgreeListener {
    final UprightManager owner;

    AgreeCallback(UprightManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int id, String vendor, OdinError error) {
        if (error != null) {
            error.detail.toString();
        }
    }

    @Override
    public void onAgree(int id, int agreeId, AgreeResult result) {
        // The dialog is notified before the listener and the analytics event, so it has already
        // reacted if a later step throws.
        AnimatedDialog.onAgreed(result);
        ActivationManager.getListener().onAgreeResult(id, agreeId, result);
        //用户同意权限 上报激活
        Analytics.getInstance().onEvent("agree", ActivationSdk.getDeviceId(), result.homeScenes, result.stepText, String.valueOf(AppInfo.getVersionCode()));
    }
}
