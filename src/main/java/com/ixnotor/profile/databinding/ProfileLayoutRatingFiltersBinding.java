/*
 * Gives typed access to the rating-filters layout, whose root is a RatingFiltersView holding a
 * close ImageView and three rating-sum items, each wrapped in its own ProfileItemRatingSumBinding.
 * Both inflate overloads end in bind, which finds every required child by id and either builds an
 * instance or throws a NullPointerException naming the first id it could not find. The private
 * constructor is only reached after all lookups succeed, so no field of an instance is ever null.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;
import com.ixnotor.profile.ratings.view.RatingFiltersView;

public final class ProfileLayoutRatingFiltersBinding implements ViewBinding {
    @NonNull
    private final RatingFiltersView rootView;

    @NonNull
    public final ImageView btnCloseFilters;

    @NonNull
    public final ProfileItemRatingSumBinding ratingSum1;

    @NonNull
    public final ProfileItemRatingSumBinding ratingSum2;

    @NonNull
    public final ProfileItemRatingSumBinding ratingSum3;

    private ProfileLayoutRatingFiltersBinding(
            @NonNull RatingFiltersView rootView,
            @NonNull ImageView btnCloseFilters,
            @NonNull ProfileItemRatingSumBinding ratingSum1,
            @NonNull ProfileItemRatingSumBinding ratingSum2,
            @NonNull ProfileItemRatingSumBinding ratingSum3 ) {
        this.rootView = rootView;
        this.btnCloseFilters = btnCloseFilters;
        this.ratingSum1 = ratingSum1;
        this.ratingSum2 = ratingSum2;
        this.ratingSum3 = ratingSum3;
    }

    @Override
    @NonNull
    public RatingFiltersView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutRatingFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLayoutRatingFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching happens
        // through the explicit addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.profile_layout_rating_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutRatingFiltersBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and left unchanged on a break, so the code after this block
        // reports the first missing view. For example, if btnCloseFilters is found but ratingSum1
        // is not, the message names ratingSum1.
        missingId: {
            id = R.id.btnCloseFilters;
            ImageView btnCloseFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseFilters == null) {
                break missingId;
            }

            id = R.id.ratingSum1;
            View ratingSum1 = ViewBindings.findChildViewById(rootView, id);
            if (ratingSum1 == null) {
                break missingId;
            }
            // The item binding is built as soon as its container is found, so anything it throws
            // surfaces before ratingSum2 and ratingSum3 are looked up.
            ProfileItemRatingSumBinding bindingRatingSum1 = ProfileItemRatingSumBinding.bind(ratingSum1);

            id = R.id.ratingSum2;
            View ratingSum2 = ViewBindings.findChildViewById(rootView, id);
            if (ratingSum2 == null) {
                break missingId;
            }
            ProfileItemRatingSumBinding bindingRatingSum2 = ProfileItemRatingSumBinding.bind(ratingSum2);

            id = R.id.ratingSum3;
            View ratingSum3 = ViewBindings.findChildViewById(rootView, id);
            if (ratingSum3 == null) {
                break missingId;
            }
            ProfileItemRatingSumBinding bindingRatingSum3 = ProfileItemRatingSumBinding.bind(ratingSum3);

            return new ProfileLayoutRatingFiltersBinding((RatingFiltersView) rootView, btnCloseFilters, bindingRatingSum1, bindingRatingSum2, bindingRatingSum3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
