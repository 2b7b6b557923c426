/*
 * Shows one row per search filter, each with its title, current value and an icon loaded with
 * Glide or a default funnel icon. A row whose selected value differs from its default value gets
 * highlight colours and a visible reset button. Taps on the row and on the reset button go to the
 * registered listener as the row's adapter position. Options are replaced wholesale through
 * setSearchOptions, which redraws every row.
 */
package com.ixnotor.udimiapp.search.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewFilterOptionBinding;
import com.ixnotor.udimiapp.search.filter.OnFilterOptionClickListener;
import com.ixnotor.udimiapp.search.model.Filter;

import java.util.ArrayList;

public class AdapterFilters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnFilterOptionClickListener onFilterOptionClickListener;
    private Context context;

    /**
     * Owned by the adapter and never handed out, so only setSearchOptions changes what is shown.
     */
    private ArrayList<Filter> searchOptions;

    public AdapterFilters(Context context) {
        this.context = context;
        searchOptions = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's list, so
     * later edits to the argument show only after another call.
     */
    public void setSearchOptions(ArrayList<Filter> searchOptions) {
        this.searchOptions.clear();
        this.searchOptions.addAll(searchOptions);
        notifyDataSetChanged();
    }

    /**
     * May be left null or set after rows are bound: the click lambdas read this field when the tap
     * happens, not when the row is bound.
     */
    public void setOnFilterOptionClickListener(OnFilterOptionClickListener onFilterOptionClickListener) {
        this.onFilterOptionClickListener = onFilterOptionClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderFilterOption(ItemViewFilterOptionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter creates just one holder type, so this check always passes for holders made
        // in onCreateViewHolder.
        if(holder instanceof ViewHolderFilterOption) {
            ((ViewHolderFilterOption) holder).bind(searchOptions.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return searchOptions.size();
    }

    private class ViewHolderFilterOption extends RecyclerView.ViewHolder {
        private final ItemViewFilterOptionBinding viewBinding;

        ViewHolderFilterOption(ItemViewFilterOptionBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }


        void bind(Filter filter) {
            viewBinding.textViewFilterName.setText(filter.getTitle());
            viewBinding.textViewFilterValue.setText(filter.getValueFilter());
            // A null icon, an empty one or a one-character one falls back to the bundled funnel
            // drawable.
            if(filter.getIcon() != null && filter.getIcon().length() > 1) {
                Glide.with(context).load(filter.getIcon())
                        .into(viewBinding.imageViewIcon);
            }
            else {
                // The clear cancels any Glide load still pending from the row's previous filter,
                // so it cannot overwrite the funnel on a recycled view.
                Glide.with(context).clear(viewBinding.imageViewIcon);
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_funnel);
            }
            // getDefaultValue must be non-null here; letter case is ignored, so a default of "all"
            // matches a selection of "ALL" and the row stays in its neutral style.
            if(filter.getDefaultValue().equalsIgnoreCase(filter.getSelected())) {
                viewBinding.imageViewReset.setVisibility(View.GONE);
                viewBinding.textViewFilterName.setTextColor(Color.parseColor("#4B4B4B"));
                viewBinding.textViewFilterValue.setTextColor(Color.parseColor("#9E9E9E"));
                ImageViewCompat.setImageTintList(viewBinding.imageViewIcon,ColorStateList.valueOf(Color.parseColor("#4B4B4B")));
            }
            else {
                viewBinding.imageViewReset.setVisibility(View.VISIBLE);
                viewBinding.textViewFilterName.setTextColor(Color.parseColor("#2A73E1"));
                viewBinding.textViewFilterValue.setTextColor(Color.parseColor("#2A73E1"));
                ImageViewCompat.setImageTintList(viewBinding.imageViewIcon,ColorStateList.valueOf(Color.parseColor("#2C98F0")));
            }
            // Only the filter whose id is exactly "is_online" gets the extra online marker; getId
            // must be non-null.
            if(filter.getId().equals("is_online")) {
                viewBinding.onlineView.setVisibility(View.VISIBLE);
            }
            else {
                viewBinding.onlineView.setVisibility(View.GONE);
            }
            // getAdapterPosition is read at tap time so a recycled holder reports its current
            // position, not the one it had when bound.
            viewBinding.getRoot().setOnClickListener(v -> {
                if(onFilterOptionClickListener != null) onFilterOptionClickListener.onFilterCategoryClick(getAdapterPosition());
            });
            viewBinding.imageViewReset.setOnClickListener(v -> {
                if(onFilterOptionClickListener != null) onFilterOptionClickListener.onFilterResetClick(getAdapterPosition());
            });
        }
    }
}
