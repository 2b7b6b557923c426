/*
 * Broadcast receiver that marks a channel's notification rows read up to the maxDate extra,
 * running the update inside goAsync.
 */
package com.ixnotor.chat.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixnotor.core.util.goAsync
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class NotificationDismissReceiver : BroadcastReceiver(), KoinComponent {
    private val notificationDao: NotificationDao by inject()

    override fun onReceive(context: Context, intent: Intent) {
        goAsync {
            // Missing extras fall back to 0 for both the cutoff and the channel.
            val maxDate = intent.getLongExtra("maxDate", 0)
            val channelId = intent.getLongExtra("channelId", 0)
            // A failing update is caught and discarded, so the broadcast ends quietly.
            runCatching {
                notificationDao.setRead(channelId, maxDate)
            }
        }
    }
}
