// Stands in for Firebase Remote Config: the defaults are read from the app's XML, and fetch() takes the
// values from the stub server at the app's base-URL setting (new_api_url); activate() puts them in force.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, String> fetched = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();
    private final Executor executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads entries of the form defaultsMap/entry/(key, value). */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        try (XmlResourceParser p = FirebaseApp.getContext().getResources().getXml(xmlResId)) {
            String tag = null, key = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) tag = p.getName();
                else if (e == XmlPullParser.END_TAG) tag = null;
                else if (e == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = p.getText().trim();
                    else if (tag.equals("value") && key != null) values.put(key, p.getText().trim());
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** GET remote-config/fetch: {"entries": {key: value}}. With no base URL set it fails, as offline. */
    public Task<Void> fetch(long minimumFetchIntervalSeconds) {
        String base = PreferenceManager.getDefaultSharedPreferences(FirebaseApp.getContext()).getString("new_api_url", null);
        if (base == null) return Tasks.forException(new IllegalStateException("new_api_url is not set"));
        // The minimumFetchIntervalSeconds argument is ignored, so every call goes to the server,
        // where Firebase would serve a cached fetch that is younger than that interval.
        return Tasks.call(executor, () -> {
            URLConnection c = new URL(base + "remote-config/fetch").openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                JSONObject entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("entries");
                fetched.clear();
                for (Iterator<String> k = entries.keys(); k.hasNext(); ) {
                    String key = k.next();
                    fetched.put(key, entries.getString(key));
                }
            }
            return null;
        });
    }

    public Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String v = active.containsKey(key) ? active.get(key) : values.get(key);
        return v == null ? "" : v;
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        String v = getString(key).toLowerCase();
        // This accepts only true, 1, yes and on, in any case, while Firebase also reads t and y as
        // true.
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
    }
}
