/*
 * Each getter reads a fresh value from the build constants, the key-value store, system settings
 * or the app environment. getImei, buildCompositeId and getUserAgent take a Context as an
 * argument, while the other Context users take it from AppContext. getImei, getDeviceId and
 * getLibraryPackage turn a null source into an empty string.
 */
package app.reward.sdk.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.talvitor.server.walkcts.BuildConfig;

import java.util.UUID;

import base.common.core.app.context.AppContext;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import org.garnorio.base.libenvironment.AppEnvironment;

/** The app and device fields of the signed server requests. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static int getCodeVersion() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getRandomId() {
        // Returns the build's version name; nothing random is drawn here.
        return BuildConfig.VERSION_NAME;
    }

    public static String generateShortUuid() {
        // Takes the first 8 hex characters of a random UUID with its dashes removed, which gives
        // 32 random bits.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    public static int getUserLevel() {
        return MmkvStore.getInt("mmkv_user_level", 1);
    }

    public static String getPackageName2() {
        Context context = AppContext.getContext();
        // Without an app context, the build's application id is used instead.
        return context == null ? BuildConfig.APPLICATION_ID : context.getPackageName();
    }

    /** The IMEI needs READ_PHONE_STATE; without it (or on newer systems) it is empty. */
    @SuppressWarnings({"MissingPermission", "deprecation"})
    public static String getImei(Context context) {
        try {
            // Any runtime failure, such as a security exception on systems that refuse the id,
            // falls through to the empty return below.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm == null ? null : tm.getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (RuntimeException ignored) {
        }
        return "";
    }

    /** The Android id, which the server keys the user on. */
    public static String getDeviceId() {
        Context context = AppContext.getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // No context or no id gives an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    public static String getAppId() {
        return BuildConfig.APPLICATION_ID;
    }

    public static String getWxOpenId() {
        return MmkvStore.getString("mmkv_wx_open_id", "");
    }

    public static String buildCompositeId(Context context) {
        // Joins both ids with an underscore, e.g. "_abc123" when the IMEI is empty.
        return getImei(context) + "_" + getDeviceId();
    }

    public static String getUserAgent(Context context) {
        try {
            // WebSettings can throw where WebView is unavailable. In that case the http.agent
            // property is used, or "Android" plus the release when that property is absent.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            String ua = System.getProperty("http.agent");
            return ua == null ? "Android " + Build.VERSION.RELEASE : ua;
        }
    }

    public static String getUserDid() {
        return getDeviceId();
    }

    public static String getVolcVersion() {
        // A name-based (version 3) UUID of the Android id's bytes, so the same id always gives the
        // same string.
        return UUID.nameUUIDFromBytes(getDeviceId().getBytes()).toString();
    }

    public static String getVolcUserId() {
        return MmkvStore.getString("mmkv_user_id", "");
    }

    public static String getLibraryPackage() {
        String channel = AppEnvironment.getChannel();
        return channel == null ? "" : channel;
    }

    /**
     * When the app was first launched on this device, in seconds: the coin request's activation
     * time.
     */
    public static int getActiveTime() {
        // Milliseconds divided by 1000 with the remainder dropped, e.g. 5,999 ms gives 5.
        return (int) (AppEnvironment.getLaunchTime() / 1000);
    }

    public static int getCoinVersion() {
        return MmkvStore.getInt("mmkv_coin_version", 1);
    }
}
