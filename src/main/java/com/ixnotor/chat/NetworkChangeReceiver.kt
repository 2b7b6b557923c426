/*
 * Turns each received broadcast into an EventBus event: it checks connectivity through NetworkUtil
 * and posts NetworkAvailableEvent or NetworkLostEvent to the default bus.
 */
package com.ixnotor.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixnotor.data.events.NetworkAvailableEvent
import com.ixnotor.data.events.NetworkLostEvent
import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips the check, so no event is posted.
        if (context != null) {
            if (NetworkUtil.isConnected(context)) {
                EventBus.getDefault().post(NetworkAvailableEvent())
            } else {
                EventBus.getDefault().post(NetworkLostEvent())
            }
        }
    }
}
