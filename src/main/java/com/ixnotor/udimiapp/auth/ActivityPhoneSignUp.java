/*
 * Collects a name and phone number for SMS sign-up, keeps a country label in step with the dialing
 * code typed at the start of the phone field, and asks the server to text a verification code.
 * onCreate takes country data from the intent or the network, fetches the server's captcha flag,
 * reads length limits from preferences, and then wires the views. trySendCode validates the input
 * and either sends at once or first gets a SafetyNet reCAPTCHA token through showCaptcha. A
 * successful send opens the verify screen, whose result stores the login in preferences and opens
 * the dashboard. The phone watcher, the picker callback and setCountryValues share the fields
 * number, countryCode, countryName and userPickCountry.
 */
package com.ixnotor.udimiapp.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.auth.network.reqbody.BodySmsSignUp;
import com.ixnotor.udimiapp.auth.network.response.CountryItem;
import com.ixnotor.udimiapp.auth.network.response.ResponseCaptchaShown;
import com.ixnotor.udimiapp.auth.network.response.ResponseCountryOptions;
import com.ixnotor.udimiapp.auth.network.response.ResponseSignUpSms;
import com.ixnotor.udimiapp.dashboard.ActivityDashboard;
import com.ixnotor.udimiapp.databinding.ActivityPhoneSignupBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.PhoneCodesData;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPhoneSignUp extends BaseActivity implements RetrofitErrorHandler {

    private ActivityPhoneSignupBinding viewBinding;
    private ProgressDialog progressDialog;

    /**
     * Phone field text with the current country code cut from the front; setCountryValues puts a
     * newly picked code before it, so the rest of the number survives a country change.
     */
    private String number = "";
    /**
     * Set by showCaptcha and attached to every sign-up request while non-null; cleared when the
     * server answers 429 to a request that carried it.
     */
    private String captchaToken;
    private String countryCode;
    private String countryName = "";

    /**
     * userPickCountry tells the phone watcher that the next text change was written by
     * setCountryValues after a pick, so the picked name is kept instead of being derived from
     * digits; isSignUpCaptchaShown, when true, routes trySendCode through showCaptcha.
     */
    private boolean userPickCountry = false,
            isSignUpCaptchaShown = false;
    /**
     * Numeric dialing code to country name, used by the phone watcher to turn typed digits into a
     * country.
     */
    private Map<Integer, String> countriesCodeMap;
    private Map<String, String> countriesMap;
    private ArrayList<CountryItem> countries;
    /**
     * Min values are checked in trySendCode; max values become input length filters in initView.
     */
    private int nameMin, phoneMin, nameMax, phoneMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPhoneSignupBinding.inflate(getLayoutInflater());

        progressDialog = new ProgressDialog(ActivityPhoneSignUp.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // May be null, in which case initView leaves the phone field empty.
        countryCode=getIntent().getStringExtra("DefaultCode");

        // When the caller passes no list it is fetched in the background, so it can still be null
        // if the picker opens first; ActivityPickCountry then loads its own copy.
        countries=(ArrayList<CountryItem>) getIntent().getSerializableExtra("Countries");

        if(countries==null) {
            getCountries();
        } else {
            countriesMap =PhoneCodesData.getCountryNamesMap(countries);
        }

        countriesCodeMap=PhoneCodesData.getCountryCodeNameMap();

        setContentView(viewBinding.getRoot());

        // getInputLimits must run before initView: with the fields still at 0, the LengthFilter(0)
        // filters would block all typing.
        checkSignUpCaptchaShown();
        getInputLimits();
        initView();
        initClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void initClickListeners() {
        viewBinding.containerBack.setOnClickListener(v -> finish());

        viewBinding.editTextCountry.setOnClickListener(v -> pickCountry());

        viewBinding.containerSendCode.setOnClickListener(v -> trySendCode());

        viewBinding.containerLogo.setOnClickListener(v -> goToStartPage());
    }

    private void goToStartPage() {
        Intent intent=new Intent(ActivityPhoneSignUp.this,ActivityStart.class);
        startActivity(intent);
        finish();
    }

    /**
     * Checks run in a fixed order (empty name, empty phone, short name, short phone) and only the
     * first failure is shown; for example, name "A" with nameMin 2 marks the name field with the
     * plural "characters" message for 2.
     */
    private void trySendCode() {
        viewBinding.editTextName.setError(null);
        viewBinding.editTextPhone.setError(null);

        String name = viewBinding.editTextName.getText().toString(),
                phone = viewBinding.editTextPhone.getText().toString();

        if (name.isEmpty()) {
            viewBinding.editTextName.requestFocus();
            viewBinding.editTextName.setError(getString(R.string.empty_field));
        } else if (phone.isEmpty()) {
            viewBinding.editTextPhone.requestFocus();
            viewBinding.editTextPhone.setError(getString(R.string.empty_field));
        } else if (name.length() < nameMin) {
            String nameError = getString(R.string.error_field_len_short,
                    "Name",
                    getResources().getQuantityString(R.plurals.character_cnt, nameMin, nameMin));
            viewBinding.editTextName.requestFocus();
            viewBinding.editTextName.setError(nameError);
        } else if (phone.length() < phoneMin) {
            String phoneError = getString(R.string.error_field_len_short,
                    "Phone",
                    getResources().getQuantityString(R.plurals.digits_cnt, phoneMin, phoneMin));
            viewBinding.editTextPhone.requestFocus();
            viewBinding.editTextPhone.setError(phoneError);
        } else {
            if(!isSignUpCaptchaShown) { // Do not show recaptcha
                sendSmsCode(name,phone);
            } else {
                // On this path the request is sent only after a captcha token arrives.
                showCaptcha(name,phone);
            }
        }
    }

    private void pickCountry() {
        Intent intent = new Intent(ActivityPhoneSignUp.this, ActivityPickCountry.class);
        intent.putExtra("Countries",countries);

        // The picked country overwrites code and name, and the flag is set before setCountryValues
        // so the watcher keeps the picked name on the change that call causes.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                CountryItem country = (CountryItem) result.getData().getSerializableExtra("Country");
                if (country != null) {
                    countryCode = country.getCode();
                    countryName = country.getName();
                    userPickCountry = true;
                    setCountryValues();
                }
            }
        });
    }

    private void initView() {
        viewBinding.editTextName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(nameMax)});
        viewBinding.editTextPhone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(phoneMax)});

        viewBinding.editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field centres its hint; typed text aligns to the start.
                if (s.length() > 0) {
                    viewBinding.editTextName.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                } else {
                    viewBinding.editTextName.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewBinding.editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewBinding.editTextPhone.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                    // Text gets a wider left inset than the centred hint.
                    viewBinding.editTextPhone.setPadding(Utils.dpToPx(19),0,Utils.dpToPx(10),0);
                } else {
                    viewBinding.editTextPhone.setGravity(Gravity.CENTER);
                    viewBinding.editTextPhone.setPadding(Utils.dpToPx(10),0,Utils.dpToPx(10),0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Worked case: if the map has key 1 and the user types "1", countryCode becomes
                // "1"; typing on to "15551234" parses to a number not in the map, so the code
                // stays "1" and number becomes "5551234".
                String change = s.toString().trim();

                // Derive the country from the typed code unless it was just picked from the list
                if(!userPickCountry) {
                    try {
                        // The whole field is parsed, so a code is matched only while the text
                        // equals it exactly, as digits are typed one by one; non-digits or text
                        // beyond int range throw, are logged, and leave countryCode unchanged.
                        int checkCode = Integer.parseInt(s.toString());
                        if(countriesCodeMap.containsKey(checkCode)) {
                            countryCode = String.valueOf(checkCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Emptying the field forgets both the code and the name.
                    if(s.length() == 0) {
                        countryName = "";
                        countryCode = "";
                    } else {
                        try {
                            // An empty countryCode makes the parse throw, which is logged, and the
                            // name stays as it was.
                            int currentCode = Integer.parseInt(countryCode);
                            if(countriesCodeMap.containsKey(currentCode)) {
                                countryName = countriesCodeMap.get(currentCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The skip lasts for one change only, the setText from setCountryValues.
                    userPickCountry = false;
                }

                // countryCode can still be null if no DefaultCode extra came and nothing has set
                // it since; replaceFirst needs a non-null pattern.
                if(countryCode == null) {
                    countryCode = "";
                }

                // With an empty code nothing is removed and number is the whole trimmed text.
                number = change.replaceFirst(countryCode, "");
                viewBinding.editTextCountry.setText(countryName);
            }
        });

        viewBinding.editTextCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewBinding.editTextCountry.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                } else {
                    viewBinding.editTextCountry.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Pre-fills the phone field with the default code, which also runs the phone watcher.
        if(countryCode != null) {
            setCountryValues();
        }

        // The keyboard's Done action submits like the send button.
        viewBinding.editTextPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                trySendCode();
                return true;
            }
            return false;
        });

        // The country field only displays the name; clicking it opens the picker.
        viewBinding.editTextCountry.setFocusable(false);
        viewBinding.editTextCountry.setCursorVisible(false);
        viewBinding.editTextCountry.setKeyListener(null);
    }

    private void setCountryValues() {
        // setText fires the phone watcher, which recomputes number and the country label; the
        // cursor then goes to the end so typing continues after the code.
        viewBinding.editTextPhone.setText(countryCode + number);
        viewBinding.editTextPhone.setSelection(viewBinding.editTextPhone.getText().length());
    }

    private void getInputLimits() {
        // Defaults apply when no limits are stored: name 2 to 25 characters, phone 8 to 15 digits.
        nameMin = getPreferences().getInt(Constants.PREFS_LIMIT_NAME_MIN, 2);
        nameMax = getPreferences().getInt(Constants.PREFS_LIMIT_NAME_MAX, 25);
        phoneMin = getPreferences().getInt(Constants.PREFS_LIMIT_PHONE_MIN, 8);
        phoneMax = getPreferences().getInt(Constants.PREFS_LIMIT_PHONE_MAX, 15);
    }

    /**
     * Error code 0 with a country list counts as success and replaces both the list and its name
     * map; otherwise the server's message is shown, or a generic one when there is none.
     */
    private void getCountries() {
        ApiInterfaceAuth apiInterfaceAuth=ApiClient.getClient(ActivityPhoneSignUp.this, this)
                .create(ApiInterfaceAuth.class);

        Call<ResponseCountryOptions> call = apiInterfaceAuth.getCountryOptions();

        call.enqueue(new Callback<ResponseCountryOptions>() {
            @Override
            public void onResponse(Call<ResponseCountryOptions> call, Response<ResponseCountryOptions> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getData() != null && response.body().getError().getErrorCode() == 0 && response.body().getData().getCountries() != null) {
                    countries=response.body().getData().getCountries();
                    if(countries!=null) {
                        countriesMap =PhoneCodesData.getCountryNamesMap(countries);
                    }
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null
                        && !response.body().getError().getErrorMessage().isEmpty()) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseCountryOptions> call, Throwable t) {

            }
        });
    }

    /**
     * Request errors reported through this handler are not acted on here.
     */
    @Override
    public void onRequestError(int errorCode) {

    }

    /**
     * Runs on create and after every failed send, so the flag follows the server's current rule;
     * any unsuccessful reply leaves the previous value.
     */
    private void checkSignUpCaptchaShown() {
        ApiInterfaceAuth apiInterfaceAuth=ApiClient.getClient(ActivityPhoneSignUp.this, this)
                .create(ApiInterfaceAuth.class);

        Call<ResponseCaptchaShown> call = apiInterfaceAuth.isSignUpCaptchaShown();

        call.enqueue(new Callback<ResponseCaptchaShown>() {
            @Override
            public void onResponse(Call<ResponseCaptchaShown> call, Response<ResponseCaptchaShown> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getData() != null && response.body().getError().getErrorCode() == 0) {
                    isSignUpCaptchaShown = response.body().getData().isCaptchaShown();
                }
            }

            @Override
            public void onFailure(Call<ResponseCaptchaShown> call, Throwable t) {

            }
        });
    }

    /**
     * The progress dialog stays up until a callback hides it.
     */
    private void sendSmsCode(String name, String phone) {
        progressDialog.show();
        ApiInterfaceAuth apiInterfaceAuth=ApiClient.getClient(ActivityPhoneSignUp.this, this)
                .create(ApiInterfaceAuth.class);

        BodySmsSignUp bodySmsSignUp=new BodySmsSignUp(name,phone);
        if(captchaToken!=null) {
            bodySmsSignUp.setCaptcha(captchaToken);
        }
        Call<ResponseSignUpSms> call = apiInterfaceAuth.sendSmsSignUp(bodySmsSignUp);

        call.enqueue(new Callback<ResponseSignUpSms>() {
            @Override
            public void onResponse(Call<ResponseSignUpSms> call, Response<ResponseSignUpSms> response) {
                progressDialog.hide();
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    // The verify screen gets the uid, the phone as the server returned it, and the
                    // resend timeout.
                    verifyNumber(response.body().getData().getUid(), response.body().getData().getPhone(),
                            response.body().getData().getTimeout());
                } else if (response.body() != null && response.body().getError() != null && response.body().getError().getErrorMessage() != null) {
                    // A 429 on a request that carried a token drops the token; the next attempt
                    // asks for a new captcha if the refreshed flag is true, otherwise it is sent
                    // without one.
                    if(response.body().getError().getErrorCode() == 429 && captchaToken!=null) {
                        captchaToken =null;
                        showError("Invalid captcha");
                    } else {
                        showError(response.body().getError().getErrorMessage());
                    }
                    checkSignUpCaptchaShown();
                } else {
                    showError(getString(R.string.volley_error));
                    checkSignUpCaptchaShown();
                }
            }

            @Override
            public void onFailure(Call<ResponseSignUpSms> call, Throwable t) {
                progressDialog.hide();
                showError(getString(R.string.volley_error));
                checkSignUpCaptchaShown();
            }
        });
    }

    private void verifyNumber(String uid, String phone, int timeout) {
        Intent intent=new Intent(ActivityPhoneSignUp.this,ActivityVerify.class);
        intent.putExtra("Phone",phone);
        intent.putExtra("Timeout",timeout);
        intent.putExtra("UID",uid);
        // The verify screen hands the new account's token and id back: the user is signed in and
        // the dashboard opens, as after a login.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ApiClient.recreateClient();
                // The stored login is the server's phone value; the username comes from the name
                // field as it is at that moment.
                getPreferences().edit()
                        .putString(Constants.PREFS_LOGIN, phone)
                        .putString(Constants.PREFS_AUTH_TOKEN, result.getData().getStringExtra("Auth"))
                        .putString(Constants.PREFS_USERNAME, viewBinding.editTextName.getText().toString())
                        .putString(Constants.PREFS_ID, result.getData().getStringExtra("Id"))
                        .apply();
                Intent dashboard = new Intent(this, ActivityDashboard.class);
                // Clearing the task keeps Back from returning to the sign-up screens.
                dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(dashboard);
            }
        });
    }

    /**
     * A non-empty token clears the flag, is stored, and triggers the send; an empty token does
     * nothing; a failure only shows a snackbar.
     */
    private void showCaptcha(String name, String phone) {
        SafetyNet.getClient(ActivityPhoneSignUp.this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, response -> {
                    String userResponseToken = response.getTokenResult();
                    if (userResponseToken != null && !userResponseToken.isEmpty()) {
                        isSignUpCaptchaShown = false;
                        captchaToken = userResponseToken;
                        sendSmsCode(name,phone);
                    }
                })
                .addOnFailureListener(this, e -> {
                    showError("Captcha error");
                });
    }

    /**
     * The dialog and keyboard are hidden first so the snackbar is not covered.
     */
    private void showError(String text) {
        progressDialog.hide();
        Utils.hideKeyboard(this);
        Snackbar.make(viewBinding.getRoot(), text, Snackbar.LENGTH_LONG).show();
    }
}
