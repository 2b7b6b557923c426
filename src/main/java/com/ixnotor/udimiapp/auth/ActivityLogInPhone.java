/*
 * Signs a user in with a numeric code sent to their phone, for an account whose uid and phone
 * login arrive in the launching intent. The login is normalized with a leading plus sign, and the
 * code field's hint and maximum length come from a stored code length. As on the password screen,
 * a captcha check runs at start and after every failed attempt; clickAuth either sends the code or
 * first runs a reCAPTCHA challenge whose token is attached to one request. On success the session
 * fields are saved to preferences and the user goes to the dashboard or back to the caller,
 * depending on the BackToActivity extra.
 */
package com.ixnotor.udimiapp.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyAuthUid;
import com.ixnotor.udimiapp.auth.network.response.ResponseAuth;
import com.ixnotor.udimiapp.auth.network.response.ResponseCaptchaShown;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.databinding.ActivityLoginPhoneBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLogInPhone extends BaseActivity implements RetrofitErrorHandler {
    private ActivityLoginPhoneBinding viewBinding;
    private ProgressDialog progressDialog;
    /**
     * Read once in onCreate; true means a successful login ends with RESULT_OK instead of opening
     * the dashboard.
     */
    private boolean backToActivity;
    private String login;
    private String uid;

    /**
     * Written by the checkAuthCaptcha reply and cleared after a passed captcha; false until that
     * reply arrives.
     */
    private boolean isAuthCaptchaShown = false;
    /**
     * Token from a passed challenge, sent with the next auth request and nulled on every outcome,
     * so it is used once.
     */
    private String captchaAuthToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backToActivity = getIntent().getBooleanExtra("BackToActivity", false);

        viewBinding = ActivityLoginPhoneBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        login = getIntent().getStringExtra("Login");

        if (login != null) {
            // A login such as 15551234567 that Utils.isPhoneValid accepts becomes +15551234567;
            // one that already starts with a plus sign, or fails the check, is kept unchanged.
            if (!login.startsWith("+") && Utils.isPhoneValid(login)) {
                login = "+" + login;
            }
        }

        uid = getIntent().getStringExtra("UID");

        // Started early so the requirement is usually known before the first tap; until it
        // replies, attempts go out without a captcha.
        checkAuthCaptcha(uid);

        initClickListeners();
        initView();
    }

    private void initClickListeners() {
        viewBinding.containerLogin.setOnClickListener(view -> clickAuth());
        viewBinding.containerBack.setOnClickListener(view -> finish());
        viewBinding.containerLogo.setOnClickListener(view -> goToStartPage());
    }

    private void goToStartPage() {
        startActivity(new Intent(this, ActivityStart.class));
        finish();
    }

    private void initView() {
        viewBinding.textViewPhoneLabel.setText(getString(R.string.we_sent_code, login));

        // The stored code length, 4 when unset, drives both the hint and the input limit, so the
        // field cannot take more digits than the code has.
        int lenCode = getPreferences().getInt(Constants.PREFS_LIMIT_CODE_LEN, 4);

        StringBuilder s = new StringBuilder();

        // For length 4 this builds the hint "✱ ✱ ✱ ✱", one star per digit with single spaces
        // between.
        for (int i = 0; i < lenCode; i++) {
            if (i > 0) s.append(" ");
            s.append("✱");
        }

        viewBinding.editTextPin.setHint(s.toString());
        viewBinding.editTextPin.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(lenCode)});

        viewBinding.editTextPin.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Done on the keyboard submits like the login button; other actions are left to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clickAuth();
                return true;
            }

            return false;
        });
    }

    private void clickAuth() {
        String pin = viewBinding.editTextPin.getText().toString();

        if (pin.isEmpty()) {
            viewBinding.editTextPin.setError(null);
            // The field takes focus before the error is set, so the empty-field message appears at
            // the code box.
            viewBinding.editTextPin.requestFocus();
            viewBinding.editTextPin.setError(getString(R.string.empty_field));
        } else {
            // With a captcha required the code is held back; a valid token clears the flag and
            // calls clickAuth again, which rereads the field and sends it.
            if (!isAuthCaptchaShown) {
                auth(pin);
            } else {
                showCaptcha();
            }
        }
    }

    // Asks the server whether the next login attempt must pass a captcha first
    private void checkAuthCaptcha(String uid) {
        ApiInterfaceAuth apiInterface = ApiClient.getClient(this, this)
                .create(ApiInterfaceAuth.class);
        Call<ResponseCaptchaShown> call = apiInterface.isCodeCaptchaShown(new BodyAuthUid(uid));

        call.enqueue(new Callback<ResponseCaptchaShown>() {
            @Override
            public void onResponse(Call<ResponseCaptchaShown> call,
                                   Response<ResponseCaptchaShown> response) {
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null &&
                        response.body().getData() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    // Only a complete reply with code 0 updates the flag; errors and failures keep
                    // the previous value.
                    isAuthCaptchaShown = response.body().getData().isCaptchaShown();
                }
            }

            @Override
            public void onFailure(Call<ResponseCaptchaShown> call, Throwable t) {

            }
        });
    }

    private void showCaptcha() {
        // Listeners are bound to this activity, so they are dropped once it stops.
        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, response -> {
                    String userResponseToken = response.getTokenResult();
                    // A null or empty token changes nothing, and the next tap opens the challenge
                    // again.
                    if (userResponseToken != null && !userResponseToken.isEmpty()) {
                        isAuthCaptchaShown = false;
                        captchaAuthToken = userResponseToken;

                        clickAuth();
                    }
                })
                .addOnFailureListener(this, e -> showError("Captcha error"));
    }

    private void showError(String error) {
        progressDialog.hide();
        Utils.hideKeyboard(this);
        Snackbar.make(viewBinding.getRoot(), error, Snackbar.LENGTH_LONG).show();
    }

    private void auth(String pin) {
        progressDialog.show();

        // Code login: uid and pin are filled, the password slot is null, plus the captcha token if
        // one was just obtained.
        BodyAuth body = new BodyAuth(uid, null, pin,
                captchaAuthToken);

        ApiInterfaceAuth apiInterface = ApiClient.getClient(this, this)
                .create(ApiInterfaceAuth.class);
        Call<ResponseAuth> call = apiInterface.authVerify(body);

        call.enqueue(new Callback<ResponseAuth>() {
            @Override
            public void onResponse(Call<ResponseAuth> call, Response<ResponseAuth> response) {
                progressDialog.hide();

                // Success needs an HTTP success and an error object with code 0; a body without an
                // error object is handled as a failure.
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {

                    if (captchaAuthToken != null)
                        captchaAuthToken = null;

                    Utils.hideKeyboard(ActivityLogInPhone.this);
                    saveAccount(login, response.body().getData().getCode(), response.body().getData()
                                    .getName(), response.body().getData().getId(),
                            response.body().getData().getAvatar(),
                            response.body().getData().getFromCtrl());

                } else {
                    if (response.body() != null &&
                            response.body().getError() != null &&
                            response.body().getError().getErrorMessage() != null &&
                            response.body().getError().getErrorMessage().length() > 0) {

                        // Code 429 with a token sent is reported as a rejected captcha instead of
                        // the server's message.
                        if (response.body().getError().getErrorCode() == 429 && captchaAuthToken != null) {
                            captchaAuthToken = null;

                            showError("Invalid captcha");
                        } else {
                            showError(response.body().getError().getErrorMessage());
                        }

                        // The captcha requirement is fetched again after each refused attempt.
                        checkAuthCaptcha(uid);
                    } else {
                        showError(getString(R.string.volley_error));
                        checkAuthCaptcha(uid);
                    }
                    // Cleared on every failure path so a token is never reused.
                    captchaAuthToken = null;
                }
            }

            @Override
            public void onFailure(Call<ResponseAuth> call, Throwable t) {
                progressDialog.hide();
                captchaAuthToken = null;
                showError(getString(R.string.volley_error));
                checkAuthCaptcha(uid);
            }
        });
    }

    private void saveAccount(String login, String authToken, String username, String id,
                             String avatar, boolean isFromControl) {
        // The shared client is rebuilt at sign-in, before the new token is written.
        ApiClient.recreateClient();

        getPreferences().edit()
                .putString(Constants.PREFS_LOGIN, login)
                .putString(Constants.PREFS_AUTH_TOKEN, authToken)
                .putString(Constants.PREFS_USERNAME, username)
                .putString(Constants.PREFS_AVATAR, avatar)
                .putString(Constants.PREFS_ID, id)
                .putBoolean(Constants.PREFS_FROM_CTRL, isFromControl)
                .apply();

        if (!backToActivity) {
            Intent intent = new Intent(this, ActivityDashboard.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the dashboard does not
            // reopen login screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // With BackToActivity set, the caller gets RESULT_OK and this screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The request callbacks only hide the dialog, so it is dismissed here when the activity
        // goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * ApiClient's error callback is not used here; request errors are handled in their own
     * callbacks.
     */
    @Override
    public void onRequestError(int errorCode) {

    }
}
