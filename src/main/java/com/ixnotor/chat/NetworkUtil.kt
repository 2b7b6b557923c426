/*
 * Reports whether the device currently has a connected network, and returns false when there is no
 * active network at all.
 */
package com.ixnotor.chat

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * For devices without ConnectivityManager.activeNetwork (before API 23).
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
