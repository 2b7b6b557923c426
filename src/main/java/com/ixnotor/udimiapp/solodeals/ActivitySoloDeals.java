package com.ixnotor.udimiapp.solodeals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivitySoloDealsBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.solodeals.list.SoloDealsAdapter;
import com.ixnotor.udimiapp.solodeals.model.SoloDeal;
import com.ixnotor.udimiapp.solodeals.network.endpoint.ApiInterfaceSoloDeals;
import com.ixnotor.udimiapp.solodeals.network.reqbody.SoloDealsBody;
import com.ixnotor.udimiapp.solodeals.network.response.ResponseSoloDeals;
import com.ixnotor.udimiapp.utility.Constants;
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

/**
 * Shows the solo deals list. Cached deals from the local database are shown first, then the server
 * is asked for page 1, and further pages are fetched as the list scrolls.
 */
public class ActivitySoloDeals extends ActivityDrawerNavigation {

    //region Variables
    // Views binding
    private ActivitySoloDealsBinding viewBinding;

    // Database
    private AppDatabase appDatabase;

    // data
    private SoloDealsAdapter soloDealsAdapter;
    /**
     * 1-based page index sent to the server. Page 1 replaces the list and the cache; any higher
     * page appends to both.
     */
    private int page;

    //endregion

    //region Constructor
    public ActivitySoloDeals() {
        page = 1;
    }

    //endregion

