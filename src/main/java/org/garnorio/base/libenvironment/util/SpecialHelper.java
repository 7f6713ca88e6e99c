package org.garnorio.base.libenvironment.util;

import com.lahm.library.EasyProtectorLib;

/**
 * The device's special conditions as bits: 1 VPN on, 2 proxy set, 4 rooted.
 */
public class SpecialHelper {

    public static long getSpecial() {
        long special = 0;
        if (NetworkChecker.isVpnOn()) {
            special |= 1;
        }
        if (NetworkChecker.isProxyOn()) {
            special |= 2;
        }
        if (EasyProtectorLib.ajdaEiHpBEZ()) {
            special |= 4;
        }
        return special;
    }
}
