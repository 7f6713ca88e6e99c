package com.talvitor.server.walkcts.business.activate.params;

import org.garnorio.activation.lib.ActivationSdk;

/**
 * The activation report can go out at once when the activation SDK is set up.
 */
public class RequestParams {

    public static boolean isInitReady() {
        return ActivationSdk.getVendor() != null;
    }
}
