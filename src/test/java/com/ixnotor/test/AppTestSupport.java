package com.ixnotor.test;

import android.content.Context;

import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.ixnotor.stub.StubServer;

import org.koin.core.context.GlobalContext;

import java.io.IOException;

/** Starts the stub server, points new_api_url at it, signs a user in, and cleans up after a test. */
public final class AppTestSupport {
    public StubServer server;

    public AppTestSupport() throws IOException {
        server = StubServer.start();
        prefs().putString("new_api_url", server.url()).commit();
    }

    private static android.content.SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /** Signs the user in on the server and stores the token the way the app does (auth_token). */
    public JsonObject signIn(long id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("uid", "u" + id);
        user.addProperty("fullname", name);
        return signIn(user);
    }

    /** Signs this user in on the server and stores the token as auth_token. */
    public JsonObject signIn(JsonObject user) {
        prefs().putString("auth_token", server.login(user)).commit();
        return user;
    }

    public void stop() {
        server.stop();
        // Calls still in flight fail now: the app takes their failures (a Snackbar, say) while this test's
        // screens exist, not in the next test's set-up, where the main looper has no application yet.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        GlobalContext.INSTANCE.stopKoin();
    }
}
