/*
 * Stores home-screen ad bookkeeping, a show timestamp and a count, in the MMKV instance opened
 * under "ad_info"; every static method reads or writes through that one shared instance under its
 * fixed key.
 */
package app.step.core.feature.home;

import com.tencent.mmkv.MMKV;

public class AdTimes {

    public static final MMKV adPrefs = MMKV.iLzmhCyVg(2, "ad_info");
    public static final String adShowTimeKey = "key_home_range_ad_show_time";
    public static final String adTimesKey = "key_home_range_ad_times";

    public static boolean adInitialized;

    public static long getAdShowTime() {
        return adPrefs.iLzmhCyVg(adShowTimeKey, System.currentTimeMillis());
    }

    public static int getAdTimes() {
        return adPrefs.iLzmhCyVg(adTimesKey, 0);
    }

    public static void recordAdShowTime() {
        adPrefs.ZenveFen(adShowTimeKey, System.currentTimeMillis());
    }

    public static void setAdTimes(int times) {
        adPrefs.ZenveFen(adTimesKey, times);
    }
}
