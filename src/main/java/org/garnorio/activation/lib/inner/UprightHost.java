package org.garnorio.activation.lib.inner;

/**
 * The own activation pipeline (UprightManager): request types 1 agree, 2 main, 3 timing.
 */
public interface UprightHost {
    void startAgree();

    void startMain();

    void startTiming();

    void startOdin();

    int getStatus();

    int getCount();

    int getTime();
}
