/*
 * Shows a paged list of recommended sellers, backed by a local cache that is displayed first and
 * then refreshed from the server. getLocalRecommended loads cached rows and then always calls
 * getRecommended for the current page. The adapter's load-more callback advances page, and
 * failures move it back. Page 1 replaces both the list and the cached rows, while later pages are
 * appended with sorting positions continuing after the rows already stored. A swipe hint on the
 * adapter's info-message row is animated at most once per activity instance and only while a
 * stored counter is below 3. The screen can also share a text containing the profile uid.
 */
package com.ixnotor.udimiapp.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityRecommendedBinding;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.search.list.AdapterRecommendedSellers;
import com.ixnotor.udimiapp.search.network.ApiInterfaceSearch;
import com.ixnotor.udimiapp.recommended.network.response.ResponseRecommended;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.utility.PreferencesUtil;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.list.SwipeToHideInfoMessageCallback;
import com.ixnotor.udimiapp.utility.list.SwipeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRecommended extends AuthorizedBaseActivity implements RetrofitErrorHandler {
    private AppDatabase appDatabase;
    private AdapterRecommendedSellers adapterRecommendedSellers;
    /**
     * Starts at 1; load-more increments it before the request, failed requests for pages above 1
     * decrement it, and tryAgain resets it.
     */
    private int page = 1;
    /**
     * Filled from the response meta; it stays 0 when the meta is missing.
     */
    private int totalCount;
    private ActivityRecommendedBinding viewBinding;
    /**
     * Both the cached load and the page-1 response can trigger the hint; this flag lets only the
     * first one animate.
     */
    private boolean animated = false;
    /**
     * Number of recommended rows stored so far, used as the sorting offset for appended pages.
     */
    private int storedRecommendedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityRecommendedBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // Assigned before getLocalRecommended, which queries it right away.
        appDatabase = AppDatabase.getAppDatabase(this);

        initClickListeners();

        initList();

        getLocalRecommended();
    }

    private void initClickListeners() {
        viewBinding.imageViewBackArrow.setOnClickListener(v -> finish());

        viewBinding.buttonMoreInfo.setOnClickListener(v -> startActivity(new Intent(this, ActivityAffiliates.class)));

        viewBinding.buttonShareThisList.setOnClickListener(v -> shareThisList());

        viewBinding.btnTryAgainRecommended.setOnClickListener(v -> tryAgain());
    }

    private void initList() {
        adapterRecommendedSellers = new AdapterRecommendedSellers(ActivityRecommended.this);
        // page is incremented before the request so that getRecommended sends the next page
        // number; if the request fails, the failure paths restore the previous value.
        adapterRecommendedSellers.setOnLoadMoreListener(() -> {
            page++;

            getRecommended();
        });

        viewBinding.listRecommended.setLayoutManager(new LinearLayoutManager(ActivityRecommended.this));
        viewBinding.listRecommended.setAdapter(adapterRecommendedSellers);

        // Swiping the info-message row removes it from the adapter; the swiped position is not
        // used.
        ItemTouchHelper ith = new ItemTouchHelper(new SwipeToHideInfoMessageCallback(position -> adapterRecommendedSellers.removeInfoMessage()));
        ith.attachToRecyclerView(viewBinding.listRecommended);
    }


    /**
     * Reads how many times the hint has run so far. If that is under 3, it swipes row 0 by 60 dp,
     * 300 ms later on the main looper, and then increments the stored counter by 1. The counter
     * therefore limits the hint across launches: a value of 2 lets it run once more and become 3,
     * after which it never runs again.
     */
    private void animateInfoMessage() {
        animated = true;

        final int animationsPerformedCount = getPreferences().getInt(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_ANIMATION_TIMES, 0);

        if (animationsPerformedCount < 3) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                SwipeUtil.swipeRecyclerViewItem(viewBinding.listRecommended, 0, Utils.dpToPx(60), 32, 300);

                // The counter is raised inside the delayed task, so it only counts animations that
                // were actually posted and run.
                PreferencesUtil.incrementIntPreference(ActivityRecommended.this, Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_ANIMATION_TIMES, 1);
            }, 300);
        }
    }

    private void getLocalRecommended() {
        appDatabase.personsDao().getRecommendedPersons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<List<Person>>() {

            @Override
            public void onSuccess(List<Person> persons) {
                // Records the cached row count so that appended pages continue after it; a page-1
                // response later resets the count through a zero offset.
                storedRecommendedCount = persons.size();

                if (persons.size() > 0) {
                    adapterRecommendedSellers.setUsers(persons);

                    // The hint needs rows in the list. The animated check stops the page-1
                    // response from repeating it.
                    if (adapterRecommendedSellers.isShouldShowInfoMessage() && !animated) {
                        animateInfoMessage();
                    }
                } else {
                    viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                }

                // The network request runs whether or not the cache had rows.
                getRecommended();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);

                getRecommended();
            }
        });
    }

    private void getRecommended() {
        viewBinding.progressBarRecommended.setVisibility(View.VISIBLE);

        JsonObject json = new JsonObject();
        // Only the page number is sent; the page size is decided by the server.
        json.addProperty("page", page);

        ApiInterfaceSearch apiService = ApiClient.getClient(this, this).create(ApiInterfaceSearch.class);
        Call<ResponseRecommended> call = apiService.searchRecommends(json);
        call.enqueue(new Callback<ResponseRecommended>() {
            @Override
            public void onResponse(Call<ResponseRecommended> call, Response<ResponseRecommended> response) {
                // Uses the same success test as the favorites screen: HTTP 2xx, body, user list,
                // and an error object with code 0.
                if (response.isSuccessful() && response.body() != null && response.body().getUsers() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

                    // If getMeta() is null the exception is caught, the total stays 0 and the
                    // adapter's total is not updated.
                    totalCount = 0;

                    try {
                        totalCount = response.body().getMeta().getTotalCount();
                        adapterRecommendedSellers.setTotal(totalCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<Person> persons = response.body().getUsers();
                    // Page 1 replaces the list and clears the cache, while later pages append. For
                    // example, a 20-user page 1 stores positions 0 to 19, and a following 20-user
                    // page 2 stores positions 20 to 39.
                    if (page == 1) {
                        adapterRecommendedSellers.setUsers(persons);
                        addRecommendedToLocalDb(persons, true);

                        if (adapterRecommendedSellers.isShouldShowInfoMessage() && !animated) {
                            animateInfoMessage();
                        }
                    } else {
                        adapterRecommendedSellers.addUsers(persons);
                        addRecommendedToLocalDb(persons, false);
                    }

                    viewBinding.linearLayoutErrorContainer.setVisibility(View.GONE);
                } else {
                    // A failed later page rolls page back, so the next load-more requests the same
                    // page again.
                    if (page > 1) {
                        page--;
                        adapterRecommendedSellers.addUsers(new ArrayList<>());
                    }

                    // The error container is shown only when nothing is on screen.
                    if (adapterRecommendedSellers.getItemCount() == 0) {
                        viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                    }
                }

                // The progress bar and placeholder are hidden after every response, whether it
                // succeeded or not.
                viewBinding.progressBarRecommended.setVisibility(View.GONE);
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseRecommended> call, Throwable t) {
                // A network failure rolls back page the same way as an unsuccessful response.
                if (page > 1) {
                    page--;
                    adapterRecommendedSellers.addUsers(new ArrayList<>());
                }
                if (adapterRecommendedSellers.getItemCount() == 0) {
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                }

                viewBinding.progressBarRecommended.setVisibility(View.GONE);
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sorting positions continue after the rows already stored, so later pages follow earlier ones.
     * Old recommended rows are deleted only when shouldClearExistingRecommended is true. Exceptions
     * are only printed.
     */
    private void addRecommendedToLocalDb(List<Person> persons, boolean shouldClearExistingRecommended) {
        final int offset = shouldClearExistingRecommended ? 0 : storedRecommendedCount;
        // The count is updated on the calling thread before the worker starts, so the next page's
        // offset is already correct even if the insert has not finished.
        storedRecommendedCount = offset + persons.size();

        Thread thread = new Thread(() -> {
            try {
                for (int i = 0; i < persons.size(); i++) {
                    persons.get(i).setRecommended(true);

                    persons.get(i).setSortingPosition(offset + i);
                }

                if (shouldClearExistingRecommended) {
                    // Old recommended rows are removed only for a page-1 load.
                    appDatabase.personsDao().deleteRecommendedPersons();
                }

                appDatabase.personsDao().insertPersons(persons);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        thread.start();
    }

    void shareThisList() {
        Intent intent = new Intent();
        // The uid is read from preferences, with an empty-string default, and placed into the
        // share text.
        final String uid = MyPrefs.getString(Constants.PREFS_PROFILE_UID, "");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.check_out_my_recommended_list, uid));
        intent.setType("text/plain");
        // Opens a chooser so the user can pick which app sends the plain-text message.
        startActivity(Intent.createChooser(intent, getString(R.string.my_recommended_list)));
    }

    void tryAgain() {
        // Resetting to page 1 makes a successful retry replace the list and the cache instead of
        // appending to them.
        page = 1;
        getRecommended();
    }

    @Override
    public void onRequestError(int errorCode) {
    }

}
