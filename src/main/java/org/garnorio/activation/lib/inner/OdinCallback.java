/*
 * Handles Odin and strategy results for UprightManager. Successful results go to the manager's
 * listener and, when reporting is enabled, to analytics. Failed or missing strategy responses are
 * routed into onError, which passes nothing on.
 */
package org.garnorio.activation.lib.inner;

import org.garnorio.activation.lib.ActivationManager;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.inner.core.odin.OdinError;
import org.garnorio.activation.lib.inner.core.odin.OdinListener;
import org.garnorio.base.libanalysis.Analytics;
import org.garnorio.base.libenvironment.EnvironmentConfig;
import org.garnorio.base.libenvironment.util.AppInfo;

class OdinCallback implements OdinListener, org.garnorio.activation.lib.odin.OdinCallback {
    final UprightManager owner;

    OdinCallback(UprightManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int id, String vendor, OdinError error) {
        if (error != null) {
            error.detail.toString();
        }
    }

    @Override
    public void onSuccess(int id, int agreeId, AgreeResult result) {
        ActivationManager.getListener().onOdinResult(id, agreeId, result);
        // Unlike the agree path, this analytics event depends on the environment's report switch;
        // the listener call above runs either way.
        if (EnvironmentConfig.isReportEnabled()) {
            Analytics.getInstance().onEvent("odin", ActivationSdk.getDeviceId(), result.homeScenes, result.stepText, String.valueOf(AppInfo.getVersionCode()));
        }
    }

    @Override
    public void onResult(int code, String msg, org.garnorio.activation.lib.odin.StrategyResponse response) {
        // A null response counts as a failure. The call reuses code as the id and msg as both the
        // vendor argument and the error text.
        if (response == null || !response.isSuccess()) {
            onError(code, msg, new OdinError(msg));
        }
    }
}
