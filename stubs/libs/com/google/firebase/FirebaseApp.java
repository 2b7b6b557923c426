// Stands in for FirebaseApp: only keeps the application Context for the other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static Context context;

    private FirebaseApp() {}

    public static void initializeApp(Context c) {
        context = c.getApplicationContext();
    }

    /** The context given to initializeApp, else the running Application (not kept: each test runs a new one). */
    public static Context getContext() {
        if (context == null) {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("FirebaseApp has no context", e);
            }
        }
        return context;
    }
}
