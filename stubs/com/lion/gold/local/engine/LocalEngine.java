package com.lion.gold.local.engine;

/**
 * Stand-in for the "lion" local engine SDK (not served): the app only starts it, and this
 * stand-in has nothing to run.
 */
public final class LocalEngine {
    private LocalEngine() {
    }

    public static void start() {
    }
}
