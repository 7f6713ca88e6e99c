package org.garnorio.base.libenvironment;

/** Restricted state of the environment: the region where the SDKs may not run. */
public final class EnvironmentState {
    private EnvironmentState() {
    }

    public static boolean isRestricted() {
        return EnvHelper.isEurope();
    }
}
