/*
 * Forwards activation-library callbacks into the app's reporting. Each log call records an error
 * through AnalyticsHelper and asks the app to report user info. Logging is enabled only after the
 * user has agreed to the privacy terms.
 */
package com.talvitor.server.walkcts;

import common.base.core.analytics.AnalyticsHelper;

import org.garnorio.activation.lib.ActivationListener;
import org.garnorio.base.libenvironment.EnvHelper;

class ActivationCallback implements ActivationListener {

    final App app;

    ActivationCallback(App app) {
        this.app = app;
    }

    @Override
    public void log(int what, String content) {
        AnalyticsHelper.onError();
        app.reportUserInfo();
    }

    @Override
    public void logWithCode(int lineNum, String className, int id) {

    }

    @Override
    public boolean isLogEnabled() {
        return EnvHelper.isAgreePrivacy() ? true : false;
    }
}
