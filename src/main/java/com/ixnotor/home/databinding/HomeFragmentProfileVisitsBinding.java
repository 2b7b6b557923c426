/*
 * Binds the views of the home_fragment_profile_visits layout to typed, non-null fields. The two
 * inflate methods create the view tree from that layout and delegate to bind, which callers may
 * also use on a tree they inflated themselves. bind resolves seven descendants by ID in
 * declaration order, returning a fully populated binding or throwing for the first ID that is
 * missing. Fields are final and set once in the private constructor, so bind is the only way to
 * obtain an instance.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.home.R;

public final class HomeFragmentProfileVisitsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and exposed through getRoot; any other
     * root type fails the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UdButton btnRetryInitError;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Resolved from the swipeRefresh ID in bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final UdToolbar toolbar;

    @NonNull
    public final TextView tvInitError;

    private HomeFragmentProfileVisitsBinding(@NonNull ConstraintLayout rootView,
            @NonNull UdButton btnRetryInitError, @NonNull LinearLayout errorContainer,
            @NonNull LinearProgressIndicator progress, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull UdToolbar toolbar,
            @NonNull TextView tvInitError) {
        this.rootView = rootView;
        this.btnRetryInitError = btnRetryInitError;
        this.errorContainer = errorContainer;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvInitError = tvInitError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attachment.
     */
    @NonNull
    public static HomeFragmentProfileVisitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentProfileVisitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the result is the inflated root even when a parent
        // is given; the parent only lends its layout params.
        View root = inflater.inflate(R.layout.home_fragment_profile_visits, parent, false);
        // Manual attachment preserves root as the bound view; with attachToParent true, parent
        // must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentProfileVisitsBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so that the failure path can report it.
        int id;
        // On any null lookup the break jumps past the return to the throw. Because the lookups are
        // ordered, the first missing ID in field order is the one reported; for example, a tree
        // lacking recyclerView and toolbar reports recyclerView.
        missingId: {
            id = R.id.btnRetryInitError;
            UdButton btnRetryInitError = ViewBindings.findChildViewById(rootView, id);
            if (btnRetryInitError == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvInitError;
            TextView tvInitError = ViewBindings.findChildViewById(rootView, id);
            if (tvInitError == null) {
                break missingId;
            }

            // Only reached after every lookup succeeded.
            return new HomeFragmentProfileVisitsBinding((ConstraintLayout) rootView,
                    btnRetryInitError, errorContainer, progress, recyclerView, swipeRefresh,
                    toolbar, tvInitError);
        }
        // Resolves the failing numeric ID to its package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
