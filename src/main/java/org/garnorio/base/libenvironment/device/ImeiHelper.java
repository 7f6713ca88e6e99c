/*
 * Returns the device IMEI through TelephonyManager. It gives an empty string when the context is
 * missing, READ_PHONE_STATE is not granted, the value is null or the system throws.
 */
package org.garnorio.base.libenvironment.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.garnorio.base.libenvironment.EnvHelper;

/** The IMEI when READ_PHONE_STATE is granted and the system gives it out; else empty. */
public final class ImeiHelper {
    private ImeiHelper() {
    }

    @SuppressWarnings({"MissingPermission", "deprecation"})
    public static String getImei() {
        Context context = EnvHelper.getContext();
        // The permission is checked before any telephony call, so the service is queried only
        // while READ_PHONE_STATE is held.
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // From Android 8 (O) on, getImei is used; older releases only offer getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
