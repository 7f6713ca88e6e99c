/*
 * Singleton whose four log methods all do the same thing. Each turns its arguments into positional
 * parameters and reports them under the given name. For example, logEvent("x", a, b) reports x
 * with {p1=a, p2=b}.
 */
package org.garnorio.base.libanalysis;

/** The activation SDK's event, state and key-event log lines, sent to the pipeline. */
public final class AnalysisReporter {

    private static final AnalysisReporter INSTANCE = new AnalysisReporter();

    private AnalysisReporter() {
    }

    public static AnalysisReporter getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Object... args) {
        AnalysisSdk.log(name, args);
    }

    public void logState(String name, Object... args) {
        AnalysisSdk.log(name, args);
    }

    public void logKeyEvent(String name, Object... args) {
        AnalysisSdk.log(name, args);
    }

    public void report(String name, Object... args) {
        AnalysisSdk.log(name, args);
    }
}
