/*
 * Binds the pagination item layout: a FrameLayout root containing a PaginationView from this
 * module. inflate creates the tree, and bind resolves the view once and keeps it as a final field.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.search.R;
import com.ixnotor.search.pagination.PaginationView;

public final class SearchItemPaginationBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout to declare PaginationView for this ID; otherwise
     * ClassCastException is thrown.
     */
    public final PaginationView paginationView;
    private final FrameLayout rootView;

    private SearchItemPaginationBinding(FrameLayout rootView, PaginationView paginationView) {
        this.rootView = rootView;
        this.paginationView = paginationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SearchItemPaginationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only. attachToParent true needs a non-null parent, because the
     * root is then added with addView.
     */
    public static SearchItemPaginationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item_pagination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing paginationView throws NullPointerException naming the resource for
     * R.id.paginationView, with no fallback. A root that is not a FrameLayout fails the cast at
     * construction.
     */
    public static SearchItemPaginationBinding bind(View rootView) {
        int id = R.id.paginationView;
        PaginationView paginationView = (PaginationView) ViewBindings.findChildViewById(rootView, id);
        if (paginationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchItemPaginationBinding((FrameLayout) rootView, paginationView);
    }
}
