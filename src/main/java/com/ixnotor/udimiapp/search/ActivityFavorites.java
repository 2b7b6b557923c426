/*
 * Shows the user's favorite sellers by painting whatever is cached in the local database first and
 * then replacing it with a fresh list from the server. onCreate wires the views and adapter, then
 * getLocalFavorites reads the cache on an IO thread and, whatever the outcome, always chains into
 * getFavorites. A successful network response replaces the adapter contents and rewrites the
 * cached favorites on a background thread via addFavoritesToLocalDb. The error container appears
 * only when a request fails and the list is still empty, so stale cached rows stay visible when
 * offline.
 */
package com.ixnotor.udimiapp.search;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityFavoritesBinding;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.search.list.AdapterSearchSellers;
import com.ixnotor.udimiapp.search.network.ApiInterfaceSearch;
import com.ixnotor.udimiapp.favorites.response.ResponseFavorites;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFavorites extends AuthorizedBaseActivity implements RetrofitErrorHandler {
    private AppDatabase appDatabase;
    private AdapterSearchSellers adapterSearchSellers;
    private ActivityFavoritesBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityFavoritesBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // Retry only repeats the network request; it does not re-read the local cache.
        viewBinding.btnTryAgainFavorites.setOnClickListener(v -> getFavorites());

        viewBinding.imageViewBackArrow.setOnClickListener(v -> finish());

        // The database must be assigned before getLocalFavorites runs, because that method queries
        // it immediately.
        appDatabase = AppDatabase.getAppDatabase(this);

        // The adapter is created before the cache is read, since both the cache and network
        // callbacks write into adapterSearchSellers.
        initList();

        getLocalFavorites();
    }

    private void initList() {
        adapterSearchSellers = new AdapterSearchSellers(ActivityFavorites.this);

        viewBinding.listFavorites.setAdapter(adapterSearchSellers);
    }

    private void getLocalFavorites() {
        // The query runs on the IO scheduler and delivers on the main thread, so the view changes
        // in both callbacks happen on the UI thread.
        appDatabase.personsDao().getFavoritePersons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<List<Person>>() {

            @Override
            public void onSuccess(List<Person> persons) {
                // An empty cache shows the placeholder until the network answers; in both branches
                // the network fetch follows, so cached rows only serve as a quick first display.
                if (persons.size() > 0) {
                    adapterSearchSellers.setUsers(persons);
                } else {
                    viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                }

                getFavorites();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // A failed cache read is treated like an empty cache: placeholder shown, then the
                // network fetch.
                viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);

                getFavorites();
            }
        });
    }

    private void getFavorites() {
        viewBinding.progressBarFavorites.setVisibility(View.VISIBLE);

        JsonObject json = new JsonObject();
        // Favorites are fetched in a single request capped at 100 users; there is no paging here.
        json.addProperty("limit", 100);

        ApiInterfaceSearch apiService = ApiClient.getClient(this, this).create(ApiInterfaceSearch.class);
        Call<ResponseFavorites> call = apiService.searchFavorites(json);
        call.enqueue(new Callback<ResponseFavorites>() {
            @Override
            public void onResponse(Call<ResponseFavorites> call, Response<ResponseFavorites> response) {
                // Success needs an HTTP 2xx status, a body, a non-null user list and an error
                // object whose code is 0; a missing error object counts as failure.
                if (response.isSuccessful() && response.body() != null && response.body().getUsers() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    List<Person> persons = response.body().getUsers();
                    adapterSearchSellers.setUsers(persons);

                    addFavoritesToLocalDb(persons);

                    viewBinding.linearLayoutErrorContainer.setVisibility(View.GONE);
                } else {
                    // If cached rows are already displayed they are kept and no error is shown.
                    if (adapterSearchSellers.getItemCount() == 0) {
                        viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                    }
                }

                // Both outcomes hide the progress bar and the placeholder, so a placeholder from
                // an empty cache is cleared even when the error container is shown instead.
                viewBinding.progressBarFavorites.setVisibility(View.GONE);
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseFavorites> call, Throwable t) {
                if (adapterSearchSellers.getItemCount() == 0) {
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                }

                viewBinding.progressBarFavorites.setVisibility(View.GONE);
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Marks each user as a favorite and sets its sorting position to its index, so the cache keeps
     * the server order (the third user gets 2). This runs on a plain background thread, and any
     * exception is only printed.
     */
    private void addFavoritesToLocalDb(List<Person> persons) {
        Thread thread = new Thread(() -> {
            try {
                for (int i = 0; i < persons.size(); i++) {
                    persons.get(i).setFavorite(true);

                    persons.get(i).setSortingPosition(i);
                }

                // Old favorites are deleted before inserting, so users no longer in the server
                // list disappear from the cache.
                appDatabase.personsDao().deleteFavoritePersons();

                appDatabase.personsDao().insertPersons(persons);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        thread.start();
    }

    @Override
    public void onRequestError(int errorCode) {
    }

}
