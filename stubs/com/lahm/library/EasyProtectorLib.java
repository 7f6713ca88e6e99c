package com.lahm.library;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Stand-in for the EasyProtector device-check library (not served), with the method names the
 * code calls: a su binary on the usual paths counts as rooted; generic or emulator build values
 * count as an emulator.
 */
public class EasyProtectorLib {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    public static boolean ajdaEiHpBEZ() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkIsRunningInEmulator(Context context, Object callback) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for");
    }
}
