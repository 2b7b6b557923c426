/*
 * Loads the push types from the server into a list whose adapter also gets the API client, and
 * offers a retry button when loading fails. onCreate must set up the binding and api before the
 * first getPushSettings call, since that method uses both. A picked ringtone arrives through
 * setNotificationSound, which saves it, rebuilds the notification channel on Android 8 and later,
 * and redraws the first list row.
 */
package com.ixnotor.udimiapp.settings;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityPushSettingsBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.notifications.NotificationUtil;
import com.ixnotor.udimiapp.settings.list.AdapterPushSettings;
import com.ixnotor.udimiapp.settings.network.endpoint.ApiInterfaceSettings;
import com.ixnotor.udimiapp.settings.network.response.ResponsePushSettings;
import com.ixnotor.udimiapp.utility.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Push notification settings: sound and vibration (kept on the device) and one switch per push
 * type (kept on the server).
 */
public class ActivityPushSettings extends BaseActivity {
    private ActivityPushSettingsBinding viewBinding;
    private ApiInterfaceSettings api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPushSettingsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        api = ApiClient.getClient(this, null).create(ApiInterfaceSettings.class);
        viewBinding.listPushSettings.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.imageViewBack.setOnClickListener(view -> finish());
        // Retry reruns the whole load, which hides the error block again before sending the
        // request.
        viewBinding.buttonTryAgain.setOnClickListener(view -> getPushSettings());
        getPushSettings();
    }

    private void getPushSettings() {
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        api.getPushSettings().enqueue(new Callback<ResponsePushSettings>() {
            @Override
            public void onResponse(Call<ResponsePushSettings> call, Response<ResponsePushSettings> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                ResponsePushSettings body = response.body();
                // Success needs an HTTP 2xx, a parsed body, an error object whose code is 0, and
                // non-null data. A reply without an error object counts as failure, so a body of
                // only {"data": [...]} shows the error block.
                if (response.isSuccessful() && body != null && body.getError() != null && body.getError().getErrorCode() == 0 && body.getData() != null) {
                    // Each successful load replaces any earlier adapter with a new one that
                    // receives the shared api instance.
                    viewBinding.listPushSettings.setAdapter(new AdapterPushSettings(ActivityPushSettings.this, body.getData(), api));
                } else {
                    viewBinding.errorContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponsePushSettings> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.errorContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Keeps the ringtone picked in the picker (no ringtone means silent) and applies it to the channel. */
    public void setNotificationSound(Intent data) {
        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        getPreferences().edit().putString(Constants.PREFS_NOTIFICATION_SOUND, uri == null ? Constants.PUSH_SILENT : uri.toString()).apply();
        // Notification channels exist only from Android 8, and a channel's sound cannot be changed
        // once the channel is created, so the channel is rebuilt to take the new sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.recreateChannel(this);
        }
        // The adapter stays null until the first load succeeds; row 0 is rebound so it reflects
        // the saved preference.
        if (viewBinding.listPushSettings.getAdapter() != null) {
            viewBinding.listPushSettings.getAdapter().notifyItemChanged(0);
        }
    }
}
