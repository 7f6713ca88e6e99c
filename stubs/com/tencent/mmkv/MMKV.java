/*
 * Keeps MMKV's calls but stores each id in a private SharedPreferences file named mmkv_ plus the
 * id, cached per id until initialize sees a new application context.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library does not load on the JVM.
 * Each store id is one SharedPreferences file; only the members the app calls are kept, including
 * the obfuscated names AdTimes uses. Numbers read back under any numeric type, as in MMKV.
 */
public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static Context appContext;
    private static String rootDir;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        synchronized (stores) {
            Context app = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            if (app != appContext) {
                // a new application (a new process) opens its stores afresh
                stores.clear();
                appContext = app;
            }
            // Nothing is created under this directory, since the stores live in SharedPreferences
            // instead.
            rootDir = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
        }
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE);
    }

    /**
     * mode is ignored here, so MULTI_PROCESS_MODE gives none of MMKV's cross-process sharing.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (stores) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV store = stores.get(mmapID);
            if (store == null) {
                store = new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
                stores.put(mmapID, store);
            }
            return store;
        }
    }

    /** Same as mmkvWithID(mmapID, mode), arguments swapped. */
    public static MMKV iLzmhCyVg(int mode, String mmapID) {
        return mmkvWithID(mmapID, mode);
    }

    private Object value(String key) {
        return prefs.getAll().get(key);
    }

    private Number number(String key) {
        Object v = value(key);
        return v instanceof Number ? (Number) v : null;
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = value(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return v instanceof Number ? ((Number) v).longValue() != 0 : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.longValue();
    }

    public float decodeFloat(String key, float defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.floatValue();
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = value(key);
        if (v instanceof String) {
            // doubles are kept as their exact text, SharedPreferences having no double type
            try {
                return Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = value(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /**
     * Every encode returns true, even where MMKV would report a failed write, and apply() reaches
     * disk only later.
     */
    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, double value) {
        prefs.edit().putString(key, Double.toString(value)).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
        return true;
    }

    /** decodeLong under its obfuscated name. */
    public long iLzmhCyVg(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    /** decodeInt under its obfuscated name. */
    public int iLzmhCyVg(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    /** encode(String, long) under its obfuscated name. */
    public boolean ZenveFen(String key, long value) {
        return encode(key, value);
    }

    /** encode(String, int) under its obfuscated name. */
    public boolean ZenveFen(String key, int value) {
        return encode(key, value);
    }
}
