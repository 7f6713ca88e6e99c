/*
 * Reads the mobile country code as the first three characters of the SIM operator code, taking the
 * telephony service through the context from EnvHelper.
 */
package org.garnorio.base.libenvironment.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.garnorio.base.libenvironment.EnvHelper;

/** The SIM's mobile country code; empty without a SIM. */
public final class SimInfo {
    private SimInfo() {
    }

    public static String getMcc() {
        Context context = EnvHelper.getContext();
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        // For example, operator "310260" gives "310"; a null code, or one shorter than three
        // characters, gives "".
        return operator == null || operator.length() < 3 ? "" : operator.substring(0, 3);
    }
}
