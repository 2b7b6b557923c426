/*
 * Binds the loader item layout, a FrameLayout root wrapping one UdLoaderView. inflate builds the
 * tree, and bind resolves the loader once so holders get it as a typed field.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.search.R;

public final class SearchItemLoaderBinding implements ViewBinding {
    public final UdLoaderView loaderView;
    private final FrameLayout rootView;

    private SearchItemLoaderBinding(FrameLayout rootView, UdLoaderView loaderView) {
        this.rootView = rootView;
        this.loaderView = loaderView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SearchItemLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and attached to parent only when asked; parent must then be non-null.
     */
    public static SearchItemLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child there is no chain. If loaderView is absent, the exception names
     * R.id.loaderView; a root that is not a FrameLayout raises ClassCastException at construction.
     */
    public static SearchItemLoaderBinding bind(View rootView) {
        int id = R.id.loaderView;
        UdLoaderView loaderView = (UdLoaderView) ViewBindings.findChildViewById(rootView, id);
        if (loaderView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchItemLoaderBinding((FrameLayout) rootView, loaderView);
    }
}
