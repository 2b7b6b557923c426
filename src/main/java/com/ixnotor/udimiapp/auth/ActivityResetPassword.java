/*
 * Runs the last step of password recovery. The reset key and link URL come from the starting
 * intent. Unless the intent marks a phone flow, the key is checked with the server first, and the
 * result picks a screen state in initRestoreView: a hidden form while waiting, the new-password
 * form, an expired-link notice, or leaving for the browser. Submitting the form checks both fields
 * on the device and sends the key with the password. On success it stores the returned account
 * data and opens the dashboard as a fresh task.
 */
package com.ixnotor.udimiapp.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyCheckKey;
import com.ixnotor.udimiapp.auth.network.reqbody.BodyRestorePassword;
import com.ixnotor.udimiapp.auth.network.response.ForgotRestoreData;
import com.ixnotor.udimiapp.auth.network.response.ResponseForgotCheckKey;
import com.ixnotor.udimiapp.auth.network.response.ResponseForgotRestore;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.databinding.ActivityResetPasswordBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityResetPassword extends BaseActivity implements RetrofitErrorHandler {
    private ActivityResetPasswordBinding viewBinding;
    private ProgressDialog progressDialog;

    /**
     * Read from the intent extras "Key" and "Url". The key is sent by both checkKey and
     * setPassword, and the url is opened in the browser for any status initRestoreView does not
     * handle.
     */
    private String key;
    private String url;

    /**
     * Filled from preferences with defaults of 6 and 128. The defaults apply until
     * ActivityResetPasswordIndex.getLimits has stored limits from the server.
     */
    int passwordMin;
    int passwordMax;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        key = getIntent().getStringExtra("Key");
        url = getIntent().getStringExtra("Url");
        passwordMin = getPreferences().getInt(Constants.PREFS_LIMIT_PASSWORD_MIN, 6);
        passwordMax = getPreferences().getInt(Constants.PREFS_LIMIT_PASSWORD_MAX, 128);

        // initView must run before the state is chosen, because it ends with initRestoreView(-1),
        // which hides the form. Running it after initRestoreView(0) would hide the form again in
        // the phone flow.
        initClickListeners();
        initView();
        // The phone flow skips the key check and shows the form at once, while the key field is
        // still sent later by setPassword.
        if (getIntent().getBooleanExtra("Phone", false)) {
            initRestoreView(0);
        } else {
            checkKey();
        }
    }

    private void initClickListeners() {
        viewBinding.containerContinue.setOnClickListener(v -> clickContinue());
        viewBinding.containerLogo.setOnClickListener(v -> goToStartPage());
    }

    private void goToStartPage() {
        Intent intent = new Intent(this, ActivityStart.class);
        startActivity(intent);
        finish();
    }


    private void initView() {
        // The LengthFilter caps input at passwordMax, so clickContinue only has to check the
        // minimum length.
        viewBinding.editTextNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordMax)});
        viewBinding.editTextRetypePassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordMax)});

        // The text is centred while the field is empty and aligned to the start once the user
        // types. The retype field below does the same.
        viewBinding.editTextNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewBinding.editTextNewPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    viewBinding.editTextNewPassword.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewBinding.editTextRetypePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewBinding.editTextRetypePassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    viewBinding.editTextRetypePassword.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Pressing Done on the retype field submits like the Continue button, and returning true
        // consumes the action.
        viewBinding.editTextRetypePassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clickContinue();
                return true;
            }
            return false;
        });

        // The whole form stays hidden until checkKey's response or the phone branch picks a state.
        initRestoreView(-1);
    }

    /**
     * -1 hides everything, 0 shows the form, and 410 shows the expired-link notice. Any other
     * value finishes this task's activities and opens url in the browser. That includes the 500
     * passed on network failure, and an HTTP code such as 200 when the body has no error object.
     */
    private void initRestoreView(int status) {
        if (status == -1) {
            viewBinding.textViewResetLabel.setVisibility(View.GONE);
            viewBinding.editTextNewPassword.setVisibility(View.GONE);
            viewBinding.editTextRetypePassword.setVisibility(View.GONE);
            viewBinding.containerContinue.setVisibility(View.GONE);
            viewBinding.textViewNotif.setVisibility(View.GONE);
        } else if (status == 0) {
            viewBinding.textViewResetLabel.setVisibility(View.VISIBLE);
            viewBinding.editTextNewPassword.setVisibility(View.VISIBLE);
            viewBinding.editTextRetypePassword.setVisibility(View.VISIBLE);
            viewBinding.containerContinue.setVisibility(View.VISIBLE);
            viewBinding.textViewNotif.setVisibility(View.GONE);
            viewBinding.textViewResetLabel.setText(R.string.reset_my_password);
        } else if (status == 410) {
            viewBinding.editTextNewPassword.setVisibility(View.GONE);
            viewBinding.editTextRetypePassword.setVisibility(View.GONE);
            viewBinding.containerContinue.setVisibility(View.GONE);
            viewBinding.textViewResetLabel.setVisibility(View.VISIBLE);
            viewBinding.textViewNotif.setVisibility(View.VISIBLE);
            viewBinding.textViewResetLabel.setText(R.string.link_expired);
            String htmlText = "Forgot password links expire within 1 day." +
                    "<br><br>Go to <a href=restore>Restore password page</a>." +
                    "<br><br>Type your email address and click \"Continue\". System will send you new email." +
                    "<br><br>Go to your inbox and click the link inside email.";
            // The lambda ignores which link was tapped. Any tap clears the task's activities and
            // opens ActivityResetPasswordIndex to request a new link.
            Utils.setTextViewHTML(viewBinding.textViewNotif, htmlText, link -> {
                Intent intent = new Intent(this, ActivityResetPasswordIndex.class);
                finishAffinity();
                startActivity(intent);
            });
        } else {
            finishAffinity();
            openUrlDirectlyInBrowser(url);
        }
    }

    private void clickContinue() {
        String newPassword = viewBinding.editTextNewPassword.getText().toString();
        String retypedPassword = viewBinding.editTextRetypePassword.getText().toString();
        // Clearing both errors first means only the first failing check below shows a message.
        viewBinding.editTextNewPassword.setError(null);
        viewBinding.editTextRetypePassword.setError(null);
        // The checks run in order: empty new password, empty retyped password, mismatch, then too
        // short. Only the first failure is reported.
        if (newPassword.isEmpty()) {
            viewBinding.editTextNewPassword.requestFocus();
            viewBinding.editTextNewPassword.setError(getString(R.string.empty_field));
        } else if (retypedPassword.isEmpty()) {
            viewBinding.editTextRetypePassword.requestFocus();
            viewBinding.editTextRetypePassword.setError(getString(R.string.empty_field));
        } else {
            if (!newPassword.equals(retypedPassword)) {
                viewBinding.editTextRetypePassword.requestFocus();
                viewBinding.editTextRetypePassword.setError(getString(R.string.passwords_do_not_match));
            } else {
                // For example, with passwordMin 6 the password "abc12" (length 5) fails here. The
                // count 6 picks the plural form of the character_cnt text.
                if (newPassword.length() < passwordMin) {
                    String error = getString(R.string.error_field_len_short, "Password", getResources().getQuantityString(R.plurals.character_cnt, passwordMin, passwordMin));
                    viewBinding.editTextNewPassword.requestFocus();
                    viewBinding.editTextNewPassword.setError(error);
                } else {
                    setPassword(newPassword, retypedPassword);
                }
            }
        }
    }


    /**
     * The progress dialog stays up until a response or a failure, so the screen cannot be used
     * while the key is checked.
     */
    private void checkKey() {
        progressDialog.show();

        BodyCheckKey body = new BodyCheckKey(key);

        ApiInterfaceAuth apiInterface =  ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);
        Call<ResponseForgotCheckKey> call = apiInterface.checkKey(body);
        call.enqueue(new Callback<ResponseForgotCheckKey>() {
            @Override
            public void onResponse(@NonNull Call<ResponseForgotCheckKey> call, @NonNull Response<ResponseForgotCheckKey> response) {
                progressDialog.dismiss();
                // An error code in the body takes precedence over the HTTP code. For example, body
                // error code 0 shows the form and 410 shows the expired notice.
                if (response.body() != null && response.body().getError() != null) {
                    initRestoreView(response.body().getError().getErrorCode());
                } else {
                    initRestoreView(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseForgotCheckKey> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // A network failure becomes 500, which falls into initRestoreView's last branch
                // and opens the url in the browser.
                initRestoreView(500);
            }
        });
    }


    private void setPassword(String password, String passwordRepeat) {
        Utils.hideKeyboard(this);
        progressDialog.show();

        BodyRestorePassword bodyRestorePassword = new BodyRestorePassword(key, password, passwordRepeat);

        ApiInterfaceAuth apiInterface = ApiClient.getClient(this, this).create(ApiInterfaceAuth.class);
        Call<ResponseForgotRestore> call = apiInterface.restorePassword(bodyRestorePassword);
        call.enqueue(new Callback<ResponseForgotRestore>() {
            @Override
            public void onResponse(@NonNull Call<ResponseForgotRestore> call, @NonNull Response<ResponseForgotRestore> response) {
                progressDialog.dismiss();
                // Success needs all of these: an HTTP success, an error object with code 0, and
                // data. Anything else shows the server's message if there is one, otherwise a
                // generic error.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0 && response.body().getData() != null) {
                    saveAccount(response.body().getData());
                } else {
                    if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(getString(R.string.volley_error));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseForgotRestore> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                showError(getString(R.string.volley_error));
            }
        });
    }

    /**
     * Hiding the progress dialog and the keyboard keeps the Snackbar visible and the screen usable
     * again.
     */
    private void showError(String message) {
        progressDialog.hide();
        Utils.hideKeyboard(this);
        Snackbar.make(viewBinding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRequestError(int code) {
    }

    private void saveAccount(ForgotRestoreData data) {
        // The client is recreated before the new auth token is written to preferences.
        ApiClient.recreateClient();

        // save user data
        getPreferences()
                .edit()
                .putString(Constants.PREFS_AUTH_TOKEN, data.getCode())
                .putString(Constants.PREFS_USERNAME, data.getName())
                .putString(Constants.PREFS_ID, data.getId())
                .putString(Constants.PREFS_AVATAR, data.getAvatar())
                .putString(Constants.PREFS_LOGIN, data.getLogin())
                .putBoolean(Constants.PREFS_FROM_CTRL, data.getFromCtrl())
                .apply();

        Intent intent = new Intent(this, ActivityDashboard.class);
        // NEW_TASK with CLEAR_TASK, together with finishAffinity, leaves only the dashboard on the
        // back stack, so Back cannot return to the recovery screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finishAffinity();
        startActivity(intent);
    }
}
