/*
 * Binds the views of the home_fragment_my_awards layout to typed, non-null fields, so callers
 * reach the toolbar, list, progress bar, refresh container and error widgets directly. The inflate
 * overloads inflate the layout and pass its root to bind. bind can also be called alone on a tree
 * that is already inflated. bind checks seven IDs one after another and either returns a complete
 * binding or throws naming the first ID it could not find, so a half-filled instance never exists.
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

public final class HomeFragmentMyAwardsBinding implements ViewBinding {
    /**
     * Root view handed back by getRoot; it is the view given to bind, cast to ConstraintLayout.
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
     * Named after the swipeRefresh ID that bind resolves it from.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final UdToolbar toolbar;

    @NonNull
    public final TextView tvInitError;

    private HomeFragmentMyAwardsBinding(@NonNull ConstraintLayout rootView,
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
     * Shortcut for inflating without a container: no parent layout params and no attachment.
     */
    @NonNull
    public static HomeFragmentMyAwardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentMyAwardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself, which
        // is what bind expects; parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.home_fragment_my_awards, parent, false);
        // Adding the root here rather than through the inflater keeps root pointing at the layout;
        // a true flag with a null parent throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentMyAwardsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, which the error path after the block reads.
        int id;
        // A break from any check skips the constructor call and lands on the throw. Checks run in
        // field order, so if errorContainer and tvInitError were both missing, errorContainer's
        // name would be reported.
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

            // All seven views were found, so every non-null field can be filled.
            return new HomeFragmentMyAwardsBinding((ConstraintLayout) rootView, btnRetryInitError,
                    errorContainer, progress, recyclerView, swipeRefresh, toolbar, tvInitError);
        }
        // getResourceName gives the full package:id/entry name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
