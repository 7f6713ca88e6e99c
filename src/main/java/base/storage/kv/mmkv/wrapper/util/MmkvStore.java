/*
 * Each typed get and put overload forwards to the matching MMKV decode or encode on the default
 * store. The getX and putX names call those overloads, and getValue picks one by the runtime type
 * of its default.
 */
package base.storage.kv.mmkv.wrapper.util;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store: static get/put over the default MMKV store, shared by every caller.
 */
public final class MmkvStore {

    private MmkvStore() {
    }

    /**
     * Looked up on every call, not cached; MMKV must be initialized before the first read or
     * write.
     */
    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public static String get(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public static long get(String key, long defaultValue) {
        return kv().decodeLong(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public static float get(String key, float defaultValue) {
        return kv().decodeFloat(key, defaultValue);
    }

    /**
     * Double has a get and a put overload but no getDouble or putDouble alias.
     */
    public static double get(String key, double defaultValue) {
        return kv().decodeDouble(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return get(key, defaultValue);
    }

    public static void put(String key, String value) {
        kv().encode(key, value);
    }

    public static void put(String key, int value) {
        kv().encode(key, value);
    }

    /**
     * HomeVisitTracker writes KEY_DAY here and reads it with getLong, so both sides keep the long
     * type; a key should be read back with the type it was written with.
     */
    public static void put(String key, long value) {
        kv().encode(key, value);
    }

    public static void put(String key, boolean value) {
        kv().encode(key, value);
    }

    public static void put(String key, float value) {
        kv().encode(key, value);
    }

    public static void put(String key, double value) {
        kv().encode(key, value);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void putFloat(String key, float value) {
        put(key, value);
    }

    /** The stored value of the default's type (Boolean, Integer, Long, Float, String); HomeManager reads through it. */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String key, T defaultValue) {
        // The default picks the branch: Boolean, Integer, Long or Float go to their primitive
        // overload, and anything else, null included, is read as a String.
        if (defaultValue instanceof Boolean) {
            // The double cast unboxes the default so that the compile-time overload is the boolean
            // one; a null default never reaches here, since instanceof is false for null.
            return (T) Boolean.valueOf(get(key, (boolean) (Boolean) defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(get(key, (int) (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(get(key, (long) (Long) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(get(key, (float) (Float) defaultValue));
        }
        return (T) get(key, (String) defaultValue);
    }
}
