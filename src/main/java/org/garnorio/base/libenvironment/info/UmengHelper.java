package org.garnorio.base.libenvironment.info;

/** The Umeng device id. This build carries no Umeng SDK, so there is none: empty. */
public final class UmengHelper {
    private UmengHelper() {
    }

    public static String getUmengId() {
        return "";
    }
}
