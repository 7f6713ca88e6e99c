package org.garnorio.base.libenvironment.info;

/**
 * The device's OAID (advertising id of the MSA alliance). This build carries no MSA SDK, so the
 * device has none to give: empty.
 */
public final class OaidHelper {
    private OaidHelper() {
    }

    public static String getOaid() {
        return "";
    }
}
