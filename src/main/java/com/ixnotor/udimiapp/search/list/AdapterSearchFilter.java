/*
 * Lists search filter categories in a RecyclerView, one row per Filter, showing the filter's title
 * and the name of its selected value. setFilters replaces the held list and redraws every row.
 * Each row is bound by position and styled plain when the selection equals the filter's default,
 * or highlighted otherwise. A tap reaches the listener set through setFilterCategoryClickListener
 * after a 200 ms delay on the main thread.
 */
package com.ixnotor.udimiapp.search.list;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewFilterBinding;
import com.ixnotor.udimiapp.search.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchFilter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  /**
   * Owned by the adapter and refilled in place by setFilters; getItemCount and bind read it by
   * position.
   */
  private ArrayList<Filter> filters = new ArrayList<>();
  private FilterCategoryClickListener filterCategoryClickListener;

  public AdapterSearchFilter(Context context) {
    this.context = context;
  }

  /**
   * Copies the items into the adapter's own list instead of keeping the caller's list, so later
   * changes to that list show only after another setFilters call. The full data-set refresh
   * rebinds every visible row.
   */
  public void setFilters(List<Filter> filters) {
    this.filters.clear();
    this.filters.addAll(filters);
    notifyDataSetChanged();
  }

  public void setFilterCategoryClickListener(FilterCategoryClickListener filterCategoryClickListener) {
    this.filterCategoryClickListener = filterCategoryClickListener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolderFilterItem(ItemViewFilterBinding.inflate(LayoutInflater.from(context), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof ViewHolderFilterItem) {
      ((ViewHolderFilterItem) viewHolder).bind(position);
    }
  }

  @Override
  public int getItemCount() {
    return filters.size();
  }

  class ViewHolderFilterItem extends RecyclerView.ViewHolder {

    private final ItemViewFilterBinding viewBinding;

    ViewHolderFilterItem(ItemViewFilterBinding viewBinding) {
      super(viewBinding.getRoot());
      this.viewBinding = viewBinding;
    }

    void bind(final int position) {
      Filter filter = filters.get(position);

      viewBinding.textViewFilterName.setText(filter.getTitle());

      // Ids are compared ignoring case. If several values match, the last one wins; if none match,
      // the value text is left empty.
      String filterName = "";
      for (int i = 0; i < filter.getFilterValues().size(); i++) {
        if (filter.getFilterValues().get(i).getId().equalsIgnoreCase(filter.getSelected())) {
          filterName = filter.getFilterValues().get(i).getName();
        }
      }
      viewBinding.textViewFilterValue.setText(filterName);

      // A filter still at its default shows a black title and a grey, normal-weight value, and any
      // other choice shows both in blue with a bold value. Both branches set every style because a
      // recycled row keeps whatever styling the previous row left.
      if (filter.getDefaultValue().equalsIgnoreCase(filter.getSelected())) {
        viewBinding.textViewFilterName.setTextColor(ContextCompat.getColor(context, R.color.black));
        viewBinding.textViewFilterValue.setTextColor(ContextCompat.getColor(context, R.color.grey_B6B6B6));
        viewBinding.textViewFilterValue.setTypeface(viewBinding.textViewFilterValue.getTypeface(), Typeface.NORMAL);
      } else {
        viewBinding.textViewFilterName.setTextColor(ContextCompat.getColor(context, R.color.blue_387BE2));
        viewBinding.textViewFilterValue.setTextColor(ContextCompat.getColor(context, R.color.blue_387BE2));
        viewBinding.textViewFilterValue.setTypeface(viewBinding.textViewFilterValue.getTypeface(), Typeface.BOLD);
      }

      // The position captured at bind time is delivered 200 ms after the tap on the main thread.
      // The listener is checked when the delay ends, so nothing happens if none is set by then.
      viewBinding.getRoot().setOnClickListener(view -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
        if (filterCategoryClickListener != null) {
          filterCategoryClickListener.onFilterCategoryClick(position);
        }
      }, 200));

    }
  }
}
