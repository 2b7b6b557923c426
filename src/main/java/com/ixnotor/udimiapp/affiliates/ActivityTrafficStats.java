/*
 * Loads affiliate traffic statistics and shows a date range, a line chart and a per-URL table with
 * a totals row. getTrafficStats posts a body with urls set to true. It keeps the data object only
 * on error code 0, and on any outcome hides the progress bar and calls updateViews. updateViews
 * shows either the content or the error container, depending on whether trafficStatsData is set.
 * With data it draws the chart, binds the URL list and calls calculateTotals, which sums the URL
 * rows into the totals text views.
 */
package com.ixnotor.udimiapp.affiliates;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.ixnotor.udimiapp.affiliates.network.ApiInterfaceAffiliates;
import com.ixnotor.udimiapp.affiliates.network.response.ResponseTrafficStats;
import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsData;
import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsUrl;
import com.ixnotor.udimiapp.databinding.ActivityTrafficStatsBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.network.ApiClient;
import com.ixnotor.udimiapp.utility.MyDateTime;
import com.ixnotor.udimiapp.utility.MyLineChart;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityTrafficStats extends NavigationBaseActivity {

    private ApiInterfaceAffiliates apiInterfaceAffiliates;
    private ActivityTrafficStatsBinding viewBinding;

    private TrafficStatsData trafficStatsData;
    /**
     * Set from the response data in updateViews and read by calculateTotals, which is called only
     * after this field has been checked for null.
     */
    private ArrayList<TrafficStatsUrl> trafficStatsUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityTrafficStatsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        bindViewsToParent(viewBinding.containerCart, viewBinding.holderCartBadge, viewBinding.textViewNewOrder, viewBinding.imageViewBackArrow);

        viewBinding.buttonTry.setOnClickListener(v -> {
            viewBinding.errorContainer.setVisibility(View.GONE);
            getTrafficStats();
        });

        apiInterfaceAffiliates = ApiClient.getClient(this, this).create(ApiInterfaceAffiliates.class);

        getTrafficStats();
    }

    private void getTrafficStats() {
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        JsonObject stats = new JsonObject();
        stats.addProperty("urls", true);

        Call<ResponseTrafficStats> callTrafficStats = apiInterfaceAffiliates.getTrafficStats(stats);
        callTrafficStats.enqueue(new Callback<ResponseTrafficStats>() {
            @Override
            public void onResponse(@NonNull Call<ResponseTrafficStats> call, @NonNull Response<ResponseTrafficStats> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                    trafficStatsData = response.body().getData();
                }

                viewBinding.progressBar.setVisibility(View.GONE);
                updateViews();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseTrafficStats> call, @NonNull Throwable t) {
                viewBinding.progressBar.setVisibility(View.GONE);
                updateViews();
            }
        });
    }

    private void updateViews() {
        if (trafficStatsData != null) {
            viewBinding.llTrafficStatsContainer.setVisibility(View.VISIBLE);
            viewBinding.errorContainer.setVisibility(View.GONE);

            setupDates();

            // Passes true with the x, y and regs series; the earnings screen passes false with its
            // earned and payments series.
            MyLineChart myLineChart = new MyLineChart(ActivityTrafficStats.this,
                    viewBinding.tvHighlightDetails,
                    viewBinding.lineChart,
                    true,
                    trafficStatsData.getTrafficStatsGraph().get_xData(),
                    trafficStatsData.getTrafficStatsGraph().get_yData(),
                    trafficStatsData.getTrafficStatsGraph().getRegsData()
            );

            myLineChart.drawChart();

            trafficStatsUrls = trafficStatsData.getTrafficStatsUrls();
            if (trafficStatsUrls != null) {
                TrafficStatsAdapter trafficStatsAdapter = new TrafficStatsAdapter(trafficStatsUrls);
                viewBinding.rvTrafficStats.setNestedScrollingEnabled(false);
                viewBinding.rvTrafficStats.setAdapter(trafficStatsAdapter);

                // Lists of ten or more rows give the totals label a wider start padding, 22dp
                // instead of 16dp.
                if (trafficStatsUrls.size() >= 10) {
                    viewBinding.tvTrafficStatsTotals.setPaddingRelative(Utils.dpToPx(22), Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2));
                } else {
                    viewBinding.tvTrafficStatsTotals.setPaddingRelative(Utils.dpToPx(16), Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2));
                }

                calculateTotals();
            }
        } else {
            viewBinding.llTrafficStatsContainer.setVisibility(View.GONE);
            viewBinding.errorContainer.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void calculateTotals() {
        // Clicks, hits and registrations are summed as ints and profit as a float, all starting
        // from zero.
        int clicksTotal = 0;
        int hitsTotal = 0;
        int regsTotal = 0;
        float profitTotal = 0;
        for (int i = 0; i < trafficStatsUrls.size(); i++) {
            TrafficStatsUrl item = trafficStatsUrls.get(i);
            // Each field is added inside its own try, so an exception from one getter skips only
            // that value for that row while the other sums still grow.
            try {
                clicksTotal = clicksTotal + item.getClicks();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                hitsTotal = hitsTotal + item.getHits();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                regsTotal = regsTotal + item.getRegs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                profitTotal = profitTotal + item.getProfit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The labels are written on every pass, so after the loop they hold the full sums. For
            // rows with clicks 3 and 5 and hits 10 and 12, the label ends as 8/22. An empty list
            // leaves the labels untouched.
            String uniqueHitsTotalStr = clicksTotal + "/" + hitsTotal;
            viewBinding.tvUniquesHitsTotal.setText(uniqueHitsTotalStr);
            viewBinding.tvRegsTotal.setText(String.valueOf(regsTotal));
            // The profit sum is formatted by Utils.floatToString and prefixed with a dollar sign.
            String profitTotalStr = "$" + Utils.floatToString(profitTotal);
            viewBinding.tvProfitTotal.setText(profitTotalStr);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupDates() {
        // Uses the same range formatting as the earnings screen: both server dates go through
        // MyDateTime and are joined by a spaced hyphen.
        String fromDate = MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(trafficStatsData.getFromDate());
        String toDate = MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(trafficStatsData.getToDate());
        viewBinding.tvDataPeriod.setText(fromDate + " - " + toDate);
    }
}
