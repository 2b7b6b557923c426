/*
 * Shows a paged list of canceled solo orders in a RecyclerView, with a single placeholder row when
 * the list is empty and a trailing "load more" row while fewer orders are held than the
 * server-side total. The owner sets the total with setTotalCount, loads the first page with
 * setOrders and appends later pages with addOrders. getItemCount and getItemViewType derive every
 * row from the orders list and totalCount. Tapping an order opens its detail screen, and tapping
 * the load-more row asks the hosting ActivityCanceledOrders for the next page.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewNoOrdersBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderCanceledBinding;
import com.ixnotor.udimiapp.databinding.ItemViewOrderMoreCanceledBinding;
import com.ixnotor.udimiapp.soloagenda.ActivityCanceledOrders;
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;

public class AdapterOrdersCanceled extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null means no data yet, which gives zero rows; an empty list gives the one "no orders" row.
     */
    private ArrayList<SoloListItem> orders = new ArrayList<>();
    /**
     * Total number of canceled orders available; while orders.size() is below it, one extra
     * load-more row follows the orders. At the default 0 that row never appears.
     */
    private int totalCount = 0;

    private final int VIEW_TYPE_NO_ORDERS = 0;
    private final int VIEW_TYPE_ORDER = 1;
    private final int VIEW_TYPE_LOAD_MORE = 2;

    private final Context context;

    public AdapterOrdersCanceled(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list.
     * Passing null empties the adapter completely (getItemCount returns 0). Every row is redrawn
     * through notifyDataSetChanged.
     */
    public void setOrders(ArrayList<SoloListItem> ordersList) {
        if (Objects.nonNull(ordersList)) {

            if (Objects.isNull(orders)) {
                orders = new ArrayList<>();
            }

            orders.clear();
            orders.addAll(ordersList);
        } else {
            orders = null;
        }
        notifyDataSetChanged();
    }

    /**
     * ordersList must not be null; it is appended after the rows already shown.
     */
    public void addOrders(ArrayList<SoloListItem> ordersList) {
        if (Objects.isNull(orders)) {
            orders = new ArrayList<>();
        }

        orders.addAll(ordersList);

        // The new rows take positions old size to new size minus one. Example: 20 held, totalCount
        // 25, so the load-more row sits at 20; adding 5 inserts rows 20..24 and pushes load-more
        // to 25, which equals orders.size() and is removed below.
        notifyItemRangeInserted(orders.size() - ordersList.size(), ordersList.size());

        // all orders loaded: drop the "load more" row
        if (orders.size() >= totalCount) {
            notifyItemRemoved(orders.size());
        }
    }

    /**
     * Only stores the value and notifies nothing, so it should be set before setOrders or
     * addOrders for the load-more row to match.
     */
    public void setTotalCount(int value) {
        this.totalCount = value;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because with an empty list position 0 would also equal orders.size() and
        // be taken for the load-more row.
        if (position == 0 && orders.size() == 0) {
            return VIEW_TYPE_NO_ORDERS;
        } else if (position == orders.size()) {
            return VIEW_TYPE_LOAD_MORE;
        } else {
            return VIEW_TYPE_ORDER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == VIEW_TYPE_NO_ORDERS) {
            final ItemViewNoOrdersBinding viewBinding = ItemViewNoOrdersBinding.inflate(inflater, parent, false);
            return new ViewHolderNoOrders(viewBinding);
        }
        if (viewType == VIEW_TYPE_ORDER) {
            final ItemViewOrderCanceledBinding viewBinding = ItemViewOrderCanceledBinding.inflate(inflater, parent, false);
            return new ViewHolderOrderCanceled(viewBinding);
        }

        if (viewType == VIEW_TYPE_LOAD_MORE) {
            final ItemViewOrderMoreCanceledBinding viewBinding = ItemViewOrderMoreCanceledBinding.inflate(inflater, parent, false);
            return new ViewHolderLoadMore(viewBinding);
        }


        // Fallback blank row for a view type not handled above.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The no-orders row has nothing to bind.
        if (holder instanceof ViewHolderOrderCanceled) {
            ((ViewHolderOrderCanceled) holder).bind(position);
        } else if (holder instanceof ViewHolderLoadMore) {
            ((ViewHolderLoadMore) holder).bind(context);
        }
    }

    @Override
    public int getItemCount() {
        // Row count: null list 0, empty list 1, otherwise the orders plus one load-more row while
        // orders.size() < totalCount (e.g. 20 of 25 gives 21).
        if (Objects.nonNull(orders) && orders.size() == 0) {
            return 1;
        }
        if (Objects.nonNull(orders)) {
            final int ordersSize = orders.size();
            if (ordersSize < totalCount) {
                return ordersSize + 1;
            }
            return ordersSize;
        }
        return 0;
    }

    private class ViewHolderOrderCanceled extends RecyclerView.ViewHolder {
        /**
         * Order last bound to this recycled holder, kept so the click handler opens the order
         * currently shown.
         */
        private SoloListItem item;

        private final ItemViewOrderCanceledBinding viewBinding;

        ViewHolderOrderCanceled(ItemViewOrderCanceledBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            item = orders.get(position);

            // Date and time fields are joined with a space, parsed, then moved into the app's
            // chosen timezone before formatting.
            final DateTime jodaDTA = TimeUtils.applyCustomTimezone(
                    Utils.parseDate(item.getSoloDta() + " " + item.getSoloTime()));

            viewBinding.textViewOrderDate.setText(TimeUtils.getStrTimeForPattern(jodaDTA, "d MMM, HH:mm"));
            viewBinding.textViewClickCnt.setText(String.valueOf(item.getOrderClicks()));

            final TextDrawable textDrawable = Utils.getTextDrawable(item.getName(), 52, 16);
            // Clears any pending image load for this recycled view, so a request started for an
            // earlier order cannot replace the new avatar.
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).clear(viewBinding.imageViewAvatar);
            }
            viewBinding.imageViewAvatar.setImageDrawable(textDrawable);
            // The remote avatar is loaded at 52dp, with the letter drawable as placeholder, only
            // when a URL exists.
            if (Objects.nonNull(item.getAvatar()) &&
                    Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().override(Utils.dpToPx(52)))
                        .placeholder(textDrawable)
                        .into(viewBinding.imageViewAvatar);
            }
            viewBinding.textViewUsername.setText(item.getName());

            // Both agenda lines are hidden when null or empty, so a recycled row never keeps the
            // previous order's text.
            if (Objects.nonNull(item.getAgendaBoxLine()) &&
                    !item.getAgendaBoxLine().isEmpty()) {
                viewBinding.textViewAgendaLine1.setVisibility(View.VISIBLE);
                viewBinding.textViewAgendaLine1.setText(item.getAgendaBoxLine());
            } else {
                viewBinding.textViewAgendaLine1.setVisibility(View.GONE);
            }

            if (Objects.nonNull(item.getAgendaBoxLine2()) &&
                    !item.getAgendaBoxLine2().isEmpty()) {
                viewBinding.textViewAgendaLine2.setVisibility(View.VISIBLE);
                // The second line is rendered as HTML after its leading label is bolded.
                final String modifiedStr = modifyBox2Line(item.getAgendaBoxLine2());
                viewBinding.textViewAgendaLine2.setText(Utils.fromHtml(modifiedStr));
            } else {
                viewBinding.textViewAgendaLine2.setVisibility(View.GONE);
            }

            viewBinding.containerOrder.setOnClickListener(v -> openOrder());
        }

        /**
         * Opens the detail screen with the whole order under "Solo" and "Canceled" set to true.
         */
        private void openOrder() {
            final Intent intent = new Intent(context, ActivitySoloInfo.class);
            intent.putExtra("Solo", item);
            intent.putExtra("Canceled", true);
            context.startActivity(intent);
        }
    }

    private static class ViewHolderNoOrders extends RecyclerView.ViewHolder {

        public ViewHolderNoOrders(ItemViewNoOrdersBinding viewBinding) {
            super(viewBinding.getRoot());

        }
    }

    private static class ViewHolderLoadMore extends RecyclerView.ViewHolder {
        private final ItemViewOrderMoreCanceledBinding viewBinding;

        public ViewHolderLoadMore(ItemViewOrderMoreCanceledBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(Context context) {
            // The tap does nothing unless the adapter's context is ActivityCanceledOrders.
            viewBinding.containerMain.setOnClickListener(v -> {
                if (context instanceof ActivityCanceledOrders) {
                    ((ActivityCanceledOrders) context).loadMoreOrders();
                }
            });
        }
    }

    // makes the leading "Rating:", "Reason:" or "Note:" label bold
    private String modifyBox2Line(String str) {
        // Prefix match is case-sensitive and only the first match applies; 7 and 5 are the lengths
        // of the labels. Example: "Reason: spam" becomes "<b>Reason:</b> spam".
        if (str.startsWith("Rating:")) {
            str = "<b>Rating:</b>" + str.substring(7);
        } else if (str.startsWith("Reason:")) {
            str = "<b>Reason:</b>" + str.substring(7);
        } else if (str.startsWith("Note:")) {
            str = "<b>Note:</b>" + str.substring(5);
        }
        return str;
    }

}
