/*
 * Binds the filter row layout: a FrameLayout root wrapping a ConstraintLayout content area with an
 * icon, a country flag, a title and a value text. inflate creates the tree and passes it to bind.
 * bind resolves the five children in order and produces a binding that holds each as a final
 * field.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.search.R;

public final class SearchItemFilterBinding implements ViewBinding {
    public final ConstraintLayout content;
    public final ImageView countryFlag;
    public final ImageView icon;
    private final FrameLayout rootView;
    public final TextView title;
    public final TextView value;

    private SearchItemFilterBinding(FrameLayout rootView, ConstraintLayout content, ImageView countryFlag, ImageView icon, TextView title, TextView value) {
        this.rootView = rootView;
        this.content = content;
        this.countryFlag = countryFlag;
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SearchItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout params. When attachToParent is true the root is added
     * to parent, which must then be non-null.
     */
    public static SearchItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The chain checks content, countryFlag, icon, title, value, and id is updated before each
     * lookup. If, say, icon is absent, id is R.id.icon when the chain falls through, and that name
     * appears in the exception. A root that is not a FrameLayout raises ClassCastException at
     * construction.
     */
    public static SearchItemFilterBinding bind(View rootView) {
        int id = R.id.content;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.countryFlag;
            ImageView countryFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (countryFlag != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.value;
                        TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (value != null) {
                            return new SearchItemFilterBinding((FrameLayout) rootView, content, countryFlag, icon, title, value);
                        }
                    }
                }
            }
        }
        // getResourceName resolves the numeric ID into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
