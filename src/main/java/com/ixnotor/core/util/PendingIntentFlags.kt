package com.ixnotor.core.util

import android.os.Build

/**
 * Provides PendingIntent mutability flags, or 0 on SDK versions that don't support them
 */
object PendingIntentFlags {

    /**
     * [android.app.PendingIntent.FLAG_MUTABLE] on [android.os.Build.VERSION_CODES#S] and newer, otherwise 0.
     */
    fun getFlagMutable(): Int {
        // FLAG_MUTABLE exists only from S. Returning 0 lets callers OR the result in
        // unconditionally.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            android.app.PendingIntent.FLAG_MUTABLE
        } else {
            0
        }
    }

    /**
     * [android.app.PendingIntent.FLAG_IMMUTABLE] on [android.os.Build.VERSION_CODES#M] and newer, otherwise 0.
     */
    fun getFlagImmutable(): Int {
        // FLAG_IMMUTABLE exists only from M. Below that, 0 leaves the intent mutable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            android.app.PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
    }
}
