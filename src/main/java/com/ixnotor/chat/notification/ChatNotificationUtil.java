/*
 * Builds and manages the app's notification channel, taking its sound and vibration from the
 * default shared preferences. getNotificationChannel reuses the first channel the manager reports,
 * or calls createNotificationChannel when there is none. It also deletes and replaces a channel
 * whose id is exactly the bare prefix. createNotificationChannel reads the sound through
 * getCurrentNotificationSoundUri and the pattern through getVibrationPattern, then registers the
 * channel under a new timestamped id. deleteChannel and recreateChannel act on that same first
 * channel, so a settings change reaches the system only through a delete followed by a fresh
 * create.
 */
package com.ixnotor.chat.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.ixnotor.chat.R;

import java.util.Date;
import java.util.List;

public class ChatNotificationUtil {
    /**
     * Ids are this prefix, an underscore and the creation time in milliseconds. A channel whose id
     * is exactly this prefix counts as outdated and is deleted by getNotificationChannel.
     */
    private static final String channelIdPreffix = "notifications_channel";
    private static final String channelName = "Ixnotor";

    private final Context context;

    public ChatNotificationUtil(Context context) {
        this.context = context;
    }

    public NotificationChannel getNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = getCurrentChannelId();
        // A channel still using the bare prefix is removed, and channelId is cleared so that a new
        // timestamped channel is created below.
        if (channelId != null && channelId.equals(channelIdPreffix)) {
            deleteChannel();
            channelId = null;
        }

        NotificationChannel notificationChannel = null;
        if (notificationManager != null && channelId != null) {
            notificationChannel = notificationManager.getNotificationChannel(channelId);
        }
        if (notificationChannel == null) {
            notificationChannel = createNotificationChannel();
        } else {
            // Only this returned object loses its sound. It is not handed back to the manager
            // here, so the registered channel keeps its settings.
            notificationChannel.setSound(null, null);
        }

        return notificationChannel;
    }

    private NotificationChannel createNotificationChannel() {
        // A new id is used each time because the platform keeps a channel's sound and vibration
        // once it is registered. It also restores those settings if a deleted id is created again.
        NotificationChannel channel = new NotificationChannel(
                getRandomChannelId(),
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.enableLights(true);
        channel.setSound(null, null);
        channel.setLightColor(Color.BLUE);

        // Sound is set only when a URI is returned. A null URI, which means silent, leaves the
        // channel without sound.
        Uri soundUri = getCurrentNotificationSoundUri();
        if (soundUri != null) {
            AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
            audioAttributes.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            audioAttributes.setUsage(AudioAttributes.USAGE_NOTIFICATION);

            channel.setSound(soundUri, audioAttributes.build());
        } else {
            channel.setSound(null, null);
        }

        // With no stored value, index 0 gives the three-pulse pattern. An index above 2 gives an
        // empty pattern, which turns vibration off below.
        int vibrateIndex = PreferenceManager.getDefaultSharedPreferences(context).getInt("prefs_push_vibrate", 0);
        long[] vibrate = getVibrationPattern(vibrateIndex);
        if (vibrate.length > 0) {
            channel.enableVibration(true);
            channel.setVibrationPattern(vibrate);
        } else {
            channel.enableVibration(false);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
        return channel;
    }

    /**
     * Deletes whichever channel getCurrentChannelId reports first, which is the same one
     * getNotificationChannel reuses.
     */
    public void deleteChannel() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = getCurrentChannelId();

        if (notificationManager != null) {
            notificationManager.deleteNotificationChannel(channelId);
        }
    }

    /**
     * Use after the sound or vibration preferences change. The new channel reads the current
     * preferences and gets a new timestamped id.
     */
    public void recreateChannel() {
        deleteChannel();
        createNotificationChannel();
    }

    /**
     * With no stored value the sound is the bundled raw resource. The value push_silent gives
     * null, meaning no sound. Any other value is parsed as a URI.
     */
    public Uri getCurrentNotificationSoundUri() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        String soundStr = preferences.getString("prefs_push_sound", null);
        Uri soundUri;
        if (soundStr == null) {
            soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.chat_notif_sound);
        } else if (!soundStr.equals("push_silent")) {
            soundUri = getNotificationSoundUri(soundStr);
        } else {
            soundUri = null;
        }
        return soundUri;
    }

    public Uri getNotificationSoundUri(String uriString) {
        if (uriString != null) {
            return Uri.parse(uriString);
        }
        return null;
    }

    /**
     * Returns the title the ringtone provider gives for the URI, or null when no ringtone can be
     * resolved for it.
     */
    public String getNotificationRingtoneName(String uriString) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, getNotificationSoundUri(uriString));
        if (ringtone == null) {
            return null;
        }
        return ringtone.getTitle(context);
    }

    /**
     * Each pattern is a start delay followed by alternating vibrate and pause times in
     * milliseconds. Index 0 gives three 200 ms pulses 500 ms apart, 1 gives one 200 ms pulse, and
     * 2 gives three 800 ms pulses 400 ms apart. Any other index returns an empty array.
     */
    public long[] getVibrationPattern(int pos) {
        if (pos == 0) {
            return new long[]{0, 200, 500, 200, 500, 200};
        } else if (pos == 1) {
            return new long[]{0, 200, 200};
        } else if (pos == 2) {
            return new long[]{0, 800, 400, 800, 400, 800};
        } else {
            return new long[]{};
        }
    }

    private String getRandomChannelId() {
        return channelIdPreffix + "_" + new Date().getTime();
    }

    /**
     * Returns the id of the first channel in the manager's list, or null when the list is empty.
     * When several channels are registered, only the first is seen.
     */
    private String getCurrentChannelId() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            if (channels != null && channels.size() > 0) {
                return channels.get(0).getId();
            }
        }
        return null;
    }

    /**
     * From API 23 the intent is made immutable. Older versions lack FLAG_IMMUTABLE and instead
     * update the extras of an existing matching intent.
     */
    public int getPendingIntentFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }
}
