package org.garnorio.activation.lib;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.UUID;

import org.garnorio.activation.lib.inner.ActivationHost;
import org.garnorio.activation.lib.inner.InnerActAdapter;
import org.garnorio.activation.lib.inner.TriInfoHandler;
import org.garnorio.activation.lib.inner.reporting.sender.ReportSender;

/**
 * Entry point of the activation SDK: holds the config and ids, builds the vendor adapter and
 * passes activation and key events on to it.
 */
public class ActivationSdk {
    private static ActivationConfig config;
    private static ActivationListener logListener;
    private static ActivationHost adapter;
    private static String userId = "";
    private static String actToken = "";

    public static synchronized void init(ActivationConfig activationConfig, ActivationListener listener) {
        if (adapter != null) {
            return;
        }
        config = activationConfig;
        logListener = listener;
        adapter = new InnerActAdapter(config.getVendor());
        log(0, "init vendor " + config.getVendor().getVendorId());
    }

    public static Vendor getVendor() {
        return config == null ? null : config.getVendor();
    }

    /** The key the chosen vendor is started with. */
    public static String getActivationId() {
        return config == null ? "" : config.getVendorValue();
    }

    /** The attribution channel known so far ("zy_organic" until one is stored). */
    public static String getChannel() {
        return TriInfoHandler.getChannel();
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static String getActToken() {
        return actToken;
    }

    public static void setActToken(String token) {
        actToken = token == null ? "" : token;
    }

    /** A random id made once per install and kept with the activation state. */
    public static String getDeviceId() {
        MMKV file = MMKV.mmkvWithID("AC_FILE", MMKV.MULTI_PROCESS_MODE);
        String id = file.decodeString("act_device_id", "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            file.encode("act_device_id", id);
        }
        return id;
    }

    /** Reports from the adapter reach the host's log listener while it has logging enabled. */
    public static ReportSender.OnReportListener getReportListener() {
        return (path, vendor, msg) -> log(1, path + " " + vendor + " " + msg);
    }

    static void log(int what, String content) {
        if (logListener != null && logListener.isLogEnabled()) {
            logListener.log(what, content);
        }
    }

    /** True once the vendor has taken the activation. */
    public static boolean canActivate() {
        return adapter != null && adapter.isVendorReady();
    }

    /** True once a third-party vendor has attributed this install. */
    public static boolean isTripartite() {
        return TriInfoHandler.isTriActivated();
    }

    /** True once the vendor has taken its quota of key events. */
    public static boolean isAdapterReady() {
        return adapter != null && adapter.isVendorActivated();
    }

    /** Sends the activation through the vendor unless it has already taken it. */
    public static void refreshIfEnabled() {
        if (adapter != null && !adapter.isVendorReady()) {
            adapter.sendActivation();
        }
    }

    public static void onKeyEvent(String event, HashMap<String, Object> params) {
        if (adapter != null) {
            adapter.sendEvent(event, params);
        }
    }
}
