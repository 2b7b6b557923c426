/*
 * Lists prime subscriptions: cached rows appear first, then the server's list replaces them.
 * onCreate wires the adapter and queries the local DAO with the current time on an io thread.
 * Whatever that query returns, including an error, the network fetch follows. A successful fetch
 * replaces the adapter data and rewrites the local table on a background thread. The hasDataToShow
 * flag, which either source can set, decides in manageUIs whether the error container appears once
 * loading ends.
 */
package com.ixnotor.udimiapp.prime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityPrimeBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.prime.list.PrimeSubscriptionsAdapter;
import com.ixnotor.udimiapp.prime.model.PrimeSubscriptionModel;
import com.ixnotor.udimiapp.prime.network.ApiInterfaceSubscription;
import com.ixnotor.udimiapp.prime.network.ResponsePrimeSubscriptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class ActivityPrime extends ActivityDrawerNavigation {
    private AppDatabase appDatabase;
    private ActivityPrimeBinding viewBinding;
    private PrimeSubscriptionsAdapter primeSubscriptionsAdapter;
    /**
     * Set to true when either the cache or the server supplies rows, and never reset. A later
     * failed refresh therefore keeps the shown list instead of switching to the error view.
     */
    private boolean hasDataToShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPrimeBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder,
                viewBinding.viewPagerNavigation, viewBinding.imageViewDrawer, viewBinding.drawerLayout, viewBinding.containerMain);
        appDatabase = AppDatabase.getAppDatabase(this);
        // Retry goes to the server only, skipping the cache read.
        viewBinding.buttonTry.setOnClickListener(v -> getPrimeSubscriptions());

        primeSubscriptionsAdapter = new PrimeSubscriptionsAdapter(this);
        viewBinding.recyclerViewPrimeSubscriptions.setAdapter(primeSubscriptionsAdapter);

        getLocalPrimeSubscriptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On an OK result for request 70, the error view is hidden and the cache-then-network
        // sequence runs again.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            // show data ui and refresh
            viewBinding.errorContainer.setVisibility(View.GONE);
            getLocalPrimeSubscriptions();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateData() {
        getPrimeSubscriptions();
    }

    private void getLocalPrimeSubscriptions() {
        // The query gets the current time, and which rows come back is decided inside the DAO. An
        // empty result leaves the adapter untouched. Every outcome, including a database error,
        // then calls getPrimeSubscriptions, so cached rows only fill the screen until the server
        // answers.
        appDatabase.primeSubscriptionsDao().getLocalPrimeSubscriptions(System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<List<PrimeSubscriptionModel>>() {
            @Override
            public void onSuccess(List<PrimeSubscriptionModel> primeSubscriptionModels) {
                if (primeSubscriptionModels.size() > 0) {
                    primeSubscriptionsAdapter.setPrimeSubscriptions(primeSubscriptionModels);
                    hasDataToShow = true;
                }
                getPrimeSubscriptions();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                getPrimeSubscriptions();
            }
        });
    }

    private void getPrimeSubscriptions() {
        // The spinner stays visible until manageUIs hides it, which happens on both a response and
        // a failure.
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, null).create(ApiInterfaceSubscription.class).getPrimeSubscriptions().enqueue(new Callback<ResponsePrimeSubscriptions>() {
            @Override
            public void onResponse(Call<ResponsePrimeSubscriptions> call, retrofit2.Response<ResponsePrimeSubscriptions> response) {
                // Data is replaced only for a 2xx reply with non-null data and error code 0. Any
                // other reply keeps whatever is shown, cached or empty, and still reaches
                // manageUIs.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    ArrayList<PrimeSubscriptionModel> primeSubscriptions = response.body().getData();
                    primeSubscriptionsAdapter.setPrimeSubscriptions(primeSubscriptions);
                    addPrimeSubscriptionsToLocalDb(primeSubscriptions);
                    hasDataToShow = true;
                }
                manageUIs();
            }

            @Override
            public void onFailure(Call<ResponsePrimeSubscriptions> call, Throwable t) {
                manageUIs();
            }
        });
    }

    private void addPrimeSubscriptionsToLocalDb(ArrayList<PrimeSubscriptionModel> primeSubscriptions) {
        // The DAO is called off the main thread. Every row receives the same saved timestamp, and
        // the table is cleared before the insert, so the cache ends up holding only the latest
        // server list. An exception is printed and otherwise ignored.
        new Thread(() -> {
            try {
                long millisDate = System.currentTimeMillis();
                for (PrimeSubscriptionModel subscriptionModel : primeSubscriptions) {
                    subscriptionModel.setSavedDate(millisDate);
                }
                appDatabase.primeSubscriptionsDao().clearPrimeSubscriptionsTable();
                appDatabase.primeSubscriptionsDao().insertPrimeSubscriptions(primeSubscriptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void manageUIs() {
        viewBinding.progressBar.setVisibility(View.GONE);
        // The error container with its retry button appears only when neither the cache nor any
        // fetch has supplied rows.
        if (hasDataToShow) {
            viewBinding.errorContainer.setVisibility(View.GONE);
        } else {
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
        }
    }
}
