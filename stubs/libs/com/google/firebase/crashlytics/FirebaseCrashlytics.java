// Stands in for Firebase Crashlytics: custom keys are kept in memory and logged; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
        Log.d("Crashlytics", key + "=" + value);
    }
}
