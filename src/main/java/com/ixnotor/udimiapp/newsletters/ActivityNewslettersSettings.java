/*
 * Shows the user's newsletter settings, fetched from the server into a RecyclerView. The fetch
 * runs in onResume, so it repeats on every return to the screen, and again from the retry button.
 * The adapter gets this activity as a ShowProgressListener so it can toggle the same progress bar
 * during its own work.
 */
package com.ixnotor.udimiapp.newsletters;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.adapters.ShowProgressListener;
import com.ixnotor.udimiapp.databinding.ActivityNewslettersSettingsBinding;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.newsletters.list.AdapterNewsletterSettings;
import com.ixnotor.udimiapp.newsletters.network.ApiInterfaceNewsletters;
import com.ixnotor.udimiapp.newsletters.network.response.NewsletterSetting;
import com.ixnotor.udimiapp.newsletters.network.response.ResponseListCategory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNewslettersSettings extends BaseActivity implements ShowProgressListener {
    private ActivityNewslettersSettingsBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityNewslettersSettingsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.imageViewBackArrow.setOnClickListener(view -> finish());
        // Hides the error view before refetching, so only the progress bar shows during the retry.
        viewBinding.buttonTry.setOnClickListener(view -> {
            viewBinding.errorContainer.setVisibility(View.GONE);
            getNewsletterSettings();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetching here means changes made on other screens show up when the user comes back.
        getNewsletterSettings();
    }

    /**
     * Replaces the adapter on each successful load, then shows the list that a failed load may
     * have hidden.
     */
    private void initSettingsList(ArrayList<NewsletterSetting> items) {
        AdapterNewsletterSettings adapterNewsletterSettings = new AdapterNewsletterSettings(this, this, items);
        viewBinding.listNewsletterSettings.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listNewsletterSettings.setAdapter(adapterNewsletterSettings);

        viewBinding.listNewsletterSettings.setVisibility(View.VISIBLE);
    }

    /**
     * A success needs an HTTP success, a body and an error object with code 0. Anything else, or a
     * network failure, hides the list and shows the error view.
     */
    private void getNewsletterSettings() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiInterfaceNewsletters apiInterfaceNewsletters = ApiClient.getClient(this, null).create(ApiInterfaceNewsletters.class);
        Call<ResponseListCategory> call = apiInterfaceNewsletters.getNewsletterSettings();

        call.enqueue(new Callback<ResponseListCategory>() {
            @Override
            public void onResponse(Call<ResponseListCategory> call, Response<ResponseListCategory> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    initSettingsList(response.body().getSettings());
                } else {
                    viewBinding.listNewsletterSettings.setVisibility(View.GONE);
                    viewBinding.errorContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseListCategory> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.listNewsletterSettings.setVisibility(View.GONE);
                viewBinding.errorContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called by the adapter, and drives the same progress bar that the settings fetch uses.
     */
    @Override
    public void showProgress(boolean show) {
        viewBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
