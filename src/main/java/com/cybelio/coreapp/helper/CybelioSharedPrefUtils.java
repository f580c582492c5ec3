/*
 * Static helpers over the app's default shared preferences, fetching them anew from the given
 * context on each call.
 */
package com.cybelio.coreapp.helper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes flags in the application's default shared preferences.
 */
public class CybelioSharedPrefUtils {

    public static boolean getBooleanFromPrefs(Context context, String key, boolean defaultValue) {
        // A key never saved gives defaultValue.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void saveToPrefs(Context context, String key, boolean value) {
        // apply() writes to disk in the background, while a read right after already sees the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
