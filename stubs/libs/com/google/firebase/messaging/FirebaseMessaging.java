// Stands in for Firebase Cloud Messaging: the push token is made and kept on this device; a new one is handed to the app's FirebaseMessagingService.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = "local-" + UUID.randomUUID();
            try {
                android.content.Context c = FirebaseApp.getContext();
                c.startService(new Intent(FirebaseMessagingService.ACTION).setPackage(c.getPackageName())
                        .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
            } catch (RuntimeException e) {
                // no service to tell: the token is still returned
            }
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
