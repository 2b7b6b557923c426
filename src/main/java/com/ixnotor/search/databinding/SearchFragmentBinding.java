/*
 * Gives typed access to the search screen layout. Its ConstraintLayout root holds a toolbar, a
 * swipe-to-refresh RecyclerView, a linear progress bar and an error area with message text and a
 * retry button. The inflate overloads build the view tree and pass it to bind. bind resolves all
 * seven children in a fixed order and either returns one binding holding them all or throws. The
 * fields are final, so a binding stays tied to the tree it was built from, and inflating again
 * yields a new tree and a new binding.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.search.R;

public final class SearchFragmentBinding implements ViewBinding {
    public final UdButton btnRetryInitError;
    public final LinearLayout errorContainer;
    public final LinearProgressIndicator progress;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final UdToolbar toolbar;
    public final TextView tvInitError;

    private SearchFragmentBinding(ConstraintLayout rootView, UdButton btnRetryInitError, LinearLayout errorContainer, LinearProgressIndicator progress, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, UdToolbar toolbar, TextView tvInitError) {
        this.rootView = rootView;
        this.btnRetryInitError = btnRetryInitError;
        this.errorContainer = errorContainer;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvInitError = tvInitError;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, with parent only providing layout params, and added
     * afterwards when attachToParent is true. A null parent with attachToParent true throws
     * NullPointerException at addView.
     */
    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is reassigned just before each,
     * so on failure id still holds the first missing view's ID. For example, if btnRetryInitError
     * and errorContainer are found but progress is not, the nested ifs fall through with id equal
     * to R.id.progress.
     */
    public static SearchFragmentBinding bind(View rootView) {
        int id = R.id.btnRetryInitError;
        UdButton btnRetryInitError = (UdButton) ViewBindings.findChildViewById(rootView, id);
        if (btnRetryInitError != null) {
            id = R.id.errorContainer;
            LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorContainer != null) {
                id = R.id.progress;
                LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.toolbar;
                            UdToolbar toolbar = (UdToolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.tvInitError;
                                TextView tvInitError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvInitError != null) {
                                    // The cast throws ClassCastException if the root of the
                                    // inflated layout is not a ConstraintLayout.
                                    return new SearchFragmentBinding((ConstraintLayout) rootView, btnRetryInitError, errorContainer, progress, recyclerView, swipeRefreshLayout, toolbar, tvInitError);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name, so the exception message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
