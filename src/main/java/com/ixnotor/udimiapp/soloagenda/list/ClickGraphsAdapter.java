/*
 * Shows three bar-chart cards of a solo's click statistics, in the order quality, useless,
 * filtered, each with its visitor count and share of all clicks. The constructor computes all
 * three percentage labels and builds one BarData per category from GraphData once, so binding only
 * picks prepared values. Each card's link opens the detailed click log for its category and this
 * solo ID.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewClickLogGraphBinding;
import com.ixnotor.udimiapp.soloagenda.ActivityClickLog;
import com.ixnotor.udimiapp.model.GraphData;
import com.ixnotor.udimiapp.model.GraphItem;
import com.ixnotor.udimiapp.model.SoloStatTotals;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.ViewUtils;
import com.ixnotor.udimiapp.views.CustomBarChartRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClickGraphsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final int soloID;
    private final GraphData graphData;
    private final SoloStatTotals totals;
    /**
     * Sum of quality, filtered and useless counts; the denominator of every percentage.
     */
    private final int totalClicks;
    /**
     * Percentage labels indexed 0 quality, 1 filtered, 2 useless, filled once in
     * initPercentValues.
     */
    private final String[] percents = new String[3];


    /**
     * These values are not row positions: getItemViewType maps position 1 to useless and 2 to
     * filtered.
     */
    private static final int VIEW_TYPE_QUALITY = 0;
    private static final int VIEW_TYPE_FILTERED = 1;
    private static final int VIEW_TYPE_USELESS = 2;

    private BarData barDataQuality;
    private BarData barDataFiltered;
    private BarData barDataUseless;

    public ClickGraphsAdapter(Context context, int soloID, GraphData graphData, SoloStatTotals totals) {
        this.graphData = graphData;
        this.totals = totals;
        this.context = context;
        this.soloID = soloID;
        // Must be set before initPercentValues, which divides by it.
        this.totalClicks = totals.getCount() + totals.getCountFiltered() + totals.getCountUseless();

        initPercentValues();
        initBarsData();
    }

    private void initBarsData() {
        barDataQuality = initBarData(graphData.getDataToGraph(graphData.getGraphClicksData()));
        barDataFiltered = initBarData(graphData.getDataToGraph(graphData.getGraphClicksFilteredData()));
        barDataUseless = initBarData(graphData.getDataToGraph(graphData.getGraphUselessData()));
    }

    private void initPercentValues() {
        final int valQuality = totals.getCount();
        final int valFiltered = totals.getCountFiltered();
        final int valUseless = totals.getCountUseless();

        final float percentQuality = ((float) valQuality) * 100 / totalClicks;
        final float percentFiltered = ((float) valFiltered) * 100 / totalClicks;
        final float percentUseless = ((float) valUseless) * 100 / totalClicks;

        // Exactly 0 shows "0"; anything under 0.5 shows "<1" because rounding would print 0;
        // otherwise the rounded value. Example: counts 999, 1, 0 give 99.9 to "100", 0.1 to "<1"
        // and useless "0".
        if (percentQuality == 0) {
            percents[0] = "0";
        } else if (percentQuality < 0.5 ) {
            percents[0] = "<1";
        } else {
            percents[0] = String.valueOf(Math.round(percentQuality));
        }

        if (percentFiltered == 0) {
            percents[1] = "0";
        } else if (percentFiltered < 0.5 ) {
            percents[1] = "<1";
        } else {
            percents[1] = String.valueOf(Math.round(percentFiltered));
        }

        if (percentUseless == 0) {
            percents[2] = "0";
        } else if (percentUseless < 0.5 ) {
            percents[2] = "<1";
        } else {
            // remainder, so the three rounded values add up to 100; a remainder under 1 shows "<1"
            final int remainderPercent = 100 - (Math.round(percentQuality) + Math.round(percentFiltered));
            percents[2] = remainderPercent < 1 ? "<1" : String.valueOf(remainderPercent);
        }
    }

    /**
     * Each GraphItem becomes a bar at its x value with its label attached as entry data. Returns
     * null when there are no items, which bind uses to skip chart setup.
     */
    private BarData initBarData(ArrayList<GraphItem> items) {

        List<BarEntry> valuesBars = new ArrayList<>();

        for (int i = 0; items.size() > i; i++) {

            valuesBars.add(new BarEntry(items.get(i).getxVal(),
                    items.get(i).getyVal(), items.get(i).getLabel()));
        }
        BarData d = null;
        if (valuesBars.size()>0) {
            BarDataSet set1 = new BarDataSet(valuesBars, "Visitors");
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#377BE2"));
            set1.setHighLightColor(Color.parseColor("#377BE2"));
            d = new BarData(set1);
        }
        return d;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three rows share one layout; the view type only decides content in bind.
        ItemViewClickLogGraphBinding viewBinding =
                ItemViewClickLogGraphBinding.inflate(LayoutInflater.from(context),
                        parent, false);
        return new ViewHolderClicksLogGraph(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

      if (holder instanceof ViewHolderClicksLogGraph) {
          ((ViewHolderClicksLogGraph) holder).bind(position);
      }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Screen order is quality, useless, filtered; the view type, not the position, picks the
        // data in bind.
        if (position == 0) {
            return VIEW_TYPE_QUALITY;
        } else if (position == 1) {
            return VIEW_TYPE_USELESS;
        } else {
            return VIEW_TYPE_FILTERED;
        }
    }

    class ViewHolderClicksLogGraph extends RecyclerView.ViewHolder {

        private final ClicksBarChart chart;

        private BarData barDataCurrent;
        private final  ItemViewClickLogGraphBinding viewBinding;
        /**
         * Category name set in bind and sent to the click log as the "Type" extra.
         */
        private String type;


        void openDetailedLog() {
            final Intent intent = new Intent(context, ActivityClickLog.class);
            intent.putExtra("Type", type);// Quality / Filtered / Useless
            intent.putExtra("ID", soloID);
            context.startActivity(intent);
        }

        public ViewHolderClicksLogGraph(ItemViewClickLogGraphBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            chart = viewBinding.graphClicks;
        }

        void bind(int position) {
            viewBinding.textViewClickLog.setOnClickListener(v -> openDetailedLog());
            int textVisitores = 0;
            final StringBuilder builder = new StringBuilder();
            String percentLabel = "";
            if (getItemViewType() == VIEW_TYPE_QUALITY) {
                barDataCurrent = barDataQuality;
                textVisitores = totals.getCount();
                builder.append(context.getString(R.string.quality_visitors_label));
                viewBinding.textViewClickLog.setText(R.string.view_all_quality_visitors);
                type = "Quality";
                percentLabel = percents[0];
            } else if (getItemViewType() == VIEW_TYPE_FILTERED) {
                barDataCurrent = barDataFiltered;
                textVisitores = totals.getCountFiltered();
                builder.append(context.getString(R.string.filtered_visitors_label));
                viewBinding.textViewClickLog.setText(R.string.view_all_filtered_clicks);
                type = "Filtered";
                percentLabel = percents[1];
            } else if (getItemViewType() == VIEW_TYPE_USELESS) {
                barDataCurrent = barDataUseless;
                textVisitores = totals.getCountUseless();
                builder.append(context.getString(R.string.useless_visitors_label));
                viewBinding.textViewClickLog.setText(R.string.view_all_useless_visitors);
                type = "Useless";
                percentLabel = percents[2];
            }
            builder.append(" ").append(textVisitores);
            // The percentage and the container holding the "view all" link appear only when this
            // category has visitors.
            if (textVisitores > 0) {
                builder.append(" (").append(context.getString(R.string.percent_val_str, percentLabel));
                builder.append(")");
                viewBinding.containerClickLog.setVisibility(View.VISIBLE);
            } else {
                viewBinding.containerClickLog.setVisibility(View.GONE);
            }

            viewBinding.textViewVisitorsCnt.setText(builder.toString());

            // No chart setup when the category had no graph points.
            if (Objects.nonNull(barDataCurrent)) {
                final CustomBarChartRender chartRender;
                // Rounded-corner renderer with a 4dp radius, created fresh on each bind.
                chartRender = new CustomBarChartRender(chart, chart.getAnimator(),
                        chart.getViewPortHandler());
                chartRender.setRadius(Utils.dpToPx(4));
                chart.setRenderer(chartRender);

                Utils.setupClickChart(viewBinding.getRoot(), chart, barDataCurrent, graphData.getXLabels());
            }
            // Every card except the last gets an 8dp bottom gap.
            int bottomMargin = position < getItemCount() - 1? Utils.dpToPx(8) : 0;
            ViewUtils.setMargins(viewBinding.containerMain, 0, 0, 0, bottomMargin);
        }
    }

}
