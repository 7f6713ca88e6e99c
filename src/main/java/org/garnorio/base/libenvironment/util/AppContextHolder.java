package org.garnorio.base.libenvironment.util;

import android.app.Application;
import android.content.Context;

import org.garnorio.base.libenvironment.EnvHelper;

/** The application, for code that has no context of its own. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context get() {
        return EnvHelper.getContext();
    }

    public static Application getApplication() {
        return EnvHelper.getApplication();
    }
}
