/*
 * Singleton over one private SharedPreferences file that holds every config value as a string.
 * Until init runs, reads return the given default and putAll stores nothing. The numeric getters
 * parse the stored string and fall back to the default when it is missing or malformed. putAll
 * writes only changed values and returns their keys, so that only the affected modules are told.
 */
package org.garnorio.base.libcloud.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Set;
import java.util.HashSet;

import org.json.JSONObject;

/** The cloud config values, kept across starts: one flat key-value store. */
public final class CloudConfigStore {
    private static final String FILE = "cloud_config";
    private static final CloudConfigStore INSTANCE = new CloudConfigStore();
    private SharedPreferences prefs;

    private CloudConfigStore() {
    }

    public static CloudConfigStore get() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        // The null check covers reads made before init has supplied a context.
        return prefs == null ? def : prefs.getString(key, def);
    }

    public long getLong(String key, long def) {
        String value = getString(key, null);
        try {
            // Whitespace is trimmed first, so " 42 " gives 42, while "4.2" or an empty string
            // throws and returns def.
            return value == null ? def : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int getInt(String key, int def) {
        String value = getString(key, null);
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Stores every key of the reply as a string; gives the keys whose value changed. */
    public Set<String> putAll(JSONObject values) {
        Set<String> changed = new HashSet<>();
        if (prefs == null) {
            return changed;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<String> it = values.keys(); it.hasNext(); ) {
            String key = it.next();
            // Every JSON value is stored as its string form, so numbers, booleans and nested
            // objects all become text. A JSON null becomes the text null.
            String value = String.valueOf(values.opt(key));
            // Equal values are skipped, so a repeated reply writes nothing and returns an empty
            // set.
            if (!value.equals(prefs.getString(key, null))) {
                editor.putString(key, value);
                changed.add(key);
            }
        }
        editor.commit();
        return changed;
    }
}
