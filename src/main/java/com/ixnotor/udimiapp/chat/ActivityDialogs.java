/*
 * Shows the user's chat conversations in a paged list, filled first from the local database cache
 * and then from the server 25 rows at a time. Each resume starts the load: an empty adapter is
 * filled from the cache first, with placeholder rows if the cache is empty, and then page 1 is
 * fetched. Scrolling near the end requests the next page. The page, totalDialogs and isLoading
 * fields are shared by the scroll listener and the network callbacks, and manageUIs runs after
 * each response to clear the loading flag, the progress bar and the placeholders. On destroy the
 * list is written back to the cache, and a bottom sheet lets the user delete a conversation, after
 * which the list reloads from page 1.
 */
package com.ixnotor.udimiapp.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.list.DialogsAdapter;
import com.ixnotor.udimiapp.chat.model.Dialog;
import com.ixnotor.udimiapp.chat.network.endpoint.ApiInterfaceMessages;
import com.ixnotor.udimiapp.chat.network.reqbody.DeleteMessagesBody;
import com.ixnotor.udimiapp.chat.network.response.ResponseDialogs;
import com.ixnotor.udimiapp.data.AppDatabase;
import com.ixnotor.udimiapp.databinding.ActivityDialogsBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.reqbody.BodyWithPageAndLimit;
import com.ixnotor.udimiapp.network.response.ResponseWithError;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDialogs extends ActivityDrawerNavigation {

    private ActivityDialogsBinding viewBinding;
    private DialogsAdapter dialogsAdapter;
    private AppDatabase appDatabase;
    /**
     * One-based number of the last page requested. It is raised before a scroll-triggered request
     * and lowered again if that request fails, so the same page is retried.
     */
    private int page = 1;
    /**
     * Server-reported total count. It starts at Integer.MAX_VALUE so paging is allowed until a
     * response carries meta data.
     */
    private int totalDialogs = Integer.MAX_VALUE;
    /**
     * Set while a page request is in flight so the scroll listener does not start a second one;
     * only manageUIs clears it.
     */
    private boolean isLoading = false;
    private BottomSheetDialog alertDialogOptions;
    private View dialogMenu;

    /**
     * Reloads with the progress bar shown. Resetting to page 1 makes the response replace the list
     * rather than append to it.
     */
    void tryAgain() {
        page = 1;
        getDialogs(true);
    }

    void openSearch(){
        startActivity(new Intent(this, ActivitySearchUsers.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityDialogsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        initClickListeners();
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.drawerLayout, viewBinding.containerMain, viewBinding.bottomNavigationBar, viewBinding.getRoot());

        appDatabase = AppDatabase.getAppDatabase(this);
        dialogsAdapter = new DialogsAdapter(this);

        viewBinding.rvDialogs.setAdapter(dialogsAdapter);
        // The cast assumes the list's layout manager is a LinearLayoutManager; if it is null, the
        // listener below never pages.
        LinearLayoutManager layoutManager = (LinearLayoutManager) viewBinding.rvDialogs.getLayoutManager();
        viewBinding.rvDialogs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int lastVisibleItemsPos = layoutManager.findLastVisibleItemPosition();
                    // The next page loads when the last visible row is fourth from the end or
                    // later. For example, with 25 rows it fires at position 21 or beyond.
                    if (!isLoading && dialogsAdapter.getItemCount() < totalDialogs && (lastVisibleItemsPos >= (dialogsAdapter.getItemCount() - 4))) {
                        // The page is advanced before the call, so the request body carries the
                        // new number. getDialogs sets isLoading at once, which blocks repeat
                        // triggers while scrolling continues.
                        page = page + 1;
                        getDialogs(true);
                    }
                }
            }
        });

    }

    private void initClickListeners() {
        viewBinding.btnDialogsTryAgain.setOnClickListener(view -> tryAgain());
        viewBinding.imageViewSearchToolbar.setOnClickListener(view -> openSearch());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume restarts from page 1. Rows already in the adapter stay on screen and are
        // refreshed quietly without the progress bar; otherwise the cache is read first.
        page = 1;
        if (dialogsAdapter != null && dialogsAdapter.getDialogs().size() > 0)
            getDialogs(false);
        else
            loadCachedDialogs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Writes the list back so the next launch can show it from the cache before the server
        // answers.
        saveDialogs();
    }

    @Override
    public void updateData() {
        tryAgain();
    }

    /**
     * Reads the cached dialogs on the io scheduler and delivers them on the main thread. Whether
     * the cache is full, empty or unreadable, a server request for the current page follows, and
     * an empty or failed read shows placeholders in the meantime.
     */
    private void loadCachedDialogs() {
        viewBinding.llDialogsErrorContainer.setVisibility(View.GONE);

        Single<List<Dialog>> AllDialogs = appDatabase.dialogsDao().getAllDialogs();
        AllDialogs
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<Dialog>>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<Dialog> dialogs) {
                        if(dialogs.size() > 0)
                            dialogsAdapter.setDialogs(dialogs);
                        else
                            showPlaceholder();
                        getDialogs(true);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        showPlaceholder();
                        getDialogs(true);
                    }
                });
    }

    /**
     * Adds ten placeholder rows; manageUIs removes them all once any server response or failure
     * arrives.
     */
    private void showPlaceholder() {
        viewBinding.llDialogsPlaceholder.setVisibility(View.VISIBLE);
        for (int i = 0; i < 10; i++) {
            View placeholderView = getLayoutInflater().inflate(R.layout.placeholder_dialog, null);
            viewBinding.llDialogsPlaceholder.addView(placeholderView);
        }
    }

    public void getDialogs(boolean showProgress) {
        viewBinding.llDialogsErrorContainer.setVisibility(View.GONE);
        isLoading = true;
        if (showProgress) viewBinding.progressBarDialogs.setVisibility(View.VISIBLE);

        // Page size sent to the server together with the page number.
        final int pageAndLimit = 25;
        ApiInterfaceMessages apiInterfaceMessages = ApiClient.getClient(this, this).create(ApiInterfaceMessages.class);
        Call<ResponseDialogs> call = apiInterfaceMessages.getDialogs(new BodyWithPageAndLimit(page, pageAndLimit));
        call.enqueue(new Callback<ResponseDialogs>() {
            @Override
            public void onResponse(Call<ResponseDialogs> call, Response<ResponseDialogs> response) {
                // A response counts as valid only when the HTTP call succeeded and the body has an
                // error object with code 0 and a dialogs list; anything else takes the failure
                // branch below.
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0 && response.body().getDialogs() != null) {
                    if (response.body().getMeta() != null)
                        totalDialogs = response.body().getMeta().getTotalCount();
                    ArrayList<Dialog> dialogs = response.body().getDialogs();
                    // dialogs with this partner are not shown in the list
                    for (int i = 0; i < dialogs.size(); i++) {
                        if (dialogs.get(i).getPartnerId().equals("97601")) {
                            dialogs.remove(i);
                            // remove shifts later items left, so the index steps back to check the
                            // item that moved into this slot.
                            i--;
                        }
                    }
                    // A first-page response replaces the list, so refreshes and retries do not
                    // duplicate rows; later pages are appended.
                    if (page == 1)
                        dialogsAdapter.clearDialogs();
                    dialogsAdapter.setDialogs(dialogs);
                    if (dialogsAdapter.getItemCount() == 0) {
                        // The message becomes visible only through manageUIs, which shows the
                        // error container when the adapter is empty.
                        viewBinding.tvDialogsErrorMessage.setText(getString(R.string.no_dialogs));
                    }
                } else {
                    // Rolls back the increment made by the scroll listener so the next scroll asks
                    // for the same page; page 1 is never lowered.
                    if (page > 1) page--;
                    viewBinding.tvDialogsErrorMessage.setText(getString(R.string.cant_reach_ixnotor_servers));
                }

                manageUIs();
            }

            @Override
            public void onFailure(Call<ResponseDialogs> call, Throwable t) {
                t.printStackTrace();
                if (page > 1) page--;
                viewBinding.tvDialogsErrorMessage.setText(getString(R.string.cant_reach_ixnotor_servers));
                manageUIs();
            }
        });
    }

    /**
     * Runs after every response and failure. It hides the progress bar and shows either the list
     * or the error container, depending on whether the adapter has rows. It also clears isLoading
     * so paging can resume and removes the placeholders.
     */
    private void manageUIs() {
        viewBinding.progressBarDialogs.setVisibility(View.GONE);
        if (dialogsAdapter.getItemCount() == 0) {
            viewBinding.llDialogsErrorContainer.setVisibility(View.VISIBLE);
            viewBinding.rvDialogs.setVisibility(View.GONE);
        } else {
            viewBinding.llDialogsErrorContainer.setVisibility(View.GONE);
            viewBinding.rvDialogs.setVisibility(View.VISIBLE);
        }
        isLoading = false;
        viewBinding.llDialogsPlaceholder.removeAllViews();
        viewBinding.llDialogsPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Clears the table and inserts the rows returned by setZeroUnread on one background thread, so
     * the clear always finishes before the insert.
     */
    private void saveDialogs() {
         new Thread(() -> {
            appDatabase.dialogsDao().clearDialogsDatabase();
            appDatabase.dialogsDao().insertDialogs(dialogsAdapter.setZeroUnread());
        }).start();
    }

    /**
     * Each call inflates a fresh menu view and builds a new bottom sheet. Tapping anywhere on the
     * menu view deletes the conversation and closes the sheet.
     */
    public void showDeleteHistoryDialog(final String conversationId) {

        dialogMenu = getLayoutInflater().inflate(R.layout.dialog_menu_view, null, false);

        dialogMenu.setOnClickListener(view -> {
            deleteDialog(conversationId);

            if (alertDialogOptions != null && alertDialogOptions.isShowing()) {
                alertDialogOptions.dismiss();
            }
        });

        alertDialogOptions = new BottomSheetDialog(this);
        alertDialogOptions.setContentView(dialogMenu);

        alertDialogOptions.setOnDismissListener(dialogInterface -> {
            ((ViewGroup) dialogMenu.getParent()).removeView(dialogMenu);
            dialogMenu = null;
        });
        alertDialogOptions.show();
    }

    private void deleteDialog(String conversationId) {
        viewBinding.progressBarDialogs.setVisibility(View.VISIBLE);

        // The one conversation id goes into the delete body as a single-item list.
        ArrayList<String> longs = new ArrayList<>();
        longs.add(conversationId);

        DeleteMessagesBody deleteMessagesBody = new DeleteMessagesBody(longs);;

        ApiInterfaceMessages apiInterfaceMessages = ApiClient.getClient(this, this).create(ApiInterfaceMessages.class);
        Call<ResponseWithError> deleteChatsCall = apiInterfaceMessages.deleteMessages(deleteMessagesBody);
        deleteChatsCall.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(@NonNull Call<ResponseWithError> call, @NonNull Response<ResponseWithError> response) {
                viewBinding.progressBarDialogs.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null) {

                    // Code 0 means the delete succeeded, so the list reloads from page 1. Code 1
                    // with a message shows the server's text, and any other outcome shows a
                    // generic error.
                    if (response.body().getError().getErrorCode() == 0) {
                        page = 1;
                        getDialogs(true);
                    } else if (response.body().getError().getErrorCode() == 1 && response.body().getError().getErrorMessage() != null) {
                        Toast.makeText(ActivityDialogs.this, response.body().getError().getErrorMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ActivityDialogs.this, R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(ActivityDialogs.this, R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseWithError> call, @NonNull Throwable t) {
                t.printStackTrace();
                viewBinding.progressBarDialogs.setVisibility(View.GONE);
                Toast.makeText(AppController.getInstance(), R.string.network_error_try_again, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onNewEvent(Intent intent) {
        String message = intent.getAction();
        // Only the new-message and read-message actions refresh the list, quietly and from page 1.
        // Every event is still passed on to the parent class.
        if (message != null && (message.equals("com.ixnotor.udimichat.newmessage") || message.equals("com.ixnotor.udimichat.readmessage"))) {
            page = 1;
            getDialogs(false);
        }
        super.onNewEvent(intent);
    }
}
