/*
 * Wraps the drop item layout, whose root is itself a TextView with no child views. bind therefore
 * only casts the root and needs no lookups.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnotor.search.R;

import java.util.Objects;

public final class SearchItemDropBinding implements ViewBinding {
    private final TextView rootView;

    private SearchItemDropBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static SearchItemDropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches only on request. A null parent with attachToParent true fails
     * at addView.
     */
    public static SearchItemDropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item_drop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException with message "rootView" for a null argument, and
     * ClassCastException if the view is not a TextView.
     */
    public static SearchItemDropBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new SearchItemDropBinding((TextView) rootView);
    }
}
