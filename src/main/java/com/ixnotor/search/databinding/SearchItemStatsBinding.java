/*
 * Inflates the search_item_stats layout and holds its LinearLayout root and four TextViews for a
 * grab-best-spot action, a no-sellers-by-keyword message, a not-searchable warning and a results
 * label. inflate builds the tree, attaches it if asked, and calls bind. bind resolves the four ids
 * in declaration order and throws with the resource name of the first one absent. Views are then
 * reached through the final fields without further lookups.
 */
package com.ixnotor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.search.R;

public final class SearchItemStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView even though the name suggests a button; bind requires the view under
   * this id to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnGrabBestSpot;

  @NonNull
  public final TextView noSellersByKeyword;

  @NonNull
  public final TextView notSearchableWarning;

  @NonNull
  public final TextView searchResultsLabel;

  private SearchItemStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGrabBestSpot, @NonNull TextView noSellersByKeyword,
      @NonNull TextView notSearchableWarning, @NonNull TextView searchResultsLabel) {
    this.rootView = rootView;
    this.btnGrabBestSpot = btnGrabBestSpot;
    this.noSellersByKeyword = noSellersByKeyword;
    this.notSearchableWarning = notSearchableWarning;
    this.searchResultsLabel = searchResultsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params, but attachment is deferred to
    // the branch below.
    View root = inflater.inflate(R.layout.search_item_stats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument overload passes
      // null with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup updates id before searching, so a break leaves id pointing at the view that was
    // missing. If notSearchableWarning is absent, searchResultsLabel is never looked up.
    missingId: {
      id = R.id.btnGrabBestSpot;
      TextView btnGrabBestSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabBestSpot == null) {
        break missingId;
      }

      id = R.id.noSellersByKeyword;
      TextView noSellersByKeyword = ViewBindings.findChildViewById(rootView, id);
      if (noSellersByKeyword == null) {
        break missingId;
      }

      id = R.id.notSearchableWarning;
      TextView notSearchableWarning = ViewBindings.findChildViewById(rootView, id);
      if (notSearchableWarning == null) {
        break missingId;
      }

      id = R.id.searchResultsLabel;
      TextView searchResultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsLabel == null) {
        break missingId;
      }

      // Cast to LinearLayout to match getRoot; argument order follows the constructor's parameter
      // order.
      return new SearchItemStatsBinding((LinearLayout) rootView, btnGrabBestSpot,
          noSellersByKeyword, notSearchableWarning, searchResultsLabel);
    }
    // Turns the numeric id into its resource name so the exception message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
