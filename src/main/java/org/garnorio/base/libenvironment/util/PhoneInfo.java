package org.garnorio.base.libenvironment.util;

import android.content.Context;
import android.content.res.Configuration;

import org.garnorio.base.libenvironment.EnvHelper;
import org.garnorio.base.libenvironment.device.ImeiHelper;

/** Phone facts: its IMEI and whether it is a tablet. */
public final class PhoneInfo {
    private PhoneInfo() {
    }

    public static String getImei() {
        return ImeiHelper.getImei();
    }

    /** A large or extra-large screen counts as a tablet. */
    public static boolean isPad() {
        Context context = EnvHelper.getContext();
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
