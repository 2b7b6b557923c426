/*
 * Handles the two actions on private-message notifications: direct reply and mark-read. The static
 * factories build explicit intents that carry the partner id under "PartnerID" together with one
 * of two action strings, and onReceive matches on those same strings. A reply is sent as an
 * asynchronous Retrofit call. A mark-read request also goes out asynchronously and, on success, is
 * followed by a package-scoped "readmessage" broadcast. In both branches, when the partner matches
 * NotificationService.uid, the private-message notification is cancelled and the badge updater is
 * called. Failed requests show a network-error toast.
 */
package com.ixnotor.udimiapp.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.model.Message;
import com.ixnotor.udimiapp.chat.network.endpoint.ApiInterfaceMessages;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyCreateMessage;
import com.ixnotor.udimiapp.chat.network.reqbody.BodyMarkMessageRead;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Builds the intent that the reply action delivers back to this receiver. onReceive compares
     * against the same action literal and reads the same "PartnerID" key, so a change to either
     * must be made in both places.
     */
    public static Intent getReplyMessageIntent(Context context, Message message) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.putExtra("PartnerID", message.getPartnerID());
        intent.setAction("com.ixnotor.udimiapp.REPLY_ACTION");
        return intent;
    }

    /**
     * Same shape as the reply intent, but with the mark-read action, which onReceive routes to
     * markMessageRead.
     */
    public static Intent getMarkReadIntent(Context context, Message message) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.putExtra("PartnerID", message.getPartnerID());
        intent.setAction("com.ixnotor.udimiapp.MARK_READ");
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.ixnotor.udimiapp.REPLY_ACTION".equals(intent.getAction())) {
            // а діставай цю відповідь по ключу
            CharSequence directReplyText = NotificationService.getReplyMessage(intent);
            String partnerId = intent.getStringExtra("PartnerID");
            // Null or empty reply text sends nothing, but the notification below is still cleared
            // when the partner matches.
            if (directReplyText != null && directReplyText.length() > 0) {
                // відправ її асинхрон
                sendMessage(context, directReplyText.toString(), partnerId);
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is cancelled only when NotificationService.uid equals this intent's
            // partner. A reply to any other partner leaves both the notification and the badge
            // untouched, and a null uid or a missing NotificationManager skips this step.
            if (NotificationService.uid != null && NotificationService.uid.equals(partnerId) && notificationManager != null) {
                notificationManager.cancel(Constants.NOTIFICATION_PM_ID);
                new MyShortcutBadger().getAndUpdateBadgeCount(context, null, -1, null);
            }
        } else if ("com.ixnotor.udimiapp.MARK_READ".equals(intent.getAction())) {
            String partnerId = intent.getStringExtra("PartnerID");
            // A missing partner id skips the server call. Because uid.equals(null) is false, the
            // notification also stays up in that case.
            if (partnerId != null) {
                markMessageRead(context, partnerId);
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (NotificationService.uid != null && NotificationService.uid.equals(partnerId) && notificationManager != null) {
                notificationManager.cancel(Constants.NOTIFICATION_PM_ID);
                new MyShortcutBadger().getAndUpdateBadgeCount(context, null, -1, null);
            }
        }
    }

    /**
     * Fire-and-forget: onReceive returns before the callback runs, and the callback only reports
     * failures as a toast on the receiver's context.
     */
    private void sendMessage(Context context, String messageText, String partnerId) {
        BodyCreateMessage bodyCreateMessage = new BodyCreateMessage(messageText, partnerId);
        ApiClient.getClient(context, null).create(ApiInterfaceMessages.class).createNewMessage(bodyCreateMessage).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, retrofit2.Response<ResponseWithError> response) {
                // A 2xx reply whose error object carries a nonzero code counts as a failure, and
                // so does any non-2xx reply. A 2xx reply with no body or no error object is
                // treated as success and stays silent.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() != 0) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                } else if (!response.isSuccessful()) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to mark every message from this partner as read. Only a confirmed success
     * tells the rest of the app, through the broadcast below.
     */
    private void markMessageRead(Context context, String partnerId) {
        BodyMarkMessageRead bodyMarkMessageRead = new BodyMarkMessageRead(partnerId);
        ApiClient.getClient(context, null).create(ApiInterfaceMessages.class).markMessagesRead(bodyMarkMessageRead).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, retrofit2.Response<ResponseWithError> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() != 0) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                } else if (!response.isSuccessful()) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                } else {
                    // Reached for a 2xx reply whose error code is 0, or that lacks a body or error
                    // object. setPackage limits delivery to receivers inside this app.
                    Intent broadcastIntent = new Intent("com.ixnotor.udimichat.readmessage");
                    broadcastIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(broadcastIntent);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
