/*
 * Builds a Volley JSON object request that sends the same set of headers with every call. The
 * token, language and time zone are optional: set them through the setters after construction and
 * before the request is queued. getHeaders adds each of those three only when it is non-null. It
 * then always adds the app version, an API key, a client name and a 0/1 flag read from
 * preferences.
 */
package com.ixnotor.udimiapp.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthorizedJSONRequest extends JsonObjectRequest {

    private String authToken;
    private String timeZone;
    private String locale;

    public AuthorizedJSONRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public Map<String, String> getHeaders() {

        // The flag is read each time headers are built, not at construction, so the preference
        // value at send time is what the request uses.
        boolean isFromController = MyPrefs.getBoolean(Constants.PREFS_FROM_CTRL, false);

        HashMap<String, String> headers = new HashMap<>();

        if (authToken != null) {
            headers.put("Auth", authToken);
        }

        if (locale != null) {
            headers.put("Auth-Lng", locale);
        }
        if (timeZone != null) {
            headers.put("Auth-Timezone-Name", timeZone);
        }
        headers.put("App-version", Utils.getAppVersion(AppController.getInstance()));
        headers.put("Api-Key", "YOUR_API_KEY");
        headers.put("Client-App", "android");
        // A stored true is sent as "1". False, or a preference that was never set, is sent as "0".
        headers.put("From-Ctrl", String.valueOf(isFromController ? 1 : 0));
        return headers;
    }
}
