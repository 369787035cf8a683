/*
 * Wraps one private SharedPreferences file in typed getters and setters keyed by plain strings.
 * Each setter opens its own editor and applies it, so a value written is readable at once in this
 * process while the disk write happens later.
 */
package com.mibetro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, one SharedPreferences file named after the package. A missing key
 * reads as null, 0 or false.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A stored 0 and an absent key read the same, so callers cannot tell them apart.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns before the disk write finishes; commit would block and report success.
        preferences.edit().putBoolean(key, value).apply();
    }
}
