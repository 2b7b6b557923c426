/*
 * Binds the filter box header layout: a ConstraintLayout with filters, sort, save and reset
 * controls, a filter count label and a nested RecyclerView. Both inflate overloads share one path
 * that inflates detached and then calls bind. bind resolves all six children in a fixed order and
 * fails fast, naming the first missing one. The views are held as final fields, so callers read
 * them without further lookups.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.LineBreakTextView;
import com.ixnotor.search.R;

public final class SearchItemFilterBoxBinding implements ViewBinding {
    public final LinearLayout btnFilters;
    public final TextView btnResetSearch;
    public final TextView btnSaveSearch;
    public final TextView btnSortBy;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    /**
     * Typed as LineBreakTextView; bind casts to it, so the layout must declare that class for this
     * ID or a ClassCastException follows.
     */
    public final LineBreakTextView tvFilterCount;

    private SearchItemFilterBoxBinding(ConstraintLayout rootView, LinearLayout btnFilters, TextView btnResetSearch, TextView btnSaveSearch, TextView btnSortBy, RecyclerView recyclerView, LineBreakTextView tvFilterCount) {
        this.rootView = rootView;
        this.btnFilters = btnFilters;
        this.btnResetSearch = btnResetSearch;
        this.btnSaveSearch = btnSaveSearch;
        this.btnSortBy = btnSortBy;
        this.recyclerView = recyclerView;
        this.tvFilterCount = tvFilterCount;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SearchItemFilterBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation and must be non-null when attachToParent is
     * true, since the root is then added to it directly.
     */
    public static SearchItemFilterBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item_filter_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is btnFilters, btnResetSearch, btnSaveSearch, btnSortBy, recyclerView,
     * tvFilterCount. Since id is set before each lookup, a layout lacking btnSortBy makes the
     * chain exit with id equal to R.id.btnSortBy, even if later views exist.
     */
    public static SearchItemFilterBoxBinding bind(View rootView) {
        int id = R.id.btnFilters;
        LinearLayout btnFilters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnFilters != null) {
            id = R.id.btnResetSearch;
            TextView btnResetSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnResetSearch != null) {
                id = R.id.btnSaveSearch;
                TextView btnSaveSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnSaveSearch != null) {
                    id = R.id.btnSortBy;
                    TextView btnSortBy = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnSortBy != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.tvFilterCount;
                            LineBreakTextView tvFilterCount = (LineBreakTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvFilterCount != null) {
                                return new SearchItemFilterBoxBinding((ConstraintLayout) rootView, btnFilters, btnResetSearch, btnSaveSearch, btnSortBy, recyclerView, tvFilterCount);
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup. The thrown NullPointerException names the missing
        // resource at bind time instead of failing later at first use of a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
