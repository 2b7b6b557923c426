/*
 * Wraps the save-filters dialog layout, whose FrameLayout root holds one RecyclerView, in a typed
 * ViewBinding. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the RecyclerView once and stores both references, so callers reach the list through a
 * field instead of repeated lookups.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.search.R;

public final class SearchDialogSaveFiltersBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private SearchDialogSaveFiltersBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SearchDialogSaveFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, with parent used only to supply layout params. It is added
     * afterwards when attachToParent is true, so parent must then be non-null.
     */
    public static SearchDialogSaveFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_dialog_save_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the resource of R.id.recyclerView if that child is
     * absent, and ClassCastException if rootView is not a FrameLayout.
     */
    public static SearchDialogSaveFiltersBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchDialogSaveFiltersBinding((FrameLayout) rootView, recyclerView);
    }
}
