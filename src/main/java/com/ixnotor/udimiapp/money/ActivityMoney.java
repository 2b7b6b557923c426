/*
 * Money screen that shows account totals and a paged list of transactions, first from a local
 * database cache and then from the server. On create it chains calls: cached totals, then cached
 * transactions, then the server totals call, whose success requests page one of transactions.
 * Later pages arrive through the adapter's load-more callback. Server results are written back to
 * the cache on background threads: page one replaces the stored transactions and later pages are
 * appended. A refund started from the list reports back through a listener that shows the outcome
 * and reloads everything from the server.
 */
package com.ixnotor.udimiapp.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityMoneyBinding;
import com.ixnotor.udimiapp.money.list.AdapterMoney;
import com.ixnotor.udimiapp.money.list.MoneyActionListener;
import com.ixnotor.udimiapp.money.network.ApiInterfaceMoney;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyIndex;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyIndexData;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyTransaction;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyTransactions;
import com.ixnotor.udimiapp.money.network.response.ResponseRefund;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.reqbody.BodyWithPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMoney extends ActivityDrawerNavigation {
    /**
     * Set to true once cached totals, or at least one cached transaction, have been read. No
     * method here resets it. Once it is true, errors appear as snackbars over the existing list
     * instead of the full error screen.
     */
    boolean hasLocalData = false;
    private AppDatabase appDatabase;
    private AdapterMoney adapterMoney;
    /**
     * Last transactions page requested. It is reset to 1 on refresh and on each successful totals
     * response, and incremented before each load-more request.
     */
    private int page;
    private ApiInterfaceMoney apiInterfaceMoney;
    private ActivityMoneyBinding viewBinding;

    /**
     * Restarts from the server only and skips the cache reads. Used by the retry button,
     * pull-to-refresh, updateData and the adapter's update callback.
     */
    void tryAgain() {
        page = 1;
        getMoneyTotal();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initList runs, because the adapter receives this interface to make its
        // own requests.
        apiInterfaceMoney = ApiClient.getClient(this, this, null).create(ApiInterfaceMoney.class);
        viewBinding = ActivityMoneyBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.drawerLayout,
                viewBinding.containerMain, viewBinding.bottomNavigationBar, findViewById(R.id.toolbar));

        // Taken from the Koin container before initList and the cache reads that use it.
        appDatabase = KoinJavaComponent.get(AppDatabase.class);

        initList();

        viewBinding.buttonTryAgain.setOnClickListener(view -> tryAgain());

        viewBinding.swipeRefresh.setOnRefreshListener(this::tryAgain);

        page = 1;
        // Show cached data first, then refresh from the server
        getLocalMoneyTotals();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 70 with RESULT_OK hides the error screen and reruns the whole
        // cache-then-server sequence, not just the server part.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            viewBinding.errorContainer.setVisibility(View.GONE);
            getLocalMoneyTotals();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads from the server in the same way as the retry button.
     */
    @Override
    public void updateData() {
        tryAgain();
    }

    /**
     * Creates the adapter, wires its refund, update and load-more callbacks, and attaches it to
     * the list. It must run before any cache or server result reaches adapterMoney.
     */
    private void initList() {
        adapterMoney = new AdapterMoney(this, apiInterfaceMoney);

        adapterMoney.setMoneyActionListener(new MoneyActionListener() {
            @Override
            public void onRefund() {
                // Shows progress while the adapter's refund request runs. onRefundResult hides it
                // again.
                viewBinding.progressBarMoney.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRefundResult(ResponseRefund data) {
                viewBinding.progressBarMoney.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);
                if (data == null) {
                    showSnackbar(getString(R.string.volley_error));
                } else if (data.getError() != null && data.getError().getErrorCode() == 0) {
                    showSnackbar("Refund has been sent!");
                } else if (data.getError() != null && data.getError().getErrorCode() == 410) {
                    if (data.getError().getErrorMessage() != null && !data.getError().getErrorMessage().isEmpty()) {
                        showSnackbar(data.getError().getErrorMessage());
                    } else {
                        showSnackbar(getString(R.string.volley_error));
                    }
                } else if (data.getError() != null && data.getError().getErrorMessage() != null && !data.getError().getErrorMessage().isEmpty()) {
                    showSnackbar(data.getError().getErrorMessage());
                } else {
                    showSnackbar(getString(R.string.volley_error));
                }
                getMoneyTotal();
            }

            @Override
            public void onUpdate() {
                tryAgain();
            }
        });
        // Pre-increments the counter. After page 1, the first load-more asks for page 2, and the
        // field then holds 2.
        adapterMoney.setOnLoadMoreListener(() -> getMoneyTransactions(++page));
        viewBinding.listMoneyData.setAdapter(adapterMoney);
    }

    /**
     * Reads the cached totals off the main thread and delivers them on the main thread. Both
     * success and error continue to the cached transactions, so the server refresh always follows.
     * On error, the placeholder stays visible until later data hides it.
     */
    private void getLocalMoneyTotals() {
        appDatabase.moneyTotalsDao().getMoneyTotals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ResponseMoneyIndexData>() {
                    @Override
                    public void onSuccess(ResponseMoneyIndexData localMoneyTotals) {
                        adapterMoney.setMoneyData(localMoneyTotals);
                        hasLocalData = true;
                        getLocalMoneyTransactions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);
                        getLocalMoneyTransactions();
                    }
                });
    }

    /**
     * Loads cached transactions the same way, then always calls getMoneyTotal, whether the read
     * succeeded or failed.
     */
    private void getLocalMoneyTransactions() {
        appDatabase.moneyTransactionsDao().getMoneyTransactions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<ResponseMoneyTransaction>>() {
                    @Override
                    public void onSuccess(List<ResponseMoneyTransaction> localMoneyTransactions) {
                        // An empty cache leaves both the placeholder and hasLocalData as they
                        // were.
                        if (localMoneyTransactions.size() > 0) {
                            adapterMoney.setTransactionsData(localMoneyTransactions);
                            viewBinding.containerPlaceholder.setVisibility(View.GONE);
                            hasLocalData = true;
                        }
                        getMoneyTotal();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMoneyTotal();
                    }
                });
    }

    /**
     * Success requires an HTTP success, a body with data, and an error object whose code is 0. The
     * totals are then cached, shown and the list made visible. The progress bar stays on during
     * the following transactions request, whose response hides it. Otherwise, the server's message
     * is passed on when present, and a null message falls back to the generic error.
     */
    private void getMoneyTotal() {
        viewBinding.progressBarMoney.setVisibility(View.VISIBLE);
        apiInterfaceMoney.getMoneyIndex().enqueue(new Callback<ResponseMoneyIndex>() {
            @Override
            public void onResponse(@NonNull Call<ResponseMoneyIndex> call, @NonNull Response<ResponseMoneyIndex> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    addMoneyTotalsToLocalDb(response.body().getData());
                    adapterMoney.setMoneyData(response.body().getData());
                    manageUIs();
                    // Restarts from page 1, so the list and the cache are replaced.
                    page = 1;
                    getMoneyTransactions(page);
                } else if (response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseMoneyIndex> call, @NonNull Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * The page parameter shadows the field, so the page-one check below uses the value this call
     * was made with, not a field value changed later.
     */
    private void getMoneyTransactions(int page) {
        viewBinding.progressBarMoney.setVisibility(View.VISIBLE);
        apiInterfaceMoney.getMoneyTransactions(new BodyWithPage(page)).enqueue(new Callback<ResponseMoneyTransactions>() {
            @Override
            public void onResponse(@NonNull Call<ResponseMoneyTransactions> call, @NonNull Response<ResponseMoneyTransactions> response) {
                // Both indicators are stopped on every response. Failures stop them again inside
                // showError.
                viewBinding.progressBarMoney.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null &&
                        response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // Meta is optional. When it is absent, the adapter keeps its previous total
                    // count.
                    if (response.body().getMeta() != null) {
                        adapterMoney.setTotalCnt(response.body().getMeta().getTotalCnt());
                    }
                    // The first page replaces the list and the cache, later pages are appended
                    if (page == 1) {
                        adapterMoney.setTransactionsData(response.body().getData());
                        addMoneyTransactionsToLocalDb(response.body().getData(), true);
                    } else {
                        adapterMoney.addTransactionData(response.body().getData());
                        addMoneyTransactionsToLocalDb(response.body().getData(), false);
                    }
                } else if (response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorMessage() != null) {
                    showError(response.body().getError().getErrorMessage());
                } else {
                    showError(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseMoneyTransactions> call, @NonNull Throwable t) {
                showError(null);
            }
        });
    }

    /**
     * Runs on a new thread so the database work stays off the main thread. Clearing first leaves
     * only the latest totals stored.
     */
    private void addMoneyTotalsToLocalDb(ResponseMoneyIndexData moneyTotals) {
        new Thread(() -> {
            appDatabase.moneyTotalsDao().clearMoneyTotalsTable();
            appDatabase.moneyTotalsDao().insertMoneyTotals(moneyTotals);
        }).start();
    }

    /**
     * Exceptions are caught and printed, so a failed write does not reach the screen. When
     * clearExisting is true and the insert fails after the clear, the table is left empty.
     */
    private void addMoneyTransactionsToLocalDb(List<ResponseMoneyTransaction> moneyTransactions, boolean clearExisting) {
        new Thread(() -> {
            try {
                if (clearExisting) {
                    appDatabase.moneyTransactionsDao().clearMoneyTransactionsTable();
                }

                appDatabase.moneyTransactionsDao().insertMoneyTransactions(moneyTransactions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Switches the screen from the placeholder or error state to the list once server totals
     * arrive.
     */
    private void manageUIs() {
        viewBinding.containerPlaceholder.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.GONE);
        viewBinding.listMoneyData.setVisibility(View.VISIBLE);
    }

    /**
     * Always stops the refresh spinner and the progress bar and hides the placeholder. A null or
     * empty message falls back to the generic error string in both branches.
     */
    private void showError(String errorMessage) {
        viewBinding.swipeRefresh.setRefreshing(false);
        viewBinding.containerPlaceholder.setVisibility(View.GONE);
        viewBinding.progressBarMoney.setVisibility(View.GONE);
        // Without cached data show the full error screen, otherwise keep the list and just notify
        if (!hasLocalData) {
            viewBinding.listMoneyData.setVisibility(View.GONE);
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
            if (errorMessage != null && !errorMessage.isEmpty()) {
                viewBinding.textViewErrorMessage.setText(errorMessage);
            } else {
                viewBinding.textViewErrorMessage.setText(R.string.volley_error);
            }
        } else {
            if (errorMessage != null && !errorMessage.isEmpty()) {
                showSnackbar(errorMessage);
            } else {
                showSnackbar(getString(R.string.volley_error));
            }
        }
    }

    /**
     * Anchored to the data container and shown for a long duration.
     */
    private void showSnackbar(String text) {
        Snackbar.make(viewBinding.containerData, text, Snackbar.LENGTH_LONG).show();
    }
}
