/*
 * Consent listener. If the privacy state is ready and the user has agreed, it marks environment
 * init done and starts analysis; otherwise it does nothing.
 */
package com.talvitor.server.walkcts;

import org.garnorio.base.libanalysis.AnalysisStarter;
import org.garnorio.base.libenvironment.EnvHelper;
import org.garnorio.base.libenvironment.util.PrivacyState;

class ConsentCheck implements EnvHelper.ConsentListener{


    final App app;

    ConsentCheck(App app) {
        this.app = app;
    }

    @Override
    public void onConsentCheck() {
        if (PrivacyState.isReady() && EnvHelper.isAgreePrivacy()) {
            EnvHelper.markInitDone();
            AnalysisStarter.start();
        }
    }
}
