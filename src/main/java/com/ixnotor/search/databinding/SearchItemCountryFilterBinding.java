/*
 * Binds the country filter row layout, a ConstraintLayout holding a flag image, a title and a
 * divider view. inflate builds the tree and passes it to bind. bind looks up the three children in
 * order and returns a binding only when all of them exist.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.search.R;

public final class SearchItemCountryFilterBinding implements ViewBinding {
    public final ImageView countryFlag;
    public final View divider;
    private final ConstraintLayout rootView;
    public final TextView title;

    private SearchItemCountryFilterBinding(ConstraintLayout rootView, ImageView countryFlag, View divider, TextView title) {
        this.rootView = rootView;
        this.countryFlag = countryFlag;
        this.divider = divider;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SearchItemCountryFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate and then adding the root manually keeps parent's layout params
     * while controlling attachment. parent must be non-null if attachToParent is true.
     */
    public static SearchItemCountryFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item_country_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id follows the lookup order countryFlag, divider, title, and the first null stops the chain
     * with id left on that view. For example, a missing divider makes the exception name
     * R.id.divider, and a root that is not a ConstraintLayout fails the final cast.
     */
    public static SearchItemCountryFilterBinding bind(View rootView) {
        int id = R.id.countryFlag;
        ImageView countryFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (countryFlag != null) {
            id = R.id.divider;
            // No cast is needed here because the divider field is typed as plain View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new SearchItemCountryFilterBinding((ConstraintLayout) rootView, countryFlag, divider, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
