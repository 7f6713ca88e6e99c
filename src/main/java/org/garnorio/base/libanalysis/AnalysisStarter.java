package org.garnorio.base.libanalysis;

/** Starts the upload of analytics events once the user has agreed to the privacy terms. */
public final class AnalysisStarter {

    private AnalysisStarter() {
    }

    public static void start() {
        AnalysisSdk.start();
    }
}
