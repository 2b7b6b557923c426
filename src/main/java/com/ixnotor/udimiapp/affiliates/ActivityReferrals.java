/*
 * Shows a paged, filterable list of referrals. onCreate turns an optional status extra into the
 * initial filter list and matching checked boxes. It then attaches the checkbox, scroll and
 * swipe-to-refresh listeners before loading page 1. getReferrals sends the page, filters and sort
 * fields, appends results to the list shared with the adapter, and reads the total count from the
 * response meta. page, totalCount and isLoading drive paging together: scrolling to the last item
 * requests the next page while fewer items than totalCount are held. Any filter change or refresh
 * resets all three and the list before loading again.
 */
package com.ixnotor.udimiapp.affiliates;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.AppController;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.affiliates.network.ApiInterfaceAffiliates;
import com.ixnotor.udimiapp.affiliates.network.reqbody.ReferralsReqBody;
import com.ixnotor.udimiapp.affiliates.network.response.ReferralsData;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseReferrals;
import com.ixnotor.udimiapp.databinding.ActivityReferralsBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityReferrals extends NavigationBaseActivity implements CompoundButton.OnCheckedChangeListener {

    private ArrayList<ReferralsData> referrals = new ArrayList<>();
    private ReferralsAdapter referralsAdapter;
    private ApiInterfaceAffiliates apiInterfaceAffiliates;
    private ActivityReferralsBinding viewBinding;

    /**
     * Integer.MAX_VALUE marks the total as unknown, so the scroll listener keeps paging until a
     * response supplies a real count. This is also why the empty-state check treats MAX_VALUE as
     * no results.
     */
    private int totalCount = Integer.MAX_VALUE;
    /**
     * Page numbers start at 1. The page is incremented before a next-page request and decremented
     * when that request fails, so the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * True for as long as a request is in flight, so scroll events cannot start a second request.
     */
    private boolean isLoading = false;
    /**
     * Null when no status extra was given, and sent that way in the request body. It is created on
     * the first checkbox change.
     */
    private ArrayList<String> filters;
    private String sortAttribute;
    private String sortDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityReferralsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);

        String referralStatus = getIntent().getStringExtra("key_referral_status");

        if (referralStatus != null) {
            filters = new ArrayList<>();
            // The combined status expands into two filter values. Any other string is passed
            // through as a single filter, including strings the switch below does not match.
            if (referralStatus.equals("hardcoded_and_cookied")) {
                filters.add("hardcoded");
                filters.add("cookied");
            } else {
                filters.add(referralStatus);
            }

            // Boxes are checked here before the listeners are attached below, so restoring the
            // initial state does not fire onCheckedChanged and start a second load.
            switch (referralStatus) {
                case "hardcoded_and_cookied":
                    viewBinding.chkHardcoded.setChecked(true);
                    viewBinding.chkCookied.setChecked(true);
                    break;
                case "hardcoded":
                    viewBinding.chkHardcoded.setChecked(true);
                    break;
                case "cookied":
                    viewBinding.chkCookied.setChecked(true);
                    break;
                case "gone":
                    viewBinding.chkGone.setChecked(true);
                    break;
                case "prime":
                    viewBinding.chkPrime.setChecked(true);
                    break;
            }
        }

        viewBinding.chkHardcoded.setOnCheckedChangeListener(this);
        viewBinding.chkCookied.setOnCheckedChangeListener(this);
        viewBinding.chkGone.setOnCheckedChangeListener(this);
        viewBinding.chkPrime.setOnCheckedChangeListener(this);

        apiInterfaceAffiliates = ApiClient.getClient(this, this).create(ApiInterfaceAffiliates.class);

        referralsAdapter = new ReferralsAdapter(ActivityReferrals.this, referrals);
        viewBinding.rvReferrals.setAdapter(referralsAdapter);

        LinearLayoutManager layoutManager = (LinearLayoutManager) viewBinding.rvReferrals.getLayoutManager();
        viewBinding.rvReferrals.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int position = layoutManager.findLastVisibleItemPosition();
                    if (!isLoading && referrals.size() < totalCount) {
                        // The next page is requested only when the last visible position is the
                        // last held item. For example, with 20 referrals held and totalCount 45,
                        // reaching position 19 moves page to 2 and loads it.
                        if (position == referrals.size() - 1) {
                            page++;
                            getReferrals();
                        }
                    }
                }
            }
        });

        viewBinding.swipeReferrals.setOnRefreshListener(() -> {
            if (Utils.isNetworkAvailable()) {
                // Refresh resets paging the way a filter change does but keeps the current
                // filters. Without a network it only shows a toast.
                totalCount = Integer.MAX_VALUE;
                page = 1;
                referrals.clear();
                getReferrals();
            } else {
                Toast.makeText(AppController.getInstance(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            }
            // The swipe spinner is stopped straight away in both branches; the progress bar shows
            // the load instead.
            viewBinding.swipeReferrals.setRefreshing(false);
        });

        getReferrals();
    }

    private void getReferrals() {
        isLoading = true;

        // Checkboxes and swipe refresh are disabled during a load, so no filter change or refresh
        // can reset page and the list under an in-flight request. Both callbacks enable them
        // again.
        viewBinding.chkHardcoded.setEnabled(false);
        viewBinding.chkCookied.setEnabled(false);
        viewBinding.chkGone.setEnabled(false);
        viewBinding.chkPrime.setEnabled(false);
        viewBinding.swipeReferrals.setEnabled(false);
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        ReferralsReqBody referralsReqBody = new ReferralsReqBody(page, filters, sortAttribute, sortDirection);

        Call<ResponseReferrals> callReferrals = apiInterfaceAffiliates.getReferrals(referralsReqBody);
        callReferrals.enqueue(new Callback<ResponseReferrals>() {
            @Override
            public void onResponse(@NonNull Call<ResponseReferrals> call, @NonNull Response<ResponseReferrals> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    if (response.body().getMeta() != null) {
                        totalCount = response.body().getMeta().getTotalCount();
                    }
                    if (response.body().getData() != null) {
                        // Clearing again on page 1 makes the first page replace whatever the list
                        // holds.
                        if (page == 1) {
                            referrals.clear();
                        }
                        referrals.addAll(response.body().getData());
                    }
                    // The empty message depends on totalCount, not on the list size. It shows when
                    // the count is 0, or still MAX_VALUE because no meta came back.
                    if (page == 1) {
                        if (totalCount > 0 && totalCount < Integer.MAX_VALUE) {
                            viewBinding.tvNoReferrals.setVisibility(View.GONE);
                        } else {
                            viewBinding.tvNoReferrals.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Page 1 is never decremented, so a failed first load leaves page at 1 for the
                    // next attempt.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(ActivityReferrals.this, R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show();
                }

                referralsAdapter.notifyDataSetChanged();
                isLoading = false;

                viewBinding.chkHardcoded.setEnabled(true);
                viewBinding.chkCookied.setEnabled(true);
                viewBinding.chkGone.setEnabled(true);
                viewBinding.chkPrime.setEnabled(true);
                viewBinding.swipeReferrals.setEnabled(true);
                viewBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseReferrals> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (page > 1) {
                    page--;
                }
                referralsAdapter.notifyDataSetChanged();
                isLoading = false;

                viewBinding.chkHardcoded.setEnabled(true);
                viewBinding.chkCookied.setEnabled(true);
                viewBinding.chkGone.setEnabled(true);
                viewBinding.chkPrime.setEnabled(true);
                viewBinding.swipeReferrals.setEnabled(true);
                viewBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ActivityReferrals.this, R.string.network_error_try_again, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Halts any fling before the list is cleared and reloaded.
        viewBinding.rvReferrals.stopScroll();
        totalCount = Integer.MAX_VALUE;
        page = 1;
        referrals.clear();
        // no status was passed in the intent, so the list was never created
        if (filters == null) {
            filters = new ArrayList<>();
        }
        // Filters are rebuilt from all four boxes in a fixed order. With none checked, an empty
        // list is sent rather than null.
        filters.clear();

        if (viewBinding.chkHardcoded.isChecked()) {
            filters.add("hardcoded");
        }
        if (viewBinding.chkCookied.isChecked()) {
            filters.add("cookied");
        }
        if (viewBinding.chkGone.isChecked()) {
            filters.add("gone");
        }
        if (viewBinding.chkPrime.isChecked()) {
            filters.add("prime");
        }

        getReferrals();
    }
}
