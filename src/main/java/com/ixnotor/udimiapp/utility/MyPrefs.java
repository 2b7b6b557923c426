/*
 * Static access to the app's default SharedPreferences, so callers need no Context.
 */
package com.ixnotor.udimiapp.utility;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.ixnotor.udimiapp.App;

/** The app's default preferences, read and written from anywhere. */
public class MyPrefs {

    /**
     * Resolved through App.getInstance() on every call.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    public static String getString(String key, String def) { return prefs().getString(key, def); }

    /**
     * apply writes to disk in the background, but a read right after it already sees the new value
     * in memory.
     */
    public static void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }

    public static boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
}
