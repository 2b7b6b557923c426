/*
 * Lists the values of a single Filter. Each bind reads the filter's list and selection instead of
 * holding a copy, so changes to the Filter show after a notify call. Tapping a row hands its
 * current position and the filter id to the sub-filter listener, if one is set.
 */
package com.ixnotor.udimiapp.search.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.databinding.ItemViewFilterValueBinding;
import com.ixnotor.udimiapp.search.model.Filter;
import com.ixnotor.udimiapp.search.model.FilterValue;

/**
 * The values of one filter; the selected one is blue, and geo and country values show their flag.
 */
public class AdapterSearchFilterValues extends RecyclerView.Adapter<AdapterSearchFilterValues.ViewHolderValue> {

    private final Context context;
    private final Filter filter;
    /**
     * Optional; taps are ignored until it is set.
     */
    private SubFilterCategoryClickListener subFilterCategoryClickListener;

    public AdapterSearchFilterValues(Context context, Filter filter) {
        this.context = context;
        this.filter = filter;
    }

    public void setSubFilterCategoryClickListener(SubFilterCategoryClickListener subFilterCategoryClickListener) {
        this.subFilterCategoryClickListener = subFilterCategoryClickListener;
    }

    @NonNull
    @Override
    public ViewHolderValue onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderValue(ItemViewFilterValueBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderValue holder, int position) {
        FilterValue value = filter.getFilterValues().get(position);
        holder.viewBinding.textViewFilterValue.setText(value.getName());
        // Matching ignores case, so a selection of "US" colors the value with id "us" blue; a null
        // selection matches no value.
        holder.viewBinding.textViewFilterValue.setTextColor(value.getId().equalsIgnoreCase(filter.getSelected()) ? Color.parseColor("#2A73E1") : Color.parseColor("#4B4B4B"));
        // getIdentifier takes the "type/name" form and returns 0 when no mipmap of that name
        // exists. For example, id "DE" in a geo filter looks up mipmap/de, while any other filter
        // gets 0 directly.
        int flag = filter.getId().equalsIgnoreCase("geo") || filter.getId().equalsIgnoreCase("country")
                ? context.getResources().getIdentifier("mipmap/" + value.getId().toLowerCase(), null, context.getPackageName()) : 0;
        // Visibility is set on every bind because rows are recycled and may still show an earlier
        // flag.
        holder.viewBinding.imageViewCountryFlag.setVisibility(flag != 0 ? View.VISIBLE : View.GONE);
        holder.viewBinding.imageViewCountryFlag.setImageResource(flag);
        // With 5 values, rows 0 to 3 get a divider and row 4 does not.
        holder.viewBinding.viewDivider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at click time because the bound position can shift after
            // inserts or removals.
            if (subFilterCategoryClickListener != null) subFilterCategoryClickListener.onSubFilterCategoryClick(holder.getAdapterPosition(), filter.getId());
        });
    }

    @Override
    public int getItemCount() {
        return filter.getFilterValues() == null ? 0 : filter.getFilterValues().size();
    }

    static class ViewHolderValue extends RecyclerView.ViewHolder {
        final ItemViewFilterValueBinding viewBinding;

        ViewHolderValue(ItemViewFilterValueBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
