package com.ixnotor.udimiapp.notifications;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnotor.chat.notification.ChatNotificationHandler;
import com.ixnotor.data.prefs.AppPreferences;

import org.koin.java.KoinJavaComponent;

/**
 * The push receiver: chat pushes go to ChatNotificationHandler, a new token is kept for sending.
 * uid and newsletterID name the partner / newsletter whose notification is shown, if any.
 */
public class NotificationService extends FirebaseMessagingService {
    public static String uid;
    public static long newsletterID = -1;

    /** The text typed into a notification's reply field, or null. */
    public static CharSequence getReplyMessage(Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        return remoteInput == null ? null : remoteInput.getCharSequence("key_reply_message");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        KoinJavaComponent.<ChatNotificationHandler>get(ChatNotificationHandler.class).onMessageReceived(message.getData());
    }

    @Override
    public void onNewToken(String token) {
        KoinJavaComponent.<AppPreferences>get(AppPreferences.class).setPushToken(token);
    }
}
