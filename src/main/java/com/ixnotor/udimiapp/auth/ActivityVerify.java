/*
 * Runs the signup verification screen for the signup id passed in the launching intent. onCreate
 * asks the server whether a captcha is required, and onResume loads the verification mode through
 * getVerifyInfo, which initFlow turns into one of three layouts: emailed code, SMS code or
 * password. Both code layouts run a one-second countdown thread that redraws the resend actions on
 * the UI thread. verify checks the input and either sends it through verifyCode or first gets a
 * reCAPTCHA token in showCaptcha, which stores it and calls verify again. Success returns the auth
 * code and id to the caller with RESULT_OK.
 */
package com.ixnotor.udimiapp.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyAuthUid;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyVerifySignup;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuthSignupInfo;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuthSignupInfoData;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuthSignupVerify;
import com.ixnotor.udimiapp.auth.network.response.ResponseCaptchaShown;
import com.ixnotor.udimiapp.databinding.ActivityVerifyBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityVerify extends BaseActivity implements RetrofitErrorHandler {
    /**
     * Signup id read from the "UID" extra; every request body is built from it, and it is null if
     * the extra is absent.
     */
    private String uid;
    /**
     * Countdown thread of the current code flow; each code flow replaces it, and onDestroy
     * interrupts it.
     */
    private Thread timerThread;
    /**
     * Seconds until a new code may be requested; set from the server timeout and decremented once
     * per tick on the UI thread.
     */
    private int secondsLeft;
    /**
     * True when the input field holds a password rather than a code; it decides which slot of
     * BodyVerifySignup receives the input.
     */
    private boolean password;
    private ProgressDialog progressDialog;
    private ActivityVerifyBinding viewBinding;
    /**
     * Server flag; while true, verify solves a captcha before sending anything.
     */
    private boolean isCaptchaShown = false;
    /**
     * Token from the last solved captcha, sent with the next verification; cleared when captcha
     * state is refetched successfully or when the server rejects it with 429.
     */
    private String captchaToken;

    /**
     * Leaves the error screen; getVerifyInfo then shows the progress dialog and, on success,
     * initFlow reveals the data container.
     */
    void tryAgain() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        getVerifyInfo();
    }

    void verify() {
        String verCode = viewBinding.editTextVerificationCode.getText().toString();
        // Clears any earlier error so a stale message does not stay after a corrected entry.
        viewBinding.editTextVerificationCode.setError(null);

        if (verCode.isEmpty()) {
            viewBinding.editTextVerificationCode.requestFocus();
            viewBinding.editTextVerificationCode.setError(getString(R.string.empty_field));
        } else {
            // When a captcha is required, showCaptcha clears the flag and calls verify again once
            // it has a token, so the second pass reaches verifyCode.
            if (!isCaptchaShown) {
                verifyCode(verCode);
            } else {
                showCaptcha();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityVerifyBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        initClickListeners();

        // getStringExtra returns null when the extra is missing; that null is then sent as the
        // uid.
        uid = getIntent().getStringExtra("UID");

        // One non-cancelable dialog is reused by every request: shown when a call starts, hidden
        // when it ends, so the user cannot tap again mid-request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Captcha state is fetched once here; the signup info request starts separately in
        // onResume, and the two calls run independently.
        isCaptchaShown(uid);
    }

    private void initClickListeners() {
        viewBinding.tryAgain.setOnClickListener(v -> tryAgain());
        viewBinding.buttonDone.setOnClickListener(v -> verify());
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to the screen reloads the mode and timeout and
        // restarts the countdown.
        getVerifyInfo();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer posts UI updates for a destroyed activity.
        if (timerThread != null) {
            timerThread.interrupt();
        }
        // dismiss, unlike the hide used elsewhere, removes the dialog window for good.
        progressDialog.dismiss();

        super.onDestroy();
    }

    private void initFlow(ResponseAuthSignupInfoData data) {
        progressDialog.hide();

        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.containerData.setVisibility(View.VISIBLE);

        // Set before the flow method starts its thread, so the first tick counts down from the
        // server timeout.
        secondsLeft = data.getTimeout();

        // An unrecognised mode changes no texts, leaving the data container visible with whatever
        // it showed before.
        switch (data.getMode()) {
            case "code":
                initMailFlow(data.getEmail());
                break;
            case "phone":
                initPhoneFlow(data.getPhoneCode(), data.getPhoneNumber());
                break;
            case "password":
                initPasswordFlow(data.getEmail());
                break;
            default:
                break;
        }
    }

    private void initMailFlow(String email) {
        password = false;

        viewBinding.textViewCodeLabel.setText(R.string.weve_sent_you_a_code);
        viewBinding.editTextVerificationCode.setHint("Verification code");

        // Any link in this header text finishes the activity, taking the user back to edit the
        // address.
        String text = "4-digit code has been sent to your email:" + "<br>" + email + "  <a href=edit>edit</a>";

        Utils.setTextViewHTML(viewBinding.textViewCodeValue, text, link -> finish());

        viewBinding.textViewCodeActionsLabel.setText(R.string.didnt_receive_the_email);

        // Stops the previous countdown so only one thread decrements secondsLeft; otherwise a
        // reload or resend would make the timer drop two seconds per second.
        if (timerThread != null && !timerThread.isInterrupted()) {
            timerThread.interrupt();
        }

        timerThread = new Thread() {

            @Override
            public void run() {

                try {
                    // The loop ends on interrupt: an interrupt during sleep throws
                    // InterruptedException, which ends run.
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        // Decrement and redraw both happen on the UI thread, so secondsLeft and
                        // the views are touched by one thread only.
                        runOnUiThread(() -> {
                            secondsLeft = secondsLeft - 1;

                            StringBuilder textVal = new StringBuilder();
                            textVal.append("•&emsp;check for typos and <a href=edit>edit your email</a><br>");
                            textVal.append("•&emsp;check your spam folder<br>");
                            textVal.append("•&emsp;sign up via <a href=phone>phone number</a><br>");
                            // Example: secondsLeft 125 gives minutes 2 and seconds 5, shown as
                            // "get new code (02:05)"; at 0 or below the entry becomes a resend
                            // link.
                            if (secondsLeft > 0) {
                                int minutes = secondsLeft / 60;
                                int seconds = secondsLeft - (minutes * 60);
                                textVal.append("•&emsp;get new code (").append(String.format(Locale.ENGLISH, "%02d", minutes)).append(":").append(String.format(Locale.ENGLISH, "%02d", seconds)).append(")<br>");
                            } else {
                                textVal.append("•&emsp;<a href=resend>get new code</a><br>");
                            }

                            // The href of the tapped link is passed in as the action. "phone"
                            // returns RESULT_CANCELED with Switch set to true so the caller can
                            // change signup method; "edit" just finishes.
                            Utils.setTextViewHTML(viewBinding.textViewCodeActionsValue, textVal.toString(), action -> {
                                switch (action) {
                                    case "phone":
                                        Intent returnIntentPhone = new Intent();
                                        returnIntentPhone.putExtra("Switch", true);
                                        setResult(RESULT_CANCELED, returnIntentPhone);
                                        finish();
                                        break;
                                    case "edit":
                                        finish();
                                        break;
                                    case "resend":
                                        // A successful resend goes through initFlow again, which
                                        // replaces this thread and restarts the countdown from the
                                        // new timeout.
                                        resendCode();
                                        break;
                                }
                            });
                        });
                    }
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        };

        timerThread.start();

        // Shows a numeric keyboard, since the expected input is a digit code.
        viewBinding.editTextVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void initPhoneFlow(String phoneCode, String phoneNumber) {
        password = false;

        viewBinding.textViewCodeLabel.setText(R.string.weve_sent_you_a_code);
        viewBinding.editTextVerificationCode.setHint("Verification code");

        // Builds the number as "+", country code, a space, then the number.
        String text = "4-digit code has been sent to your phone:" + "<br>" + "+" + phoneCode + " " + phoneNumber + "  <a href=edit>edit</a>";

        Utils.setTextViewHTML(viewBinding.textViewCodeValue, text, link -> finish());

        viewBinding.textViewCodeActionsLabel.setText(R.string.didnt_receive_the_sms);

        if (timerThread != null && !timerThread.isInterrupted()) {
            timerThread.interrupt();
        }

        timerThread = new Thread() {

            @Override
            public void run() {

                try {
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(() -> {
                            secondsLeft = secondsLeft - 1;

                            StringBuilder textVal = new StringBuilder();
                            textVal.append("•&emsp;check for typos and <a href=edit>edit your phone</a><br>");
                            if (secondsLeft > 0) {
                                int minutes = secondsLeft / 60;
                                int seconds = secondsLeft - (minutes * 60);
                                textVal.append("•&emsp;get new code (").append(String.format(Locale.ENGLISH, "%02d", minutes)).append(":").append(String.format(Locale.ENGLISH, "%02d", seconds)).append(")<br>");
                            } else {
                                textVal.append("•&emsp;<a href=resend>get new code</a><br>");
                            }

                            // Same action handling as the email flow: "edit" finishes, "resend"
                            // asks for a new code, and "email" returns a cancelled result with
                            // Switch set to true.
                            Utils.setTextViewHTML(viewBinding.textViewCodeActionsValue, textVal.toString(), action -> {
                                switch (action) {
                                    case "email":
                                        Intent returnIntentEmail = new Intent();
                                        returnIntentEmail.putExtra("Switch", true);
                                        setResult(RESULT_CANCELED, returnIntentEmail);
                                        finish();
                                        break;
                                    case "edit":
                                        finish();
                                        break;
                                    case "resend":
                                        resendCode();
                                        break;
                                }
                            });
                        });
                    }
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        };

        timerThread.start();

        // Numeric keyboard for the SMS code.
        viewBinding.editTextVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void initPasswordFlow(String email) {
        // Starts no countdown: the password layout offers no resend action and shows fixed
        // requirement text instead.
        password = true;
        viewBinding.textViewCodeLabel.setText(R.string.pleace_choose_a_password);

        String text = email + "  <a href=edit>edit</a>";

        Utils.setTextViewHTML(viewBinding.textViewCodeValue, text, link -> finish());

        viewBinding.editTextVerificationCode.setHint("Password");

        viewBinding.textViewCodeActionsValue.setText(R.string.password_requirements);

        // The password variation masks the typed characters.
        viewBinding.editTextVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Updates the flag only when the server answers with error code 0; any other outcome,
     * including a network failure, keeps the previous flag and token.
     */
    private void isCaptchaShown(String uid) {
        ApiInterfaceAuth apiService = ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);

        BodyAuthUid body = new BodyAuthUid(uid);

        apiService.isCodeSignUpCaptchaShown(body).enqueue(new Callback<ResponseCaptchaShown>() {
            @Override
            public void onResponse(Call<ResponseCaptchaShown> call, Response<ResponseCaptchaShown> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().getError() != null && response.body().getData() != null) {

                    if (response.body().getError().getErrorCode() == 0) {
                        // A fresh captcha state drops the old token, so a token is never sent
                        // again after the state has been refreshed.
                        captchaToken = null;
                        isCaptchaShown = response.body().getData().isCaptchaShown();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCaptchaShown> call, Throwable t) {
                // ignore
            }
        });
    }

    /**
     * Three outcomes: success goes to initFlow, a server error with a message shows its code and
     * text, and anything else shows the HTTP status code.
     */
    private void getVerifyInfo() {
        progressDialog.show();

        ApiInterfaceAuth apiService = ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);

        BodyAuthUid bodyAuth = new BodyAuthUid(uid);

        Call<ResponseAuthSignupInfo> call = apiService.getAuthSignupInfo(bodyAuth);

        call.enqueue(new Callback<ResponseAuthSignupInfo>() {
            @Override
            public void onResponse(Call<ResponseAuthSignupInfo> call, Response<ResponseAuthSignupInfo> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0
                        && response.body().getData() != null) {
                    progressDialog.hide();

                    initFlow(response.body().getData());
                } else if (response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorMessage() != null) {

                    showErrorLayout(response.body().getError().getErrorCode(),
                            response.body().getError().getErrorMessage());
                } else {
                    showErrorLayout(response.code(), null);
                }
            }

            @Override
            public void onFailure(Call<ResponseAuthSignupInfo> call, Throwable t) {
                // -1 marks a failure with no HTTP status, and showErrorLayout then uses the
                // generic network error title.
                showErrorLayout(-1, null);
            }
        });
    }

    /**
     * Unlike getVerifyInfo, failures here show a snackbar and keep the current layout rather than
     * switching to the error screen.
     */
    private void resendCode() {
        progressDialog.show();

        ApiInterfaceAuth apiService = ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);

        BodyAuthUid bodyAuth = new BodyAuthUid(uid);

        Call<ResponseAuthSignupInfo> call = apiService.resendSignupInfo(bodyAuth);

        call.enqueue(new Callback<ResponseAuthSignupInfo>() {
            @Override
            public void onResponse(Call<ResponseAuthSignupInfo> call, Response<ResponseAuthSignupInfo> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0
                        && response.body().getData() != null) {
                    progressDialog.hide();

                    initFlow(response.body().getData());
                } else if (response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseAuthSignupInfo> call, Throwable t) {
                showError(getString(R.string.volley_error));
            }
        });
    }

    @Override
    public void onRequestError(int httpErrorCode) {
    }

    private void showErrorLayout(int errorCode, @Nullable String errorMessage) {
        progressDialog.hide();

        viewBinding.errorContainer.setVisibility(View.VISIBLE);
        viewBinding.containerData.setVisibility(View.GONE);

        // Negative codes, such as -1 from a failed call, give the plain title; others are
        // formatted in, e.g. 500 into network_error_formatted.
        if (errorCode < 0) {
            viewBinding.textViewErrorTitle.setText(R.string.network_error);
        } else {
            viewBinding.textViewErrorTitle.setText(getString(R.string.network_error_formatted, errorCode));
        }

        // Subtitle is hidden when there is no server message, so text from an earlier error does
        // not remain.
        if (errorMessage != null) {
            viewBinding.textViewErrorSubtitle.setText(errorMessage);
            viewBinding.textViewErrorSubtitle.setVisibility(View.VISIBLE);
        } else {
            viewBinding.textViewErrorSubtitle.setVisibility(View.GONE);
        }
    }

    private void verifyCode(String verCode) {
        progressDialog.show();

        BodyVerifySignup body;

        // The input goes to the third argument for a password and to the second for a code, with
        // null in the other; captchaToken is null unless a captcha was solved.
        if (password) {
            body = new BodyVerifySignup(uid, null,
                    verCode, captchaToken);
        } else {
            body = new BodyVerifySignup(uid, verCode,
                    null, captchaToken);
        }

        ApiInterfaceAuth apiService = ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);

        apiService.verifySignupCode(body).enqueue(new Callback<ResponseAuthSignupVerify>() {
            @Override
            public void onResponse(Call<ResponseAuthSignupVerify> call, Response<ResponseAuthSignupVerify> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0
                        && response.body().getData() != null) {
                    progressDialog.hide();

                    Intent resultIntent = new Intent();
                    // The caller receives the server's auth code under "Auth" and the account id
                    // under "Id".
                    resultIntent.putExtra("Auth", response.body().getData().getCode());
                    resultIntent.putExtra("Id", response.body().getData().getId());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else if (response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorMessage() != null) {
                    // A 429 while a token was sent means the captcha was rejected: the token is
                    // dropped and a captcha message replaces the server text.
                    if (response.body().getError().getErrorCode() == 429 && captchaToken != null) {
                        captchaToken = null;
                        showError("Invalid captcha");
                    } else {
                        showError(response.body().getError().getErrorMessage());
                    }
                    // Every failed attempt refetches captcha state, as the server may now require
                    // one before the next try.
                    isCaptchaShown(uid);
                } else {
                    isCaptchaShown(uid);
                    showError(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseAuthSignupVerify> call, Throwable t) {
                isCaptchaShown(uid);
                showError(getString(R.string.volley_error));
            }
        });
    }

    private void showCaptcha() {
        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this,
                        recaptchaTokenResponse -> {
                            // Only a non-empty token is used; an empty one leaves the flag set and
                            // sends nothing.
                            String userResponseToken = recaptchaTokenResponse.getTokenResult();
                            if (!userResponseToken.isEmpty()) {
                                isCaptchaShown = false;
                                captchaToken = userResponseToken;
                                // Re-enters verify with the flag now false, so the entered value
                                // goes through verifyCode together with the new token.
                                verify();
                            }
                        })
                .addOnFailureListener(this, e -> {
                    if (e instanceof ApiException) {
                        ((ApiException) e).getStatusCode();
                    }
                    // The captcha flag stays set, so the next tap on Done opens the captcha again.
                    showError("Captcha error");
                });
    }

    private void showError(@NonNull String errorMessage) {
        // Posted to the UI thread, so Retrofit and captcha callbacks can call it the same way; it
        // hides the dialog and keyboard before showing a long snackbar.
        runOnUiThread(() -> {
            progressDialog.hide();

            Utils.hideKeyboard(ActivityVerify.this);
            Snackbar.make(viewBinding.containerMain, errorMessage, Snackbar.LENGTH_LONG).show();
        });
    }
}
