/*
 * Collects an optional comment and sends a spam report for the profile received under the
 * "Profile" extra. The send button and the keyboard's Done action both call sendSpamReport. It
 * hides the keyboard, shows progress and posts the profile ID with the comment text. A reply with
 * error code 0 sets RESULT_OK and closes the screen; any other outcome keeps the screen open and
 * shows the server's message or a generic error.
 */
package com.ixnotor.udimiapp.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityReportSpamBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.BodySpamReport;
import com.ixnotor.udimiapp.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityReportSpam extends AuthorizedBaseActivity {

    private ActivityReportSpamBinding viewBinding;
    private Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityReportSpamBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // sendSpamReport reads this profile's ID, so the extra must be present.
        profile = (Profile) getIntent().getSerializableExtra("Profile");

        initClickListeners();
    }

    private void initClickListeners() {
        viewBinding.imageViewBackArrow.setOnClickListener(v->{
            finish();
        });
        viewBinding.textViewSendReport.setOnClickListener(v->{
            sendSpamReport();
        });
        viewBinding.editTextRatingComment.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true for Done consumes the action so the editor does no default handling;
            // other actions are not consumed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendSpamReport();
                return true;
            }
            return false;
        });
    }

    private void sendSpamReport() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        Utils.hideKeyboard(this);

        // A new client is built for each send.
        ApiInterfaceProfile apiInterface = ApiClient.getClient(ActivityReportSpam.this, null).create(ApiInterfaceProfile.class);

        BodySpamReport bodySpamReport = new BodySpamReport(profile.getId());
        // The comment is sent exactly as typed and may be empty; this method checks neither its
        // length nor its content.
        bodySpamReport.setComment(viewBinding.editTextRatingComment.getText().toString());
        apiInterface.sendSpamReport(bodySpamReport).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                // An HTTP failure, a missing body or a missing error object ends here with an
                // error snackbar.
                if (!response.isSuccessful() || response.body() == null || response.body().getError() == null) {
                    if (response.body() != null && response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                        showSnackbar(response.body().getError().getErrorMessage());
                    } else {
                        showSnackbar(getString(R.string.volley_error));
                    }
                    return;
                }
                // Only code 0 counts as success: the caller receives RESULT_OK and this screen
                // closes.
                if (response.body().getError().getErrorCode() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                    showSnackbar(response.body().getError().getErrorMessage());
                } else {
                    showSnackbar(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                // Nothing is retried automatically; the user can press send again.
                viewBinding.progressBar.setVisibility(View.GONE);
                showSnackbar(getString(R.string.volley_error));
            }
        });
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(viewBinding.getRoot(), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

}
