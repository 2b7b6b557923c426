package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of the is...captchashown checks: whether the next attempt must carry a captcha token.
 */
public class ResponseCaptchaShown extends BaseResponse<ResponseCaptchaShown.Data> {
    public static class Data {
        @SerializedName("captcha_shown")
        private boolean captchaShown;

        public boolean isCaptchaShown() {
            return captchaShown;
        }
    }
}
