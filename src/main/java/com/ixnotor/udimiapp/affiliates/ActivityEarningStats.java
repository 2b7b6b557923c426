/*
 * Loads affiliate earning statistics and shows them as a date range, an optional line chart of
 * earned and payments series, and an optional per-month list. getEarningStats posts a JSON body
 * with months set to true. It stores the returned data object only on error code 0, and in every
 * case hides the progress bar and calls updateViews. updateViews branches on whether
 * earningStatsData is set, so the retry button appears only while no data has been stored.
 */
package com.ixnotor.udimiapp.affiliates;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.affiliates.network.ApiInterfaceAffiliates;
import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsData;
import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsMonth;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseEarningStats;
import com.ixnotor.udimiapp.databinding.ActivityEarningStatsBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.utility.MyDateTime;
import com.ixnotor.udimiapp.utility.MyLineChart;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityEarningStats extends NavigationBaseActivity {

    private ApiInterfaceAffiliates apiInterfaceAffiliates;
    private ActivityEarningStatsBinding viewBinding;

    /**
     * Null until a response with error code 0 arrives. updateViews uses its nullness as the switch
     * between the content container and the error view.
     */
    private EarningStatsData earningStatsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityEarningStatsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);

        viewBinding.buttonTry.setOnClickListener(v -> {
            viewBinding.errorContainer.setVisibility(View.GONE);
            getEarningStats();
        });

        apiInterfaceAffiliates = ApiClient.getClient(this, this).create(ApiInterfaceAffiliates.class);

        getEarningStats();
    }

    private void getEarningStats() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        JsonObject stats = new JsonObject();
        stats.addProperty("months", true);

        Call<ResponseEarningStats> callEarningStats = apiInterfaceAffiliates.getEarningStats(stats);
        callEarningStats.enqueue(new Callback<ResponseEarningStats>() {
            @Override
            public void onResponse(@NonNull Call<ResponseEarningStats> call, @NonNull Response<ResponseEarningStats> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    earningStatsData = response.body().getData();
                }

                viewBinding.progressBar.setVisibility(View.GONE);
                updateViews();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseEarningStats> call, @NonNull Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                updateViews();
            }
        });
    }

    private void updateViews() {
        if (earningStatsData != null) {
            viewBinding.llEarningStatsContainer.setVisibility(View.VISIBLE);
            viewBinding.errorContainer.setVisibility(View.GONE);

            setupDates();

            // The graph and the month list are each optional. A null graph skips the chart, and a
            // null month list leaves the recycler without an adapter, while the container and the
            // date range still show.
            if (earningStatsData.getEarningStatsGraph() != null) {
                // Passes false with the earned and payments series; the traffic screen passes true
                // with its x, y and regs series.
                MyLineChart myLineChart = new MyLineChart(ActivityEarningStats.this,
                        viewBinding.tvHighlightDetails,
                        viewBinding.lineChart,
                        false,
                        earningStatsData.getEarningStatsGraph().get_xData(),
                        earningStatsData.getEarningStatsGraph().getEarnedData(),
                        earningStatsData.getEarningStatsGraph().getPaymentsData()
                );
                myLineChart.drawChart();
            }

            // The adapter is built fresh on each updateViews call from the months list held by the
            // stored data.
            ArrayList<EarningStatsMonth> earningStatsMonths = earningStatsData.getMonths();
            if (earningStatsMonths != null) {
                EarningStatsAdapter earningStatsAdapter = new EarningStatsAdapter(this, earningStatsMonths);
                viewBinding.rvEarningStats.setNestedScrollingEnabled(false);
                viewBinding.rvEarningStats.setAdapter(earningStatsAdapter);
            }
        } else {
            viewBinding.llEarningStatsContainer.setVisibility(View.GONE);
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupDates() {
        // Both server dates go through the MyDateTime helper and are shown as one range joined by
        // a spaced hyphen.
        String fromDate = MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(earningStatsData.getFromDate());
        String toDate = MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(earningStatsData.getToDate());
        viewBinding.tvDataPeriod.setText(fromDate + " - " + toDate);
    }
}
