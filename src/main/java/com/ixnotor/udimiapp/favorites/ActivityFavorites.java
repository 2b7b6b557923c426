/*
 * Shows the user's favorite sellers, first from the local database and then from a network request
 * that replaces the cached entries. onCreate sets up the list and starts the local read; when that
 * read ends, with or without success, it starts the network fetch. A successful response fills the
 * adapter and rewrites the stored favorites on a background thread. Error and placeholder views
 * are chosen from whether the adapter already holds items.
 */
package com.ixnotor.udimiapp.favorites;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityFavoritesBinding;
import com.ixnotor.udimiapp.favorites.response.ResponseFavorites;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.search.list.AdapterSearchSellers;
import com.ixnotor.udimiapp.search.network.ApiInterfaceSearch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFavorites extends AuthorizedBaseActivity implements RetrofitErrorHandler {

    /**
     * This field is set in onCreate before getLocalFavorites runs, and both that read and the
     * background write use it.
     */
    private AppDatabase appDatabase;

    private ActivityFavoritesBinding viewBinding;
    private AdapterSearchSellers adapterSearchSellers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityFavoritesBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // Try again repeats only the network fetch, not the local read.
        viewBinding.btnTryAgainFavorites.setOnClickListener(v -> getFavorites());
        viewBinding.imageViewBackArrow.setOnClickListener(v -> finish());

        appDatabase = AppDatabase.getAppDatabase(this);

        initList();
        getLocalFavorites();
    }

    private void initList() {
        adapterSearchSellers = new AdapterSearchSellers(this, 8);
        viewBinding.listFavorites.setAdapter(adapterSearchSellers);
    }

    private void getLocalFavorites() {
        appDatabase.personsDao().getFavoritePersons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<Person>>() {
                    @Override
                    public void onSuccess(List<Person> users) {
                        // A null or empty result shows the placeholder. getFavorites hides it
                        // again when its request ends.
                        if(users != null && users.size() > 0) {
                            adapterSearchSellers.setUsers(users);
                        } else {
                            viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        }
                        // The network fetch starts only after the local result is applied, so the
                        // cached list cannot overwrite fresher server data.
                        getFavorites();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        getFavorites();
                    }
                });
    }

    private void getFavorites() {
        viewBinding.progressBarFavorites.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        // The request asks for at most 100 favorites.
        params.addProperty("limit", 100);
        ApiClient.getClient(this, this).create(ApiInterfaceSearch.class)
                .searchFavorites(params).enqueue(new Callback<ResponseFavorites>() {
            @Override
            public void onResponse(Call<ResponseFavorites> call, Response<ResponseFavorites> response) {
                // A response counts as successful only if it has a body, a user list and an error
                // object whose code is 0; a missing error object is treated as a failure.
                if(response.isSuccessful() && response.body() != null
                        && response.body().getUsers() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    List<Person> list = response.body().getUsers();
                    adapterSearchSellers.setUsers(list);
                    addFavoritesToLocalDb(list);
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.GONE);
                } else if(adapterSearchSellers.getItemCount() == 0) {
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                }
                viewBinding.progressBarFavorites.setVisibility(View.GONE);
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseFavorites> call, Throwable t) {
                if(adapterSearchSellers.getItemCount() == 0) {
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                }
                viewBinding.progressBarFavorites.setVisibility(View.GONE);
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }
        });
    }

    private void addFavoritesToLocalDb(List<Person> users) {
        // The database work runs on a new thread, because Room rejects queries on the main thread
        // by default.
        new Thread(() -> {
            try {
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setFavorite(true);
                    // Each user's position in the server list is stored as its sorting position,
                    // so the first user gets 0 and the second gets 1.
                    users.get(i).setSortingPosition(i);
                }
                // Old favorites are deleted before the insert, so users dropped on the server do
                // not stay in the cache. Reversing the order would delete the rows just inserted.
                appDatabase.personsDao().deleteFavoritePersons();
                appDatabase.personsDao().insertPersons(users);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onRequestError(int error) {

    }
}
