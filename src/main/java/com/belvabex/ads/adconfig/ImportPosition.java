/*
 * Static lookup tables for the "gromore_import" tag, mapping six-digit position ids to AdSlot
 * objects (a slot id plus an AdFormat) for interstitial, splash and native ads. Each map is filled
 * once in a static initializer when its nested class loads. The normalize methods turn a run of
 * listed ids into one target id, and a caller then looks that id up. Neither normalize target has
 * an entry in its map.
 */
package com.belvabex.ads.adconfig;

import java.util.HashMap;

/**
 * gromore_import 平台的广告位配置
 */
public class ImportPosition {
    public static final String IMPORT_PLATFORM_TAG = "gromore_import";
    private static final boolean DEBUG = false;

    /**
     * 导入后插屏广告位映射表
     */
    public static class ImportSlots {
        public static final String slot300002 = "300002";
        public static final String slot300003 = "300003";
        public static final String slot300005 = "300005";
        public static final String slot300006 = "300006";
        public static final String slot300007 = "300007";
        public static final String slot300008 = "300008";
        public static final String slot300009 = "300009";
        public static final String slot300010 = "300010";

        public static final String slot300011 = "300011";
        public static final String slot300012 = "300012";

        public static final String slot300101 = "300101";

        /**
         * Keys 300002–300010 (no 300004) map to inSlot2 and 300011–300012 to inSlot3; 300101 has
         * no entry, so get returns null for it.
         */
        public static final HashMap<String, AdSlot> slotMap = new HashMap<>();

        static {
            // Both objects are built from the same id and format, so all ten keys give the same
            // slotId today; being two objects, the two groups can be changed apart.
            AdSlot inSlot2 = AdSlot.of("102153194", AdFormat.INTERSTITIAL_FULL_SCREEN);
            AdSlot inSlot3 = AdSlot.of("102153194", AdFormat.INTERSTITIAL_FULL_SCREEN);


            slotMap.put(slot300002, inSlot2);
            slotMap.put(slot300003, inSlot2);
            slotMap.put(slot300005, inSlot2);
            slotMap.put(slot300006, inSlot2);
            slotMap.put(slot300007, inSlot2);
            slotMap.put(slot300008, inSlot2);
            slotMap.put(slot300009, inSlot2);
            slotMap.put(slot300010, inSlot2);

            slotMap.put(slot300011, inSlot3);
            slotMap.put(slot300012, inSlot3);
        }

        public static String getSlot300002Id() {
            AdSlot slot = slotMap.get(slot300002);
            // Returns the literal string "null", not a null reference, when the entry is absent.
            return (null != slot) ? slot.slotId : "null";
        }

        /**
         * 根据 slotId 规范化为实际使用的广告位（300002~300010 -> 300101）
         */
        public static String normalizeImportSlotId(String slotId) {
            // A null slotId throws NullPointerException. Example: "300005" becomes "300101";
            // "300011" and the unlisted "300004" come back unchanged.
            switch (slotId) {
                case slot300002:
                case slot300003:
                case slot300005:
                case slot300006:
                case slot300007:
                case slot300008:
                case slot300009:
                case slot300010:
                    return slot300101;
                default:
                    return slotId;
            }
        }
    }

    /**
     * 导入后闪屏广告映射表
     */
    public static class ImportSplashSlots {
        public static final String splashSlot500001 = "500001";

        /**
         * One entry, key "500001"; lookups for any other key return null.
         */
        public static final HashMap<String, AdSlot> splashMap = new HashMap<>();
        static {
            AdSlot inSplash500001 = AdSlot.of("102124699", AdFormat.SPLASH);
            splashMap.put(splashSlot500001, inSplash500001);
        }

        /**
         * Not final and not read from splashMap, so it can be reassigned apart from the map's
         * entry.
         */
        public static String splashAdId =  "887966453" ;

    }

    /**
     * 导入后原生广告映射表
     */
    public static class ImportNativeSlots {
        public static final String slot200002 = "200002";
        public static final String slot200003 = "200003";
        public static final String slot200005 = "200005";
        public static final String slot200006 = "200006";
        public static final String slot200007 = "200007";
        public static final String slot200008 = "200008";
        public static final String slot200009 = "200009";
        public static final String slot200010 = "200010";

        public static final String slot200011 = "200011";
        public static final String slot200012 = "200012";

        public static final String slot200100 = "200100";

        public static final HashMap<String, AdSlot> slotMap = new HashMap<>();

        static {
            // One shared instance backs all ten keys, so they always resolve to the same slotId;
            // 200100, the normalize target, has no entry.
            AdSlot inNative = AdSlot.of("102126504", AdFormat.NATIVE_TEMPLATE);
            slotMap.put(slot200002, inNative);
            slotMap.put(slot200003, inNative);
            slotMap.put(slot200005, inNative);
            slotMap.put(slot200006, inNative);
            slotMap.put(slot200007, inNative);
            slotMap.put(slot200008, inNative);
            slotMap.put(slot200009, inNative);
            slotMap.put(slot200010, inNative);

            slotMap.put(slot200011, inNative);
            slotMap.put(slot200012, inNative);
        }

        /**
         * 根据 slotId 规范化为实际使用的广告位（200002~200010 -> 200100）
         */
        public static String normalizeImportNativeSlotId(String slotId) {
            // Example: "200007" becomes "200100"; "200011" comes back unchanged; a null slotId
            // throws NullPointerException.
            switch (slotId) {
                case slot200002:
                case slot200003:
                case slot200005:
                case slot200006:
                case slot200007:
                case slot200008:
                case slot200009:
                case slot200010:
                    return slot200100;
                default:
                    return slotId;
            }
        }
    }

    /**
     * 导入后的广告位映射表，当前为空
     */
    public static class ImportSlotCache {
        /**
         * Nothing here writes to this map, so lookups in it return null unless other code fills
         * it.
         */
        public static final HashMap<String, AdSlot> slotMap = new HashMap<>();
    }
}
