/*
 * Wraps the long-time-login item layout, whose root is a single TextView. bind therefore only
 * checks and casts the root and holds no child fields.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnotor.search.R;

import java.util.Objects;

public final class SearchItemLongTimeLoginBinding implements ViewBinding {
    private final TextView rootView;

    private SearchItemLongTimeLoginBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static SearchItemLongTimeLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false keeps parent for layout params only. attachToParent true requires a non-null
     * parent, which then receives the root through addView.
     */
    public static SearchItemLongTimeLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item_long_time_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException with message "rootView". A root of any type other
     * than TextView throws ClassCastException.
     */
    public static SearchItemLongTimeLoginBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new SearchItemLongTimeLoginBinding((TextView) rootView);
    }
}
