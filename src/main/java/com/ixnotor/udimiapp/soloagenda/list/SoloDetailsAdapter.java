/*
 * Feeds a RecyclerView that shows one order's statistics: a stacked visitors/filtered bar chart, a
 * map card with top countries, the latest click log, and rating cards where the user posts, edits,
 * removes or restores a rating and attaches a video. The constructor builds the chart data and the
 * country codes once from the response. getItemCount and getItemViewType apply the same order,
 * rating and expiry checks, so each position maps to the same kind of row in both. Rating actions
 * go through Retrofit calls on the solos API; on success they set updateRate and call the
 * UpdateDataListener, and updateRate(data) then swaps in the new response and rebinds the rating
 * row. One adapter-level ExoPlayer plays file videos and is paused or dropped through pausePlayer
 * and releasePlayer.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.UpdateDataListener;
import com.ixnotor.udimiapp.databinding.ItemViewSoloDetailsClicksBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloDetailsGeoBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloDetailsGraphBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloDetailsNotStartedBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloDetailsRatingBinding;
import com.ixnotor.udimiapp.model.IxnotorUser;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.new_api.help.HelpActivity;
import com.ixnotor.udimiapp.soloagenda.ActivityClickGraphs;
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.ApiInterfaceSolos;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.BodyYoutubeVideoRate;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloBodyWithID;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloRateBody;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloRateRemove;
import com.ixnotor.udimiapp.soloagenda.network.reqbody.SoloRatingValues;
import com.ixnotor.udimiapp.model.GraphItem;
import com.ixnotor.udimiapp.model.MapData;
import com.ixnotor.udimiapp.model.RatingInfo;
import com.ixnotor.udimiapp.model.RatingInfoData;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseSoloStatsData;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.model.SoloRating;
import com.ixnotor.udimiapp.model.SoloStatItem;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloVideoRatingItem;
import com.ixnotor.udimiapp.model.Top5Country;
import com.ixnotor.udimiapp.utility.ResourceUtils;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;
import com.ixnotor.udimiapp.video.PlayerDataItem;
import com.ixnotor.udimiapp.views.CustomBarChartRender;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoloDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, resources, Glide, dialogs and intents. Several paths cast it to
     * Activity, BaseActivity or ActivitySoloInfo, so hiding the keyboard, picking a video, reading
     * preferences and tying the YouTube view to a lifecycle all depend on it being such an
     * activity.
     */
    private final Context context;

    /**
     * Current stats response, replaced by updateRate(data). The chart data and country codes
     * derived from it in the constructor are not rebuilt when it is replaced.
     */
    private ResponseSoloStatsData data;

    /**
     * One stacked data set built by initBarData and handed to the chart on each graph bind.
     */
    private BarData barData;

    /**
     * Codes of the first five top countries in rank order, read by the map page through
     * WebDataChartInterface. Ranks beyond the list size stay null.
     */
    private String abbr1, abbr2, abbr3, abbr4, abbr5;

    /**
     * Called with needUpdate after successful rating, video and undo actions so the owner can
     * reload the stats.
     */
    private UpdateDataListener updateDataListener;

    /**
     * Order summary that decides which rows exist. When it is null, the list holds only the
     * not-started card.
     */
    private final SoloListItem listItem;

    /**
     * Retrofit interface used by the rating card for rating, deletion, restore and video calls.
     */
    private final ApiInterfaceSolos apiInterfaceSolos;

    /**
     * Set to true just before each needUpdate raised by the rating card, and cleared by
     * updateRate(data). isUpdateRate lets the owner tell that a pending reload came from a rating
     * action.
     */
    private boolean updateRate;

    /**
     * Set by the owner. When it is true, no rating rows are counted or typed, even if the response
     * would allow rating.
     */
    private boolean canceledOrder = false;

    /**
     * Row types. Position 0 is the graph and 1 is the map. Position 2 is the own rating and 3 the
     * partner rating when their conditions hold, and every other position is the click log.
     */
    private static final int VIEW_TYPE_GRAPH = 0;

    private static final int VIEW_TYPE_GEO = 1;

    private static final int VIEW_TYPE_CLICKS = 2;

    private static final int VIEW_TYPE_RATING = 3;

    private static final int VIEW_TYPE_PARTNER_RATING = 4;

    private static final int VIEW_TYPE_NOT_STARTED = 5;

    // Variables and constants for additional item in bar chart.
    // Status of the order delivery
    private int lastGraphItemWithClicksPosition = -1;
    /**
     * Both stay at -1 when the chart needs no extra animated column. initBarData fills them, or
     * resets them when the last day already has data.
     */
    private int lastGraphItemWithNotCountedPosition = -1;

    //ExoPlayer
    private ExoPlayer player;

    /**
     * The fields must be assigned before initBarData and initGeoData run, because both read from
     * data. Both read element 0 of the graph and map lists, so the response is expected to carry
     * at least one of each.
     */
    public SoloDetailsAdapter(Context context, ResponseSoloStatsData data, SoloListItem listItem,
                              ApiInterfaceSolos apiInterfaceSolos) {
        this.context = context;
        this.data = data;
        this.listItem = listItem;
        this.apiInterfaceSolos = apiInterfaceSolos;
        initBarData();
        initGeoData();
    }

    /**
     * Builds one stacked bar per day from the first graph entry: the lower segment is visitors and
     * the upper is filtered. It also records the last day that has data in each array, which
     * places the in-progress animation column.
     */
    private void initBarData() {
        ArrayList<String> graphClicksData = data.getGraphDatas().get(0).getGraphClicksData();
        if (graphClicksData != null ) {
            // Scans from the end; the first non-null entry is the last day with click data.
            // Example: [5, 8, 3, null, null] gives 2.
            for (int i = graphClicksData.size() - 1; i >= 0; i--) {
                if (graphClicksData.get(i) != null) {
                    lastGraphItemWithClicksPosition = i;
                    break;
                }
            }
        }
        // getDataToGraph turns the raw strings into x/y points. The length of the visitors list
        // sets how many bars are drawn.
        ArrayList<GraphItem> visitors = data.getGraphDatas().get(0).getDataToGraph(graphClicksData);
        ArrayList<String> notCountedData = data.getGraphDatas().get(0).getNotCounted();
        if (notCountedData != null) {
            // находим индекс последнего дня,
            // для которого пришли данные "Filtered"
            for (int i = notCountedData.size() - 1; i >= 0; i--) {
                if (notCountedData.get(i) != null) {
                    lastGraphItemWithNotCountedPosition = i;
                    break;
                }
            }
        }
        // Если на последний день (когда заказ уже доставлен) пришла дата в одном из массивов,
        // то дополнительный столбец анимации  не нужен
        if ((graphClicksData != null && lastGraphItemWithClicksPosition == graphClicksData.size() - 1)
                || (notCountedData != null && lastGraphItemWithNotCountedPosition == notCountedData.size() - 1)) {
            lastGraphItemWithClicksPosition = -1;
            lastGraphItemWithNotCountedPosition = -1;
        }

        ArrayList<GraphItem> filtered = data.getGraphDatas().get(0).getDataToGraph(notCountedData);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Each entry stacks two y values under one x. When the filtered list is shorter, the
        // missing days get 0: visitors of length 5 and filtered of length 3 give 5 bars, with no
        // filtered part on the last two.
        for (int index = 0; visitors.size() > index; index++) {
            // Заполняем столбец клики + отфильтрованные
            float yVisitors = visitors.get(index).getyVal();
            float yFiltered;
            if (filtered.size() > index) {
                yFiltered = filtered.get(index).getyVal();
            } else {
                yFiltered = 0f;
            }
            yVals1.add(new BarEntry(visitors.get(index).getxVal(), new float[]{yVisitors, yFiltered}));
        }

        BarDataSet set1 = new BarDataSet(yVals1, "Visitors");
        // Colors, labels and stack order line up by index. The first color and "Visitors" go to
        // the lower segment, and the second color and "Filtered" go to the upper one.
        int[] color = new int[]{Color.parseColor("#377BE2"), Color.parseColor("#E5E5E5")};
        set1.setColors(color);
        set1.setStackLabels(new String[]{"Visitors", "Filtered"});
        // Values, icons and tap highlighting are off, so the bars show only their heights.
        set1.setDrawValues(false);
        set1.setDrawIcons(false);
        set1.setHighlightEnabled(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        barData = new BarData(dataSets);
    }

    /**
     * Walks the top-countries list of the first map entry and stores each abbreviation by rank. A
     * sixth or later entry reaches default and is ignored, and fewer than five leave the later
     * fields null.
     */
    private void initGeoData() {
        for (int i = 0; data.getMapDatas().get(0).getTop5Countries().size() > i; i++) {
            Top5Country item = data.getMapDatas().get(0).getTop5Countries().get(i);
            switch (i) {
                case 0:
                    abbr1 = item.getAbbr();
                    break;
                case 1:
                    abbr2 = item.getAbbr();
                    break;
                case 2:
                    abbr3 = item.getAbbr();
                    break;
                case 3:
                    abbr4 = item.getAbbr();
                    break;
                case 4:
                    abbr5 = item.getAbbr();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The listener receives every reload request made by the rating card. Without one, successful
     * actions only change local state.
     */
    public void setUpdateDataListener(UpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    /**
     * Changes only what later count and type queries return. The caller has to notify the adapter
     * for the rows to change.
     */
    public void setCanceledOrder(boolean canceledOrder) {
        this.canceledOrder = canceledOrder;
    }

    /**
     * Scans positions through getItemViewType and returns the first own-rating row. It returns -1
     * when the current state has none, for example a pending rating or a canceled order.
     */
    public int getRatingHolderPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == VIEW_TYPE_RATING) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Rebinds the row at pos, so the rating holder runs bind again with the current data and
     * flags.
     */
    public void blinkRating(int pos) {
        notifyItemChanged(pos);
    }

    public boolean isUpdateRate() {
        return updateRate;
    }

    public void setUpdateRate(boolean updateRate) {
        this.updateRate = updateRate;
    }

    /**
     * Takes the reloaded response, clears the pending flag and releases the video player before
     * rebinding. Because the player is gone, the rating card builds a new one for whatever video
     * the new data holds. Only the rating row is notified; the other rows keep what they last
     * showed.
     */
    public void updateRate(ResponseSoloStatsData data) {
        this.data = data;
        updateRate = false;
        releasePlayer();
        notifyItemChanged(getRatingHolderPosition());
    }

    /**
     * Pauses only a player that is playing; a null or idle player is left alone.
     */
    public void pausePlayer() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Releases the shared ExoPlayer and clears the field. A holder notices on its next bind,
     * because its playerDataItem no longer points at the adapter's player.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listItem != null) {
            boolean showsDetails =
                    listItem.getIsShowStat() == 1
                            || (listItem.getSoloState() != null && listItem.getSoloState().equals("past"));
            boolean isDelivered = data.getSoloStatItems().size() > 0;
            String ratingState = data.getSoloStatCommon().getRatingState();
            boolean canRate = ratingState != null && !ratingState.equals("pending")
                    && data.getSoloStatCommon().getCancelDta() == null;
            SoloRating partnerRating = data.getSoloStatCommon().getPartnerRating();
            boolean canPublishRate = partnerRating == null && ratingState != null
                    && (ratingState.equals("disabled") || ratingState.equals("done"));
            // Days from now until the rating window expires, as computed by Utils. getItemCount
            // and bindPartnersRating make the same calculation.
            int daysLeftToRate = Utils.getDifferenceDaysTwoDates(new Date(),
                    data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getDtaExpired());

            boolean showPartnersRating = ratingState != null && !ratingState.equals("pending")
                    && !ratingState.equals("to_set")
                    && data.getSoloStatCommon().getCancelDta() == null
                    && (partnerRating == null
                    || !(partnerRating.getRate() == null
                    || partnerRating.getRate().equals("expired") || partnerRating.getRate().equals("deleted")))
                    && !canPublishRate
                    && daysLeftToRate > 0;

            // Example: state done, a partner rating of success and five days left. Positions 0 to
            // 4 map to graph, map, own rating, partner rating and click log. Any unmatched
            // position becomes the click log, including 2 or 3 when those rating rows are absent.
            if (showsDetails) {
                if (position == 0) {
                    return VIEW_TYPE_GRAPH;
                } else if (position == 1) {
                    return VIEW_TYPE_GEO;
                } else if (position == 2 && canRate && !canceledOrder) {
                    return VIEW_TYPE_RATING;
                } else if (position == 3 && canRate && showPartnersRating && !canceledOrder) {
                    return VIEW_TYPE_PARTNER_RATING;
                }
                return VIEW_TYPE_CLICKS;

            } else {
                return VIEW_TYPE_NOT_STARTED;
            }
        } else {
            return VIEW_TYPE_NOT_STARTED;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both rating types use ViewHolderRating, and onBindViewHolder passes the type so one
        // holder class can draw either card. Any other type gets an empty layout with an anonymous
        // holder.
        if (viewType == VIEW_TYPE_GRAPH) {
            return new ViewHolderGraph(ItemViewSoloDetailsGraphBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_GEO) {
            return new ViewHolderGeo(ItemViewSoloDetailsGeoBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_CLICKS) {
            return new ViewHolderClicks(ItemViewSoloDetailsClicksBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_NOT_STARTED) {
            return new ViewHolderDeliveryNotStarted(ItemViewSoloDetailsNotStartedBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_RATING || viewType == VIEW_TYPE_PARTNER_RATING) {
            return new ViewHolderRating(ItemViewSoloDetailsRatingBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class. Only the rating holder needs the type, which is worked
        // out again from the current data on each bind.
        if (holder instanceof ViewHolderGraph) {
            ((ViewHolderGraph) holder).bind();
        } else if (holder instanceof ViewHolderGeo) {
            ((ViewHolderGeo) holder).bind();
        } else if (holder instanceof ViewHolderClicks) {
            ((ViewHolderClicks) holder).bind();
        } else if (holder instanceof ViewHolderDeliveryNotStarted) {
            ((ViewHolderDeliveryNotStarted) holder).bind();
        } else if (holder instanceof ViewHolderRating) {
            ((ViewHolderRating) holder).bind(getItemViewType(position));
        }
    }

    @Override
    public int getItemCount() {
        if (listItem != null) {
            boolean showsDetails =
                    listItem.getIsShowStat() == 1
                            || (listItem.getSoloState() != null && listItem.getSoloState().equals("past"));
            boolean isDelivered = data.getSoloStatItems().size() > 0;

            if (showsDetails) {
                // isDelivered adds the click log row. The graph and map rows are present whenever
                // details are shown.
                int count = (isDelivered ? 1 : 0)
                        + 1 // solo statistics graph
                        + 1; // geo
                if (data.getSoloStatCommon().getRatingState() != null
                        && !data.getSoloStatCommon().getRatingState().equals("pending")
                        && data.getSoloStatCommon().getCancelDta() == null && !canceledOrder) {
                    if (!data.getSoloStatCommon().getRatingState().equals("to_set")) {
                        SoloRating partnerRating = data.getSoloStatCommon().getPartnerRating();
                        String ratingState = data.getSoloStatCommon().getRatingState();
                        int daysLeft = Utils.getDifferenceDaysTwoDates(new Date(), data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getDtaExpired());
                        // With no partner rating, the own rating can be published. That gives a
                        // single rating row, which also covers a window that has already closed.
                        if (partnerRating == null
                                && (ratingState.equals("disabled") || ratingState.equals("done") || daysLeft < 0)) {
                            count += 1; // own rating for partner
                            return count;
                        }
                        // Both rating rows are added when the partner rating is absent or carries
                        // a rate other than "expired" or "deleted", and a day is left to rate.
                        if ((partnerRating == null || (partnerRating.getRate() != null
                                && !partnerRating.getRate().equals("expired") && !partnerRating.getRate().equals("deleted")))
                                && daysLeft > 0) {
                            count += 1; // rating we should give to partner
                            count += 1; // partners rating
                            return count;
                        }
                    }
                    // Reached for "to_set", for partner ratings that are expired, deleted or
                    // have no rate, and once the rating window has closed. Only one own rating
                    // row is added.
                    count += 1; // canRate ? rating we should give to partner : disabled rating view
                }
                return count;
            } else {
                return 1; // not started card
            }
        } else {
            return 1; // not started card
        }
    }

    /**
     * A null message is ignored; any other message shows a short toast.
     */
    private void showError(String error) {
        if (error == null) return;
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws the visitor chart. While delivery is running, it also shows an animated view that the
     * renderer places beside a chosen bar.
     */
    class ViewHolderGraph extends RecyclerView.ViewHolder {

        private final ItemViewSoloDetailsGraphBinding viewBinding;

        private final ClicksBarChart chart;

        /**
         * Converted to pixels once per holder. It is added to the chart's extra bottom offset to
         * set the animation view's bottom margin.
         */
        private final int bottomLineWidth = Utils.dpToPx(1.5f);

        public ViewHolderGraph(ItemViewSoloDetailsGraphBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            chart = viewBinding.graphClicks;
            // The callback reads bar bounds from the custom renderer. The animation view takes the
            // bar width (right minus left), moves to x = right, has its bottom margin set, and
            // starts. Example: left 100 and right 130 give a width of 30 at x 130.
            CustomBarChartRender barChartRender = new CustomBarChartRender(chart, chart.getAnimator(),
                    chart.getViewPortHandler(), () -> {
                int left = (int) ((CustomBarChartRender) chart.getRenderer()).getLeft();
                int right = (int) ((CustomBarChartRender) chart.getRenderer()).getRight();

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.animationView.getLayoutParams();
                params.width = right - left;
                params.bottomMargin = bottomLineWidth + (int) chart.getExtraBottomOffset();
                viewBinding.animationView.setX(right);
                viewBinding.animationView.setLayoutParams(params);
                viewBinding.animationView.startAnimation();
            });
            // Bar corners are rounded by 4 dp converted to pixels.
            barChartRender.setRadius(Utils.dpToPx(4));


            // This holder exists only when listItem is non-null, because getItemViewType returns
            // the not-started type otherwise. The index to animate is the larger last-data index
            // plus 2: last indexes 3 and 2 give 5, and two -1 values give 1.
            if (listItem.getProgressData().getStartItem().isDone() && !listItem.getProgressData().getDeliveredItem().isDone()) {
                // Анимация: столбик, следующий за последним днём с данными;
                // берем самый большой индекс - из визиторов или НЕ учитываемых.
                barChartRender.setIndexToAnimate(Math.max(lastGraphItemWithClicksPosition, lastGraphItemWithNotCountedPosition) + 2);
            } else {
                // Доставлен - анимацию выключить
                viewBinding.animationView.setAnimate(false);
                viewBinding.animationView.setVisibility(View.GONE);
            }

            // The renderer is attached only after its radius and animation settings are in place.
            chart.setRenderer(barChartRender);
        }

        /**
         * Orders of type "future" hide the chart and both labels. Otherwise the count text uses a
         * plural resource with the delivered click count, worded for seller or buyer. The chart is
         * then set up with the first graph entry's day labels.
         */
        void bind() {
            if (listItem.getItemType() != null && listItem.getItemType().equals("future")) {
                viewBinding.textViewDeliveryState.setVisibility(View.GONE);
                viewBinding.textViewVisitorsCnt.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
            } else {
                viewBinding.textViewDeliveryState.setVisibility(View.VISIBLE);
                viewBinding.textViewVisitorsCnt.setVisibility(View.VISIBLE);
                chart.setVisibility(View.VISIBLE);

                if (data != null) {
                    String deliveryRes = context.getResources().
                            getQuantityString(R.plurals.visitors_cnt, data.getSoloStatCommon().getDeliveryClicksInt(), data.getSoloStatCommon().getDeliveryClicksInt());

                    if (listItem.getIsSeller() == 1) {
                        viewBinding.textViewVisitorsCnt.setText(context.getString(R.string.solo_details_delivery_result_seller, deliveryRes));
                    } else {
                        viewBinding.textViewVisitorsCnt.setText(context.getString(R.string.solo_details_delivery_result_buyer, deliveryRes));
                    }


                    // The delivery-state label appears only for the exact item type "InProgress".
                    if (listItem.getItemType().equals("InProgress")) {
                        viewBinding.textViewDeliveryState.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.textViewDeliveryState.setVisibility(View.GONE);
                    }

                    if (barData != null) {
                        ArrayList<String> days = data.getGraphDatas().get(0).getXLabels();
                        Utils.setupClickChart(viewBinding.getRoot(), chart, barData, days);
                    }
                }
            }
        }
    }

    /**
     * Shows a local HTML map page fed by the adapter's country codes, plus a list of top countries
     * and a top-tier total.
     */
    class ViewHolderGeo extends RecyclerView.ViewHolder {

        private final ItemViewSoloDetailsGeoBinding viewBinding;

        public ViewHolderGeo(ItemViewSoloDetailsGeoBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

            // JavaScript must be on for the asset page to call the Android interface. The overview
            // and wide-viewport settings fit the page to the view width.
            viewBinding.webViewMap.getSettings().setJavaScriptEnabled(true);
            viewBinding.webViewMap.getSettings().setLoadWithOverviewMode(true);
            viewBinding.webViewMap.getSettings().setUseWideViewPort(true);
        }

        void bind() {
            // The page reloads on every bind. The interface object gives its scripts getCountry1
            // to getCountry5 under the name Android.
            viewBinding.webViewMap.loadUrl("file:///android_asset/chart.html");
            viewBinding.webViewMap.addJavascriptInterface(new WebDataChartInterface(), "Android");
            viewBinding.webViewMap.setVerticalScrollBarEnabled(false);

            // Without any map data, the country list is hidden and only the page is shown.
            if (data != null && data.getMapDatas() != null && data.getMapDatas().size() >= 1
                    && data.getMapDatas().get(0) != null) {
                MapData mapData = data.getMapDatas().get(0);
                if (mapData.getTop5Countries() != null && mapData.getTop5Countries().size() > 0) {
                    viewBinding.containerCountries.setVisibility(View.VISIBLE);
                    // Cleared first so that a rebind does not add a second copy of the rows.
                    viewBinding.containerCountries.removeAllViews();
                    for (Top5Country country : mapData.getTop5Countries()) {
                        // Countries with 0 percent are skipped, so the list can be shorter than
                        // the data.
                        if (country.getPercent() > 0) {
                            View countryItem = LayoutInflater.from(context)
                                    .inflate(R.layout.item_view_solo_geo_country, viewBinding.containerCountries, false);
                            TextView textViewCountryName = countryItem.findViewById(R.id.textViewCountryName);
                            textViewCountryName.setText(country.getName());
                            TextView textViewVisitorsPercent = countryItem.findViewById(R.id.textViewVisitorsPercent);
                            textViewVisitorsPercent.setText(context.getString(R.string.percent_val, country.getPercent()));
                            AppCompatImageView imageViewFlag = countryItem.findViewById(R.id.imageViewFlag);
                            // Flag images are found by lowercase code among mipmap resources. "do"
                            // becomes "d_o" because resource names become Java fields and do is a
                            // reserved word. "others" uses the earth icon.
                            String abbr = country.getAbbr().toLowerCase();
                            if (abbr.equals("do")) {
                                abbr = "d_o"; // do - протектед-кейворд, требуется это исключение
                            } else if (abbr.equals("others")) {
                                abbr = "earth";
                            }
                            // getIdentifier returns 0 when no resource of that name exists in the
                            // package.
                            int flagId = context.getResources().getIdentifier("mipmap/" + abbr, null,
                                    context.getPackageName());
                            imageViewFlag.setImageResource(flagId);
                            viewBinding.containerCountries.addView(countryItem);
                        }
                    }
                    // A top-tier summary row with its own icon follows the country rows when its
                    // percent is above zero.
                    if (mapData.getTopTiers().getPercent() > 0) {
                        View countryItem = LayoutInflater.from(context)
                                .inflate(R.layout.item_view_solo_geo_country, viewBinding.containerCountries, false);
                        TextView textViewCountryName = countryItem.findViewById(R.id.textViewCountryName);
                        textViewCountryName.setText(R.string.top_tier_countries);
                        TextView textViewVisitorsPercent = countryItem.findViewById(R.id.textViewVisitorsPercent);
                        textViewVisitorsPercent.setText(context.getString(R.string.percent_val, mapData.getTopTiers().getPercent()));
                        AppCompatImageView imageViewFlag = countryItem.findViewById(R.id.imageViewFlag);
                        imageViewFlag.setImageResource(R.mipmap.tier1);
                        viewBinding.containerCountries.addView(countryItem);
                    }
                } else {
                    viewBinding.containerCountries.setVisibility(View.GONE);
                }
            } else {
                viewBinding.containerCountries.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows when the order starts and what is needed before statistics appear.
     */
    class ViewHolderDeliveryNotStarted extends RecyclerView.ViewHolder {

        private final ItemViewSoloDetailsNotStartedBinding viewBinding;

        public ViewHolderDeliveryNotStarted(ItemViewSoloDetailsNotStartedBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * The start time is shifted to the app's custom timezone and formatted as day, short month
         * and four-digit year. Orders with the early-start flag equal to 1 add "or earlier".
         */
        void bind() {
            StringBuilder notStartedText = new StringBuilder("This order starts on ");
            notStartedText.append(TimeUtils.getStrTimeForPattern(TimeUtils.applyCustomTimezone(listItem.getSoloDtaTime()), "d MMM yyyy"));
            if (listItem.getIsEarlyStart() == 1) {
                notStartedText.append(" or earlier");
            }
            notStartedText.append(".\nWhen at least 10 quality visitors will be delivered, you'll see detailed statistics here.");

            viewBinding.textViewDeliveryNotStarted.setText(notStartedText.toString());
        }
    }

    /**
     * Lists the latest click log entries and opens the full click graphs screen.
     */
    class ViewHolderClicks extends RecyclerView.ViewHolder {

        private final ItemViewSoloDetailsClicksBinding viewBinding;

        public ViewHolderClicks(ItemViewSoloDetailsClicksBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind() {
            viewBinding.textViewRawClickLog.setOnClickListener(v -> openClickLogActivity());

            // Rows are rebuilt from scratch on each bind, so recycled holders show no stale
            // entries.
            viewBinding.containerClickLog.removeAllViews();
            for (int i = 0; data.getSoloStatItems().size() > i; i++) {
                // Caps the list at five rows even when more items arrive.
                if (i == 5) break; // show only 5 logs
                SoloStatItem item = data.getSoloStatItems().get(i);
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.item_view_solo_click_log, viewBinding.containerClickLog, false);
                TextView textViewIP = view.findViewById(R.id.textViewIP);
                textViewIP.setText(item.getIp());
                TextView textViewClickTime = view.findViewById(R.id.textViewClickTime);
                textViewClickTime.setText(Utils.getTimeHHMM(Utils.parseDate(item.getDta())));
                AppCompatImageView imageViewFlag = view.findViewById(R.id.imageViewFlag);
                // Uses the same flag lookup as the map card, with the "do" fix but without the
                // "others" mapping.
                String abbr = item.getCountryShort().toLowerCase();
                if (abbr.equals("do")) {
                    abbr = "d_o";
                }
                int flagId = context.getResources().getIdentifier("mipmap/" + abbr, null,
                        context.getPackageName());
                imageViewFlag.setImageResource(flagId);
                TextView textViewCountryCity = view.findViewById(R.id.textViewCountryCity);
                // The location reads "country, city". With only a country it ends in ", ", with
                // only a city it is the city alone, and with neither the unknown string is shown.
                StringBuilder location = new StringBuilder();
                if (item.getIp2Data() != null && item.getIp2Data().getCountryLong() != null) {
                    location.append(item.getIp2Data().getCountryLong()).append(", ");
                }
                if (item.getIp2Data() != null && item.getIp2Data().getIpCity() != null) {
                    location.append(item.getIp2Data().getIpCity());
                }
                if (location.length() > 0) {
                    textViewCountryCity.setText(location.toString());
                } else {
                    textViewCountryCity.setText(R.string.unknown);
                }
                AppCompatImageView imageViewBrowser = view.findViewById(R.id.imageViewBrowser);
                // Browser and platform icons are both resolved by the same helper from the item's
                // icon names.
                int resId = ResourceUtils.getPlatformBrowserIconResID(item.getBrowserIcon());
                imageViewBrowser.setImageResource(resId);
                AppCompatImageView imageViewPlatform = view.findViewById(R.id.imageViewPlatform);
                int resId2 = ResourceUtils.getPlatformBrowserIconResID(item.getPlatformIcon());
                imageViewPlatform.setImageResource(resId2);
                TextView textViewUsage = view.findViewById(R.id.textViewUsage);
                textViewUsage.setText(Utils.fromHtml(item.getUsage()));
                AppCompatImageView imageViewRobot = view.findViewById(R.id.imageViewRobot);
                // A platform of "bot" in any case shows the robot icon; every other row gets no
                // image.
                if (item.getPlatform() != null && item.getPlatform().equalsIgnoreCase("bot")) {
                    imageViewRobot.setImageResource(R.drawable.ic_robot);
                } else {
                    imageViewRobot.setImageDrawable(null);
                }
                viewBinding.containerClickLog.addView(view);
            }
        }

        /**
         * Passes the first graph entry, the totals group and the order id under the extras
         * "GraphData", "Totals" and "ID".
         */
        void openClickLogActivity() {
            Intent intent = new Intent(context, ActivityClickGraphs.class);
            intent.putExtra("GraphData", data.getGraphDatas().get(0));
            intent.putExtra("Totals", data.getSoloStatGroups().getTotals());
            intent.putExtra("ID", listItem.getId());
            context.startActivity(intent);
        }
    }

    /**
     * Draws one card for either the user's own rating or the partner's rating. For the own rating,
     * the state picks a layout: to_set shows the form, done shows the posted rating with edit,
     * share, sales and video controls, disabled explains why rating is unavailable, and undo
     * offers to restore a removed rating. Successful server calls ask the listener for fresh data
     * instead of patching most views in place.
     */
    class ViewHolderRating extends RecyclerView.ViewHolder {

        private final ItemViewSoloDetailsRatingBinding viewBinding;

        /**
         * Set once the YouTube view has finished initializing. Non-null means a later bind can
         * show the player directly.
         */
        private YouTubePlayer youTubePlayer;

        /**
         * Stars currently shown or chosen. It is 0 until a rating is loaded or picked, and
         * publishRating rejects values below 1 for full ratings.
         */
        private int rateStarsVal;

        private String youTubeID;

        private PlayerDataItem playerDataItem;

        /**
         * Sales answer: 1 got sales, -1 no sales, 0 not tracked. bindDone loads it from server
         * data and a successful publish updates it.
         */
        private int currentSalesVal = 0;

        /**
         * editing switches bindToSet into change mode. pausedByUser is set when the video ends or
         * the user pauses, and cleared when the user plays.
         */
        private boolean editing, pausedByUser;

        /**
         * Created on the first undo bind and reused; each undo bind cancels and restarts it.
         */
        private CountDownTimer countDownTimer;

        public ViewHolderRating(ItemViewSoloDetailsRatingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            rateStarsVal = 0;
        }

        /**
         * Listeners for every sub-layout are set on each bind, then every container is hidden so
         * that only the chosen branch shows what it needs. If reading the state throws, state
         * stays empty, matches no case, and the card stays blank.
         */
        private void bind(int viewType) {
            if (viewType == VIEW_TYPE_RATING) {
                viewBinding.containerRatingToSet.textViewSubmitRating.setOnClickListener(v -> publishRating(false, false, currentSalesVal, rateStarsVal));
                viewBinding.containerRatingVideoToSet.textViewAddVideo.setOnClickListener(v -> chooseVideoSource());
                viewBinding.containerRatingDone.containerRatingData.setOnClickListener(v -> editRating());
                viewBinding.containerRatingToSet.textViewCancelEditing.setOnClickListener(v -> cancelEditing());
                viewBinding.containerRatingToSet.textViewSaveRating.setOnClickListener(v -> publishRating(false, false, currentSalesVal, rateStarsVal));
                viewBinding.containerRatingToSet.textViewRemove.setOnClickListener(v -> showUndoAlert());
                viewBinding.containerRatingUndo.textViewKeepRating.setOnClickListener(v -> keepRating());
                viewBinding.containerRatingUndo.textViewRemoveRating.setOnClickListener(v -> removeRating());
                viewBinding.containerRatingUndo.textViewUndoDeletion.setOnClickListener(v -> undoDeletion());
                viewBinding.containerRatingVideo.textViewRemoveVideo.setOnClickListener(v -> showRemoveVideoAlert());
                viewBinding.containerRatingVideo.containerFileVideo.setOnClickListener(v -> togglePlayer());
                viewBinding.containerRatingVideo.imageViewPlay.setOnClickListener(v -> playYouTubePlayer(youTubeID));
                viewBinding.containerRatingDone.imageViewShareRating.setOnClickListener(v -> shareRating());
                viewBinding.containerRatingDone.textViewRatingEditAlert.setOnClickListener(v -> openBlindRatingsHint());
                viewBinding.containerRatingToSet.blindRatingHintContainer.setOnClickListener(v -> openBlindRatingsHint());
                viewBinding.containerRatingToSet.getRoot().setVisibility(View.GONE);
                viewBinding.containerRatingDone.getRoot().setVisibility(View.GONE);
                viewBinding.containerRatingSales.getRoot().setVisibility(View.GONE);
                viewBinding.containerRatingVideo.getRoot().setVisibility(View.GONE);
                viewBinding.containerRatingVideoToSet.getRoot().setVisibility(View.GONE);
                viewBinding.containerRatingUndo.getRoot().setVisibility(View.GONE);
                String state = "";
                try {
                    state = data.getSoloStatCommon().getRatingInfo().getState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (state) {
                    case "to_set": // Rate to partner
                        bindToSet();
                        break;
                    case "disabled": // Disabled rating
                        bindDisabled();
                        break;
                    case "done": // Your rating for partner
                        bindDone();
                        break;
                    case "undo": // Undo deletion
                        bindUndo();
                        break;
                }
            } else {
                bindPartnersRating();
            }
        }

        /**
         * Shows the partner's rating in the done layout as read-only, or a note about how long the
         * partner has left to post one.
         */
        private void bindPartnersRating() {
            SoloRating rating = data.getSoloStatCommon().getPartnerRating();
            IxnotorUser partner = data.getSoloStatCommon().getPartner();

            viewBinding.containerRatingDone.getRoot().setVisibility(View.VISIBLE);
            viewBinding.containerRatingToSet.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingSales.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingVideo.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingVideoToSet.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingUndo.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingDone.containerBlindRatingInfo.setVisibility(View.GONE);

            viewBinding.containerRatingDone.textViewRatingHeader.setText(context.getString(R.string.rating_for_you_from, partner.getFullName()));

            // A partner rating counts when it exists and is not expired. Any other rate, deleted
            // included, is shown.
            boolean isValidRate = rating != null && !rating.getRate().equals("expired");

            if (isValidRate) {
                viewBinding.containerRatingDone.textViewPartnerRatingExpires.setVisibility(View.GONE);
                viewBinding.containerRatingDone.containerRatingData.setVisibility(View.VISIBLE);

                if (Utils.isValidContextForGlide(context)) {
                    Glide.with(context)
                            .load(partner.getAvatar())
                            .override(Utils.dpToPx(42))
                            .placeholder(Utils.getTextDrawable(partner.getFullName(), 42, 22))
                            .into(viewBinding.containerRatingDone.imageViewRatingAvatar);
                }

                // A written comment wins. Otherwise success and fail get stock texts and any other
                // rate gets an empty line.
                if (rating.getComment() != null && !rating.getComment().isEmpty()) {
                    viewBinding.containerRatingDone.textViewRatingComment.setText(rating.getComment());
                } else if (rating.getRate().equals("success")) {
                    viewBinding.containerRatingDone.textViewRatingComment.setText(R.string.good_solo);
                } else if (rating.getRate().equals("fail")) {
                    viewBinding.containerRatingDone.textViewRatingComment.setText(R.string.bad_solo);
                } else {
                    viewBinding.containerRatingDone.textViewRatingComment.setText("");
                }

                // Ratings without stars fall back to 5 for success and 1 for anything else.
                // Example: 0 stars with rate fail shows one star.
                if (rating.getRatingStars() > 0) {
                    rateStarsVal = rating.getRatingStars();
                } else {
                    if (rating.getRate().equals("success")) {
                        rateStarsVal = 5;
                    } else {
                        rateStarsVal = 1;
                    }
                }

                viewBinding.containerRatingDone.ratingBarOrder.setVisibility(View.VISIBLE);
                viewBinding.containerRatingDone.ratingBarOrder.setRating(rateStarsVal);
                viewBinding.containerRatingDone.ratingBarOrder.setIndicator(true);

                // The sales badge applies only to seller-mode ratings. The values 1, -1 and 0 pick
                // the text and tint, and any other value hides the badge.
                if (rating.getMode() != null && rating.getMode().equals("seller")) {
                    if (rating.getSales() == 1) {
                        viewBinding.containerRatingDone.containerSales.setVisibility(View.VISIBLE);
                        viewBinding.containerRatingDone.textViewSalesBadge.setVisibility(View.VISIBLE);
                        viewBinding.containerRatingDone.textViewGotSales.setText(R.string.got_sales);
                        ViewCompat.setBackgroundTintList(viewBinding.containerRatingDone.textViewGotSales,
                                ColorStateList.valueOf(Color.parseColor("#36921E")));
                    } else if (rating.getSales() == -1) {
                        viewBinding.containerRatingDone.containerSales.setVisibility(View.VISIBLE);
                        viewBinding.containerRatingDone.textViewSalesBadge.setVisibility(View.GONE);
                        viewBinding.containerRatingDone.textViewGotSales.setText(R.string.no_sales);
                        ViewCompat.setBackgroundTintList(viewBinding.containerRatingDone.textViewGotSales,
                                ColorStateList.valueOf(Color.parseColor("#CF2525")));
                    } else if (rating.getSales() == 0) {
                        viewBinding.containerRatingDone.containerSales.setVisibility(View.VISIBLE);
                        viewBinding.containerRatingDone.textViewSalesBadge.setVisibility(View.GONE);
                        viewBinding.containerRatingDone.textViewGotSales.setText(R.string.na_sales);
                        ViewCompat.setBackgroundTintList(viewBinding.containerRatingDone.textViewGotSales,
                                ColorStateList.valueOf(Color.parseColor("#BDBDBD")));
                    } else {
                        viewBinding.containerRatingDone.containerSales.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.containerRatingDone.containerSales.setVisibility(View.GONE);
                }
            } else {
                viewBinding.containerRatingDone.textViewPartnerRatingExpires.setVisibility(View.VISIBLE);
                viewBinding.containerRatingDone.containerRatingData.setVisibility(View.GONE);
                // Example: 3 days left puts the plural days text into the message, 0 puts "today",
                // and a negative count shows the expired text instead.
                int days = Utils.getDifferenceDaysTwoDates(new Date(),
                        data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getDtaExpired());
                String daysPass = null;
                if (days > 0) {
                    daysPass = context.getResources().getQuantityString(R.plurals.days_cnt, days, days);
                } else if (days == 0) {
                    daysPass = "today";
                }
                if (daysPass != null) {
                    viewBinding.containerRatingDone.textViewPartnerRatingExpires
                            .setText(context.getString(R.string.no_rating_posted_from_partner, daysPass));
                } else {
                    viewBinding.containerRatingDone.textViewPartnerRatingExpires.setText(R.string.rating_expired);
                }
            }
            // The partner's card is not editable, clickable or shareable, whichever branch ran.
            viewBinding.containerRatingDone.containerEditable.setVisibility(View.GONE);
            viewBinding.containerRatingDone.containerRatingData.setClickable(false);
            viewBinding.containerRatingDone.imageViewShareRating.setVisibility(View.GONE);
        }

        /**
         * Shows the rating form, either for a first rating or, when editing is set, for changing
         * an existing one.
         */
        private void bindToSet() {
            viewBinding.containerRatingToSet.getRoot().setVisibility(View.VISIBLE);

            // Glide is skipped when Utils reports the context unusable for loading. The
            // placeholder is a text drawable made from the user's name.
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(data.getSoloStatCommon().getAvatarUrl())
                        .override(Utils.dpToPx(42))
                        .placeholder(Utils.getTextDrawable(data.getSoloStatCommon().getMyName(), 42, 22))
                        .into(viewBinding.containerRatingToSet.imageViewMyAvatar);
            }

            boolean containsComment;
            if (!editing) {
                viewBinding.containerRatingToSet.textViewRatingHeader.setText(context.getString(R.string.rate_to_user,
                        data.getSoloStatCommon().getPartner().getFullName()));
                containsComment = true;
            } else {
                viewBinding.containerRatingToSet.textViewRatingHeader.setText(R.string.change_your_rating);
                containsComment = true;
            }

            // The old listener is detached before the new one is set. The new one snaps any value
            // under 1 back to one star and stores whole stars.
            viewBinding.containerRatingToSet.ratingBarOrder.setRating(rateStarsVal);
            viewBinding.containerRatingToSet.ratingBarOrder.setOnRatingBarChangeListener(null);
            viewBinding.containerRatingToSet.ratingBarOrder.setAlpha(1f);
            viewBinding.containerRatingToSet.ratingBarOrder.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                if (rating < 1.f) {
                    ratingBar.setRating(1.f);
                    return;
                }
                rateStarsVal = (int) rating;
            });

            // Radio buttons appear only while editing a seller rating that is not failed; see
            // initSalesRadioButtons.
            initSalesRadioButtons();

            if (editing) {
                // The comment field is prefilled with the full stored comment when editing.
                viewBinding.containerRatingToSet.editTextRatingMyComment.setText(data.getSoloStatCommon()
                        .getRatingInfo().getRatingInfoData().getCommentFull());
                viewBinding.containerRatingToSet.containerSubmitRating.setVisibility(View.GONE);
                viewBinding.containerRatingToSet.containerEditRating.setVisibility(View.VISIBLE);
                // A visible (already published) rating can be removed but not saved again. Its
                // comment is locked and hidden, and only seller mode keeps the stars changeable.
                if (data.getSoloStatCommon().getRatingInfo().getRatingInfoData().isVisible()) {
                    viewBinding.containerRatingToSet.containerSaveRating.setVisibility(View.GONE);
                    viewBinding.containerRatingToSet.containerRemove.setVisibility(View.VISIBLE);
                    // if seller can change stars
                    if (data.getSoloStatCommon().getRatingInfo().getMode().equals("seller")) {
                        viewBinding.containerRatingToSet.ratingBarOrder.setIndicator(false);
                        viewBinding.containerRatingToSet.ratingBarOrder.setOnRatingBarChangeListener(null);
                        // In seller mode, star changes are published at once as star-only updates,
                        // and the bar is locked and dimmed until the form is bound again. A "fail"
                        // rating cannot go above 3 stars. The reset to rateStarsVal fires this
                        // listener again, but the equal-value check stops a second publish.
                        // Example: fail with 2 stars and a tap on 4 gives a toast and the bar
                        // returns to 2.
                        viewBinding.containerRatingToSet.ratingBarOrder.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                            if (rating < 1.f) {
                                ratingBar.setRating(1.f);
                            } else if (rating > 3 && data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getRate().equals("fail")) {
                                // if rating fail dont allow to give more then 3
                                Toast.makeText(context, "Can't set more than 3 stars for Failed rating", Toast.LENGTH_SHORT).show();
                                ratingBar.setRating(rateStarsVal);
                            } else if (rateStarsVal != (int) rating){
                                ratingBar.setIsIndicator(true);
                                ratingBar.setAlpha(0.5f);
                                publishRating(false, true, currentSalesVal, (int) rating);
                            }
                        });
                    } else { // otherwise stars can't be changed
                        viewBinding.containerRatingToSet.ratingBarOrder.setIndicator(true);
                    }
                    viewBinding.containerRatingToSet.editTextRatingMyComment.setEnabled(false);
                    containsComment = false;
                } else {
                    // A hidden (blind) rating stays fully editable and is saved with the save
                    // button.
                    viewBinding.containerRatingToSet.containerSaveRating.setVisibility(View.VISIBLE);
                    viewBinding.containerRatingToSet.containerRemove.setVisibility(View.GONE);
                    viewBinding.containerRatingToSet.ratingBarOrder.setIndicator(false);
                    viewBinding.containerRatingToSet.editTextRatingMyComment.setEnabled(true);
                }
            } else {
                // A first rating gets the submit button with editable stars and comment.
                viewBinding.containerRatingToSet.ratingBarOrder.setIndicator(false);
                viewBinding.containerRatingToSet.containerSubmitRating.setVisibility(View.VISIBLE);
                viewBinding.containerRatingToSet.containerEditRating.setVisibility(View.GONE);
                viewBinding.containerRatingToSet.editTextRatingMyComment.setEnabled(true);
            }

            // The comment area is hidden only when a visible rating is being edited.
            viewBinding.containerRatingToSet.editCommentContainer.setVisibility(containsComment ? View.VISIBLE : View.GONE);
        }

        /**
         * Shows the user's posted rating. A rating that is not yet visible also shows the
         * blind-rating note. In seller mode it adds the sales controls and either the attached
         * video or the add-video prompt.
         */
        private void bindDone() {

            RatingInfo ratingInfo = data.getSoloStatCommon().getRatingInfo();

            viewBinding.containerRatingDone.getRoot().setVisibility(View.VISIBLE);
            viewBinding.containerRatingDone.textViewPartnerRatingExpires.setVisibility(View.GONE);

            if (ratingInfo.getRatingInfoData().isVisible()) {
                viewBinding.containerRatingDone.containerBlindRatingInfo.setVisibility(View.GONE);
            } else {
                viewBinding.containerRatingDone.containerBlindRatingInfo.setVisibility(View.VISIBLE);
            }

            viewBinding.containerRatingDone.textViewRatingHeader.setText(context.getString(R.string.your_rating_for,
                    data.getSoloStatCommon().getPartner().getFullName()));
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(data.getSoloStatCommon().getAvatarUrl())
                        .override(Utils.dpToPx(42))
                        .placeholder(Utils.getTextDrawable(data.getSoloStatCommon().getMyName(), 42, 22))
                        .into(viewBinding.containerRatingDone.imageViewRatingAvatar);
            }
            // Uses the same star fallback as the partner card: stored stars when positive,
            // otherwise 5 for success and 1 for anything else.
            if (ratingInfo.getRatingInfoData().getRateStars() > 0) {
                rateStarsVal = ratingInfo.getRatingInfoData().getRateStars();
            } else {
                if (ratingInfo.getRatingInfoData().getRate().equals("success")) {
                    rateStarsVal = 5;
                } else {
                    rateStarsVal = 1;
                }
            }
            viewBinding.containerRatingDone.ratingBarOrder.setVisibility(View.VISIBLE);
            viewBinding.containerRatingDone.ratingBarOrder.setRating(rateStarsVal);
            viewBinding.containerRatingDone.ratingBarOrder.setIndicator(true);
            if (ratingInfo.getRatingInfoData().getCommentFull() != null && !ratingInfo.getRatingInfoData().getCommentFull().isEmpty()) {
                viewBinding.containerRatingDone.textViewRatingComment.setText(ratingInfo.getRatingInfoData().getCommentFull());
            } else {
                if (ratingInfo.getRatingInfoData().getRate().equals("success")) {
                    viewBinding.containerRatingDone.textViewRatingComment.setText(R.string.good_solo);
                } else if (ratingInfo.getRatingInfoData().getRate().equals("fail")) {
                    viewBinding.containerRatingDone.textViewRatingComment.setText(R.string.bad_solo);
                } else {
                    viewBinding.containerRatingDone.textViewRatingComment.setText("");
                }
            }
            // The stored server value replaces any local choice, so the badge and radio buttons
            // start from the saved answer.
            currentSalesVal = ratingInfo.getRatingInfoData().getSales();

            bindSalesBadge();

            if (ratingInfo.getMode() != null && ratingInfo.getMode().equals("seller")) {
                initSalesRadioButtons();
                // Only the "file" and "youtube" video types show the video container. Any other or
                // missing type shows the prompt to add a video.
                if (ratingInfo.getRatingInfoData().getVideo() != null && ratingInfo.getRatingInfoData().getVideo().getType() != null
                        && (ratingInfo.getRatingInfoData().getVideo().getType().equals("file")
                        || ratingInfo.getRatingInfoData().getVideo().getType().equals("youtube"))) {
                    viewBinding.containerRatingVideo.getRoot().setVisibility(View.VISIBLE);
                    SoloVideoRatingItem videoRatingItem = ratingInfo.getRatingInfoData().getVideo();
                    if (videoRatingItem.getType().equals("file")) {
                        initVideoFilePlayer(videoRatingItem);
                    } else if (videoRatingItem.getType().equals("youtube")) {
                        initYoutubePlayer(videoRatingItem);
                    }
                } else {
                    viewBinding.containerRatingVideoToSet.getRoot().setVisibility(View.VISIBLE);
                }
            }

            viewBinding.containerRatingDone.containerEditable.setVisibility(View.VISIBLE);
            viewBinding.containerRatingDone.containerRatingData.setClickable(true);
            viewBinding.containerRatingDone.imageViewShareRating.setVisibility(View.VISIBLE);

        }

        /**
         * Reuses the existing player across rebinds. A new one is built, and the adapter's
         * previous one released, only when this holder's player is not the adapter's current one.
         * A ready player shows the video; otherwise the thumbnail and placeholder are shown.
         */
        private void initVideoFilePlayer(SoloVideoRatingItem videoRatingItem) {
            viewBinding.containerRatingVideo.containerFileVideo.setVisibility(View.VISIBLE);
            viewBinding.containerRatingVideo.containerYouTubeVideo.setVisibility(View.GONE);

            // A new player is built when this holder has none, or when the adapter's player is a
            // different one (released by updateRate, removeVideo or another holder). Example:
            // after releasePlayer clears the field, the holder's old player no longer matches and
            // gets replaced.
            if (playerDataItem == null || playerDataItem.getPlayer() != player) {
                releasePlayer();
                initPlayerDataItem(videoRatingItem.getVideoURL());
            }
            // A ready player can show frames at once. Otherwise the thumbnail covers the player
            // view until the listener sees STATE_READY.
            if (playerDataItem.getPlayer().getPlaybackState() == Player.STATE_READY) {
                viewBinding.containerRatingVideo.videoThumbnailPlaceholder.getRoot().setVisibility(View.GONE);
                viewBinding.containerRatingVideo.imageViewThumbnail.setAlpha(0f);
                viewBinding.containerRatingVideo.player.setAlpha(1f);
            } else {
                viewBinding.containerRatingVideo.player.setAlpha(0f);
                viewBinding.containerRatingVideo.imageViewThumbnail.setAlpha(1f);
                viewBinding.containerRatingVideo.videoThumbnailPlaceholder.getRoot().setVisibility(View.VISIBLE);

                if (Utils.isValidContextForGlide(context)) {
                    Glide.with(context)
                            .load(videoRatingItem.getThumbURL())
                            .listener(new RequestListener<Drawable>() {
                                // Both callbacks return false, so Glide still puts the image into
                                // the view. A successful load also removes the placeholder and the
                                // progress state.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    viewBinding.containerRatingVideo.videoThumbnailPlaceholder.getRoot().setVisibility(View.GONE);
                                    playerDataItem.setShowProgress(false);
                                    viewBinding.containerRatingVideo.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(viewBinding.containerRatingVideo.imageViewThumbnail);
                }
            }
            // Progress visibility follows the item's flag, which the player listener and the
            // thumbnail load keep current.
            if (playerDataItem != null && playerDataItem.isShowProgress()) {
                viewBinding.containerRatingVideo.progressBar.setVisibility(View.VISIBLE);
            } else {
                viewBinding.containerRatingVideo.progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Shows a YouTube thumbnail or an existing player for the rating video, and stores the
         * video ID for the play button.
         */
        private void initYoutubePlayer(SoloVideoRatingItem videoRatingItem) {
            viewBinding.containerRatingVideo.containerFileVideo.setVisibility(View.GONE);
            viewBinding.containerRatingVideo.containerYouTubeVideo.setVisibility(View.VISIBLE);
            youTubeID = videoRatingItem.getYoutubeUID();

            // A player that was already initialized is shown directly. Otherwise the thumbnail is
            // shown, and the play button appears only after the thumbnail has loaded.
            if (youTubePlayer != null) {
                viewBinding.containerRatingVideo.youtubePlayerView.setVisibility(View.VISIBLE);
                viewBinding.containerRatingVideo.imageViewYTThumbnail.setVisibility(View.GONE);
            } else {
                viewBinding.containerRatingVideo.youtubePlayerView.setVisibility(View.GONE);
                viewBinding.containerRatingVideo.imageViewYTThumbnail.setVisibility(View.VISIBLE);

                if (Utils.isValidContextForGlide(context)) {
                    Glide.with(context)
                            .load(videoRatingItem.getThumbURL())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    viewBinding.containerRatingVideo.imageViewPlay.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            })
                            .into(viewBinding.containerRatingVideo.imageViewYTThumbnail);
                }
            }
        }

        /**
         * Builds a new ExoPlayer, stores it in the adapter field, and wraps it with this holder's
         * views in a new PlayerDataItem. The player is not prepared here: togglePlayer calls
         * prepare on the first tap, and because play-when-ready is set, playback then starts by
         * itself.
         */
        private void initPlayerDataItem(String videoUrl) {
            playerDataItem = new PlayerDataItem();
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            trackSelector.setParameters(
                    new DefaultTrackSelector.ParametersBuilder(context).build());
            player =
                    new ExoPlayer.Builder(context, renderersFactory)
                            .setTrackSelector(trackSelector)
                            .build();
            // The true flag lets ExoPlayer handle audio focus for the default attributes.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            player.setPlayWhenReady(true);
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
            player.setMediaItem(mediaItem);
            playerDataItem.setPlayer(player);
            playerDataItem.setImageViewThumbnail(viewBinding.containerRatingVideo.imageViewThumbnail);
            playerDataItem.setPlayerView(viewBinding.containerRatingVideo.player);
            playerDataItem.setProgressBar(viewBinding.containerRatingVideo.progressBar);
            playerDataItem.setShowProgress(true);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            // Progress appears only if buffering still lasts after 1.5 seconds, so
                            // short stalls do not flash the spinner.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(() -> {
                                if (player != null && player.getPlaybackState() == Player.STATE_BUFFERING) {
                                    if (playerDataItem.getProgressBar() != null) {
                                        playerDataItem.setShowProgress(true);
                                        playerDataItem.getProgressBar().setVisibility(View.VISIBLE);
                                    }
                                }
                            }, 1500L);
                            break;
                        case Player.STATE_ENDED:
                            if (playerDataItem.getProgressBar() != null) {
                                playerDataItem.getProgressBar().setVisibility(View.GONE);
                            }
                            // When playback ends, the player seeks to 100 ms into the first item
                            // and pauses, so the next tap plays from the start.
                            player.seekTo(0, 100L);
                            pausedByUser = true;
                            player.pause();
                            break;
                        // Ready swaps the thumbnail for the player view and hides the progress.
                        case Player.STATE_READY:
                            if (playerDataItem != null) {
                                if (playerDataItem.getPlayerView() != null) playerDataItem.getPlayerView().setAlpha(1f);
                                if (playerDataItem.getImageViewThumbnail() != null) playerDataItem.getImageViewThumbnail().setAlpha(0f);
                                if (playerDataItem.getProgressBar() != null) playerDataItem.getProgressBar().setVisibility(View.GONE);
                                playerDataItem.setShowProgress(false);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // Binds the player to its view so the frames are drawn there.
            playerDataItem.getPlayerView().setPlayer(playerDataItem.getPlayer());
        }

        /**
         * Sets the sales badge on the done layout from the stored rating data, using the same
         * value-to-text and tint mapping as the partner card.
         */
        private void bindSalesBadge() {
            RatingInfo ratingInfo = data.getSoloStatCommon().getRatingInfo();

            if (ratingInfo.getMode() != null && ratingInfo.getMode().equals("seller")) {
                if (ratingInfo.getRatingInfoData().getSales() == 1) {
                    viewBinding.containerRatingDone.containerSales.setVisibility(View.VISIBLE);
                    viewBinding.containerRatingDone.textViewSalesBadge.setVisibility(View.VISIBLE);
                    viewBinding.containerRatingDone.textViewGotSales.setText(R.string.got_sales);
                    ViewCompat.setBackgroundTintList(viewBinding.containerRatingDone.textViewGotSales,
                            ColorStateList.valueOf(Color.parseColor("#36921E")));
                } else if (ratingInfo.getRatingInfoData().getSales() == -1) {
                    viewBinding.containerRatingDone.containerSales.setVisibility(View.VISIBLE);
                    viewBinding.containerRatingDone.textViewSalesBadge.setVisibility(View.GONE);
                    viewBinding.containerRatingDone.textViewGotSales.setText(R.string.no_sales);
                    ViewCompat.setBackgroundTintList(viewBinding.containerRatingDone.textViewGotSales,
                            ColorStateList.valueOf(Color.parseColor("#CF2525")));
                } else if (ratingInfo.getRatingInfoData().getSales() == 0) {
                    viewBinding.containerRatingDone.containerSales.setVisibility(View.VISIBLE);
                    viewBinding.containerRatingDone.textViewSalesBadge.setVisibility(View.GONE);
                    viewBinding.containerRatingDone.textViewGotSales.setText(R.string.na_sales);
                    ViewCompat.setBackgroundTintList(viewBinding.containerRatingDone.textViewGotSales,
                            ColorStateList.valueOf(Color.parseColor("#BDBDBD")));
                } else {
                    viewBinding.containerRatingDone.containerSales.setVisibility(View.GONE);
                }
            } else {
                viewBinding.containerRatingDone.containerSales.setVisibility(View.GONE);
            }
        }

        /**
         * isBuyer is true for a failed rate or a mode other than seller. The group shows only
         * while editing a rate that is set and not isBuyer.
         */
        private void initSalesRadioButtons() {

            String setRate = data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getRate();
            String setRateMode = data.getSoloStatCommon().getRatingInfo().getMode();

            boolean isBuyer = TextUtils.equals(setRate, "fail") || !TextUtils.equals(setRateMode, "seller");
            if (editing && setRate != null && !isBuyer) {
                viewBinding.containerRatingSales.getRoot().setVisibility(View.VISIBLE);
                // The group listener is cleared before setChecked, and clicks are handled per
                // button, so checking a button from code does not start a publish.
                viewBinding.containerRatingSales.radioGroupSales.setOnCheckedChangeListener(null);
                viewBinding.containerRatingSales.radioButtonSalesNo.setChecked(currentSalesVal == -1);
                viewBinding.containerRatingSales.radioButtonSalesDontTrack.setChecked(currentSalesVal == 0);
                viewBinding.containerRatingSales.radioButtonSalesYes.setChecked(currentSalesVal == 1);
                viewBinding.containerRatingSales.radioButtonSalesNo.setOnClickListener(v -> onSalesGroupClick(v.getId()));
                viewBinding.containerRatingSales.radioButtonSalesYes.setOnClickListener(v -> onSalesGroupClick(v.getId()));
                viewBinding.containerRatingSales.radioButtonSalesDontTrack.setOnClickListener(v -> onSalesGroupClick(v.getId()));
            } else {
                viewBinding.containerRatingSales.getRoot().setVisibility(View.GONE);
            }
        }

        /**
         * Maps the clicked id to 1, -1, or 0 for any other id. Clicking the current choice again
         * does nothing; otherwise the buttons lock until the sales-only publish finishes.
         */
        private void onSalesGroupClick(int id) {
            int newSales;
            if (id == R.id.radioButtonSalesYes) {
                newSales = 1;
            } else if (id == R.id.radioButtonSalesNo) {
                newSales = -1;
            } else {
                newSales = 0;
            }
            if (newSales != currentSalesVal) {
                setSalesRadioButtonsEnabled(false);
                publishRating(true, false, newSales, rateStarsVal);
            }
        }

        /**
         * Shows only the undo part and restarts a 30-second window that ticks every second.
         */
        private void bindUndo() {
            viewBinding.containerRatingUndo.getRoot().setVisibility(View.VISIBLE);
            viewBinding.containerRatingUndo.containerKeepRating.setVisibility(View.GONE); // Hide keep/remove buttons, show undo
            viewBinding.containerRatingUndo.containerRemoveRating.setVisibility(View.GONE);
            viewBinding.containerRatingUndo.containerUndoDeletion.setVisibility(View.VISIBLE);

            showUndoText();

            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the remainder, so 29,400 ms left shows 29. For
                        // the last ticks, below 2 seconds, the button stops being clickable and
                        // focusable.
                        int seconds = (int) (millisUntilFinished / 1000);
                        String undoDeletionText = context.getString(R.string.undo) + " (" + seconds + ")";
                        viewBinding.containerRatingUndo.textViewUndoDeletion.setText(undoDeletionText);
                        if (seconds < 2) {
                            viewBinding.containerRatingUndo.textViewUndoDeletion.setClickable(false);
                            viewBinding.containerRatingUndo.textViewUndoDeletion.setFocusable(false);
                        } else {
                            viewBinding.containerRatingUndo.textViewUndoDeletion.setClickable(true);
                            viewBinding.containerRatingUndo.textViewUndoDeletion.setFocusable(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the window ends, the card asks for fresh data; without a listener
                        // nothing happens.
                        if (updateDataListener != null) {
                            updateRate = true;
                            updateDataListener.needUpdate();
                        }
                    }
                };
            }
            countDownTimer.cancel();
            countDownTimer.start();
        }

        /**
         * Disabling dims the buttons at once; enabling restores full opacity after 500 ms.
         */
        private void setSalesRadioButtonsEnabled(boolean enabled) {
            viewBinding.containerRatingSales.radioButtonSalesNo.setEnabled(enabled);
            viewBinding.containerRatingSales.radioButtonSalesYes.setEnabled(enabled);
            viewBinding.containerRatingSales.radioButtonSalesDontTrack.setEnabled(enabled);
            if (!enabled) {
                viewBinding.containerRatingSales.radioButtonSalesNo.setAlpha(0.5f);
                viewBinding.containerRatingSales.radioButtonSalesYes.setAlpha(0.5f);
                viewBinding.containerRatingSales.radioButtonSalesDontTrack.setAlpha(0.5f);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    viewBinding.containerRatingSales.radioButtonSalesNo.setAlpha(1f);
                    viewBinding.containerRatingSales.radioButtonSalesYes.setAlpha(1f);
                    viewBinding.containerRatingSales.radioButtonSalesDontTrack.setAlpha(1f);
                }, 500);
            }
        }

        /**
         * Explains why the user can no longer rate. A deleted rate gets the removed text, and
         * anything else, missing data included, gets the expired text.
         */
        private void bindDisabled() {
            viewBinding.containerRatingDone.getRoot().setVisibility(View.VISIBLE);
            viewBinding.containerRatingDone.textViewPartnerRatingExpires.setVisibility(View.GONE);
            viewBinding.containerRatingDone.ratingBarOrder.setVisibility(View.GONE);
            viewBinding.containerRatingDone.containerSales.setVisibility(View.GONE);
            viewBinding.containerRatingDone.containerBlindRatingInfo.setVisibility(View.GONE);
            viewBinding.containerRatingDone.textViewRatingHeader.setText(context.getString(R.string.your_rating_for,
                    data.getSoloStatCommon().getPartner().getFullName()));
            viewBinding.containerRatingDone.imageViewRatingAvatar.setImageResource(R.drawable.ic_alert_outline_orange_40dp);

            RatingInfoData ratingInfoData = data.getSoloStatCommon().getRatingInfo().getRatingInfoData();

            if (ratingInfoData != null && ratingInfoData.getRate() != null
                    && ratingInfoData.getRate().equalsIgnoreCase("deleted")) {
                viewBinding.containerRatingDone.textViewRatingComment.setText(R.string.rating_disabled_rating_removed);
            } else {
                viewBinding.containerRatingDone.textViewRatingComment.setText(R.string.rating_disabled_rating_expired);
            }

            viewBinding.containerRatingDone.containerEditable.setVisibility(View.GONE);
            viewBinding.containerRatingDone.containerRatingData.setClickable(false);
            viewBinding.containerRatingDone.imageViewShareRating.setVisibility(View.GONE);
        }

        /**
         * Hides the done view and its extras, pauses any video, and reopens the form in edit mode.
         */
        private void editRating() {
            viewBinding.containerRatingDone.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingSales.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingVideo.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingVideoToSet.getRoot().setVisibility(View.GONE);
            editing = true;
            pausePlayer();
            bindToSet();
        }

        /**
         * Leaves edit mode and redraws the posted rating from the current data; choices not yet
         * sent are dropped.
         */
        private void cancelEditing() {
            editing = false;
            viewBinding.containerRatingToSet.getRoot().setVisibility(View.GONE);
            bindDone();
        }

        /**
         * Closes the remove confirmation and goes back to the posted rating.
         */
        private void keepRating() {
            viewBinding.containerRatingUndo.getRoot().setVisibility(View.GONE);
            cancelEditing();
        }

        /**
         * Offers gallery (0), YouTube link (1) or camera (2). Gallery and camera results go to
         * ActivitySoloInfo.processVideoURI, and other hosts ignore them. A result without a URI
         * shows an error toast.
         */
        private void chooseVideoSource() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.add_a_video);
            String[] items = {"From gallery", "YouTube link", "Camera"};
            builder.setItems(items, (dialog, which) -> {
                if (which == 0) { // gallery
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    ((BaseActivity) context).activityLauncher.launch(Intent.createChooser(intent, "Select Video"), result -> {
                        if (result.getResultCode() == BaseActivity.RESULT_OK) {
                            if (context instanceof ActivitySoloInfo) {
                                if (result.getData() != null && result.getData().getData() != null) {
                                    ((ActivitySoloInfo) context).processVideoURI(result.getData().getData());
                                } else {
                                    ((ActivitySoloInfo) context).showToast("Error opening video file");
                                }
                            }
                        }
                    });
                } else if (which == 1) { // url
                    showYTVideoDialog();
                } else if (which == 2){ // camera
                    // The camera size limit comes from a stored preference, 50,000,000 bytes by
                    // default, and is passed as EXTRA_SIZE_LIMIT. The facing extra asks for the
                    // front camera.
                    final long VIDEO_LIMIT = ((BaseActivity) context).getPreferences().getLong("prefs_max_upload_file_size", 50000000L);
                    final Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, VIDEO_LIMIT);
                    // front camera
                    takeVideoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                    // Capture starts only if some app can handle it; otherwise the without-camera
                    // toast is shown.
                    if (takeVideoIntent.resolveActivity(context.getPackageManager()) != null) {
                        ((BaseActivity) context).activityLauncher.launch(takeVideoIntent, result -> {
                            if (result.getResultCode() == BaseActivity.RESULT_OK) {
                                if (context instanceof ActivitySoloInfo) {
                                    if (result.getData() != null && result.getData().getData() != null) {
                                        ((ActivitySoloInfo) context).processVideoURI(result.getData().getData());
                                    } else {
                                        ((ActivitySoloInfo) context).showToast("Error opening video file");
                                    }
                                }
                            }
                        });
                    } else {
                        Toast.makeText(context, R.string.without_camera, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        /**
         * Only the positive button removes the video; dismiss just closes the dialog.
         */
        private void showRemoveVideoAlert() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.remove_video);
            builder.setMessage(R.string.remove_video_alert_message);
            builder.setNegativeButton(R.string.dismiss, (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(R.string.remove, (dialog, which) -> removeVideo());
            builder.create().show();
        }

        /**
         * Asks for a YouTube link in a dialog that cannot be cancelled by tapping outside. Apply
         * uploads a non-empty link, and an empty link shows a toast.
         */
        private void showYTVideoDialog() {
            // Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            final View view = inflater.inflate(R.layout.dialog_edit_text, null);
            EditText etText = view.findViewById(R.id.etDialog);
            etText.requestFocus();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.add_a_video);
            builder.setMessage(R.string.youtube_video_rate_hint);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.dismiss, (dialogInterface, which) -> dialogInterface.dismiss());
            builder.setPositiveButton(R.string.apply, (dialogInterface, which) -> {
                String url = etText.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    uploadYouTubeVideoRate(url);
                    dialogInterface.dismiss();
                } else {
                    Toast.makeText(context, R.string.link_cant_be_empty, Toast.LENGTH_SHORT).show();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        /**
         * Replaces the card with the keep/remove choice. keepRating goes back to the posted
         * rating, and removeRating calls the server.
         */
        private void showUndoAlert() {
            viewBinding.containerRatingUndo.getRoot().setVisibility(View.VISIBLE);
            viewBinding.containerRatingUndo.containerKeepRating.setVisibility(View.VISIBLE);
            viewBinding.containerRatingUndo.containerRemoveRating.setVisibility(View.VISIBLE);
            viewBinding.containerRatingUndo.containerUndoDeletion.setVisibility(View.GONE);
            viewBinding.containerRatingToSet.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingDone.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingSales.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingVideo.getRoot().setVisibility(View.GONE);
            viewBinding.containerRatingVideoToSet.getRoot().setVisibility(View.GONE);
            showUndoText();
        }

        private void showUndoText() {
            // The anchor target is an internal keyword. The callback matches it and opens the help
            // screen instead of following it as an address.
            String undoText = "Per our <a href=" + "blind_rating_principe" + ">blind ratings principe</a>, " +
                    "you won’t ba able to post new rating after removing this one, " +
                    "because your partner has already posted a rating for you.";
            Utils.setTextViewHTML(viewBinding.containerRatingUndo.textViewUndoRatingMessage, undoText, (link) -> {
                if (link.equals("blind_rating_principe")) {
                    openBlindRatingsHint();
                }

            });
        }

        /**
         * When the player is ready, a tap toggles pause and play. Otherwise it prepares the
         * player, and playback starts once ready because play-when-ready is set. Nothing happens
         * before a player exists.
         */
        private void togglePlayer() {
            if (playerDataItem != null) {
                if (playerDataItem.getPlayer().getPlaybackState() == Player.STATE_READY) {
                    if (playerDataItem.getPlayer().isPlaying()) {
                        pausedByUser = true;
                        playerDataItem.getPlayer().pause();
                    } else if (!playerDataItem.getPlayer().isPlaying()) {
                        pausedByUser = false;
                        playerDataItem.getPlayer().play();
                    }
                } else {
                    playerDataItem.getPlayer().prepare();
                }
            }

        }

        /**
         * The view is registered as an observer of the activity lifecycle. The first use
         * initializes the player and loads the video when it is ready; later uses load it directly
         * from 0 seconds.
         */
        private void playYouTubePlayer(String ytID) {
            viewBinding.containerRatingVideo.youtubePlayerView.setVisibility(View.VISIBLE);
            ((BaseActivity) context).getLifecycle().addObserver(viewBinding.containerRatingVideo.youtubePlayerView);
            viewBinding.containerRatingVideo.imageViewYTThumbnail.setVisibility(View.GONE);
            viewBinding.containerRatingVideo.imageViewPlay.setVisibility(View.GONE);

            if (youTubePlayer != null) {
                youTubePlayer.loadVideo(ytID, 0);
            } else {
                viewBinding.containerRatingVideo.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer initializedYouTubePlayer) {
                        youTubePlayer = initializedYouTubePlayer;
                        youTubePlayer.loadVideo(ytID, 0);
                    }
                });
            }
        }

        /**
         * A missing or unreadable comment becomes empty. The text is filled from a template with
         * the partner's name, the comment and the share link, and sent through a chooser.
         */
        private void shareRating() {
            Intent share = new Intent();
            String partnerFullName = data.getSoloStatCommon().getPartner().getFullName();
            String comment;
            try {
                comment = data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getCommentFull();
            } catch (Exception e) {
                e.printStackTrace();
                comment = "";
            }
            if (comment == null) {
                comment = "";
            }
            String shareLink = data.getSoloStatCommon().getShareLink();
            String shareText = context.getString(R.string.solo_rate_share, partnerFullName, comment, shareLink);
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, shareText);
            share.setType("text/plain");
            context.startActivity(Intent.createChooser(share, context.getString(R.string.solo_rate_share_title)));
        }

        /**
         * Opens the help screen, with the help page address passed in the "link" extra.
         */
        private void openBlindRatingsHint() {
            Intent intent = new Intent(context, HelpActivity.class);
            intent.putExtra("link", "https://solo-market.example/help/a/rating#blind-rating-principle");
            context.startActivity(intent);
        }

        //Network
        private void publishRating(boolean isJustSales, boolean isJustStars, int rateVal, int rateValStars) {
            // Sends either a sales-only update or a full rating of stars, the comment field's text
            // and sales. Seller star changes use the full form with the current sales. The context
            // must be an Activity for the keyboard to be hidden.
            Utils.hideKeyboard((Activity) context);
            setSalesRadioButtonsEnabled(false);
            // Full ratings need at least one star; sales-only updates skip this check.
            if (!isJustSales && rateValStars < 1) {
                Toast.makeText(context, "Please rate this order from 1 to 5 stars",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            SoloRateBody body;
            if (!isJustSales) {
                String comment = viewBinding.containerRatingToSet.editTextRatingMyComment.getText().toString();
                body = new SoloRateBody(listItem.getId(), new SoloRatingValues(rateValStars, comment, rateVal));
            } else {
                body = new SoloRateBody(listItem.getId(), new SoloRatingValues(rateVal));
            }
            apiInterfaceSolos.rateSolo(body).enqueue(new Callback<ResponseWithError>(){
                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    // Success needs an HTTP success with an error object whose code is 0; anything
                    // else goes through handlePublishRatingError.
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        setSalesRadioButtonsEnabled(true);
                        currentSalesVal = rateVal;
                        rateStarsVal = rateValStars;
                        // The app-rating prompt appears when a seller posts 5 stars, or when a
                        // sales-only update reports sales (1).
                        if (!isJustSales) {
                            if (listItem.getIsSeller() == 1 && rateStarsVal == 5) {
                                rateApp();
                            }
                        } else {
                            // A sales-only change updates the local model and badge right away,
                            // before the reload arrives.
                            data.getSoloStatCommon().getRatingInfo().getRatingInfoData().setSales(rateVal);
                            bindSalesBadge();
                            if (rateVal == 1) {
                                rateApp();
                            }
                        }

                        // Leaves edit mode and requests a reload marked as a rating update; the
                        // toast shows whether or not a listener is set.
                        editing = false;
                        updateRate = true;
                        if (updateDataListener != null) updateDataListener.needUpdate();

                        Toast.makeText(context, R.string.rating_posted, Toast.LENGTH_SHORT).show();
                    } else if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorMessage() != null
                            && response.body().getError().getErrorMessage().length() > 0) {
                        // Shows the server's message when it has one, and the generic processing
                        // error otherwise.
                        handlePublishRatingError(response.body().getError().getErrorMessage());
                    } else {
                        handlePublishRatingError(context.getString(R.string.error_while_processing_request));
                    }
                }
                @Override
                public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    handlePublishRatingError(context.getString(R.string.error_while_processing_request));
                }
            });
        }

        /**
         * Shows the error and reopens the form in edit mode with the sales buttons enabled, so the
         * user can try again.
         */
        private void handlePublishRatingError(String error) {
            showError(error);
            editing = true;
            setSalesRadioButtonsEnabled(true);
            bindToSet();
        }

        private void rateApp() {
            if (context instanceof ActivitySoloInfo) {
                ((ActivitySoloInfo) context).showRateAppDialog();
            }
        }

        /**
         * Removes the rating by its rate id. Success requests a reload; server messages or the
         * generic network error are shown otherwise.
         */
        private void removeRating() {
            int rateID = data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getRateId();
            apiInterfaceSolos.deleteRating(new SoloRateRemove(rateID)).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        if (updateDataListener != null) {
                            updateRate = true;
                            updateDataListener.needUpdate();
                        }
                    } else if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorMessage() != null
                            && response.body().getError().getErrorMessage().length() > 0) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(context.getString(R.string.volley_error));
                    }
                }
                @Override public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    showError(context.getString(R.string.volley_error));
                }
            });
        }

        /**
         * Restores a removed rating. Only a successful response with a nonzero code shows a
         * message, and every outcome, network failure included, requests a reload so the card
         * matches the server.
         */
        private void undoDeletion() {
            int rateID = data.getSoloStatCommon().getRatingInfo().getRatingInfoData().getRateId();
            apiInterfaceSolos.restoreRate(new SoloRateRemove(rateID)).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorCode() != 0) {
                        if (response.body().getError().getErrorMessage() != null && response.body().getError().getErrorMessage().length() > 0) {
                            showError(response.body().getError().getErrorMessage());
                        } else {
                            showError(context.getString(R.string.volley_error));
                        }
                    }
                    if (updateDataListener != null) {
                        updateRate = true;
                        updateDataListener.needUpdate();
                    }
                }
                @Override public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    showError(context.getString(R.string.volley_error));
                    if (updateDataListener != null) {
                        updateRate = true;
                        updateDataListener.needUpdate();
                    }
                }
            });
        }

        /**
         * Sends the link with the order id. Success requests a reload; failures show the server
         * message or the generic error.
         */
        private void uploadYouTubeVideoRate(String youTubeURL) {
            apiInterfaceSolos.addYouTubeRate(new BodyYoutubeVideoRate(listItem.getId(), youTubeURL)).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        if (updateDataListener != null) {
                            updateRate = true;
                            updateDataListener.needUpdate();
                        }
                    } else if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorMessage() != null
                            && response.body().getError().getErrorMessage().length() > 0) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(context.getString(R.string.volley_error));
                    }
                }
                @Override public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    showError(context.getString(R.string.volley_error));
                }
            });
        }

        /**
         * The player is released before the request is sent, so it is gone whatever the server
         * answers. Success requests a reload, which brings up the add-video prompt if the video is
         * gone.
         */
        private void removeVideo() {
            releasePlayer();
            apiInterfaceSolos.removeVideoRating(new SoloBodyWithID(listItem.getId())).enqueue(new Callback<ResponseWithError>() {
                @Override
                public void onResponse(Call<ResponseWithError> call, Response<ResponseWithError> response) {
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorCode() == 0) {
                        if (updateDataListener != null) {
                            updateRate = true;
                            updateDataListener.needUpdate();
                        }
                    } else if (response.isSuccessful() && response.body() != null
                            && response.body().getError() != null && response.body().getError().getErrorMessage() != null
                            && response.body().getError().getErrorMessage().length() > 0) {
                        showError(response.body().getError().getErrorMessage());
                    } else {
                        showError(context.getString(R.string.volley_error));
                    }
                }
                @Override
                public void onFailure(Call<ResponseWithError> call, Throwable t) {
                    showError(context.getString(R.string.volley_error));
                }
            });
        }
    }

    // WebView's JS interface
    class WebDataChartInterface {

        /**
         * Each getter returns the code for one rank, or null when there are fewer countries. On
         * current Android versions only methods with this annotation can be reached from the
         * page's scripts.
         */
        @JavascriptInterface
        public String getCountry1() {
            return abbr1;
        }

        @JavascriptInterface
        public String getCountry2() {
            return abbr2;
        }

        @JavascriptInterface
        public String getCountry3() {
            return abbr3;
        }

        @JavascriptInterface
        public String getCountry4() {
            return abbr4;
        }

        @JavascriptInterface
        public String getCountry5() {
            return abbr5;
        }
    }
}
