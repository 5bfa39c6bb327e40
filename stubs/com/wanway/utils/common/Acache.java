/*
 * Stand-in for the maker's own key-value store (com.wanway.utils.common.Acache), which is not
 * served: a small working replacement over SharedPreferences with the members the app calls.
 */
package com.wanway.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

public class Acache {

    private static Acache instance;
    private final SharedPreferences preferences;

    private Acache(Context context) {
        preferences = context.getSharedPreferences("acache", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new Acache(context.getApplicationContext());
    }

    public static Acache get() {
        return instance;
    }

    /** "" for a missing key. */
    public String getString(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** -1 for a missing key. */
    public int getInt(String key) {
        Object value = preferences.getAll().get(key);
        return value instanceof Integer ? (Integer) value : -1;
    }

    /** false for a missing key. */
    public boolean getBoolean(String key) {
        Object value = preferences.getAll().get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    /** The stored language code. */
    public String getLanguage(String key) {
        return getString(key);
    }

    public void setCache(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void setCache(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void setCache(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
