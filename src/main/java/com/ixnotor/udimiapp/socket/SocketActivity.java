/*
 * Gives each subclass one Socket.IO client that follows the activity's foreground life. A client
 * is built in onCreate, built again and connected in every onResume, then disconnected, cleared of
 * listeners and dropped in onPause. Subclasses reach it through getSocket, which returns null
 * while paused or when creation failed. They also get a per-user helper event id derived from the
 * stored user hash.
 */
package com.ixnotor.udimiapp.socket;

import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.utility.Constants;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

public class SocketActivity extends AuthorizedBaseActivity {

    private String socketUrl = "https://socket.service.example";
    private String socketHelperEventUid;
    private Socket socket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built only once, here, so a user hash stored later is not picked up until the activity
        // is created again.
        socketHelperEventUid = "prv-" + this.getPreferences().getString(Constants.PREFS_USER_HASH, "") + "-helper";
        initSocket();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSocketConnection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        disconnectSocket();
    }

    public String getSocketHelperEventUid() {
        return socketHelperEventUid;
    }

    private void checkSocketConnection() {
        // The client made in onCreate is replaced here before any connect, so each resume connects
        // a freshly built client.
        initSocket();
        if(socket != null) {
            socket.connect();
        }
    }

    private void initSocket() {
        try {
            // If creation throws, the field keeps its previous value, which may be null; callers
            // must null-check.
            // The address is a setting (socket_url) when one is stored; the client goes straight to
            // the WebSocket transport.
            IO.Options options = new IO.Options();
            options.transports = new String[]{WebSocket.NAME};
            socket = IO.socket(PreferenceManager.getDefaultSharedPreferences(this).getString("socket_url", socketUrl), options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void disconnectSocket() {
        if (socket != null) {
            socket.disconnect();
            // Listeners are removed and the reference cleared, so getSocket returns null between
            // pause and the next resume.
            socket.off();
            socket = null;
        }
    }

    public Socket getSocket() {
        return socket;
    }
}
