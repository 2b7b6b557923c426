/*
 * Shows a paged list of ratings under a header row at position 0, passing the current ratingsMode
 * to both the header and each rating row. setRatings replaces the list and addRatings appends the
 * next page. When the list is attached, a scroll listener asks OnLoadMoreListener for another page
 * once the user nears the end and fewer rows than the total are shown. The isLoading flag, set
 * when a page is requested and cleared in addRatings, stops repeated requests while a page is
 * still arriving.
 */
package com.ixnotor.udimiapp.profile.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingBinding;
import com.ixnotor.udimiapp.databinding.ItemViewProfileRatingsHeaderBinding;
import com.ixnotor.udimiapp.model.Rating;
import com.ixnotor.udimiapp.profile.list.viewholder.ViewHolderRating;
import com.ixnotor.udimiapp.profile.list.viewholder.ViewHolderRatingsHeader;

import java.util.ArrayList;

public class AdapterRatings extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Rating> data;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * This flag is true from the moment a page is requested until addRatings delivers it;
     * setRatings does not clear it.
     */
    private boolean isLoading = false;
    /**
     * This total is compared against the layout manager's item count, which includes the header
     * row. While it is left at 0, no further page is ever requested.
     */
    private int total;
    private String ratingsMode;
    private static final int VIEW_TYPE_RATINGS_HEADER = 0;
    private static final int VIEW_TYPE_RATINGS_ITEM = 1;

    public AdapterRatings(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public void setRatingsMode(String ratingsMode) {
        this.ratingsMode = ratingsMode;
    }

    public void setRatings(ArrayList<Rating> ratings) {
        this.data.clear();
        this.data.addAll(ratings);
        notifyDataSetChanged();
    }

    public void addRatings(ArrayList<Rating> moreRatings) {
        this.data.addAll(moreRatings);
        isLoading = false;
        // New rows start one past the old ratings because of the header. For example, with 10
        // ratings plus 5 more, data.size() is 15, so the insert starts at 15 + 1 − 5 = 11, right
        // after the old rows at 1–10.
        notifyItemRangeInserted(data.size() + 1 - moreRatings.size(), moreRatings.size());
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Removes the header offset; a position past the end yields null rather than throwing.
     */
    private Rating getRatingItem(int position) {
        int ratingPos = position - 1;
        if (data.size() > ratingPos) {
            return data.get(ratingPos);
        } else {
            return null;
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a LinearLayoutManager; a manager that is absent at attach time is kept
        // as null, which the listener checks.
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int totalItemCount = layoutManager.getItemCount();
                    int visibleLastItem = layoutManager.findLastVisibleItemPosition();
                    // A request fires when the last visible row is within 3 of the end. For
                    // example, with 21 items and the last visible row at 18, 21 <= 21 holds, so a
                    // page is requested if one is not already loading and the total is not yet
                    // reached.
                    if (!isLoading && totalItemCount <=
                            (visibleLastItem + 3)
                            && totalItemCount < total) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_RATINGS_HEADER: {
                ItemViewProfileRatingsHeaderBinding itemViewBinding =
                        ItemViewProfileRatingsHeaderBinding.inflate(
                                LayoutInflater.from(context), parent, false);
                return new ViewHolderRatingsHeader(itemViewBinding);
            }
            // An unknown view type falls through to the rating row.
            default:
            case VIEW_TYPE_RATINGS_ITEM: {
                ItemViewProfileRatingBinding itemViewBinding =
                        ItemViewProfileRatingBinding.inflate(
                                LayoutInflater.from(context), parent, false);
                return new ViewHolderRating(itemViewBinding);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderRatingsHeader) {
            ((ViewHolderRatingsHeader) holder).bind(ratingsMode);
        } else if (holder instanceof ViewHolderRating) {
            ((ViewHolderRating) holder).bind(getRatingItem(position), context, ratingsMode);
        }
    }

    @Override
    public int getItemCount() {
        // With no ratings, the header is hidden as well.
        if (data.size() > 0) {
            return data.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_RATINGS_HEADER;
        } else {
            return VIEW_TYPE_RATINGS_ITEM;
        }
    }

}
