/*
 * Stores a few typed values in one private SharedPreferences file. put chooses the typed setter
 * from the value's class, and get chooses the typed getter from the default's class. A key should
 * therefore be written and read with the same type.
 */
package com.pv.control;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store on SharedPreferences. Values are read back with the type of the default.
 */
public class SPUtils {

    /**
     * Every key of SPUtils shares this one file.
     */
    private static final String FILE_NAME = "pv_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer or Boolean. A null value removes the key, so get returns its
     * default again.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk asynchronously, but updates the in-memory copy at once, so a
        // following get already sees the value.
        editor.apply();
    }

    /**
     * Reads a value typed like the default. With a null default the stored value (or null) is
     * returned as it is.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // SharedPreferences throws ClassCastException if the key holds another type, for example
        // getString on a key written as Integer.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // getAll returns null for a missing key.
        return sp.getAll().get(key);
    }

    public static void clear(Context context) {
        // Removes every key in the file, not only the ones of one caller.
        sp(context).edit().clear().apply();
    }
}
