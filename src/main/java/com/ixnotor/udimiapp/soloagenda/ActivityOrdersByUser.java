/*
 * Shows one buyer's orders by loading that buyer's agenda from the server, tagging each item with
 * its group, then appending the first page of finished ("archive") orders and handing the combined
 * list to the adapter. Later archive pages come through getMoreOrders, which shares the
 * archivedOrderPage counter with getArchiveOrders and relies on failed calls rolling it back.
 * Swiping a row asks the server to remove that order, and accept and reject actions from the list
 * call the server, then reload the list or drop the row. Pull-to-refresh and every snackbar's
 * try-again action restart the whole load from page one.
 */
package com.ixnotor.udimiapp.soloagenda;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityOrdersByUserBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.soloagenda.list.AdapterOrders;
import com.ixnotor.udimiapp.soloagenda.list.util.SoloHolderActionListener;
import com.ixnotor.udimiapp.soloagenda.list.util.SwipeToDeleteOrderCallback;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyReject;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SolosIndexBody;
import com.ixnotor.udimiapp.model.Agenda;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseAgenda;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSolos;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOrdersByUser extends NavigationBaseActivity implements SoloHolderActionListener {

    /**
     * Holds the agenda items followed by the first archive page, and is the list given to the
     * adapter by setOrders. It is cleared only when a new agenda arrives, so a failed agenda call
     * leaves the earlier contents in place.
     */
    private final ArrayList<SoloListItem> orders = new ArrayList<>();
    private AdapterOrders adapterOrders;
    /**
     * One-based archive page number. It is set to 1 by updateData and by a successful agenda load,
     * raised by getMoreOrders, and lowered again when a later page fails so that a retry asks for
     * the same page.
     */
    private int archivedOrderPage;
    /**
     * Buyer ID taken from the "UID" intent extra and sent as the buyer filter on both the agenda
     * and the archive requests.
     */
    private String uid;
    private ApiInterfaceSolos apiInterfaceSolos;
    private ActivityOrdersByUserBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityOrdersByUserBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);
        setShowNewOrderAlert(false);

        uid = getIntent().getStringExtra("UID");
        String username = getIntent().getStringExtra("Username");
        // The title is replaced only when a non-empty name is passed. Otherwise the layout's own
        // title stays.
        if (username != null && !TextUtils.isEmpty(username)) {
            viewBinding.textViewTitle.setText(getString(R.string.orders_from, username));
        }
        // The adapter has to exist before initView, which attaches it to the RecyclerView and
        // reads order IDs from it in the swipe callback.
        adapterOrders = new AdapterOrders(this);
        adapterOrders.setUid(uid);
        adapterOrders.setSoloActionListener(this);
        initView();
        // The API interface must be created before getOrdersByUid, which uses it straight away.
        apiInterfaceSolos = ApiClient.getClient(this, this, null).create(ApiInterfaceSolos.class);
        getOrdersByUid();
    }

    private void initView() {
        viewBinding.swipeRefreshOrders.setOnRefreshListener(() -> {
            updateData();
            // The swipe spinner is hidden at once because progress is shown by the separate
            // progressBar for the whole request chain.
            viewBinding.swipeRefreshOrders.setRefreshing(false);
        });
        viewBinding.ordersList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.ordersList.setAdapter(adapterOrders);
        // Swiping an order away asks the server to remove it
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteOrderCallback(position -> {
            // The swiped position is turned into an order ID here. The row stays swiped until the
            // server answers: on success it is removed by ID, and on any failure
            // notifyDataSetChanged redraws it.
            removeCanceledOrderNotification(adapterOrders.getOrderIDByPosition(position));
        }));

        itemTouchHelper.attachToRecyclerView(viewBinding.ordersList);
    }

    /**
     * The agenda call is the first half of a two-step load. On success it chains into archive page
     * 1 and leaves the progress bar showing until that call ends. The adapter only receives the
     * list in the archive callback, so an agenda error leaves the adapter unchanged.
     */
    private void getOrdersByUid() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        SolosIndexBody solosIndexBody = new SolosIndexBody();
        solosIndexBody.setBuyer(uid);
        apiInterfaceSolos.getAgenda(solosIndexBody).enqueue(new Callback<ResponseAgenda>() {
            @Override
            public void onResponse(Call<ResponseAgenda> call, Response<ResponseAgenda> response) {
                // Success needs an HTTP success, a body, an error object and error code 0. A body
                // with no error object falls through to the generic network-error branch.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    orders.clear();
                    orders.addAll(getOrdersListFromAgenda(response.body().getAgenda()));
                    // Resetting the page makes the next archive response be treated as the first
                    // page, which replaces the adapter list instead of appending to it.
                    archivedOrderPage = 1;
                    getArchiveOrders();
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                    viewBinding.progressBar.setVisibility(View.GONE);
                    if (response.body().getError().getErrorMessage() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                        showSnackBar(response.body().getError().getErrorMessage(), true);
                    } else {
                        showSnackBar(getString(R.string.network_error), true);
                    }
                } else {
                    viewBinding.progressBar.setVisibility(View.GONE);
                    showSnackBar(getString(R.string.network_error), true);
                }
            }

            @Override
            public void onFailure(Call<ResponseAgenda> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                showSnackBar(getString(R.string.network_error), true);
            }
        });
    }

    /**
     * Requests one page of finished orders for this buyer. Page 1 asks for a limit of "5" and
     * every later page asks for "10", with startLimit "5" in both cases.
     */
    private void getArchiveOrders() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        SoloBody archiveSolo = new SoloBody(archivedOrderPage, "archive");
        archiveSolo.setBuyer(uid);
        archiveSolo.setStartLimit("5");
        if (archivedOrderPage == 1) {
            archiveSolo.setLimit("5");
        } else {
            archiveSolo.setLimit("10");
        }
        apiInterfaceSolos.getSolos(archiveSolo).enqueue(new Callback<ResponseSolos>() {
            @Override
            public void onResponse(Call<ResponseSolos> call, Response<ResponseSolos> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    // On page 1 the finished orders are appended after the agenda items already in
                    // orders, and the whole list goes to the adapter together with the paging
                    // totals.
                    if (archivedOrderPage == 1) {
                        if (response.body().getSolos() != null && response.body().getSolos().size() > 0) {
                            for (SoloListItem solo : response.body().getSolos()) {
                                solo.setItemType("Finished");
                                orders.add(solo);
                            }
                        }
                        if (adapterOrders != null) {
                            // For example, a page-1 response with 5 solos and totalCount 12 sets
                            // the finished total to 12 and the current count to 5. A null solos
                            // list sets the current count to 0.
                            adapterOrders.setFinishedTotal(response.body().getMeta().getTotalCount());
                            if (response.body().getSolos() != null) {
                                adapterOrders.setFinishedCurrent(response.body().getSolos().size());
                            } else {
                                adapterOrders.setFinishedCurrent(0);
                            }
                            adapterOrders.setHiddenSolos(response.body().getMeta().isHiddenSolos());
                            adapterOrders.setOrders(orders);
                        }
                    } else {
                        // Later pages go straight to the adapter through addFinishedOrders and are
                        // never added to orders. After loading page 2, orders still holds only the
                        // agenda items plus the first 5 finished orders.
                        ArrayList<SoloListItem> finishedOrders = new ArrayList<>();
                        if (response.body().getSolos() != null && response.body().getSolos().size() > 0) {
                            for (SoloListItem solo : response.body().getSolos()) {
                                solo.setItemType("Finished");
                                finishedOrders.add(solo);
                            }
                        }
                        if (adapterOrders != null) {
                            adapterOrders.addFinishedOrders(finishedOrders);
                        }
                    }
                } else if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                    // This rolls back the increment made by getMoreOrders. If the page went from 2
                    // to 3 and this call failed, it returns to 2, so the next request asks for
                    // page 3 again. Page 1 is never lowered.
                    if (archivedOrderPage > 1) archivedOrderPage--;
                    viewBinding.progressBar.setVisibility(View.GONE);
                    if (response.body().getError().getErrorMessage() != null && !TextUtils.isEmpty(response.body().getError().getErrorMessage())) {
                        showSnackBar(response.body().getError().getErrorMessage(), true);
                    } else {
                        showSnackBar(getString(R.string.network_error), true);
                    }
                } else {
                    // Same rollback for an unusable response, such as a non-2xx status or a body
                    // missing its error object.
                    if (archivedOrderPage > 1) archivedOrderPage--;
                    viewBinding.progressBar.setVisibility(View.GONE);
                    showSnackBar(getString(R.string.network_error), true);
                }
            }

            @Override
            public void onFailure(Call<ResponseSolos> call, Throwable t) {
                // Same rollback when the request itself fails, so the page counter matches the
                // last page actually loaded.
                if (archivedOrderPage > 1) archivedOrderPage--;
                viewBinding.progressBar.setVisibility(View.GONE);
                showSnackBar(getString(R.string.network_error), true);
            }
        });
    }


    /**
     * Flattens the agenda groups into one list in a fixed order: proposals, waiting for
     * acceptance, swipe requests, future, canceled, in progress, need rating. Each item's type tag
     * is set on the agenda's own objects. A null agenda, or a null or empty group, adds nothing.
     */
    private ArrayList<SoloListItem> getOrdersListFromAgenda(Agenda agenda) {
        ArrayList<SoloListItem> data = new ArrayList<>();
        if (agenda != null) {
            if (agenda.getProposals() != null && agenda.getProposals().size() > 0) {
                for (SoloListItem solo : agenda.getProposals()) {
                    solo.setItemType("Proposal");
                    data.add(solo);
                }
            }

            if (agenda.getWaitAcception() != null && agenda.getWaitAcception().size() > 0) {
                for (SoloListItem solo : agenda.getWaitAcception()) {
                    solo.setItemType("WaitAcception");
                    data.add(solo);
                }
            }

            if (agenda.getSwipeRequest() != null && agenda.getSwipeRequest().size() > 0) {
                for (SoloListItem solo : agenda.getSwipeRequest()) {
                    solo.setItemType("SwipeRequest");
                    data.add(solo);
                }

            }

            if (agenda.getFuture() != null && agenda.getFuture().size() > 0) {
                for (SoloListItem solo : agenda.getFuture()) {
                    solo.setItemType("Future");
                    data.add(solo);
                }
            }

            if (agenda.getCanceled() != null && agenda.getCanceled().size() > 0) {
                for (SoloListItem solo : agenda.getCanceled()) {
                    solo.setItemType("Canceled");
                    data.add(solo);
                }
            }

            if (agenda.getInProgress() != null && agenda.getInProgress().size() > 0) {
                for (SoloListItem solo : agenda.getInProgress()) {
                    solo.setItemType("InProgress");
                    data.add(solo);
                }
            }

            if (agenda.getNeedRating() != null && agenda.getNeedRating().size() > 0) {
                for (SoloListItem solo : agenda.getNeedRating()) {
                    solo.setItemType("NeedRating");
                    data.add(solo);
                }
            }
        }
        return data;
    }


    /**
     * A null text shows nothing. Every snackbar that is shown carries a try-again action that
     * reloads everything through updateData, whatever the second argument is.
     */
    private void showSnackBar(String text, boolean trayAgain) {
        if (text != null) {
            Snackbar snackbar = Snackbar.make(viewBinding.containerData, text, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.try_again, v -> updateData());
            snackbar.show();
        }
    }

    /**
     * The counter is raised before the request so the callback sees the new page number. The
     * failure branches in getArchiveOrders undo the increment.
     */
    public void getMoreOrders() {
        archivedOrderPage = archivedOrderPage + 1;
        getArchiveOrders();
    }

    /**
     * Restarts the two-step load. The agenda success branch sets the page to 1 again before asking
     * for the archive.
     */
    private void updateData() {
        archivedOrderPage = 1;
        getOrdersByUid();
    }

    /**
     * Asks the server to remove the order with this ID. Only error code 0 deletes the local copy,
     * marks the adapter as having hidden solos and removes the row by ID. Error code 1 with a
     * message shows the server's text, and every other outcome shows a generic message after
     * redrawing the list.
     */
    private void removeCanceledOrderNotification(int soloID) {
        apiInterfaceSolos.removeSolo(new SoloBodyWithID(soloID)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                    if (response.body().getError().getErrorCode() == 0) {
                        removeOrderFromDb(soloID);
                        adapterOrders.setHiddenSolos(true);
                        adapterOrders.removeOrderByID(soloID);

                    } else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null) {
                        adapterOrders.notifyDataSetChanged();
                        showSnackBar(response.body().getError().getErrorMessage(), false);
                    } else {
                        adapterOrders.notifyDataSetChanged();
                        showSnackBar(getString(R.string.something_went_wrong_try_again), false);
                    }
                } else {
                    adapterOrders.notifyDataSetChanged();
                    showSnackBar(getString(R.string.something_went_wrong_try_again), false);
                }

            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                t.printStackTrace();
                adapterOrders.notifyDataSetChanged();
                showSnackBar(getString(R.string.network_error_try_again), false);
            }
        });
    }

    /**
     * Resolves the database through Koin and runs the delete on a new background thread, keeping
     * it off the main thread. Nothing waits for the delete or reports its result.
     */
    private void removeOrderFromDb(int soloId) {
        AppDatabase appDatabase = KoinJavaComponent.get(AppDatabase.class);
        new Thread(() -> appDatabase.mySolosDao().deleteOrderById(soloId)).start();

    }

    @Override
    public void removeSolo(int soloId, int position) {
    }

    /**
     * On error code 0 the whole list is reloaded rather than edited in place, and then the
     * inherited getAppDataBase is called. Error code 1 with a message shows the server's text, and
     * every other case shows a generic message.
     */
    @Override
    public void acceptSolo(int soloId) {
        apiInterfaceSolos.acceptSolo(new SoloBodyWithID(soloId)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                    if (response.body().getError().getErrorCode() == 0) {
                        updateData();
                        getAppDataBase();
                    } else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null) {
                        showSnackBar(response.body().getError().getErrorMessage(), false);
                    } else {
                        showSnackBar(getString(R.string.something_went_wrong_try_again), false);
                    }
                } else {
                    showSnackBar(getString(R.string.something_went_wrong_try_again), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                showSnackBar(getString(R.string.network_error_try_again), false);
            }
        });
    }

    /**
     * On error code 0 only the row at the position passed in by the list is removed, without
     * reloading, and then the inherited getAppDataBase is called. The error handling matches
     * acceptSolo.
     */
    @Override
    public void rejectSolo(int soloId, int position, String comment) {
        apiInterfaceSolos.rejectSolo(new SoloBodyReject(soloId, comment)).enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {
                    if (response.body().getError().getErrorCode() == 0) {
                        if (adapterOrders != null) {
                            adapterOrders.removeOrder(position);
                        }
                        getAppDataBase();
                    } else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null) {
                        showSnackBar(response.body().getError().getErrorMessage(), false);
                    } else {
                        showSnackBar(getString(R.string.something_went_wrong_try_again), false);
                    }
                } else {
                    showSnackBar(getString(R.string.something_went_wrong_try_again), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                showSnackBar(getString(R.string.network_error_try_again), false);
            }
        });
    }

    /**
     * Any agenda type leads to a full reload from page one.
     */
    @Override
    public void updateAgenda(String typeAgenda) {
        updateData();
    }

}
