/*
 * Inflates the search_item_popular_queries layout and keeps typed references to its root
 * ConstraintLayout and the btnSortBy and tvPopularQueries text views. The one-argument inflate
 * delegates to the three-argument one, which inflates the root, attaches it if asked, and then
 * passes it to bind. bind can also be called directly on a root inflated elsewhere. Once built,
 * the holder's fields are final, so callers read views from it instead of repeating id lookups.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.search.R;

public final class SearchItemPopularQueriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSortBy;

  @NonNull
  public final TextView tvPopularQueries;

  private SearchItemPopularQueriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSortBy, @NonNull TextView tvPopularQueries) {
    this.rootView = rootView;
    this.btnSortBy = btnSortBy;
    this.tvPopularQueries = tvPopularQueries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemPopularQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemPopularQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.search_item_popular_queries, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemPopularQueriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSortBy;
      TextView btnSortBy = ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy == null) {
        break missingId;
      }

      id = R.id.tvPopularQueries;
      TextView tvPopularQueries = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularQueries == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, which matches getRoot's return
      // type.
      return new SearchItemPopularQueriesBinding((ConstraintLayout) rootView, btnSortBy,
          tvPopularQueries);
    }
    // Reached only through a break, with id holding the first id not found. For example, if
    // btnSortBy is present but tvPopularQueries is not, the message names tvPopularQueries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
