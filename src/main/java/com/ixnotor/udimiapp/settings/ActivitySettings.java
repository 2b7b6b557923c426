/*
 * Shows the settings screen inside the drawer-navigation shell, with a list of options and a
 * version label. On creation it inflates the layout, hands the shell its views, sets the version
 * text from the stored GodMode flag, builds the options list and starts a profile request. The
 * profile response stores the avatar URL in preferences and then passes the profile to the
 * adapter. The adapter uses that profile to decide which rows appear. Logout is started from the
 * adapter's logout row and runs through a confirmation dialog here.
 */
package com.ixnotor.udimiapp.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.network.ApiInterfaceAuth;
import com.ixnotor.udimiapp.databinding.ActivitySettingsBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.network.ApiInterfaceProfile;
import com.ixnotor.udimiapp.profile.network.reqbody.ProfileBody;
import com.ixnotor.udimiapp.profile.network.response.ResponseProfile;
import com.ixnotor.udimiapp.settings.list.AdapterSettings;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.views.CustomListDivider;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySettings extends ActivityDrawerNavigation {

    private ActivitySettingsBinding viewBinding;
    private AdapterSettings adapterSettings;
    /**
     * Counts taps on the version label since the last toggle; it resets only when it reaches 5.
     */
    private int godClicks = 0;

    /**
     * Taps one to four do nothing visible; the fifth flips PREFS_GOD, updates the label suffix and
     * resets the counter. For example, with the flag off, taps 1–5 turn it on, and five more turn
     * it off. Because the stored flag is either true or false, one branch always matches at 5, so
     * the counter never passes 5.
     */
    void clickOnVer() {
        godClicks++;
        if(godClicks == 5 && !getPreferences().getBoolean(Constants.PREFS_GOD, false)) {
            getPreferences().edit().putBoolean(Constants.PREFS_GOD, true).apply();
            viewBinding.textViewAppVer.setText(getString(R.string.app_ver_label, Utils.getAppNameVer(this), "_GodMode"));
            Toast.makeText(this, "GodMode ON", Toast.LENGTH_SHORT).show();
            godClicks = 0;
        } else if (godClicks == 5 && getPreferences().getBoolean(Constants.PREFS_GOD, false)) {
            getPreferences().edit().putBoolean(Constants.PREFS_GOD, false).apply();
            viewBinding.textViewAppVer.setText(getString(R.string.app_ver_label, Utils.getAppNameVer(this), ""));
            godClicks = 0;
            Toast.makeText(this, "GodMode OFF", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        viewBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // The parent shell needs these views before any drawer, cart or pager behaviour it drives
        // can work, so this must follow setContentView.
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.viewPagerNavigation,
                viewBinding.imageViewDrawer, viewBinding.drawerLayout, viewBinding.containerMain);

        viewBinding.textViewAppVer.setOnClickListener((view) -> {
            clickOnVer();
        });

        // Restores the label suffix from the saved flag so it matches across restarts; clickOnVer
        // keeps it in sync afterwards.
        if(getPreferences().getBoolean(Constants.PREFS_GOD, false)) {
            viewBinding.textViewAppVer.setText(getString(R.string.app_ver_label, Utils.getAppNameVer(this), "_GodMode"));
        } else {
            viewBinding.textViewAppVer.setText(getString(R.string.app_ver_label, Utils.getAppNameVer(this), ""));
        }

        // The adapter must exist before getProfileData's callback runs, which is why it is created
        // first; the callback still null-checks it.
        initOptionsList();
        getProfileData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initOptionsList() {
        adapterSettings = new AdapterSettings(this, getPreferences());
        viewBinding.listSettings.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listSettings.addItemDecoration(new CustomListDivider(R.drawable.search_divider));
        viewBinding.listSettings.setAdapter(adapterSettings);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the toolbar home arrow but still falls through to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }


    /**
     * Called from the adapter's logout row. Nothing happens until the user confirms in the dialog.
     */
    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_logout_title).setMessage(R.string.alert_logout_message)
                .setNegativeButton(R.string.alert_logout_dismiss, (dialog, which) -> {
                    // User cancelled the dialog
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.alert_logout_ok, (dialog, which) -> {
                    // User clicked OK button

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Clears shown notifications and the launcher badge count only when the
                    // notification service is available.
                    if(notificationManager != null) {
                        notificationManager.cancelAll();
                        ShortcutBadger.removeCount(this);
                    }

                    // The server call is only enqueued, so local data is cleared and the start
                    // screen opens without waiting for its outcome.
                    sendLogoutRequest();
                    cleanUserData(this);
                    goToStart();
                });
        // Create the AlertDialog object and show it
        builder.create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the profile only for request code 996 with RESULT_OK, and only once the adapter
        // exists.
        if (requestCode == 996 && resultCode == RESULT_OK) {
            if (adapterSettings != null) {
                getProfileData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void updateData() {
        getProfileData();
    }

    /**
     * Shows the spinner, posts the stored user id to the profile endpoint and hides the spinner on
     * either response or failure. If no id is stored, an empty id is sent.
     */
    private void getProfileData() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ProfileBody body = new ProfileBody();
        body.setId(getPreferences().getString(Constants.PREFS_ID, ""));
        ApiInterfaceProfile apiInterfaceProfile = ApiClient.getClient(this, this).create(ApiInterfaceProfile.class);
        Call<ResponseProfile> call = apiInterfaceProfile.getProfileData(body);
        call.enqueue(new Callback<ResponseProfile>() {
            @Override public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response != null && response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().getProfile() != null) {
                        // The avatar is written before setProfile because setProfile triggers a
                        // rebind, and the header reads PREFS_AVATAR from preferences; apply()
                        // updates the in-memory value at once.
                        getPreferences().edit()
                                .putString(Constants.PREFS_AVATAR, response.body().getData().getProfile().getProfileAvatar()).apply();
                        if(adapterSettings != null)
                            adapterSettings.setProfile(response.body().getData().getProfile());
                    }
                }
            }

            @Override public void onFailure(Call<ResponseProfile> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed or rejected logout request has no
     * effect on the app.
     */
    private void sendLogoutRequest() {
        ApiInterfaceAuth apiInterfaceAuth = ApiClient.getClient(this, null).create(ApiInterfaceAuth.class);
        Call<ResponseWithError> call = apiInterfaceAuth.logout();
        call.enqueue(new Callback<ResponseWithError>() {
            @Override public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {

            }

            @Override public void onFailure(Call<ResponseWithError> call, Throwable t) {

            }
        });
    }
}