    //region Android Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySoloDealsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        bindViewsToParent(
                viewBinding.containerCart,
                viewBinding.holderCartBadge,
                viewBinding.textViewNewOrder,
                viewBinding.viewPagerNavigation,
                viewBinding.imageViewDrawer,
                viewBinding.drawerLayout,
                viewBinding.containerMain);

        viewBinding.btnSoloDealsTryAgain.setOnClickListener(view -> tryAgain());

        // region Init database access
        appDatabase = AppDatabase.getAppDatabase(this);
        // endregion

        // region Init List
        soloDealsAdapter = new SoloDealsAdapter(this);
        // Page is incremented before the fetch, so the request asks for the next page and the
        // response takes the append branch.
        soloDealsAdapter.setOnLoadMoreListener(() -> {
            page++;
            getSoloDeals();
        });
        viewBinding.rlSoloDeals.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rlSoloDeals.setAdapter(soloDealsAdapter);
        // The swiped position is ignored; the only swipeable row is the info message at position
        // 0.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToHideInfoMessageCallback(position -> {
            soloDealsAdapter.removeInfoMessage();
        }));
        itemTouchHelper.attachToRecyclerView(viewBinding.rlSoloDeals);
        // endregion

        page = 1;
        // The server fetch is chained after the cache read in both onSuccess and onError, so it
        // always runs, and a page 1 response replaces whatever the cache showed.
        getLocalSoloDeals();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // An OK result for request code 70 hides the error and reloads from the cache and then the
        // server, starting again from page 1.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            viewBinding.llSoloDealsErrorContainer.setVisibility(View.GONE);
            page = 1;
            getLocalSoloDeals();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion

    //region Interface Methods
    @Override
    public void updateData() {
        tryAgain();
    }

    //endregion

    //region Methods

    /**
     * A button click listener which called to get the SoloDeals data
     */
    void tryAgain() {
        viewBinding.llSoloDealsErrorContainer.setVisibility(View.GONE);
        page = 1;
        getSoloDeals();
    }

    /**
     * This method is used to get the SoloDeals data from local database
     */
    private void getLocalSoloDeals() {
        appDatabase.soloDealsDao().getSoloDeals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<SoloDeal>>() {
                    @Override
                    public void onSuccess(List<SoloDeal> soloDeals) {
                        // An empty cache only shows the placeholder; the server fetch still
                        // follows.
                        if (soloDeals.size() > 0) {
                            soloDealsAdapter.setSoloDeals(soloDeals);
                        } else {
                            viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        }
                        getSoloDeals();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        getSoloDeals();
                    }
                });
    }

    /**
     * This method is used to get the SoloDeals data from server
     */
    private void getSoloDeals() {
        viewBinding.progressBarSoloDeals.setVisibility(View.VISIBLE);
        final ApiInterfaceSoloDeals apiService = ApiClient.getClient(this, this).create(ApiInterfaceSoloDeals.class);
        final int requestedPage = page;
        final SoloDealsBody body = new SoloDealsBody(1, page);
        final Call<ResponseSoloDeals> call = apiService.getSoloDeals(body);
        call.enqueue(new Callback<ResponseSoloDeals>() {
            @Override
            public void onResponse(Call<ResponseSoloDeals> call, Response<ResponseSoloDeals> response) {
                // Success needs an HTTP success, a non-null body and an error code of 0. Anything
                // else is handled the same as a network failure.
                if (response.isSuccessful() && response.body() != null && response.body().getError().getErrorCode() == 0) {
                    // Page 1 sets the total that stops load-more and clears the cache table before
                    // storing. Later pages keep the table, so the cache holds every page loaded
                    // since the last page 1.
                    if (requestedPage == 1) { // first request
                        soloDealsAdapter.setTotal(response.body().getTotalCnt());
                        soloDealsAdapter.setSoloDeals(response.body().getData());

                        manageUIs();

                        addSoloDealsToLocalDb(response.body().getData(), true);
                    } else {
                        // setLoaded is the only call that clears the adapter's loading flag, which
                        // allows the next load-more.
                        viewBinding.progressBarSoloDeals.setVisibility(View.GONE);
                        soloDealsAdapter.setLoaded(response.body().getData());

                        addSoloDealsToLocalDb(response.body().getData(), false);
                    }
                } else {
                    onLoadMoreFailed(requestedPage);
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseSoloDeals> call, Throwable t) {
                onLoadMoreFailed(requestedPage);
                showError();
            }
        });
    }

    /**
     * This method is used to add the solo deals data to local database
     *
     * @param soloDeals the solo deals data to add
     * @param clean     should we clean the solo deals table before adding the the solo deals
     */
    private void addSoloDealsToLocalDb(ArrayList<SoloDeal> soloDeals, boolean clean) {
        // Database writes run off the main thread. Clear and insert run in order on the same
        // thread, so the clear always comes first. Failures are only logged.
        new Thread(() -> {
            try {
                if (clean)
                    appDatabase.soloDealsDao().clearSoloDealTable();
                appDatabase.soloDealsDao().insertSoloDeals(soloDeals);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * This method is used to manage the Views after loading the solo deals
     * data successfully
     */
    private void manageUIs() {
        // Hides the progress bar, placeholder and error view. getItemCount counts the info row
        // only when there are deals, so 0 means no deals at all.
        viewBinding.progressBarSoloDeals.setVisibility(View.GONE);
        viewBinding.containerPlaceholder.setVisibility(View.GONE);
        viewBinding.llSoloDealsErrorContainer.setVisibility(View.GONE);
        if (soloDealsAdapter.getItemCount() == 0) {
            viewBinding.tvSoloDealsEmpty.setVisibility(View.VISIBLE);
            viewBinding.rlSoloDeals.setVisibility(View.GONE);
        } else {
            viewBinding.tvSoloDealsEmpty.setVisibility(View.GONE);
            viewBinding.rlSoloDeals.setVisibility(View.VISIBLE);
        }

        // region Animate Solo Deals info message
        if (!getPreferences().getBoolean(Constants.PREFS_SOLO_DEALS_INFO_MESSAGE_HIDDEN_BY_USER, false)) { // user didn't swipe the info message yet
            // The hint animation runs only while the stored count is 0, 1 or 2. The count is
            // incremented inside the delayed task, so it grows only when the animation actually
            // runs.
            int animationTimes = getPreferences().getInt(Constants.PREFS_SOLO_DEALS_INFO_MESSAGE_ANIMATION_TIMES, 0);
            if (animationTimes < 3) {
                // Posted 300 ms later instead of run now, so it runs after the adapter update
                // above has been handled.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    SwipeUtil.swipeRecyclerViewItem(viewBinding.rlSoloDeals, 0, Utils.dpToPx(60), 32, 300);
                    PreferencesUtil.incrementIntPreference(this, Constants.PREFS_SOLO_DEALS_INFO_MESSAGE_ANIMATION_TIMES, 1);
                }, 300);
            }
        }
        // endregion
    }

    /**
     * This method is used to manage the Views if there is an error loading
     * the solo deals data
     */
    private void showError() {
        viewBinding.progressBarSoloDeals.setVisibility(View.GONE);
        viewBinding.containerPlaceholder.setVisibility(View.GONE);
        // The error view appears only when the list is empty. If cached items are shown, a failed
        // fetch just hides the progress bar.
        if (soloDealsAdapter.getItemCount() == 0)
            viewBinding.llSoloDealsErrorContainer.setVisibility(View.VISIBLE);
        else
            viewBinding.llSoloDealsErrorContainer.setVisibility(View.GONE);
    }

    /**
     * Steps the page back and clears the adapter's loading flag after a failed load-more, so the
     * same page can be asked for again.
     */
    private void onLoadMoreFailed(int requestedPage) {
        if (requestedPage > 1) {
            if (page == requestedPage)
                page--;
            soloDealsAdapter.setLoaded(new ArrayList<>());
        }
    }

    //endregion
}
