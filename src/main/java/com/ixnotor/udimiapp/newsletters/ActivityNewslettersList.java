package com.ixnotor.udimiapp.newsletters;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityNewslettersListBinding;
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.network.reqbody.BodyWithPage;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.newsletters.list.AdapterNewsletters;
import com.ixnotor.udimiapp.newsletters.network.ApiInterfaceNewsletters;
import com.ixnotor.udimiapp.newsletters.network.reqbody.ReadNewsletterBody;
import com.ixnotor.udimiapp.newsletters.network.response.NewslettersItem;
import com.ixnotor.udimiapp.newsletters.network.response.ResponseListNewsletters;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged newsletter list. page holds the next page to request; 1 means a full reload that replaces
 * all items.
 */
public class ActivityNewslettersList extends ActivityDrawerNavigation {
    private ActivityNewslettersListBinding viewBinding;
    private PopupMenu menuNewsletter;
    private MenuItem menuItemMarkRead;
    private AdapterNewsletters adapter;
    private int page;

    /**
     * Every reload path uses this: retry, swipe refresh, updateData, order events, and read-state
     * changes. Each restarts from page 1.
     */
    void tryAgain() {
        this.page = 1;
        viewBinding.errorContainer.setVisibility(View.GONE);
        getNewsletters();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityNewslettersListBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.viewPagerNavigation, viewBinding.imageViewDrawer, viewBinding.drawerLayout, viewBinding.containerMain);

        viewBinding.buttonTry.setOnClickListener(view -> tryAgain());

        // The placeholder stays visible until the first page arrives or an error replaces it.
        viewBinding.containerPlaceholder.setVisibility(View.VISIBLE);

        initMenu();

        initList();

        viewBinding.swipeRefresh.setOnRefreshListener(this::tryAgain);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first load happens here rather than in onCreate. It runs on every resume, so read
        // changes made elsewhere show up when the user returns.
        this.page = 1;
        getNewsletters();
    }

    @Override
    public void updateData() {
        tryAgain();
    }

    @Override
    public void onNewEvent(Intent data) {
        // Only the updateorders action triggers a reload; super still receives every event.
        if (data.getAction() != null && data.getAction().equals("com.ixnotor.udimiapp.updateorders")) {
            tryAgain();
        }

        super.onNewEvent(data);
    }

    private void initMenu() {
        menuNewsletter = new PopupMenu(this, viewBinding.imageViewOptions);
        menuNewsletter.inflate(R.menu.menu_newsletters);

        menuItemMarkRead = menuNewsletter.getMenu().findItem(R.id.menu_item_mark_read);
        menuNewsletter.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_item_mark_read) {
                readAll();
            } else if (item.getItemId() == R.id.menu_item_newsletter_settings) {
                Intent i = new Intent(ActivityNewslettersList.this, ActivityNewslettersSettings.class);
                startActivity(i);
            }

            return false;
        });

        viewBinding.imageViewOptions.setOnClickListener(view -> {
            if (menuNewsletter != null) {
                menuNewsletter.show();
            }
        });
    }

    private void initList() {
        viewBinding.newslettersList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterNewsletters(this);

        // Load-more calls reuse page, which advances only after each successful response.
        adapter.setOnLoadMoreListener(this::getNewsletters);
        adapter.setOnNewsletterClick(item -> {
            Intent intent = new Intent(this, ActivityNewsletter.class);
            intent.putExtra("ID", item.getId());
            intent.putExtra("Subject", item.getSubject());
            activityLauncher.launch(intent, result -> {
                // Only RESULT_OK with a valid ID updates that single row locally; the list is not
                // reloaded.
                if (result.getResultCode() == ActivityNewsletter.RESULT_OK && result.getData() != null) {
                    int newsletterId = result.getData().getIntExtra("ID", -1);

                    if (newsletterId != -1 && adapter != null) {
                        adapter.markItemRead(newsletterId);
                    }
                }
            });
        });

        viewBinding.newslettersList.setAdapter(adapter);
    }

    private void getNewsletters() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceNewsletters apiInterfaceNewsletters = ApiClient.getClient(this, this).create(ApiInterfaceNewsletters.class);
        Call<ResponseListNewsletters> call = apiInterfaceNewsletters.getNewsletters(new BodyWithPage(this.page));
        call.enqueue(new Callback<ResponseListNewsletters>() {
            @Override
            public void onResponse(Call<ResponseListNewsletters> call, Response<ResponseListNewsletters> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                viewBinding.swipeRefresh.setRefreshing(false);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (adapter != null) {
                        // Page 1 replaces the items and sets the total count. Later pages only
                        // append, so the total is taken from the first page alone.
                        if (page == 1) {
                            viewBinding.containerPlaceholder.setVisibility(View.GONE);
                            viewBinding.newslettersList.setVisibility(View.VISIBLE);

                            adapter.setTotalCnt(response.body().getMeta().getTotalCnt());
                            adapter.setItems(response.body().getData());
                        } else {
                            adapter.addItems(response.body().getData());
                        }

                        // "Mark all read" is offered only while some loaded item is unread
                        boolean showMarkRead = false;
                        // Only the items in this response are checked, not pages loaded earlier.
                        if (response.body().getData() != null) {
                            for (NewslettersItem item : response.body().getData()) {
                                if (!item.isRead()) {
                                    showMarkRead = true;
                                    break;
                                }
                            }
                        }
                        if (showMarkRead) {
                            menuItemMarkRead.setVisible(true);
                        } else {
                            menuItemMarkRead.setVisible(false);
                        }

                        // A failed request leaves page unchanged, so the next attempt asks for the
                        // same page again.
                        page++;
                    }
                } else {
                    // The list is hidden on error even when earlier pages are already loaded.
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseListNewsletters> call, Throwable t) {
                viewBinding.swipeRefresh.setRefreshing(false);
                viewBinding.progressBar.setVisibility(View.GONE);
                showError();
            }
        });
    }

    /**
     * Marks every newsletter read on the server. On success the list reloads from page 1, because
     * every row's read state may have changed.
     */
    void readAll() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceNewsletters apiInterfaceNewsletters = ApiClient.getClient(this, this).create(ApiInterfaceNewsletters.class);
        Call<ResponseWithError> call = apiInterfaceNewsletters.readAll();

        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    tryAgain();
                    getAppDataBase();
                } else {
                    Toast.makeText(ActivityNewslettersList.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ActivityNewslettersList.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends read=false for one id. On success it reloads the whole list rather than updating the
     * single row.
     */
    public void markUnread(int id) {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ApiInterfaceNewsletters apiInterfaceNewsletters = ApiClient.getClient(this, this).create(ApiInterfaceNewsletters.class);
        Call<ResponseWithError> call = apiInterfaceNewsletters.markRead(new ReadNewsletterBody(id, false));

        call.enqueue(new Callback<ResponseWithError>() {
            @Override
            public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                viewBinding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null &&
                        response.body().getError().getErrorCode() == 0) {
                    tryAgain();
                    getAppDataBase();
                } else {
                    Toast.makeText(ActivityNewslettersList.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseWithError> call, Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ActivityNewslettersList.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showError() {
        viewBinding.containerPlaceholder.setVisibility(View.GONE);
        viewBinding.newslettersList.setVisibility(View.GONE);
        viewBinding.errorContainer.setVisibility(View.VISIBLE);
    }
}
