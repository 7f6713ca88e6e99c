package org.garnorio.base.libenvironment.util;

import android.os.Build;

import org.garnorio.base.libenvironment.device.AndroidIdHelper;

import java.net.NetworkInterface;
import java.util.Collections;

/** Device identity for reports: ud (device id), md (maker), model and the Wi-Fi MAC. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getUd() {
        return AndroidIdHelper.getAndroidId();
    }

    public static String getMd() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** MAC of wlan0 as "aa:bb:..", or empty when the system hides it. */
    public static String getMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if ("wlan0".equals(nif.getName()) && mac != null) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            // no interfaces readable
        }
        return "";
    }
}
