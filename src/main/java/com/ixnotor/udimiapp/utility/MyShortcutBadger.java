package com.ixnotor.udimiapp.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The launcher badge: the count of unseen notifications, kept in the preferences. A count of
 * null changes it by step; onDone runs after the badge is set.
 */
public class MyShortcutBadger {
    private static final String PREFS_BADGE_COUNT = "prefs_badge_count";

    public void getAndUpdateBadgeCount(Context context, Integer count, int step, Runnable onDone) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int value = Math.max(0, count != null ? count : prefs.getInt(PREFS_BADGE_COUNT, 0) + step);
        prefs.edit().putInt(PREFS_BADGE_COUNT, value).apply();
        ShortcutBadger.applyCount(context, value);
        if (onDone != null) onDone.run();
    }
}
