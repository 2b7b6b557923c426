/*
 * Shows the user's canceled solo orders, those with hidden flag 1, filtered by the All, Sold and
 * Bought tabs, which map to the manager modes all, seller and buyer. Without a UID extra, it first
 * shows cached rows from the Room database for that mode and then fetches page 1 from the API,
 * which replaces both the list and the cache. With a UID, it skips the cache, asks the API for
 * that buyer's orders and saves nothing. Paging keeps a page counter that loadMoreOrders raises
 * and that failed requests step back. Replies for a mode that is no longer selected are ignored.
 */
package com.ixnotor.udimiapp.soloagenda;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityCanceledOrdersBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.soloagenda.list.AdapterOrdersCanceled;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBody;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSolos;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCanceledOrders extends NavigationBaseActivity {
    private ActivityCanceledOrdersBinding viewBinding;
    private AdapterOrdersCanceled adapterOrdersCanceled;

    private ApiInterfaceSolos apiInterfaceSolos;
    private AppDatabase appDatabase;
    /**
     * This holds the pending cache read. It is disposed before a new read starts, so a result for
     * an earlier tab cannot reach the adapter.
     */
    private Disposable dbDataDisposable;

    /**
     * When set, requests filter by this buyer and the local cache is neither read nor written.
     */
    private String uid;
    /**
     * This is the API mode and the cache key, derived from ordersType in initManagerMode.
     */
    private String managerMode;
    private String ordersType;
    /**
     * The page number is 1-based and reset to 1 on every full reload.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityCanceledOrdersBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        bindViewsToParent(
                viewBinding.containerCart,
                viewBinding.holderCartBadge,
                viewBinding.textViewNewOrder,
                viewBinding.imageViewBackArrow
        );
        setShowNewOrderAlert(false);

        apiInterfaceSolos = ApiClient.getClient(this, this, null).create(ApiInterfaceSolos.class);
        adapterOrdersCanceled = new AdapterOrdersCanceled(this);
        appDatabase = KoinJavaComponent.get(AppDatabase.class);

        // Both extras are optional. A missing OrdersType becomes "all" in initManagerMode.
        ordersType = getIntent().getStringExtra("OrdersType");
        uid = getIntent().getStringExtra("UID");

        initView();
        initClickListeners();
    }

    private void initView() {
        viewBinding.swipeRefreshCanceledOrders.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once, and the progress bar shows the load instead.
            updateData();
            viewBinding.swipeRefreshCanceledOrders.setRefreshing(false);
        });

        viewBinding.canceledOrdersList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.canceledOrdersList.setAdapter(adapterOrdersCanceled);
        initManagerMode();
    }

    private void initManagerMode() {
        // The skeleton placeholder stays visible until cached rows or a server reply arrive.
        showPlaceholder();

        if (ordersType == null) {
            ordersType = "all";
        }

        // The adapter is cleared so that the previous tab's orders and total are not shown while
        // the new mode loads.
        if (adapterOrdersCanceled != null) {
            adapterOrdersCanceled.setTotalCount(0);
            adapterOrdersCanceled.setOrders(null);
        }

        // There is no default case. An unrecognised ordersType leaves managerMode unchanged, which
        // is null on the first call.
        switch (ordersType) {
            case "all":
                // The selected tab gets a shadow and the highlighted background, and the other two
                // tabs are cleared.
                viewBinding.textViewAll.setShadowLayer(3, 3, 3, Color.parseColor("#B3000000"));
                viewBinding.textViewAll.setBackgroundResource(R.drawable.rounded_background_blue_inner_shadow);
                viewBinding.textViewSold.setShadowLayer(0, 0, 0, 0);
                viewBinding.textViewSold.setBackground(null);
                viewBinding.textViewBought.setShadowLayer(0, 0, 0, 0);
                viewBinding.textViewBought.setBackground(null);
                managerMode = "all";
                break;
            case "sold":
                viewBinding.textViewSold.setShadowLayer(3, 3, 3, Color.parseColor("#B3000000"));
                viewBinding.textViewSold.setBackgroundResource(R.drawable.rounded_background_blue_inner_shadow);
                viewBinding.textViewAll.setShadowLayer(0, 0, 0, 0);
                viewBinding.textViewAll.setBackground(null);
                viewBinding.textViewBought.setShadowLayer(0, 0, 0, 0);
                viewBinding.textViewBought.setBackground(null);
                managerMode = "seller";
                break;
            case "bought":
                viewBinding.textViewBought.setShadowLayer(3, 3, 3, Color.parseColor("#B3000000"));
                viewBinding.textViewBought.setBackgroundResource(R.drawable.rounded_background_blue_inner_shadow);
                viewBinding.textViewAll.setShadowLayer(0, 0, 0, 0);
                viewBinding.textViewAll.setBackground(null);
                viewBinding.textViewSold.setShadowLayer(0, 0, 0, 0);
                viewBinding.textViewSold.setBackground(null);
                managerMode = "buyer";
                break;
        }

        // A UID means someone else's orders are shown, so the cache is skipped and loading starts
        // at page 1 of the network.
        if (uid == null) {
            getLocalOrdersData();
        } else {
            page = 1;
            getCanceledOrders();
        }
    }

    private void showPlaceholder() {
        viewBinding.containerOrdersPlaceholder.setVisibility(View.VISIBLE);
        // The three placeholder rows are inflated only once. Later calls find the children already
        // present and just show the container.
        if (viewBinding.containerOrdersPlaceholder.getChildCount() == 0) {
            for (int i = 0; i < 3; i++) {
                View placeholderItem = getLayoutInflater().inflate(R.layout.placeholder_order, null);
                placeholderItem.findViewById(R.id.containerHeader).setVisibility(View.GONE);
                viewBinding.containerOrdersPlaceholder.addView(placeholderItem);
            }
        }
    }

    private void getLocalOrdersData() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        // An unfinished read for a previous mode is cancelled before the new query is issued.
        if (dbDataDisposable != null && !dbDataDisposable.isDisposed()) {
            dbDataDisposable.dispose();
        }

        // The query uses the same keys that saveOrders writes: the manager mode and hidden = 1.
        appDatabase.mySolosDao()
                .getOrdersByParameters(managerMode, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver< List< SoloListItem > >() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        dbDataDisposable = d;
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List< SoloListItem > soloListItems) {
                        dbDataDisposable = null;
                        // An empty cache leaves the placeholder visible. Both onSuccess and
                        // onError go on to fetch page 1 from the server.
                        if (adapterOrdersCanceled != null && soloListItems.size() > 0) {
                            ArrayList< SoloListItem > list = new ArrayList< >(soloListItems);
                            adapterOrdersCanceled.setOrders(list);
                            viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
                        }
                        page = 1;
                        getCanceledOrders();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        dbDataDisposable = null;
                        page = 1;
                        getCanceledOrders();
                    }
                });
    }

    private void initClickListeners() {
        viewBinding.textViewAll.setOnClickListener(v -> {
            ordersType = "all";
            initManagerMode();
        });
        viewBinding.textViewSold.setOnClickListener(v -> {
            ordersType = "sold";
            initManagerMode();
        });
        viewBinding.textViewBought.setOnClickListener(v -> {
            ordersType = "bought";
            initManagerMode();
        });
    }

    private void getCanceledOrders() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        SoloBody soloBody = new SoloBody();
        soloBody.setPage(page);
        soloBody.setFilter("solos");
        soloBody.setManagerMode(managerMode);
        // Each request asks for 10 orders per page. setHidden(1) limits it to canceled orders.
        soloBody.setLimit("10");
        soloBody.setHidden(1);
        if (uid != null) {
            soloBody.setBuyer(uid);
        }
        // The mode is captured so that each callback can tell whether the user has switched tabs
        // since the request was sent.
        final String requestMode = managerMode;
        apiInterfaceSolos.getSolos(soloBody).enqueue(new Callback< ResponseSolos >() {
            @Override
            public void onResponse(@NonNull Call< ResponseSolos > call, @NonNull Response< ResponseSolos > response) {
                // A stale reply is dropped without touching the progress bar, which the newer
                // request still owns.
                if (!TextUtils.equals(requestMode, managerMode)) return;
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (adapterOrdersCanceled != null) {
                        // Page 1 replaces the list and the total count, and later pages are
                        // appended.
                        if (page == 1) {
                            adapterOrdersCanceled.setTotalCount(response.body().getMeta().getTotalCount());
                            adapterOrdersCanceled.setOrders(response.body().getSolos());
                            // Only the first page of the user's own orders is cached, replacing
                            // that mode's previous cache.
                            if (uid == null) {
                                saveOrders(response.body().getSolos());
                            }
                        } else {
                            adapterOrdersCanceled.addOrders(response.body().getSolos());
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                    // The counter is stepped back so that the next loadMoreOrders retries the same
                    // page. For example, if page 3 fails the counter returns to 2, and the next
                    // call requests 3 again.
                    if (page > 1) page--;
                    // The server's message is shown when it is non-empty, otherwise the generic
                    // network error.
                    if (response.body().getError().getErrorMessage() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                        showSnackBar(response.body().getError().getErrorMessage());
                    } else {
                        showSnackBar(getString(R.string.network_error));
                    }
                } else {
                    if (page > 1) page--;
                    showSnackBar(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call< ResponseSolos > call, @NonNull Throwable t) {
                // A failure for a mode that is no longer selected is ignored, as in onResponse.
                if (!TextUtils.equals(requestMode, managerMode)) return;
                if (page > 1) page--;
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.containerOrdersPlaceholder.setVisibility(View.GONE);
                showSnackBar(getString(R.string.network_error));
            }
        });
    }

    /**
     * The orders are written on a new background thread. Each item gets its index as sort
     * position, plus the mode and hidden flag, so the cache read returns them in server order
     * under the same key. The old rows for the mode are deleted before the insert.
     */
    private void saveOrders(ArrayList< SoloListItem > items) {
        // The mode is captured before the thread starts, so a tab switch during the save cannot
        // change the key.
        final String modeToSave = managerMode;
        new Thread(() -> {
            try {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSortingPosition(i);
                    items.get(i).setManagerMode(modeToSave);
                    items.get(i).setHidden(1);
                }
                appDatabase.mySolosDao().deleteOrdersByParameters(modeToSave, 1);
                appDatabase.mySolosDao().insertSolos(items);
            } catch (Exception e) {
                // Database errors are only logged, and the on-screen list is unaffected.
                e.printStackTrace();
            }
        }).start();
    }

    public void loadMoreOrders() {
        // The page is raised before the request is sent, and the failure paths lower it again.
        page++;
        getCanceledOrders();
    }

    private void showSnackBar(String message) {
        if (message != null) {
            Snackbar snackbar = Snackbar.make(viewBinding.containerData, message, Snackbar.LENGTH_LONG);
            // Try again reloads from page 1 of the network without reading the cache.
            snackbar.setAction(R.string.try_again, v -> updateData());
            snackbar.show();
        }
    }

    private void updateData() {
        // A reload restarts at page 1 and skips the cache. The page-1 reply replaces the list and,
        // when no UID is set, refreshes the cache.
        page = 1;
        getCanceledOrders();
    }
}
