// Stands in for SafetyNet (play-services-safetynet, not served): hands out the local reCAPTCHA client.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {}

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
