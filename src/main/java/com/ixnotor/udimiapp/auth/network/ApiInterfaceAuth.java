/*
 * Retrofit declarations of the authentication POST endpoints, grouped under the authlogin,
 * authsignup and forgot route prefixes. Each method returns a Call that the caller must enqueue or
 * execute; paths are relative and resolve against the Retrofit instance's base URL. Request bodies
 * are the small reqbody classes, serialized by whatever converter that instance uses. Several
 * "captcha shown" queries sit beside the submit endpoints of each flow, and the submit bodies
 * carry a captcha field.
 */
package com.ixnotor.udimiapp.auth.network;

import com.ixnotor.udimiapp.auth.network.reqbody.BodyAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyAuthGoogle;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyAuthUid;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyCheckKey;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyCheckSms;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyEmailPassword;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyForgotIndex;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyLogin;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyRestorePassword;
import com.ixnotor.udimiapp.auth.network.reqbody.BodySmsSignUp;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyUidInfo;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyVerifySignup;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuth;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuthGoogle;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuthLoginIndex;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuthSignupInfo;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuthSignupVerify;
import com.ixnotor.udimiapp.auth.network.response.ResponseCaptchaShown;
import com.ixnotor.udimiapp.auth.network.response.ResponseCheckSms;
import com.ixnotor.udimiapp.auth.network.response.ResponseCountryOptions;
import com.ixnotor.udimiapp.auth.network.response.ResponseForgotCheckKey;
import com.ixnotor.udimiapp.auth.network.response.ResponseForgotIndex;
import com.ixnotor.udimiapp.auth.network.response.ResponseForgotRestore;
import com.ixnotor.udimiapp.auth.network.response.ResponseResendSms;
import com.ixnotor.udimiapp.auth.network.response.ResponseSignupEmail;
import com.ixnotor.udimiapp.auth.network.response.ResponseSignUpSms;
import com.ixnotor.udimiapp.auth.network.response.ResponseUidInfo;
import com.ixnotor.udimiapp.network.response.ResponseWithError;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceAuth {

    // authlogin
    @POST("authlogin/iscodecaptchashown")
    Call<ResponseCaptchaShown> isCodeCaptchaShown(@Body BodyAuthUid body);

    @POST("authlogin/islogincaptchashown")
    Call<ResponseCaptchaShown> isLoginCaptchaShown();

    @POST("authlogin/index")
    Call<ResponseAuthLoginIndex> loginIndex(@Body BodyLogin body);

    /**
     * One call sends uid, password, code and captcha together in a BodyAuth.
     */
    @POST("authlogin/verify")
    Call<ResponseAuth> authVerify(@Body BodyAuth body);

    /**
     * Returns the shared ResponseWithError type rather than an auth-specific response.
     */
    @POST("authlogin/logout")
    Call<ResponseWithError> logout();

    // authsignup
    @POST("authsignup/iscodecaptchashown")
    Call<ResponseCaptchaShown> isCodeSignUpCaptchaShown(@Body BodyAuthUid body);

    /**
     * Uses the path segment islogincaptchashown, but under the authsignup prefix.
     */
    @POST("authsignup/islogincaptchashown")
    Call<ResponseCaptchaShown> isSignUpCaptchaShown();

    @POST("authsignup/google")
    Call<ResponseAuthGoogle> googleSignup(@Body BodyAuthGoogle body);

    /**
     * BodySmsSignUp gets its captcha only through a setter, so the field may be null when sent.
     */
    @POST("authsignup/sms")
    Call<ResponseSignUpSms> sendSmsSignUp(@Body BodySmsSignUp body);

    @POST("authsignup/verify")
    Call<ResponseAuthSignupVerify> verifySignupCode(@Body BodyVerifySignup body);

    @POST("authsignup/email")
    Call<ResponseSignupEmail> signUpEmail(@Body BodyEmailPassword body);

    /**
     * info and resend take the same BodyAuthUid and return the same ResponseAuthSignupInfo; only
     * the path differs.
     */
    @POST("authsignup/info")
    Call<ResponseAuthSignupInfo> getAuthSignupInfo(@Body BodyAuthUid body);

    @POST("authsignup/resend")
    Call<ResponseAuthSignupInfo> resendSignupInfo(@Body BodyAuthUid body);

    /**
     * The path is used exactly as written, including the capital O, unlike the lower-case paths
     * elsewhere.
     */
    @POST("authsignup/countryOptions")
    Call<ResponseCountryOptions> getCountryOptions();


    // forgot
    @POST("forgot/iscaptchashown")
    Call<ResponseCaptchaShown> isForgotCaptchaShown();

    @POST("forgot/index")
    Call<ResponseForgotIndex> forgotIndex(@Body BodyForgotIndex body);

    /**
     * Pairs the uid with the entered code through BodyCheckSms.
     */
    @POST("forgot/checksms")
    Call<ResponseCheckSms> checkForgotSms(@Body BodyCheckSms body);

    @POST("forgot/checkkey")
    Call<ResponseForgotCheckKey> checkKey(@Body BodyCheckKey body);

    /**
     * getUidInfo and resendForgotSms share the BodyUidInfo body type.
     */
    @POST("forgot/uidinfo")
    Call<ResponseUidInfo> getUidInfo(@Body BodyUidInfo body);

    /**
     * Sends the key with the new password and its confirmation; this interface does not compare
     * them.
     */
    @POST("forgot/restore")
    Call<ResponseForgotRestore> restorePassword(@Body BodyRestorePassword body);

    @POST("forgot/resendsms")
    Call<ResponseResendSms> resendForgotSms(@Body BodyUidInfo body);
}
