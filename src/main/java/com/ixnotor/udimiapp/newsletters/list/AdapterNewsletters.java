/*
 * Backs a paged, scrolling list of newsletters that the adapter holds in its own list. Each row
 * shows the subject, snippet, date and a "new" label for unread items. Once the adapter is
 * attached, a scroll listener asks the OnLoadMoreListener for another page when the end of the
 * list comes into view, while fewer items are loaded than the total given to setTotalCnt. The
 * isLoading flag blocks repeat requests until addItems appends the next page. Tapping a row goes
 * to the OnNewsletterClick callback if one is set, and otherwise opens ActivityNewsletter with the
 * item's id and subject.
 */
package com.ixnotor.udimiapp.newsletters.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.adapters.OnLoadMoreListener;
import com.ixnotor.udimiapp.databinding.ItemViewNewsletterBinding;
import com.ixnotor.udimiapp.newsletters.ActivityNewsletter;
import com.ixnotor.udimiapp.newsletters.network.response.NewslettersItem;
import com.ixnotor.udimiapp.utility.Utils;

import java.util.ArrayList;

public class AdapterNewsletters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Set when the scroll listener requests a page and cleared only in addItems.
     */
    private boolean isLoading = false;
    private ArrayList<NewslettersItem> data;
    private OnLoadMoreListener onLoadMoreListener;
    private OnNewsletterClick onNewsletterClick;
    /**
     * Total available on the server; paging stops once data.size() reaches it, and stays off while
     * it is 0.
     */
    private int totalCnt;

    public AdapterNewsletters(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnNewsletterClick(OnNewsletterClick onNewsletterClick) {
        this.onNewsletterClick = onNewsletterClick;
    }

    /**
     * Replaces the contents in place, keeping the same list instance, and refreshes every row;
     * isLoading is left unchanged.
     */
    public void setItems(ArrayList<NewslettersItem> newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and notifies only the inserted range, so 20 existing plus 10 new inserts
     * positions 20 to 29, then allows paging again.
     */
    public void addItems(ArrayList<NewslettersItem> newData) {
        int oldCnt = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(oldCnt, newData.size());
        setLoaded();
    }

    /**
     * Linear search by id: only the first match is marked read and refreshed, and an unknown id
     * changes nothing.
     */
    public void markItemRead(int newsletterId) {
        int cnt = 0;
        while (data.size() > cnt) {
            if (data.get(cnt).getId() == newsletterId) {
                data.get(cnt).setRead(true);
                notifyItemChanged(cnt);
                return;
            }
            cnt++;
        }
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    private void setLoaded() {
        isLoading = false;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is cast to LinearLayoutManager and read once, at attach time; a null
        // manager disables paging.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // Loads when the visible rows reach the end: with 5 children, the first
                    // visible at 15 and 20 items, 5 + 15 >= 20 fires a load. A first position of
                    // -1 means nothing is laid out, so no load is requested.
                    if (!isLoading && data.size() < totalCnt) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            if (pastVisibleItems >= 0) {

                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                    // The flag is set only when a listener actually received the
                                    // request.
                                    isLoading = true;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.item_view_newsletter, parent, false);
        return new ViewHolderNewsletter(ItemViewNewsletterBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderNewsletter) {
            ((ViewHolderNewsletter) holder).bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolderNewsletter extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemViewNewsletterBinding viewBinding;
        private NewslettersItem item;

        ViewHolderNewsletter(ItemViewNewsletterBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }

        void bind(NewslettersItem item) {
            // The bound item is stored so that onClick acts on whatever this recycled holder
            // currently shows.
            this.item = item;

            if (item.getSubject() != null) {
                viewBinding.textViewSubject.setText(Utils.fromHtml(item.getSubject()));
            }
            if (item.getSnippet() != null) {
                viewBinding.textViewSnippet.setText(Utils.fromHtml(item.getSnippet()));
            }
            if (item.getPubData() != null) {
                viewBinding.textViewDate.setText(Utils.getStringDatedMMMyyyy(item.getPubData()));
            }
            if (!item.isRead()) {
                viewBinding.textViewLabelNew.setVisibility(View.VISIBLE);
            } else {
                viewBinding.textViewLabelNew.setVisibility(View.GONE);
            }

            viewBinding.containerContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The callback takes precedence; the activity is started from the adapter's context
            // only when no callback is set.
            if (onNewsletterClick != null && item != null) {
                onNewsletterClick.onItemClick(item);
            } else {
                if (item != null) {
                    Intent intent = new Intent(context, ActivityNewsletter.class);
                    intent.putExtra("ID", item.getId());
                    intent.putExtra("Subject", item.getSubject());
                    context.startActivity(intent);
                }
            }
        }
    }
}
