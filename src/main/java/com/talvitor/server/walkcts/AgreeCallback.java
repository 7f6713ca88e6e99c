/*
 * Runs the deferred start-up once the user accepts the privacy prompt, and only if the privacy
 * state is ready. It stores the agree time, starts analytics, marks environment init done, and
 * brings up agreement tracking and the SDKs. It then cancels the delayed init and reports startup.
 * A refusal does nothing.
 */
package com.talvitor.server.walkcts;

import common.base.core.analytics.AnalyticsHelper;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.talvitor.server.walkcts.ZenveFen.StepManager;

import org.garnorio.base.libanalysis.AnalysisStarter;
import org.garnorio.base.libenvironment.EnvHelper;
import org.garnorio.base.libenvironment.util.PrivacyState;

class AgreeCallback implements EnvHelper.AgreeListener {

    final App app;

    AgreeCallback(App app) {
        this.app = app;
    }


    @Override
    public void onAgree() {
        if (PrivacyState.isReady()) {
            MmkvStore.put("key_user_agree_time", System.currentTimeMillis());
            AnalyticsHelper.init(app);
            // Marks init done only if it is not yet marked, so an earlier ConsentCheck call leaves
            // the flag untouched.
            if (!EnvHelper.isInitDone()) {
                EnvHelper.markInitDone();
            }
            app.initAgreementTracking();
            app.initSdks();
            StepManager.getInstance().onAction("agree");
            DelayInitManager.getInstance().cancelInit();
            app.reportStartup();
            AnalysisStarter.start();
            app.addPrivacyExemptActivities();
        }
    }

    @Override
    public void onRefuse() {
    }
}
