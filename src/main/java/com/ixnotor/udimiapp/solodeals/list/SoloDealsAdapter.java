package com.ixnotor.udimiapp.solodeals.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.adapters.ViewHolderInfoMessage;
import com.ixnotor.udimiapp.databinding.ItemViewInfoMessageBinding;
import com.ixnotor.udimiapp.databinding.ItemViewSoloDealBinding;
import com.ixnotor.udimiapp.solodeals.model.SoloDeal;
import com.ixnotor.udimiapp.utility.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows solo deals with an optional info message at position 0 and asks for more pages through
 * OnLoadMoreListener when the list is scrolled near its end.
 */
public class SoloDealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_INFO_MESSAGE = 0;
    private final int VIEW_TYPE_SOLO_DEAL = 1;

    //region Variables
    // data
    private final ArrayList<SoloDeal> soloDeals;
    /**
     * Read once from the default preferences at construction. removeInfoMessage stores the hidden
     * flag, so later adapters start without the row.
     */
    private boolean shouldShowInfoMessage;
    private Context context;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Server total count. It stays 0 until setTotal is called, and while it is 0 load-more never
     * fires.
     */
    private int total;
    /**
     * Set when load-more fires and cleared only by setLoaded, so at most one page request is
     * started at a time.
     */
    private boolean isLoading;

    //endregion

    //region Constructor
    public SoloDealsAdapter(Context context) {
        soloDeals = new ArrayList<>();
        this.isLoading = false;
        this.context = context;
        shouldShowInfoMessage = !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Constants.PREFS_SOLO_DEALS_INFO_MESSAGE_HIDDEN_BY_USER, false);
    }

    //endregion

    //region Methods

    /**
     * This method is used to set the SoloDeals data to the adapter
     *
     * @param soloDeals the SoloDeals data to set
     */
    public void setSoloDeals(List<SoloDeal> soloDeals) {
        // Copies the given elements into this adapter's own list, so the caller's list is not
        // kept.
        this.soloDeals.clear();
        this.soloDeals.addAll(soloDeals);
        this.notifyDataSetChanged();
    }

    /**
     * This method is used to hide the info message from the Solo Deals page
     */
    public void removeInfoMessage() {
        // The guard stops a second swipe from notifying a removal of a row that no longer exists.
        if (shouldShowInfoMessage) {
            shouldShowInfoMessage = false;

            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(Constants.PREFS_SOLO_DEALS_INFO_MESSAGE_HIDDEN_BY_USER, true)
                    .apply();

            notifyItemRemoved(0);
        }
    }

    /**
     * This method is used to set the loaded data to the adapter
     *
     * @param soloDeals the SoloDeals data to set
     */
    public void setLoaded(ArrayList<SoloDeal> soloDeals) {
        this.soloDeals.addAll(soloDeals);
        this.notifyDataSetChanged();
        this.isLoading = false;
    }

    /**
     * This method is used to set the total count of the loadable data
     *
     * @param total the total count
     */
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int totalCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible position is within 3 of the end. For example,
                    // with 20 items, position 17 gives 17 + 3 >= 20.
                    if (!isLoading && (lastVisible + 3) >= totalCount) {
                        if (soloDeals.size() < total) {
                            if (onLoadMoreListener != null)
                                onLoadMoreListener.onLoadMore();
                            // Set even when no listener is attached, which blocks further triggers
                            // until setLoaded.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the info message only while the flag is set. With no deals the count is 0, so
        // this row never appears alone.
        if (position == 0 && shouldShowInfoMessage)
            return VIEW_TYPE_INFO_MESSAGE;
        return VIEW_TYPE_SOLO_DEAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_INFO_MESSAGE)
            return new ViewHolderInfoMessage(ItemViewInfoMessageBinding.inflate(LayoutInflater.from(context), parent, false));
        else
            return new ViewHolderSoloDeal(ItemViewSoloDealBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderSoloDeal) {
            ((ViewHolderSoloDeal) holder).bind(getSoloDealItem(position), context);
        } else if (holder instanceof ViewHolderInfoMessage) {
            ((ViewHolderInfoMessage) holder).bind(context.getString(R.string.solo_deals_screen_info_message));
        }
    }

    @Override
    public int getItemCount() {
        // The info row is added only when there is at least one deal. For example, 10 deals with
        // the message gives 11 rows.
        if (soloDeals.size() > 0 && shouldShowInfoMessage)
            return soloDeals.size() + 1;
        return soloDeals.size();
    }

    /**
     * This method is used to set OnLoadMoreListener to the adapter
     *
     * @param onLoadMoreListener the OnLoadMoreListener to set
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * This method is used to get the appropriate solo deal item based on its position in the list
     *
     * @param position the position of the item to return
     * @return the SoloDeal Item
     */
    private SoloDeal getSoloDealItem(int position) {
        // With the message shown, position 1 maps to deal index 0.
        int soloDealItemIndex = shouldShowInfoMessage ? position - 1 : position; // if the info msg shown the deal item is one less in index
        return soloDeals.get(soloDealItemIndex);
    }

    //endregion
}
