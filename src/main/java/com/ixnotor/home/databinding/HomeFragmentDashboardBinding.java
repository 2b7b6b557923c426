/*
 * Binds the views of the home_fragment_dashboard layout to typed, non-null fields so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or hands an already inflated tree straight to bind.
 * bind looks up seven descendants by ID in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. The object is built only when every lookup
 * succeeds, and because all fields are final, the references stay fixed for the binding's
 * lifetime.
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

public final class HomeFragmentDashboardBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
     * ConstraintLayout, so a tree with another root type fails there with ClassCastException.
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
     * The field takes its name from the swipeRefreshLayout ID it is looked up by in bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final UdToolbar toolbar;

    @NonNull
    public final TextView tvInitError;

    private HomeFragmentDashboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull UdButton btnRetryInitError, @NonNull LinearLayout errorContainer,
            @NonNull LinearProgressIndicator progress, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull UdToolbar toolbar,
            @NonNull TextView tvInitError) {
        this.rootView = rootView;
        this.btnRetryInitError = btnRetryInitError;
        this.errorContainer = errorContainer;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvInitError = tvInitError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container and is
     * attached nowhere.
     */
    @NonNull
    public static HomeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so that inflate returns the layout's own root
        // rather than the parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.home_fragment_dashboard, parent, false);
        // Attaching by hand keeps the bound view equal to the layout root; parent must be non-null
        // on this path or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentDashboardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Every break leaves this labelled block and falls through to the throw below, so the
        // lookup order decides which ID is reported when several are missing: with both progress
        // and toolbar absent, progress is named because it is checked third.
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

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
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

            // Reached only when all seven lookups returned non-null views.
            return new HomeFragmentDashboardBinding((ConstraintLayout) rootView, btnRetryInitError,
                    errorContainer, progress, recyclerView, swipeRefreshLayout, toolbar,
                    tvInitError);
        }
        // Converts the numeric ID into its full resource name, of the form package:id/entry, so
        // that the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
