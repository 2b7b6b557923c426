package com.ixnotor.udimiapp.notifications;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.ixnotor.chat.notification.ChatNotificationUtil;

/**
 * Static access for the old screens to the push channel helper (ChatNotificationUtil), which keeps
 * the sound and vibration chosen in the push settings.
 */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    public static String getNotificationRingtoneName(String uriString, Context context) {
        return new ChatNotificationUtil(context).getNotificationRingtoneName(uriString);
    }

    public static Uri getNotificationSoundUri(String uriString) {
        return uriString == null ? null : Uri.parse(uriString);
    }

    public static void recreateChannel(Context context) {
        new ChatNotificationUtil(context).recreateChannel();
    }

    /** The channel that recreateChannel keeps (Android O and later; before O channels don't exist). */
    public static String getChannelId(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new ChatNotificationUtil(context).getNotificationChannel().getId() : "Ixnotor";
    }
}
