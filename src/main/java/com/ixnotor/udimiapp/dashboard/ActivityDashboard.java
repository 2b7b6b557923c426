/*
 * Main dashboard screen, built on the drawer navigation base. Each refresh (resume,
 * pull-to-refresh, a new event or updateData) requests the dashboard and user data and calls
 * getAppDataBase. The dashboard reply chains into affiliate stats, which chains into menu data,
 * and each reply pushes its part into one shared list adapter. The progress indicators are shown
 * when the dashboard request starts and cleared by the affiliate reply or by either of those two
 * failing. Static server limits are fetched in onCreate and written into preferences.
 */
package com.ixnotor.udimiapp.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.network.ApiInterfaceAffiliates;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseAffiliate;
import com.ixnotor.udimiapp.dashboard.list.AdapterDashboard;
import com.ixnotor.udimiapp.dashboard.network.ApiInterfaceDashboard;
import com.ixnotor.udimiapp.dashboard.network.ApiInterfaceMy;
import com.ixnotor.udimiapp.dashboard.network.response.Dashboard;
import com.ixnotor.udimiapp.dashboard.network.response.RateUsPrompted;
import com.ixnotor.udimiapp.dashboard.network.response.ResponseDashboard;
import com.ixnotor.udimiapp.dashboard.network.response.ResponseUserModel;
import com.ixnotor.udimiapp.databinding.ActivityDashboardBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.endpoint.ApiInterfaceStaticData;
import com.ixnotor.udimiapp.network.response.staticdata.ResponseStaticData;
import com.ixnotor.udimiapp.utility.Constants;
import com.ixnotor.udimiapp.utility.MyPrefs;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.views.CustomListDivider;

