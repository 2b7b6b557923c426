/*
 * Gives typed access to the search-results layout, whose root is a SearchResultsView containing a
 * shared init-loader layout, a RecyclerView and a TextView for the no-results case. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order. It either returns a
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * loader is exposed as its own CoreLayoutInitLoaderBinding rather than as a raw view.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.profile.R;
import com.ixnotor.profile.search_results.SearchResultsView;

public final class ProfileLayoutSearchResultsBinding implements ViewBinding {
    @NonNull
    private final SearchResultsView rootView;

    @NonNull
    public final CoreLayoutInitLoaderBinding initLoaderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoSearchResults;

    private ProfileLayoutSearchResultsBinding(
            @NonNull SearchResultsView rootView,
            @NonNull CoreLayoutInitLoaderBinding initLoaderLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNoSearchResults ) {
        this.rootView = rootView;
        this.initLoaderLayout = initLoaderLayout;
        this.recyclerView = recyclerView;
        this.tvNoSearchResults = tvNoSearchResults;
    }

    @Override
    @NonNull
    public SearchResultsView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLayoutSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and its layout attributes have
        // no parent to resolve against. The caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLayoutSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_layout_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLayoutSearchResultsBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // still holding the view that failed. If only tvNoSearchResults is absent, the message
        // names that id.
        missingId: {
            id = R.id.initLoaderLayout;
            View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (initLoaderLayout == null) {
                break missingId;
            }
            CoreLayoutInitLoaderBinding bindingInitLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvNoSearchResults;
            TextView tvNoSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSearchResults == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a SearchResultsView; any other type fails
            // here with a ClassCastException.
            return new ProfileLayoutSearchResultsBinding((SearchResultsView) rootView, bindingInitLoaderLayout, recyclerView, tvNoSearchResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
