package org.garnorio.activation.lib;

/**
 * The host's log listener given to ActivationSdk.init; the SDK logs through it only while
 * isLogEnabled() answers true.
 */
public interface ActivationListener {

    void log(int what, String content);

    void logWithCode(int lineNum, String className, int id);

    boolean isLogEnabled();
}
