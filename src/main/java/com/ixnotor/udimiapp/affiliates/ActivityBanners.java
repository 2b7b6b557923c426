/*
 * Shows the affiliate banner list. onCreate builds the views, wires the retry button and an
 * adapter over the shared banners list, then calls getBanners. getBanners requests banners through
 * Retrofit and appends them when the response carries error code 0. Success and failure both hide
 * the progress bar and call updateViews, which shows either the list or the error container
 * depending on whether banners holds anything. The adapter and the activity share one list
 * instance, so appended items appear once notifyDataSetChanged runs.
 */
package com.ixnotor.udimiapp.affiliates;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixnotor.udimiapp.affiliates.network.ApiInterfaceAffiliates;
import com.ixnotor.udimiapp.affiliates.network.response.AffiliateBanner;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseBanners;
import com.ixnotor.udimiapp.databinding.ActivityBannersBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBanners extends NavigationBaseActivity {

    private ApiInterfaceAffiliates apiInterfaceAffiliates;
    /**
     * Shared with the adapter by reference, and only ever appended to. Retry can only be reached
     * while the list is empty, because updateViews shows the error container only then.
     */
    private ArrayList<AffiliateBanner> banners = new ArrayList<>();
    private BannersAdapter bannersAdapter;
    private ActivityBannersBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityBannersBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);

        viewBinding.buttonTry.setOnClickListener(v -> {
            viewBinding.errorContainer.setVisibility(View.GONE);
            getBanners();
        });

        String affiliateLink = getIntent().getStringExtra("key_affiliate_link");
        // A missing extra becomes an empty string, so the adapter is always given a non-null link.
        if (affiliateLink == null) affiliateLink = "";
        apiInterfaceAffiliates = ApiClient.getClient(this, this).create(ApiInterfaceAffiliates.class);

        bannersAdapter = new BannersAdapter(ActivityBanners.this, banners, affiliateLink);
        viewBinding.rvBanners.setAdapter(bannersAdapter);

        getBanners();
    }

    private void getBanners() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        Call<ResponseBanners> callBanners = apiInterfaceAffiliates.getAffiliateBanners();

        callBanners.enqueue(new Callback<ResponseBanners>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBanners> call, @NonNull Response<ResponseBanners> response) {
                // Banners are appended only when the HTTP call succeeded, a body and its error
                // object exist, and the error code is 0. Any other outcome leaves the list
                // unchanged and falls through to the same view update as a failure.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    banners.addAll(response.body().getData().getBanners());
                }

                viewBinding.progressBar.setVisibility(View.GONE);
                updateViews();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBanners> call, @NonNull Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                updateViews();
            }
        });
    }

    private void updateViews() {
        // An empty list shows the error container with its retry button. This happens whether the
        // call failed or succeeded with no banners.
        if (banners.size() > 0) {
            viewBinding.rvBanners.setVisibility(View.VISIBLE);
            viewBinding.errorContainer.setVisibility(View.GONE);
            bannersAdapter.notifyDataSetChanged();
        } else {
            viewBinding.rvBanners.setVisibility(View.GONE);
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
        }
    }
}
