// Stands in for SafetyNetClient: no reCAPTCHA service is reachable, so each check passes with a token made here ("captcha-<site key>-<random>").
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class SafetyNetClient {
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse("captcha-" + siteKey + "-" + UUID.randomUUID()));
    }
}
