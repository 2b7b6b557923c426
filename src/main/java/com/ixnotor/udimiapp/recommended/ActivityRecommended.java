/*
 * Shows the user's recommended sellers. It first loads the cached recommended persons from the
 * local database and shows them, or a placeholder if there are none. It then asks the server for
 * page 1. A page-1 result replaces the list, and a later page is appended; each is mirrored into
 * the cache with sorting positions that carry on from the earlier pages. The adapter's load-more
 * callback advances the page number, and a failed request steps it back. An info message with
 * swipe-to-dismiss motion is shown once per activity instance until the user dismisses it.
 */
package com.ixnotor.udimiapp.recommended;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityRecommendedBinding;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.RetrofitErrorHandler;
import com.ixnotor.udimiapp.recommended.network.response.ResponseRecommended;
import com.ixnotor.udimiapp.search.list.AdapterSearchSellers;
import com.ixnotor.udimiapp.search.network.ApiInterfaceSearch;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRecommended extends AuthorizedBaseActivity implements RetrofitErrorHandler {

    private ActivityRecommendedBinding viewBinding;
    private AppDatabase appDatabase;
    private AdapterSearchSellers adapterSearchSellers;
    /**
     * A 1-based number for the page last requested. It goes up before a fetch, down again when a
     * fetch fails, and back to 1 on retry.
     */
    private int page = 1;
    private int totalCount;
    /**
     * Lets showInfoMessage set up and animate the message only once per activity instance.
     */
    private boolean isAnimationPlayed = false;
    /**
     * Number of rows written to the cache since page 1, used as the first sorting position of the
     * next page.
     */
    private int cachedRowCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityRecommendedBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        appDatabase = AppDatabase.getAppDatabase(ActivityRecommended.this);

        // initList must run before getLocalRecommended, because its callbacks use the adapter.
        // hideInfoMessage runs synchronously here, before the async load calls showInfoMessage.
        initClickListeners();
        initList();
        getLocalRecommended();
        hideInfoMessage();
    }

    /**
     * Errors reported through the API client handler are ignored here. The request callbacks in
     * getRecommended update the UI themselves.
     */
    @Override
    public void onRequestError(int errorCode) {}

    private void hideInfoMessage() {
        viewBinding.infoMessage.motionLayout.setVisibility(View.GONE);
        viewBinding.infoMessage.clInfo.setVisibility(View.GONE);
        viewBinding.infoMessage.viewHintBackground.setAlpha(0f);
        viewBinding.infoMessage.ivHintLeft.setAlpha(0f);
        viewBinding.infoMessage.tvDismissLeft.setAlpha(0f);
        viewBinding.infoMessage.ivHintRight.setAlpha(0f);
        viewBinding.infoMessage.tvDismissRight.setAlpha(0f);
    }

    private void initClickListeners() {
        viewBinding.imageViewBackArrow.setOnClickListener(v -> finish());
        viewBinding.buttonMoreInfo.setOnClickListener(v -> startActivity(new Intent(ActivityRecommended.this,ActivityAffiliates.class)));
        viewBinding.buttonShareThisList.setOnClickListener(v -> shareThisList());
        viewBinding.btnTryAgainRecommended.setOnClickListener(v -> tryAgain());
    }

    void shareThisList() {
        Intent intent = new Intent();
        // If no profile id is stored, the shared text is built with an empty string.
        String profileId = MyPrefs.getString(Constants.PREFS_PROFILE_UID, "");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.check_out_my_recommended_list, profileId));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.my_recommended_list)));
    }

    void tryAgain() {
        // Going back to page 1 makes a successful response replace the adapter contents and clear
        // the cached rows.
        page = 1;
        getRecommended();
    }

    private void initList() {
        adapterSearchSellers = new AdapterSearchSellers(ActivityRecommended.this, 0);
        adapterSearchSellers.setOnLoadMoreListener(() -> {
            // The page is advanced before the fetch. If the fetch fails, getRecommended steps it
            // back, so the next load-more asks for the same page again.
            page++;
            getRecommended();
        });

        viewBinding.listRecommended.setAdapter(adapterSearchSellers);

    }

    private void getLocalRecommended() {
        appDatabase.personsDao().getRecommendedPersons().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<Person>>() {
                    @Override
                    public void onSuccess(List<Person> persons) {
                        // A non-empty cache is shown at once. An empty cache shows the
                        // placeholder, which stays until either network callback hides it.
                        if (persons.size() > 0) {
                            adapterSearchSellers.setUsers(persons);
                        } else {
                            viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        }
                        // The network fetch starts whatever the cache held, so fresh server data
                        // replaces the cached list.
                        getRecommended();
                        showInfoMessage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        getRecommended();
                        showInfoMessage();
                    }
                });
    }

    private void getRecommended() {
        viewBinding.progressBarRecommended.setVisibility(View.VISIBLE);
        JsonObject filterParams = new JsonObject();
        filterParams.addProperty("page", page);

        ApiClient.getClient(this, this).create(ApiInterfaceSearch.class).searchRecommends(filterParams).enqueue(new Callback<ResponseRecommended>() {
            @Override
            public void onResponse(Call<ResponseRecommended> call, Response<ResponseRecommended> response) {
                // Success needs a body, a users list and an error object whose code is 0. A
                // missing error object counts as a failure.
                if (response.isSuccessful() && response.body() != null && response.body().getUsers() != null
                        && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {

                    // If meta is missing or reading it throws, the exception is caught. setTotal
                    // is then not called, and the adapter keeps its earlier total.
                    totalCount = 0;
                    try {
                        totalCount = response.body().getMeta().getTotalCount();
                        adapterSearchSellers.setTotal(totalCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<Person> users = response.body().getUsers();
                    // Page 1 replaces the list and tells the cache writer to clear old rows. Later
                    // pages append to both.
                    if (page == 1) {
                        adapterSearchSellers.setUsers(users);
                        addRecommendedToLocalDb(users, true);
                    } else {
                        adapterSearchSellers.addUsers(users);
                        addRecommendedToLocalDb(users, false);
                    }

                    viewBinding.linearLayoutErrorContainer.setVisibility(View.GONE);
                } else {
                    // Example: load-more raised page from 2 to 3 and the request failed. Page
                    // drops back to 2, so the next load-more asks for 3 again. Page 1 never drops
                    // below 1.
                    if (page > 1) {
                        page--;
                    }

                    // The error container appears only when nothing is listed, so a list already
                    // on screen stays visible after a failed load-more.
                    if (adapterSearchSellers.getItemCount() == 0) {
                        viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                    }
                }

                viewBinding.progressBarRecommended.setVisibility(View.GONE);
                // The placeholder shown for an empty cache is hidden on every outcome.
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseRecommended> call, Throwable t) {
                // The same rollback as a rejected response: undo the load-more increment so the
                // page can be retried.
                if (page > 1) {
                    page--;
                }

                if (adapterSearchSellers.getItemCount() == 0) {
                    viewBinding.linearLayoutErrorContainer.setVisibility(View.VISIBLE);
                }

                viewBinding.progressBarRecommended.setVisibility(View.GONE);
                viewBinding.containerPlaceholder.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Works on a separate thread so the database calls stay off the main thread. The Person
     * objects are changed in place. Sorting positions continue from the rows already cached, so
     * appended pages follow the earlier pages.
     */
    private void addRecommendedToLocalDb(List<Person> users, boolean clear) {
        // Example: page 1 with 20 rows gets positions 0 to 19 and sets the count to 20. Page 2
        // with 20 rows then gets positions 20 to 39 and sets the count to 40.
        final int offset = clear ? 0 : cachedRowCount;
        // The count is updated on the calling thread before the worker starts, so the next page
        // gets the right offset even if this insert hasn't finished.
        cachedRowCount = offset + users.size();
        new Thread(() -> {
            try {
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setRecommended(true);
                    users.get(i).setSortingPosition(offset + i);
                }
                // Deleting before the insert lets a page-1 load replace every cached recommended
                // row instead of adding to them.
                if (clear) {
                    appDatabase.personsDao().deleteRecommendedPersons();
                }
                appDatabase.personsDao().insertPersons(users);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void showInfoMessage() {
        // The text is set on every call, even after the one-time setup below has already run.
        viewBinding.infoMessage.tvInfo.setText(R.string.my_recommended_list_info_message);
        if (isAnimationPlayed) {
            return;
        }

        // The message is made visible only if the user has not dismissed it before. Otherwise it
        // stays hidden as hideInfoMessage left it.
        if (shouldDisplayInfoMessage(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_HIDDEN_BY_USER)) {
            viewBinding.infoMessage.motionLayout.setVisibility(View.VISIBLE);
            viewBinding.infoMessage.clInfo.setVisibility(View.VISIBLE);
            viewBinding.infoMessage.viewHintBackground.setAlpha(1f);
            viewBinding.infoMessage.ivHintLeft.setAlpha(0.2f);
            viewBinding.infoMessage.tvDismissLeft.setAlpha(0.2f);
            viewBinding.infoMessage.ivHintRight.setAlpha(0.2f);
            viewBinding.infoMessage.tvDismissRight.setAlpha(0.2f);
        }
        animateInfoMessage();
        isAnimationPlayed = true;
    }

    private void animateInfoMessage() {
        // The transition runs only when the message may be displayed and the animation-times
        // preference check allows it. Each run is then recorded in that preference.
        if (shouldDisplayInfoMessage(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_HIDDEN_BY_USER) && shouldAnimateInfoMessage(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_ANIMATION_TIMES)) {
            viewBinding.infoMessage.motionLayout.transitionToEnd();
            setPrefInfoMessageAnimationTimes(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_ANIMATION_TIMES);
        }

        // The listener is registered only once per activity, because showInfoMessage returns early
        // after its first run.
        viewBinding.infoMessage.motionLayout.addTransitionListener(new MotionLayout.TransitionListener() {

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {}

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {}

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // A swipe to either side dismisses the message for good
                if (currentId == R.id.hiddenInfoMessageRightToLeft || currentId == R.id.hiddenInfoMessageLeftToRight) {
                    setPrefMessageHiddenByUser(Constants.PREFS_RECOMMENDED_LIST_INFO_MESSAGE_HIDDEN_BY_USER);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {}
        });
    }
}
