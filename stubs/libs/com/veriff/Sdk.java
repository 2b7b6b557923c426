// Stands in for the Veriff SDK entry point: the session is opened as its URL in a browser, as no verification SDK can run here.
package com.veriff;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Sdk {
    public interface Logger {
        void log(int priority, String message, Throwable error);
    }

    static Logger logger;

    private Sdk() {}

    public static void setLogger(Logger logger) {
        Sdk.logger = logger;
    }

    public static Intent createLaunchIntent(Context context, String sessionUrl, Configuration configuration) {
        if (logger != null) logger.log(android.util.Log.INFO, "session " + sessionUrl + " locale " + configuration.locale, null);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(sessionUrl));
    }
}
