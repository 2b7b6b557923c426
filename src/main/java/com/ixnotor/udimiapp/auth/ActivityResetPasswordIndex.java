/*
 * Starts password recovery from a login or email the user enters. When the screen opens, two
 * requests run at once: one asks the server whether a captcha is required, the other fetches
 * static limits and saves them to preferences for later screens, including the password limits
 * read by ActivityResetPassword. On Continue, the trimmed login is sent either directly or after a
 * reCAPTCHA token is obtained. The returned mode then opens the email notice or the phone flow.
 * After any failed send, the captcha requirement is checked again, so the next attempt follows the
 * server's current rule.
 */
package com.ixnotor.udimiapp.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyForgotIndex;
import com.ixnotor.udimiapp.auth.network.response.ForgotIndexData;
import com.ixnotor.udimiapp.auth.network.response.ResponseCaptchaShown;
import com.ixnotor.udimiapp.auth.network.response.ResponseForgotIndex;
import com.ixnotor.udimiapp.databinding.ActivityResetPasswordIndexBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceStaticData;
import com.ixnotor.udimiapp.network.response.staticdata.AuthLimits;
import com.ixnotor.udimiapp.network.response.staticdata.ForgotLimits;
import com.ixnotor.udimiapp.network.response.staticdata.ResponseStaticData;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityResetPasswordIndex extends BaseActivity implements RetrofitErrorHandler {
    private ActivityResetPasswordIndexBinding viewBinding;
    private ProgressDialog progressDialog;
    /**
     * Starts from the "Login" intent extra to prefill the field, then is replaced by the trimmed
     * field text on each Continue.
     */
    private String login;

    /**
     * False until checkForgotCaptchaShown gets a successful answer, so a Continue tapped before
     * that answer arrives sends without a captcha.
     */
    private boolean isForgotCaptchaShown = false;

    @Nullable
    private String captchaAuthToken;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityResetPasswordIndexBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        login = getIntent().getStringExtra("Login");

        // Both requests are asynchronous and independent, so their responses can arrive in either
        // order and while the user is typing.
        checkForgotCaptchaShown();
        getLimits();
        initClickListeners();
        initView();
    }

    private void initClickListeners() {
        viewBinding.containerBack.setOnClickListener(v -> finish());
        viewBinding.containerLogo.setOnClickListener(v -> goToStartPage());
        viewBinding.containerContinue.setOnClickListener(view -> clickContinue());
    }

    private void initView() {
        viewBinding.editTextLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewBinding.editTextLogin.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    viewBinding.editTextLogin.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // setText runs the TextWatcher added above, so a prefilled login is aligned to the start
        // right away.
        viewBinding.editTextLogin.setText(login);
    }

    private void goToStartPage() {
        Intent intent = new Intent(this, ActivityStart.class);
        startActivity(intent);
        finish();
    }

    private void checkForgotCaptchaShown() {
        ApiInterfaceAuth apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);
        Call<ResponseCaptchaShown> call = apiInterface.isForgotCaptchaShown();
        call.enqueue(new Callback<ResponseCaptchaShown>() {
            @Override
            public void onResponse(@NonNull Call<ResponseCaptchaShown> call, @NonNull Response<ResponseCaptchaShown> response) {
                // The flag changes only on a fully successful response. An error or a failure
                // keeps the previous value.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getData() != null && response.body().getError().getErrorCode() == 0) {
                    isForgotCaptchaShown = response.body().getData().isCaptchaShown();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseCaptchaShown> call, @NonNull Throwable t) {

            }
        });
    }

    private void clickContinue() {
        // Trimming makes a login of only spaces count as empty.
        login = viewBinding.editTextLogin.getText().toString().trim();
        if (login.isEmpty()) {
            viewBinding.editTextLogin.setError(null);
            viewBinding.editTextLogin.requestFocus();
            viewBinding.editTextLogin.setError(getString(R.string.empty_field));
        } else if (!isForgotCaptchaShown) {
            continueRestorePassword();
        } else {
            showCaptcha();
        }
    }

    private void continueRestorePassword() {
        progressDialog.show();

        // The token is null when no captcha was solved, and the request is then sent with the
        // login alone.
        BodyForgotIndex bodyForgotIndex = new BodyForgotIndex(login, captchaAuthToken);

        ApiInterfaceAuth apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);

        Call<ResponseForgotIndex> forgotIndexCall = apiInterface.forgotIndex(bodyForgotIndex);

        forgotIndexCall.enqueue(new Callback<ResponseForgotIndex>() {
            @Override
            public void onResponse(@NonNull Call<ResponseForgotIndex> call, @NonNull final Response<ResponseForgotIndex> response) {

                progressDialog.hide();

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // The token is single-use here. Clearing it stops a later request from sending
                    // a stale one.
                    if (captchaAuthToken != null) {
                        captchaAuthToken = null;
                    }

                    Utils.hideKeyboard(ActivityResetPasswordIndex.this);
                    initNextRecoveryStep(response.body().getData());
                } else {
                    // 429 for captcha check
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null && response.body().getError().getErrorMessage().length() > 0) {
                        // A 429 while a token was sent means the captcha was rejected, so the
                        // token is dropped and a fixed message is shown. A 429 without a token
                        // shows the server's own message.
                        if (response.body().getError().getErrorCode() == 429 && captchaAuthToken != null) {
                            captchaAuthToken = null;
                            showError("Invalid captcha");
                        } else {
                            showError(response.body().getError().getErrorMessage());
                        }
                        // Every failed path asks again whether a captcha is required, so a server
                        // that starts demanding one sets the flag before the next Continue.
                        checkForgotCaptchaShown();
                    } else {
                        showError(getString(R.string.volley_error));
                        checkForgotCaptchaShown();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseForgotIndex> call, @NonNull Throwable t) {
                progressDialog.hide();
                showError(getString(R.string.volley_error));
                checkForgotCaptchaShown();
            }
        });
    }

    /**
     * On a non-empty token the flag is cleared before sending, so a retry after a failure depends
     * on checkForgotCaptchaShown setting it again. A null or empty token does nothing and shows no
     * error.
     */
    private void showCaptcha() {
        SafetyNetClient client = SafetyNet.getClient(this);
        Task<SafetyNetApi.RecaptchaTokenResponse> task = client.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY");
        task.addOnSuccessListener(this,
                response -> {
                    // Indicates communication with reCAPTCHA service was
                    // successful.
                    String userResponseToken = response.getTokenResult();
                    if (userResponseToken != null && !userResponseToken.isEmpty()) {
                        isForgotCaptchaShown = false;

                        captchaAuthToken = userResponseToken;

                        continueRestorePassword();
                    }
                }).addOnFailureListener(this, e -> showError("Captcha error"));
    }

    /**
     * The mode picks the next screen: "email" opens the email notice, and "phone" opens the phone
     * flow with the UID extra only when the uid is non-empty. For example, mode "phone" with an
     * empty uid shows the generic error.
     */
    private void initNextRecoveryStep(ForgotIndexData data) {
        if (data == null || data.getMode().isEmpty()) {
            showError(getString(R.string.volley_error));
        } else if (data.getMode().equals("email")) {
            Intent intent = new Intent(this, ActivityResetPasswordEmailNotif.class);
            startActivity(intent);
        } else if (data.getMode().equals("phone") && !data.getUid().isEmpty()) {
            Intent intent = new Intent(this, ActivityResetPasswordPhone.class);
            intent.putExtra("UID", data.getUid());
            startActivity(intent);
        } else {
            showError(getString(R.string.volley_error));
        }
    }

    /**
     * Failures and error responses are ignored, so values saved earlier, or each reader's
     * defaults, stay in use.
     */
    private void getLimits() {
        ApiInterfaceStaticData apiInterface = ApiClient.getClient(this, null).create(ApiInterfaceStaticData.class);
        Call<ResponseStaticData> call = apiInterface.getStaticData();
        call.enqueue(new Callback<ResponseStaticData>() {
            @Override
            public void onResponse(@NonNull Call<ResponseStaticData> call, @NonNull Response<ResponseStaticData> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0 && response.body().getData() != null) {
                    if (response.body().getData().getAuthLimits() != null) {
                        saveAuthLimits(response.body().getData().getAuthLimits());
                    }
                    if (response.body().getData().getForgotLimits() != null) {
                        saveForgotLimits(response.body().getData().getForgotLimits());
                    }
                    if (response.body().getData().getUsers() != null) {
                        // Turning the list into a HashSet drops duplicate names before they are
                        // stored as a string set.
                        ArrayList<String> profileNames = response.body().getData().getUsers().getNotAllowedProfileNames();
                        getPreferences()
                                .edit()
                                .putStringSet(Constants.PREFS_NOT_ALLOWED_PROFILE_NAMES, new HashSet<>(profileNames))
                                .apply();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseStaticData> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Each limit is written only when the server sends an authLimits block. ActivityResetPassword
     * reads PREFS_LIMIT_PASSWORD_MIN and PREFS_LIMIT_PASSWORD_MAX back.
     */
    private void saveAuthLimits(AuthLimits authLimits) {
        getPreferences()
                .edit()
                .putInt(Constants.PREFS_LIMIT_NAME_MIN, authLimits.getNameMin())
                .putInt(Constants.PREFS_LIMIT_NAME_MAX, authLimits.getNameMax())
                .putInt(Constants.PREFS_LIMIT_PASSWORD_MIN, authLimits.getPasswordMin())
                .putInt(Constants.PREFS_LIMIT_PASSWORD_MAX, authLimits.getPasswordMax())
                .putInt(Constants.PREFS_LIMIT_PHONE_MIN, authLimits.getPhoneMin())
                .putInt(Constants.PREFS_LIMIT_PHONE_MAX, authLimits.getPhoneMax())
                .putInt(Constants.PREFS_LIMIT_EMAIL_MIN, authLimits.getEmailMin())
                .putInt(Constants.PREFS_LIMIT_EMAIL_MAX, authLimits.getEmailMax())
                .putInt(Constants.PREFS_LIMIT_CODE_LEN, authLimits.getCodeLength())
                .apply();
    }

    private void saveForgotLimits(ForgotLimits forgotLimits) {
        getPreferences()
                .edit()
                .putInt(Constants.PREFS_LIMIT_FORGOT_CODE_LEN, forgotLimits.getCodeLength())
                .apply();
    }

    private void showError(String message) {
        progressDialog.hide();
        Utils.hideKeyboard(this);
        Snackbar.make(viewBinding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from leaking if
        // it is still showing.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onRequestError(int code) {
    }
}
