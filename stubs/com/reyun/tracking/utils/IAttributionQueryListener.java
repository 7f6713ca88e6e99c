package com.reyun.tracking.utils;

/**
 * Stand-in for the Reyun TrackingIO attribution-query callback (the SDK is not served).
 */
public interface IAttributionQueryListener {
    void onComplete(int code, String message);
}
