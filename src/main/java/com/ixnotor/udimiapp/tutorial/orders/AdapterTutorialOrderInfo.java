/*
 * Builds a fixed three-row tutorial order screen from the sample data in DummyOrderDataUtil: a
 * stacked bar chart of visitors against filtered visitors, a geography block with a WebView map
 * and a country list, and a rating row. The chart data is built once in the constructor and shared
 * by every graph holder when it binds. getItemViewType maps position 0 to the graph, position 1 to
 * the geography block and every other position to the rating row, and onCreateViewHolder and
 * onBindViewHolder then dispatch on that type. getItemCount of 3 and this position mapping must
 * stay in step.
 */
package com.ixnotor.udimiapp.tutorial.orders;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewTutorialOrderGeoBinding;
import com.ixnotor.udimiapp.databinding.ItemViewTutorialOrderGraphBinding;
import com.ixnotor.udimiapp.databinding.ItemViewTutorialOrderRatingBinding;
import com.ixnotor.udimiapp.model.GraphItem;
import com.ixnotor.udimiapp.model.MapData;
import com.ixnotor.udimiapp.model.Top5Country;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.utility.XLabelsFormatterClicks;
import com.ixnotor.udimiapp.views.CustomBarChartRender;

import java.util.ArrayList;

public class AdapterTutorialOrderInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_GRAPH = 0;
    private static final int VIEW_TYPE_GEO = 1;
    private static final int VIEW_TYPE_RATING = 2;

    private final Context context;
    private BarData barData;
    /**
     * Index of the last non-null entry in the raw clicks series, or -1 when there is none or when
     * initBarData clears it; the field below holds the same for the not-counted series.
     */
    private int lastGraphItemWithClicksPosition = -1;
    private int lastGraphItemWithNotCountedPosition = -1;

    public AdapterTutorialOrderInfo(Context context) {
        this.context = context;
        initBarData();
    }

    /**
     * Scans each raw series from its end to find its last non-null index, then pairs the two
     * series by index into stacked bars. For example, [a, b, null, null] gives 1. Each entry is
     * called from the constructor once, so the resulting barData is fixed for the adapter's
     * lifetime.
     */
    private void initBarData() {
        ArrayList<String> graphClicksData = DummyOrderDataUtil.getGraphClicksData();
        for (int i = graphClicksData.size() - 1; i >= 0; i--) {
            if (graphClicksData.get(i) != null) {
                lastGraphItemWithClicksPosition = i;
                break;
            }
        }

        ArrayList<GraphItem> graphClicks = DummyOrderDataUtil.getDataToGraph(graphClicksData);

        ArrayList<String> notCountedData = DummyOrderDataUtil.getNotCounted();
        for (int i = notCountedData.size() - 1; i >= 0; i--) {
            if (notCountedData.get(i) != null) {
                lastGraphItemWithNotCountedPosition = i;
                break;
            }
        }

        // If either series has a value in its final slot, both markers are cleared together. For
        // example, with seven slots and clicks non-null at index 6, both become -1, even if the
        // not-counted series ended earlier.
        if (lastGraphItemWithClicksPosition == graphClicksData.size() - 1 || lastGraphItemWithNotCountedPosition == notCountedData.size() - 1) {
            lastGraphItemWithClicksPosition = -1;
            lastGraphItemWithNotCountedPosition = -1;
        }

        ArrayList<GraphItem> notCountedGraph = DummyOrderDataUtil.getDataToGraph(notCountedData);

        ArrayList<BarEntry> yVals = new ArrayList<>();
        // The clicks series decides how many bars there are; not-counted points beyond its length
        // are ignored.
        for (int i = 0; graphClicks.size() > i; i++) {
            GraphItem clicks = graphClicks.get(i);
            // A missing not-counted point stacks as 0, so the bar shows only visitors.
            float nc = 0;
            if (notCountedGraph.size() > i)
                nc = notCountedGraph.get(i).getyVal();
            // The float array order sets the stack order: index 0 is visitors and index 1 is
            // filtered.
            yVals.add(new BarEntry(clicks.getxVal(), new float[]{clicks.getyVal(), nc}));
        }
        BarDataSet ds = new BarDataSet(yVals, "Visitors");
        // The colours and stack labels are matched to the stack indices by position: blue for
        // visitors and grey for filtered.
        ds.setColors(Color.parseColor("#377BE2"), Color.parseColor("#E5E5E5"));
        ds.setStackLabels(new String[]{"Visitors", "Filtered"});
        ds.setDrawValues(false);
        ds.setDrawIcons(false);
        ds.setHighlightEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(ds);
        barData = new BarData(dataSets);
        // Exactly ten bars get width 8; any other count gets the narrower width 4.
        if (yVals.size() == 10) {
            barData.setBarWidth(8f);
        } else barData.setBarWidth(4f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than graph or geo falls through to the rating holder.
        if (viewType == VIEW_TYPE_GRAPH) {
            return new ViewHolderTutorialOrderGraph(ItemViewTutorialOrderGraphBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_GEO) {
            return new ViewHolderTutorialOrderGeo(ItemViewTutorialOrderGeoBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new ViewHolderTutorialOrderRating(ItemViewTutorialOrderRatingBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on position, so each holder binds from its
        // own shared data.
        if (holder instanceof ViewHolderTutorialOrderGraph) {
            ((ViewHolderTutorialOrderGraph) holder).bind();
        } else if (holder instanceof ViewHolderTutorialOrderGeo) {
            ((ViewHolderTutorialOrderGeo) holder).bind();
        } else if (holder instanceof ViewHolderTutorialOrderRating) {
            ((ViewHolderTutorialOrderRating) holder).bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_GRAPH;
        } else if (position == 1) {
            return VIEW_TYPE_GEO;
        } else {
            return VIEW_TYPE_RATING;
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Holds the clicks bar chart. The custom rounded-bar renderer is attached once at creation, so
     * rebinding only reconfigures axes and data.
     */
    class ViewHolderTutorialOrderGraph extends RecyclerView.ViewHolder {

        private final ItemViewTutorialOrderGraphBinding viewBinding;

        ViewHolderTutorialOrderGraph(ItemViewTutorialOrderGraphBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

            // The renderer is given an empty callback, so nothing extra runs through it.
            CustomBarChartRender barChartRender = new CustomBarChartRender(viewBinding.graphClicks, viewBinding.graphClicks.getAnimator(), viewBinding.graphClicks.getViewPortHandler(), () -> {
            });
            // The bar corner radius is 4dp, converted to pixels.
            barChartRender.setRadius(Utils.dpToPx(4));
            viewBinding.graphClicks.setRenderer(barChartRender);
        }

        void bind() {
            // Skips all chart setup when no data was built.
            if (barData != null) {
                viewBinding.graphClicks.getXAxis().setDrawGridLines(false);
                viewBinding.graphClicks.getXAxis().setLabelCount(3);
                viewBinding.graphClicks.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                viewBinding.graphClicks.getXAxis().setTextColor(Color.parseColor("#858585"));
                viewBinding.graphClicks.getXAxis().setDrawAxisLine(false);
                viewBinding.graphClicks.getXAxis().setValueFormatter(new XLabelsFormatterClicks(DummyOrderDataUtil.getXLabels()));
                viewBinding.graphClicks.getXAxis().setYOffset(Utils.dpToPx(4));

                viewBinding.graphClicks.getAxisRight().setDrawLabels(false);
                viewBinding.graphClicks.getAxisRight().setDrawAxisLine(false);
                viewBinding.graphClicks.getAxisRight().setDrawGridLines(false);
                // The right axis is hidden, but it is still pinned to start at 0 like the left
                // axis.
                viewBinding.graphClicks.getAxisRight().setLabelCount(3);
                viewBinding.graphClicks.getAxisRight().setAxisMinimum(0);

                viewBinding.graphClicks.getAxisLeft().setTextColor(Color.parseColor("#858585"));
                viewBinding.graphClicks.getAxisLeft().setDrawAxisLine(false);
                viewBinding.graphClicks.getAxisLeft().setDrawGridLines(false);
                viewBinding.graphClicks.getAxisLeft().setLabelCount(3);
                viewBinding.graphClicks.getAxisLeft().setAxisMinimum(0);
                // The axis line is disabled, so a limit line at 0 draws a 1.5dp blue baseline
                // under the bars.
                LimitLine ll0 = new LimitLine(0f);
                ll0.setLineWidth(Utils.dpToPx(1.5f));
                ll0.setLineColor(Color.parseColor("#377BE2"));
                viewBinding.graphClicks.getAxisLeft().addLimitLine(ll0);

                viewBinding.graphClicks.getDescription().setEnabled(false);
                viewBinding.graphClicks.setFitBars(true);
                viewBinding.graphClicks.getLegend().setEnabled(false);
                viewBinding.graphClicks.setScaleEnabled(false);
                // The chart derives its axis range from the data when data is set, so the left
                // axis maximum read below reflects these bars.
                viewBinding.graphClicks.setData(barData);
                viewBinding.graphClicks.setExtraOffsets(0, 0, 0, Utils.dpToPx(4));
                viewBinding.graphClicks.invalidate();

                // Rounds the data-derived maximum up to a whole number with a floor of 4. For
                // example, 2.3 becomes 3 and then 4, while 7.2 becomes 8. This keeps the three
                // left-axis labels spread over at least 0 to 4.
                double axisMaximum = Math.ceil(viewBinding.graphClicks.getAxisLeft().getAxisMaximum());
                if (axisMaximum < 4) {
                    axisMaximum = 4;
                }
                viewBinding.graphClicks.getAxisLeft().setAxisMaximum((float) axisMaximum);
                // Bars grow upward over 500 ms after the axis range is final.
                viewBinding.graphClicks.animateY(500);
            }
        }
    }

    /**
     * Shows a map page from the app assets and, below it, one row per country with a positive
     * share, plus a closing top-tier row.
     */
    class ViewHolderTutorialOrderGeo extends RecyclerView.ViewHolder {

        private final ItemViewTutorialOrderGeoBinding viewBinding;

        class WebDataChartInterface {
            @JavascriptInterface
            public String getCountry1() {
                return "US";
            }

            @JavascriptInterface
            public String getCountry2() {
                return "CA";
            }

            @JavascriptInterface
            public String getCountry3() {
                return "AU";
            }

            @JavascriptInterface
            public String getCountry4() {
                return "GB";
            }

            @JavascriptInterface
            public String getCountry5() {
                return "NZ";
            }
        }

        ViewHolderTutorialOrderGeo(ItemViewTutorialOrderGeoBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            // JavaScript must be on for the map page to run and reach the bridge; the overview and
            // wide-viewport settings fit the page to the view width.
            viewBinding.webViewMap.getSettings().setJavaScriptEnabled(true);
            viewBinding.webViewMap.getSettings().setLoadWithOverviewMode(true);
            viewBinding.webViewMap.getSettings().setUseWideViewPort(true);
        }

        void bind() {
            viewBinding.webViewMap.loadUrl("file:///android_asset/chart.html");
            // A new bridge object is registered under the name "Android" on every bind.
            viewBinding.webViewMap.addJavascriptInterface(new WebDataChartInterface(), "Android");
            viewBinding.webViewMap.setVerticalScrollBarEnabled(false);

            MapData mapData = DummyOrderDataUtil.getMapData();
            // The country list is rebuilt only when top countries exist. Otherwise the container
            // keeps its current views and visibility.
            if (mapData.getTop5Countries() != null && mapData.getTop5Countries().size() > 0) {
                viewBinding.containerCountries.setVisibility(View.VISIBLE);
                // Clearing first stops rows from piling up when a recycled holder binds again.
                viewBinding.containerCountries.removeAllViews();
                for (Top5Country tc : mapData.getTop5Countries()) {
                    // Countries with a share of zero or less get no row.
                    if (tc.getPercent() > 0) {
                        View country = LayoutInflater.from(context).inflate(R.layout.item_view_solo_geo_country, viewBinding.containerCountries, false);
                        TextView tvCountry = country.findViewById(R.id.textViewCountryName);
                        tvCountry.setText(tc.getName());
                        TextView tvPercent = country.findViewById(R.id.textViewVisitorsPercent);
                        tvPercent.setText(context.getString(R.string.percent_val, tc.getPercent()));
                        AppCompatImageView imageView = country.findViewById(R.id.imageViewFlag);
                        // Flag drawables are named after the country code; "do" is a reserved word, so it is stored as "d_o"
                        String resName = tc.getAbbr().toLowerCase();
                        if (resName.equals("do"))
                            resName = "d_o";
                        else if (resName.equals("others"))
                            resName = "earth";
                        // The flag is looked up by name in the app's mipmap resources. For
                        // example, "US" becomes "us" and resolves to mipmap/us, while "Others"
                        // resolves to mipmap/earth.
                        imageView.setImageResource(context.getResources().getIdentifier("mipmap/" + resName, null, context.getPackageName()));
                        viewBinding.containerCountries.addView(country);
                    }
                }
                // After the per-country rows, a closing top-tier row is always appended with a
                // fixed 100% and the tier1 icon.
                View country = LayoutInflater.from(context).inflate(R.layout.item_view_solo_geo_country, viewBinding.containerCountries, false);
                TextView tvCountry = country.findViewById(R.id.textViewCountryName);
                tvCountry.setText(R.string.top_tier_countries);
                TextView tvPercent = country.findViewById(R.id.textViewVisitorsPercent);
                tvPercent.setText(context.getString(R.string.percent_val, 100));
                AppCompatImageView imageView = country.findViewById(R.id.imageViewFlag);
                imageView.setImageResource(R.mipmap.tier1);
                viewBinding.containerCountries.addView(country);
            }
        }
    }

    class ViewHolderTutorialOrderRating extends RecyclerView.ViewHolder {

        private final ItemViewTutorialOrderRatingBinding viewBinding;

        ViewHolderTutorialOrderRating(ItemViewTutorialOrderRatingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {

        }
    }
}