import java.util.ArrayList;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDashboard extends ActivityDrawerNavigation {

    private int soloDealsPage = 0;
    private int counterPageScroll = 0;

    private ActivityDashboardBinding viewBinding;

    private AdapterDashboard adapterDashboard;
    /**
     * Last dashboard payload received. It is kept across refreshes, so a failed or empty reply
     * re-sends the previous value to the adapter (null before any success).
     */
    private Dashboard dashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // Static limits are fetched only when the account check passes; the same check guards
        // refreshing in onResume and updateData.
        if (Utils.checkAccount(this)) getStaticData();

        // Pull-to-refresh calls refreshPage directly, without the account check used in onResume.
        viewBinding.swipeRefresh.setOnRefreshListener(this::refreshPage);
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.drawerLayout, viewBinding.containerMain, null, null);
        viewBinding.imageViewDrawer.setOnClickListener(v -> toggleDrawer());
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start right after onCreate, so
        // the initial load happens here rather than in onCreate.
        if (Utils.checkAccount(this)) refreshPage();
    }

    private void refreshPage() {
        // A push token is requested from Firebase only while none is stored; once saved, later
        // refreshes skip this step.
        String fcmToken = getPreferences().getString(Constants.PREFS_PUSH_TOKEN, null);
        if (fcmToken == null) {
            try {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        // ApiClient.recreateClient is called after the token is saved; the
                        // listener is asynchronous, so the requests below do not wait for it.
                        getPreferences().edit().putString(Constants.PREFS_PUSH_TOKEN, token).apply();
                        ApiClient.recreateClient();
                    }
                });
            } catch (RuntimeExecutionException e) {
                e.printStackTrace();
            }
        }
        // These three requests run independently; getDashboard starts the dashboard, affiliate and
        // menu chain.
        getDashboard();
        getAppDataBase();
        getUserData();
    }

    private void initList() {
        viewBinding.listDashboard.setVisibility(View.VISIBLE);
        viewBinding.listDashboard.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listDashboard.addItemDecoration(new CustomListDivider(R.drawable.search_divider));
        adapterDashboard = new AdapterDashboard(this);
        viewBinding.listDashboard.setAdapter(adapterDashboard);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onNewEvent(Intent intent) {
        // Refreshes before passing the event up to the base class.
        refreshPage();
        super.onNewEvent(intent);
    }

    private void getMenuData() {
        // A menu reply without an error sets AppController's top badge count from
        // meta.cntPrimaryTotal and hands the entries to the adapter; error replies and thrown
        // errors are ignored without any message.
        addDisposable(compositeWrapper(ApiClient.getClient(this, this).create(ApiInterfaceMy.class).getMenuDataObservable())
                .subscribe(data -> {
                    if (!data.hasError()) {
                        AppController.setTopBadgeCnt(data.getMeta().getCntPrimaryTotal());
                        if (adapterDashboard != null) adapterDashboard.setMenuData(data.getData());
                    }
                }, throwable -> {
                }));
    }

    @Override
    public void onRequestError(int error) {
    }

    private void getUserData() {
        ApiClient.getClient(this, this).create(ApiInterfaceMy.class).getUserModel().enqueue(new Callback<ResponseUserModel>() {
            @Override
            public void onResponse(Call<ResponseUserModel> call, Response<ResponseUserModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    if (response.body().getData() != null) {
                        // An isPrime of 1 means prime; any other value, such as 0, sets false.
                        if (adapterDashboard != null)
                            adapterDashboard.setIsPrime(response.body().getData().getIsPrime() == 1);
                    }
                    // Date and selection of the last rate-us prompt are stored as the server
                    // returns them; an absent object leaves the stored values unchanged.
                    RateUsPrompted rateUsPrompted = response.body().getData().getRateUsPrompted();
                    if (rateUsPrompted != null) {
                        MyPrefs.putString(Constants.PREFS_RATE_US_PROMPT_DATE, rateUsPrompted.getDate());
                        MyPrefs.putString(Constants.PREFS_RATE_US_PROMPT_OPTION, rateUsPrompted.getSelection());
                    }
                }
            }

            // Failures are ignored, so the adapter keeps its previous prime flag.
            @Override
            public void onFailure(Call<ResponseUserModel> call, Throwable t) {
            }
        });
    }

    @Override
    public void updateData() {
        // Refresh entry for the base class, guarded by the same account check as onResume.
        if (Utils.checkAccount(this)) refreshPage();
    }

    private void getDashboard() {
        // The separate progress bar appears only when the swipe spinner isn't already showing, so
        // a pull-to-refresh shows a single indicator.
        if (!viewBinding.swipeRefresh.isRefreshing()) viewBinding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this, this)
                .create(ApiInterfaceDashboard.class)
                .getDashboard()
                .enqueue(new Callback<ResponseDashboard>() {
                    @Override
                    public void onResponse(Call<ResponseDashboard> call, Response<ResponseDashboard> response) {
                        // A non-2xx reply or a missing dashboard still continues the chain; the
                        // field keeps its earlier value, which the adapter receives again.
                        if (response.isSuccessful() && response.body() != null && response.body().getDashboard() != null) {
                            if (adapterDashboard != null) dashboard = response.body().getDashboard();
                        }
                        if (adapterDashboard != null) adapterDashboard.setDashboard(dashboard);
                        // Affiliate stats are requested after every dashboard reply, successful or
                        // not, but not after a network failure.
                        getAffiliateStats();
                    }

                    @Override
                    public void onFailure(Call<ResponseDashboard> call, Throwable t) {
                        // A network failure ends the chain here: affiliate stats and menu data are
                        // not fetched, and both indicators are cleared.
                        showErrorText();
                        viewBinding.progressBar.setVisibility(View.GONE);
                        viewBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private void getAffiliateStats() {
        ApiClient.getClient(this, this)
                .create(ApiInterfaceAffiliates.class)
                .getAffiliateInfo().enqueue(new Callback<ResponseAffiliate>() {
            @Override
            public void onResponse(Call<ResponseAffiliate> call, Response<ResponseAffiliate> response) {
                // Both indicators are cleared on any reply, so loading ends here even when the
                // stats are rejected.
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // The lifetime affiliate percentage is applied only for error code 0 with data
                    // present.
                    if (adapterDashboard != null)
                        adapterDashboard.setLifeTimeAffiliatePercent(response.body().getData().getAffPrimePercentUser());
                }
                // Menu data is requested after every affiliate reply; a network failure skips it.
                getMenuData();
            }

            @Override
            public void onFailure(Call<ResponseAffiliate> call, Throwable t) {
                showErrorText();
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void showErrorText() {
        // Generic error snackbar shared by the dashboard and affiliate failure paths.
        Snackbar.make(viewBinding.containerData, R.string.volley_error, Snackbar.LENGTH_SHORT).show();
    }

    private void getStaticData() {
        ApiClient.getClient(this, this)
                .create(ApiInterfaceStaticData.class)
                .getStaticData().enqueue(new Callback<ResponseStaticData>() {
            @Override
            public void onResponse(Call<ResponseStaticData> call, Response<ResponseStaticData> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null
                        && response.body().getError().getErrorCode() == 0) {
                    // Maximum files count for extras; skipped when that section is missing.
                    if (response.body().getData().getExtrasLimitsData() != null)
                        getPreferences().edit().putInt(Constants.PREFS_EXTRAS_FILES_CNT, response.body().getData().getExtrasLimitsData().getMaxFilesCount()).apply();
                    if (response.body().getData().getUsers() != null) {
                        ArrayList<String> notAllowed = response.body().getData().getUsers().getNotAllowedProfileNames();
                        // Stored as a set, so duplicate names collapse and their order is lost.
                        getPreferences().edit().putStringSet(Constants.PREFS_NOT_ALLOWED_PROFILE_NAMES, new HashSet<>(notAllowed)).apply();
                    }
                    if (response.body().getData().getPmLimits() != null) {
                        // Audio maximum and minimum seconds are written together in one edit.
                        getPreferences().edit().putInt(Constants.PREFS_AUDIO_MAX_SECONDS, response.body().getData().getPmLimits().getAudioMaxSeconds())
                                .putInt(Constants.PREFS_AUDIO_MIN_SECONDS, response.body().getData().getPmLimits().getAudioMinSeconds()).apply();
                    }
                    // Stored as a long on every reply with error code 0, unlike the optional
                    // sections above; each put here is applied as its own edit.
                    getPreferences().edit().putLong(Constants.PREFS_MAX_UPLOAD_FILE_SIZE, response.body().getData().getDefaultUploadSizeLimit()).apply();
                }
            }

            @Override
            public void onFailure(Call<ResponseStaticData> call, Throwable t) {
            }
        });
    }

}
