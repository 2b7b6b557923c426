/*
 * Both methods act on the default SharedPreferences of the given Context.
 */
package com.ixnotor.udimiapp.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Counters and reset of the app's default preferences. */
public class PreferencesUtil {

    /**
     * A missing key counts as 0, so the first call stores step itself; a negative step counts
     * down.
     */
    public static void incrementIntPreference(Context context, String key, int step) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + step).apply();
    }

    public static void clearPreferences(Context context) {
        // Removes every key of the default preferences in one apply.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
    }
}
