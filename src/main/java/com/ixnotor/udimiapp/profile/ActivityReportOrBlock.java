/*
 * Shows block, hide-in-search and spam-report controls for the profile whose ID arrives in the
 * "PartnerID" extra. onCreate fetches the profile. On success initView fills the checkboxes from
 * its flags and only then attaches their listeners; any failure swaps the form for an error panel
 * whose retry fetches again. Each checkbox change sends an add or remove request, and a failure
 * puts the box back without sending another request. The spam button opens ActivityReportSpam, or,
 * when the profile is already marked, sends a spam request from here and clears the local mark on
 * success.
 */
package com.ixnotor.udimiapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityReportOrBlockBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.BodySpamReport;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.reqbody.UserActionBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityReportOrBlock extends AuthorizedBaseActivity {

    private ActivityReportOrBlockBinding viewBinding;
    private ApiInterfaceProfile apiInterfaceProfile;
    private String profileID;
    /**
     * Null until the first successful fetch. initView and the spam button read its flags, and
     * successful actions update it in place.
     */
    private Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityReportOrBlockBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        profileID = getIntent().getStringExtra("PartnerID");

        // One client serves the fetch, block, hide and undo-spam requests.
        apiInterfaceProfile = ApiClient.getClient(this, null).create(ApiInterfaceProfile.class);

        getProfile();

        initClickListeners();
    }

    private void initClickListeners() {

        viewBinding.imageViewBackArrow.setOnClickListener(v->{
            finish();
        });

        viewBinding.textViewTryAgain.setOnClickListener(v->{
            viewBinding.containerError.setVisibility(View.GONE);
            getProfile();
        });

        viewBinding.textViewReportSpam.setOnClickListener(v -> {
            // A value of 1 means the profile is already reported, so the same button undoes the
            // report instead of opening the form.
            if (profile.getIsSpam() == 1) {
                undoReportSpam();
            } else {
                Intent intent = new Intent(ActivityReportOrBlock.this, ActivityReportSpam.class);
                intent.putExtra("Profile", profile);
                // The callback marks the profile as spam and closes this screen as well.
                activityLauncher.launch(intent, result -> {
                    profile.setIsSpam(1);
                    finish();
                });
            }
        });

    }

    /**
     * Called only from a successful fetch, after profile has been set.
     */
    private void initView() {
        viewBinding.containerError.setVisibility(View.GONE);
        viewBinding.checkboxBlockMessaging.setChecked(profile.getIsBlock() == 1);
        viewBinding.checkboxHideInSearch.setChecked(profile.getIsHidden() == 1);
        if (profile.getIsSpam() == 1) {
            viewBinding.textViewReportSpam.setText(R.string.undo_report_spam);
        } else {
            viewBinding.textViewReportSpam.setText(R.string.report_spam);
        }

        // Hide-in-search is offered only when the profile's seller flag is 1.
        if (profile.getIsSellerActive() == 1) {
            viewBinding.checkboxHideInSearch.setVisibility(View.VISIBLE);
            viewBinding.textViewHideInSearchHint.setVisibility(View.VISIBLE);
        } else {
            viewBinding.checkboxHideInSearch.setVisibility(View.GONE);
            viewBinding.textViewHideInSearchHint.setVisibility(View.GONE);
        }

        viewBinding.containerBlockForm.setVisibility(View.VISIBLE);

        // Listeners are attached only after the boxes are filled from the profile flags above, so
        // those setChecked calls send no request. Attaching them earlier would echo each loaded
        // state back to the server.
        viewBinding.checkboxBlockMessaging.setOnCheckedChangeListener((buttonView, isChecked) -> {
            blockUser(buttonView, isChecked);
        });

        viewBinding.checkboxHideInSearch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            hideUser(buttonView, isChecked);
        });
    }

    private void getProfile() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ProfileBody profileBody = new ProfileBody();
        profileBody.setId(profileID);
        apiInterfaceProfile.getProfileData(profileBody).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                // Success needs an HTTP success, a body with data, an error object that is present
                // and an error code of 0. A missing error object also counts as failure.
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null || response.body().getError() == null || response.body().getError().getErrorCode() != 0) {
                    viewBinding.containerBlockForm.setVisibility(View.GONE);
                    viewBinding.containerError.setVisibility(View.VISIBLE);
                    return;
                }
                // initView runs on every successful fetch, including after a retry.
                profile = response.body().getData().getProfile();
                initView();
            }

            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.containerBlockForm.setVisibility(View.GONE);
                viewBinding.containerError.setVisibility(View.VISIBLE);
            }
        });
    }

    private void blockUser(CompoundButton buttonView, boolean isChecked) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        // The box stays disabled until the request ends, so it cannot be toggled again while a
        // request is in flight.
        buttonView.setEnabled(false);

        // isChecked picks the action: ticking sends "add" and unticking sends "remove".
        UserActionBody userActionBody = new UserActionBody(profileID, isChecked ? "add" : "remove");
        apiInterfaceProfile.setUserBlock(userActionBody).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                buttonView.setEnabled(true);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // On success only the local flag and the activity result change, since the box
                    // already shows the new state.
                    profile.setIsBlock(isChecked ? 1 : 0);
                    setResult(Activity.RESULT_OK);
                } else if (response.body() != null && response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                    // The listener is detached while the box is flipped back; otherwise setChecked
                    // would call blockUser and send the reverse request. For example, a failed
                    // "add" unticks the box without sending "remove". A new listener is attached
                    // afterwards because null replaced the one from initView.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener((buttonView1, isChecked1) -> blockUser(buttonView1, isChecked1));
                    showSnackbar(response.body().getError().getErrorMessage());
                } else {
                    // Without a usable server message, the same revert runs and the generic error
                    // string is shown.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener((buttonView1, isChecked1) -> blockUser(buttonView1, isChecked1));
                    showSnackbar(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                buttonView.setEnabled(true);
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(!isChecked);
                buttonView.setOnCheckedChangeListener((buttonView1, isChecked1) -> blockUser(buttonView1, isChecked1));
                showSnackbar(getString(R.string.volley_error));
            }
        });
    }

    /**
     * Follows the same flow as blockUser, but for the hidden flag and the hideUser endpoint.
     */
    private void hideUser(CompoundButton buttonView, boolean isChecked) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        buttonView.setEnabled(false);

        UserActionBody userActionBody = new UserActionBody(profileID, isChecked ? "add" : "remove");
        apiInterfaceProfile.hideUser(userActionBody).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                buttonView.setEnabled(true);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    profile.setIsHidden(isChecked ? 1 : 0);
                    setResult(Activity.RESULT_OK);
                } else if (response.body() != null && response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                    // Reverts the box the same way as blockUser, re-attaching a listener that
                    // calls hideUser.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener((buttonView1, isChecked1) -> hideUser(buttonView1, isChecked1));
                    showSnackbar(response.body().getError().getErrorMessage());
                } else {
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener((buttonView1, isChecked1) -> hideUser(buttonView1, isChecked1));
                    showSnackbar(getString(R.string.volley_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                buttonView.setEnabled(true);
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(!isChecked);
                buttonView.setOnCheckedChangeListener((buttonView1, isChecked1) -> hideUser(buttonView1, isChecked1));
                showSnackbar(getString(R.string.volley_error));
            }
        });
    }

    /**
     * Sends a spam request with only the profile ID and no comment. An error code of 0 in the
     * reply clears the local spam flag and resets the button label.
     */
    private void undoReportSpam() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        // The button is disabled so another undo cannot start until this request ends.
        viewBinding.textViewReportSpam.setEnabled(false);

        apiInterfaceProfile.sendSpamReport(new BodySpamReport(profile.getId())).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.textViewReportSpam.setEnabled(true);

                // An HTTP failure, or a body without an error object, shows the generic error and
                // leaves the flag unchanged.
                if (!response.isSuccessful() || response.body() == null || response.body().getError() == null) {
                    showSnackbar(getString(R.string.error_while_processing_request));
                    return;
                }

                if (response.body().getError().getErrorCode() == 0) {
                    profile.setIsSpam(0);
                    viewBinding.textViewReportSpam.setText(R.string.report_spam);
                } else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null) {
                    showSnackbar(response.body().getError().getErrorMessage());
                } else {
                    showSnackbar(getString(R.string.error_while_processing_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.textViewReportSpam.setEnabled(true);
                showSnackbar(getString(R.string.error_while_processing_request));
            }
        });
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(viewBinding.getRoot(), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

}
