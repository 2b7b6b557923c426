/*
 * Gives typed access to the swipe-popup layout: a ConstraintLayout root containing a title, a
 * RecyclerView and an add-new TextView. Both inflate overloads end in bind, which resolves the
 * three children by id. It either returns a populated instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileLayoutSwipePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAddNew;

    @NonNull
    public final TextView tvTitle;

    private ProfileLayoutSwipePopupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAddNew,
            @NonNull TextView tvTitle ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvAddNew = tvAddNew;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutSwipePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLayoutSwipePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is left to the addView below,
        // so attachToParent must be false whenever parent is null.
        View root = inflater.inflate(R.layout.profile_layout_swipe_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutSwipePopupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order recyclerView, tvAddNew, tvTitle, and id always holds the one
        // being tried. If tvAddNew is missing, the message names tvAddNew and tvTitle is never
        // looked up.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAddNew;
            TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNew == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ProfileLayoutSwipePopupBinding((ConstraintLayout) rootView, recyclerView, tvAddNew, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
