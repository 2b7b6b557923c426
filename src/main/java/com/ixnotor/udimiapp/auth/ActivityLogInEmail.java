/*
 * Signs a user in with a password for an account whose uid and login arrive in the launching
 * intent, then stores the returned session and leaves the screen. On start it asks the server
 * whether a captcha is required and caches the answer in isAuthCaptchaShown. The login button and
 * the keyboard Done action both run clickAuth, which either sends the password or first runs a
 * reCAPTCHA challenge whose token rides along with the next request. Each failed attempt clears
 * that token and asks the captcha question again, so the flag follows the server after every try.
 * On success the account fields go to preferences, and the BackToActivity extra decides between
 * opening the dashboard and returning a result.
 */
package com.ixnotor.udimiapp.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.ixnotor.udimiapp.databinding.ActivityLoginEmailBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLogInEmail extends BaseActivity implements RetrofitErrorHandler {
    private ActivityLoginEmailBinding viewBinding;
    private ProgressDialog progressDialog;
    /**
     * Read once in onCreate; when true, a successful login returns RESULT_OK to the caller instead
     * of opening the dashboard.
     */
    private boolean backToActivity;
    private String login;
    private String uid;

    /**
     * Written only by the checkAuthCaptcha callback and by a passed captcha; until the first check
     * replies it stays false, so an early tap sends the password with no captcha.
     */
    private boolean isAuthCaptchaShown = false;
    /**
     * Token from a passed reCAPTCHA challenge, sent with the next auth request and then set back
     * to null on every outcome, so each token serves one attempt only.
     */
    private String captchaAuthToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backToActivity = getIntent().getBooleanExtra("BackToActivity", false);

        viewBinding = ActivityLoginEmailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        login = getIntent().getStringExtra("Login");
        uid = getIntent().getStringExtra("UID");

        // Started before the views are wired so the answer is usually in by the first tap; the
        // reply only sets a flag, so a slow reply merely lets the first attempt go out without a
        // captcha.
        checkAuthCaptcha(uid);

        initClickListeners();
        initView();
    }

    private void initClickListeners() {
        viewBinding.containerBack.setOnClickListener(view -> finish());
        viewBinding.containerForgotPassword.setOnClickListener(view -> forgotPassword());
        viewBinding.containerLogin.setOnClickListener(view -> clickAuth());
        viewBinding.containerLogo.setOnClickListener(view -> goToStartPage());
    }

    private void goToStartPage() {
        startActivity(new Intent(this, ActivityStart.class));
        finish();
    }

    private void initView() {
        viewBinding.textViewLoginLabel.setText(login);

        viewBinding.editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence,
                                      int start, int before, int count) {
                // Typed text is left-aligned, while the empty field is centered.
                if (charSequence.length() > 0) {
                    viewBinding.editTextPassword.setGravity(
                            Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    viewBinding.editTextPassword.setGravity(
                            Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        viewBinding.editTextPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Done on the keyboard takes the same path as tapping login; returning true consumes
            // the action, while other actions fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clickAuth();
                return true;
            }

            return false;
        });
    }

    private void forgotPassword() {
        Intent intent = new Intent(this, ActivityResetPasswordIndex.class);
        // The current login is passed on so the reset screen starts from the same account.
        intent.putExtra("Login", login);

        startActivity(intent);
    }

    private void clickAuth() {
        String password = viewBinding.editTextPassword.getText().toString();

        if (password.isEmpty()) {
            // The field takes focus before its error is set, so the empty-field message shows at
            // the password box.
            viewBinding.editTextPassword.setError(null);
            viewBinding.editTextPassword.requestFocus();
            viewBinding.editTextPassword.setError(getString(R.string.empty_field));
        } else {
            // When a captcha is required the password is not sent yet; showCaptcha clears the flag
            // on a valid token and calls clickAuth again, and that second pass rereads the field
            // and reaches auth.
            if (!isAuthCaptchaShown) {
                auth(password);
            } else {
                showCaptcha();
            }
        }
    }

    private void auth(String password) {
        progressDialog.show();

        // Password login: uid and password are filled, the pin slot is null, and the captcha token
        // is null unless a challenge was just passed.
        BodyAuth body = new BodyAuth(uid, password, null, captchaAuthToken);

        ApiInterfaceAuth apiInterface = ApiClient.getClient(this, this)
                .create(ApiInterfaceAuth.class);
        Call<ResponseAuth> call = apiInterface.authVerify(body);

        call.enqueue(new Callback<ResponseAuth>() {
            @Override
            public void onResponse(Call<ResponseAuth> call, Response<ResponseAuth> response) {
                progressDialog.dismiss();

                // Success needs an HTTP success and a body whose error object reports code 0; a
                // body without an error object takes the failure branch.
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    if (captchaAuthToken != null)
                        captchaAuthToken = null;

                    Utils.hideKeyboard(ActivityLogInEmail.this);
                    saveAccount(login, response.body().getData().getCode(), response.body().getData()
                                    .getName(), response.body().getData().getId(),
                            response.body().getData().getAvatar(),
                            response.body().getData().getFromCtrl());

                } else {
                    if (response.body() != null &&
                            response.body().getError() != null &&
                            response.body().getError().getErrorMessage() != null &&
                            response.body().getError().getErrorMessage().length() > 0) {

                        // Code 429 while a token was sent is shown as a rejected captcha rather
                        // than with the server's message.
                        if (response.body().getError().getErrorCode() == 429 && captchaAuthToken != null) {
                            captchaAuthToken = null;

                            showError("Invalid captcha");
                        } else {
                            showError(response.body().getError().getErrorMessage());
                        }

                        // After any refused attempt the captcha requirement is fetched again, so
                        // the next tap may demand a challenge.
                        checkAuthCaptcha(uid);
                    } else {
                        showError(getString(R.string.volley_error));
                        checkAuthCaptcha(uid);
                    }
                    // Cleared on every failure path so a used token is never sent twice.
                    captchaAuthToken = null;
                }
            }

            @Override
            public void onFailure(Call<ResponseAuth> call, Throwable t) {
                progressDialog.dismiss();
                // A transport failure gets the same cleanup as an error reply: token dropped,
                // generic message, captcha state refreshed.
                captchaAuthToken = null;
                showError(getString(R.string.volley_error));
                checkAuthCaptcha(uid);
            }
        });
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
                // The flag changes only on a complete reply with code 0; HTTP errors and failures
                // keep the previous value.
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getError() != null &&
                        response.body().getData() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    isAuthCaptchaShown = response.body().getData().isCaptchaShown();
                }
            }

            @Override
            public void onFailure(Call<ResponseCaptchaShown> call, Throwable t) {

            }
        });
    }

    private void showCaptcha() {
        // Listeners are registered with this activity, so the Tasks API drops them when the
        // activity stops.
        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, response -> {
                    String userResponseToken = response.getTokenResult();
                    // A null or empty token does nothing: the flag stays true, so the next tap
                    // opens the challenge again.
                    if (userResponseToken != null && !userResponseToken.isEmpty()) {
                        isAuthCaptchaShown = false;
                        captchaAuthToken = userResponseToken;

                        clickAuth();
                    }
                })
                .addOnFailureListener(this, e -> showError("Captcha error"));
    }

    private void showError(String error) {
        // Called from request and captcha paths alike; it hides the progress dialog so the
        // Snackbar is not covered.
        progressDialog.hide();
        Utils.hideKeyboard(this);
        Snackbar.make(viewBinding.getRoot(), error, Snackbar.LENGTH_LONG).show();
    }

    private void saveAccount(String login, String authToken, String username, String id,
                             String avatar, boolean isFromControl) {
        // The shared client is rebuilt at sign-in, before the new token is written to preferences.
        ApiClient.recreateClient();

        // apply() writes in the background; the dashboard or the caller starts right after it.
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
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the dashboard cannot
            // return to the login screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * ApiClient's error callback is not used here; each request handles its own errors in its
     * callbacks.
     */
    @Override
    public void onRequestError(int errorCode) {

    }
}
