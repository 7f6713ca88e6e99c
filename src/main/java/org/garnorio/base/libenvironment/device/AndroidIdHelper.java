/*
 * Reads the ANDROID_ID secure setting through the context from EnvHelper. It returns an empty
 * string rather than null when there is no context or the setting has no value.
 */
package org.garnorio.base.libenvironment.device;

import android.content.Context;
import android.provider.Settings;

import org.garnorio.base.libenvironment.EnvHelper;

/** The device's ANDROID_ID. */
public final class AndroidIdHelper {
    private AndroidIdHelper() {
    }

    public static String getAndroidId() {
        Context context = EnvHelper.getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
