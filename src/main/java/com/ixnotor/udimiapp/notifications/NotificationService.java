/*
 * Each data push is branched on its "action" value. The four known kinds each get a fixed
 * notification id and a target screen. Any other push is handed whole to ChatNotificationHandler
 * and nothing more happens here. For the four kinds, one builder fills in title and text, posts
 * the notification under that kind's id so a newer push of the same kind replaces the older one,
 * and then bumps the launcher badge.
 */
package com.ixnotor.udimiapp.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnotor.chat.notification.ChatNotificationHandler;
import com.ixnotor.core.util.PendingIntentFlags;
import com.ixnotor.data.prefs.AppPreferences;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.cart.ActivityCart;
import com.ixnotor.udimiapp.chat.ActivityMessages;
import com.ixnotor.udimiapp.chat.model.Message;
import com.ixnotor.udimiapp.newsletters.ActivityNewsletter;
import com.ixnotor.udimiapp.support.ActivitySupportChat;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyShortcutBadger;

import org.koin.java.KoinJavaComponent;

import java.util.Map;

/**
 * The push receiver: a private message, newsletter, support answer or left cart push (its "action")
 * shows a notification that opens its screen with the push's PushID and the extras that screen reads;
 * every other push goes to ChatNotificationHandler. A new token is kept for sending.
 * uid and newsletterID name the partner / newsletter whose notification is shown, if any.
 */
public class NotificationService extends FirebaseMessagingService {
    /**
     * Overwritten by every private-message push. A push without PartnerID sets it to null. The
     * reply actions below read it.
     */
    public static String uid;
    public static long newsletterID = -1;

    /** The text typed into a notification's reply field, or null. */
    public static CharSequence getReplyMessage(Intent intent) {
        // Null when the intent carries no RemoteInput results. The key must match the one given to
        // the RemoteInput built for the reply action.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        return remoteInput == null ? null : remoteInput.getCharSequence(Constants.KEY_REPLY);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // A missing "action" key yields null. null equals none of the constants, so such a push
        // falls through to the chat handler.
        String action = data.get("action");
        Intent intent;
        int id;
        if (Constants.PUSH_ACTION_PM.equals(action)) {
            uid = data.get("PartnerID");
            intent = new Intent(this, ActivityMessages.class).putExtra("PartnerID", uid);
            id = Constants.NOTIFICATION_PM_ID;
        } else if (Constants.PUSH_ACTION_NEWSLETTER.equals(action)) {
            newsletterID = Long.parseLong(data.get("ID"));
            // ActivityNewsletter receives "ID" as an int, so the parsed long is narrowed here.
            intent = new Intent(this, ActivityNewsletter.class).putExtra("ID", (int) newsletterID).putExtra("Subject", data.get("Subject"));
            id = Constants.NOTIFICATION_NEWSLETTER_ID;
        } else if (Constants.PUSH_ACTION_SUPPORT_PM.equals(action)) {
            intent = new Intent(this, ActivitySupportChat.class);
            id = Constants.NOTIFICATION_SUPPORT_ID;
        } else if (Constants.PUSH_ACTION_LEFT_CART.equals(action)) {
            intent = new Intent(this, ActivityCart.class).putExtra("Source", data.get("Source"));
            id = Constants.NOTIFICATION_LEFT_CART_ID;
        } else {
            // Returns before PushID, the notification and the badge, so ChatNotificationHandler
            // alone handles these pushes. The handler is looked up from Koin on each push.
            KoinJavaComponent.<ChatNotificationHandler>get(ChatNotificationHandler.class).onMessageReceived(data);
            return;
        }
        // Added for every handled kind, so every target screen receives the id of the push that
        // opened it.
        intent.putExtra("PushID", data.get("PushID"));

        // The request code is the notification id, so each kind keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of that existing PendingIntent, so a tap opens
        // the latest partner or newsletter, not the first one.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationUtil.getChannelId(this))
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.INSTANCE.getFlagImmutable()));
        // Only private-message notifications get the reply and mark-read actions.
        if (id == Constants.NOTIFICATION_PM_ID) {
            // the reply and mark-read actions of NotificationBroadcastReceiver, for this partner
            Message partnerMessage = new Message(uid, data.get("message"), null, null, null);
            // Uses the mutable flag because the system must write the typed reply into this intent
            // through RemoteInput. getReplyMessage reads it back.
            PendingIntent reply = PendingIntent.getBroadcast(this, id, NotificationBroadcastReceiver.getReplyMessageIntent(this, partnerMessage),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.INSTANCE.getFlagMutable());
            builder.addAction(new NotificationCompat.Action.Builder(R.drawable.baseline_reply_black_24dp, getString(R.string.reply), reply)
                    .addRemoteInput(new RemoteInput.Builder(Constants.KEY_REPLY).setLabel(getString(R.string.reply)).build())
                    .build());
            builder.addAction(R.drawable.ic_read_all, getString(R.string.mark_as_read), PendingIntent.getBroadcast(this, id,
                    NotificationBroadcastReceiver.getMarkReadIntent(this, partnerMessage),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.INSTANCE.getFlagImmutable()));
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
        // Reached only by the four notified kinds, since chat pushes returned earlier.
        new MyShortcutBadger().getAndUpdateBadgeCount(this, null, 1, null);
    }

    @Override
    public void onNewToken(String token) {
        // Called when Firebase issues a new registration token. The token is only stored here;
        // nothing is sent.
        KoinJavaComponent.<AppPreferences>get(AppPreferences.class).setPushToken(token);
    }
}
