/*
 * Static lookup tables for the "gromore_in" tag, mapping five-digit position ids to AdSlot objects
 * for interstitial, reward, splash and native ads. Each map is filled in a static initializer when
 * its nested class loads, and the getters read single entries from it. normalizeSlotId folds
 * 30001–30006 into 30011, and resolveNativeSlotId always returns 20001, the only native entry.
 */
package com.belvabex.ads.adconfig;

import java.util.HashMap;

/**
 * gromore_in 平台的广告位配置
 */
public class Position {
    public static final String IN_PLATFORM_TAG = "gromore_in";
    private static final boolean DEBUG = false;

    /**
     * 插屏/激励广告位映射表
     */
    public static class PositionSlots {
        /**
         * All these keys except 30000 map to REWARD slots; 30000 is the only
         * INTERSTITIAL_FULL_SCREEN entry.
         */
        public static final String slot30000 = "30000";
        public static final String slot30011 = "30011";
        public static final String slot30012 = "30012";
        public static final String slot30013 = "30013";
        public static final String slot30014 = "30014";
        public static final String slot30015 = "30015";
        public static final String slot30016 = "30016";
        public static final String slot30017 = "30017";
        public static final String slot30018 = "30018";
        public static final String slot30019 = "30019";
        public static final String slot30020 = "30020";

        public static final String slot30001 = "30001";
        public static final String slot30002 = "30002";
        public static final String slot30003 = "30003";
        public static final String slot30004 = "30004";
        public static final String slot30005 = "30005";
        public static final String slot30006 = "30006";

        /**
         * Several keys share one AdSlot instance. 30011, 30012, 30014, 30001–30006, 30017 and
         * 30019 all use inSlot, and 30015 and 30018 both use inSlot2, so those keys always resolve
         * to the same slotId. Give a key its own entry to change it alone.
         */
        public static final HashMap<String, AdSlot> slotMap = new HashMap<>();

        static {
            AdSlot inSlot30000 = AdSlot.of("102119642", AdFormat.INTERSTITIAL_FULL_SCREEN);
            AdSlot inSlot = AdSlot.of("102126849", AdFormat.REWARD);
            AdSlot inSlot1 = AdSlot.of("102124200", AdFormat.REWARD);
            AdSlot inSlot2 = AdSlot.of("102126355", AdFormat.REWARD);
            AdSlot inSlot3 = AdSlot.of("102122591", AdFormat.REWARD);
            AdSlot inSlot4 = AdSlot.of("102221056", AdFormat.REWARD);


            // Each key is put exactly once, so the order of these calls does not matter.
            slotMap.put(slot30000, inSlot30000);
            slotMap.put(slot30011, inSlot);
            slotMap.put(slot30012, inSlot);
            slotMap.put(slot30014, inSlot);
            slotMap.put(slot30015, inSlot2);
            slotMap.put(slot30013, inSlot1);
            slotMap.put(slot30016, inSlot3);

            slotMap.put(slot30001, inSlot);
            slotMap.put(slot30002, inSlot);
            slotMap.put(slot30003, inSlot);
            slotMap.put(slot30004, inSlot);
            slotMap.put(slot30005, inSlot);
            slotMap.put(slot30006, inSlot);
            slotMap.put(slot30018, inSlot2);
            slotMap.put(slot30017, inSlot);
            slotMap.put(slot30019, inSlot);
            slotMap.put(slot30020, inSlot4);

        }

        /**
         * Reads the same key as getSlot30013Id, so the two always return the same value.
         */
        public static String getRewardId() {
            AdSlot slot = slotMap.get(slot30013);
            return (null != slot) ? slot.slotId : "null";
        }


        /**
         * Like the other getters, returns the string "null" rather than a null reference when the
         * key has no entry.
         */
        public static String getSlot30016Id() {
            AdSlot slot = slotMap.get(slot30016);
            return (null != slot) ? slot.slotId : "null";
        }

        public static String getSlot30013Id() {
            AdSlot slot = slotMap.get(slot30013);
            return (null != slot) ? slot.slotId : "null";
        }

        public static String getSlot30012Id() {
            AdSlot slot = slotMap.get(slot30012);
            return (null != slot) ? slot.slotId : "null";
        }
        public static String getSlot30011Id() {
            AdSlot slot = slotMap.get(slot30011);
            return (null != slot) ? slot.slotId : "null";
        }

        /**
         * Reads slot30011, the same key as getSlot30011Id, so both always return the same string;
         * because inSlot is shared, it also equals getSlot30012Id.
         */
        public static String getAltSlot30011Id() {
            AdSlot slot = slotMap.get(slot30011);
            return (null != slot) ? slot.slotId : "null";
        }

        /**
         * 根据 slotId 规范化为实际使用的广告位（30001~30006 -> 30011）
         */
        public static String normalizeSlotId(String slotId) {
            // A null slotId throws NullPointerException, because a switch on a String calls
            // hashCode. Ids outside 30001–30006 pass through unchanged, e.g. "30013" stays
            // "30013". The listed ids already map to inSlot, like 30011, so normalizing does not
            // change the AdSlot found in slotMap.
            switch (slotId) {
                case slot30001:
                case slot30002:
                case slot30003:
                case slot30004:
                case slot30005:
                case slot30006:
                    return slot30011;
                default:
                    return slotId;
            }
        }
    }

    /**
     * 广告位映射表，当前为空
     */
    public static class InSlotCache {
        /**
         * Nothing here writes to this map, so lookups in it return null unless other code fills
         * it.
         */
        public static final HashMap<String, AdSlot> slotMap = new HashMap<>();
    }

    /**
     * 闪屏广告映射表
     */
    public static class SplashSlots {
        public static final String splashSlot50001 = "50001";
        public static final String splashSlot50002 = "50002";

        public static final HashMap<String, AdSlot> splashMap = new HashMap<>();
        static {
            // Two separate objects with the same id and format, so each key can be changed alone.
            AdSlot inSplash50001 = AdSlot.of("102124699", AdFormat.SPLASH);
            AdSlot inSplash50002 = AdSlot.of("102124699", AdFormat.SPLASH);
            splashMap.put(splashSlot50001, inSplash50001);
            splashMap.put(splashSlot50002, inSplash50002);
        }

        /**
         * Not final and not read from splashMap, so reassigning it leaves the map's entries as
         * they are.
         */
        public static String splashAdId =  "887966453" ;


    }

    /**
     * 原生广告映射表
     */
    public static class NativeSlots {
        public static final String nativeSlot20001 = "20001";
        /**
         * Holds only key "20001", the value resolveNativeSlotId returns.
         */
        public static final HashMap<String, AdSlot> nativeSlotMap = new HashMap<>();
        static {
            AdSlot inNative20001 = AdSlot.of("102126504", AdFormat.NATIVE_TEMPLATE);
            nativeSlotMap.put(nativeSlot20001, inNative20001);
        }
        /**
         * 无论传入何种 slotId，都返回唯一的原生广告位 20001
         */
        public static String resolveNativeSlotId(String slotId) {
            // The argument is ignored, so even a null or unknown slotId gives "20001".
            return nativeSlot20001; 
        }
    }
}
