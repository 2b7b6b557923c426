/*
 * Remembers the most recently started Activity by its hash code, so callers can ask whether a
 * given Activity is that one.
 */
package com.ixnotor.core

import android.app.Activity

class CurrentActivityObserver {
    private var currentActivityCode: Int = 0

    fun onActivityStarted(activity: Activity) {
        currentActivityCode = activity.hashCode()
    }

    fun isCurrentActivity(activity: Activity): Boolean {
        return activity.hashCode() == currentActivityCode
    }
}
