/*
 * Binds profile_layout_history to typed fields: an included loader layout and a RecyclerView under
 * a ProfileHistoryView root. inflate builds the tree and calls bind, which checks each child by id
 * and throws a NullPointerException naming the first absent one.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.profile.R;
import com.ixnotor.profile.profile_history.ProfileHistoryView;

public final class ProfileLayoutHistoryBinding implements ViewBinding {
    @NonNull
    private final ProfileHistoryView rootView;

    /**
     * Holds a nested binding rather than a view, so callers reach the loader's children through
     * that binding's own fields.
     */
    @NonNull
    public final CoreLayoutInitLoaderBinding initLoaderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ProfileLayoutHistoryBinding(@NonNull ProfileHistoryView rootView,
            @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.initLoaderLayout = initLoaderLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ProfileHistoryView getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root stays detached and has no container-derived layout params.
     */
    @NonNull
    public static ProfileLayoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added through parent.addView
     * after inflation.
     */
    @NonNull
    public static ProfileLayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_layout_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which the error below reports.
        int id;
        missingId: {
            id = R.id.initLoaderLayout;
            // The included layout is first found as a plain View so its presence can be checked
            // before it is wrapped.
            View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (initLoaderLayout == null) {
                break missingId;
            }
            // CoreLayoutInitLoaderBinding.bind does its own lookups on the included subtree; any
            // failure there comes from that method, not from the block here.
            CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView must be a ProfileHistoryView, or this cast throws ClassCastException.
            return new ProfileLayoutHistoryBinding((ProfileHistoryView) rootView,
                    binding_initLoaderLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
