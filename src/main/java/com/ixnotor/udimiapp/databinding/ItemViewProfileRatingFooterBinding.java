/*
 * Wraps an item_view_profile_rating_footer tree, holding its FrameLayout root and two child views:
 * a nested FrameLayout and a TextView. inflate produces the tree, and bind resolves both children,
 * throwing a NullPointerException that names the first ID it cannot find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileRatingFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a separate FrameLayout inside the root, not the root itself. Because findViewById also
   * matches the view it is called on, giving the root this ID would make both references point to
   * one view.
   */
  @NonNull
  public final FrameLayout containerAllRatings;

  @NonNull
  public final TextView textViewAllRating;

  private ItemViewProfileRatingFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerAllRatings, @NonNull TextView textViewAllRating) {
    this.rootView = rootView;
    this.containerAllRatings = containerAllRatings;
    this.textViewAllRating = textViewAllRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileRatingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileRatingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_profile_rating_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileRatingFooterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // containerAllRatings is checked first, so if both views are missing, the error names
    // containerAllRatings.
    missingId: {
      id = R.id.containerAllRatings;
      FrameLayout containerAllRatings = rootView.findViewById(id);
      if (containerAllRatings == null) {
        break missingId;
      }

      id = R.id.textViewAllRating;
      TextView textViewAllRating = rootView.findViewById(id);
      if (textViewAllRating == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new ItemViewProfileRatingFooterBinding((FrameLayout) rootView, containerAllRatings,
          textViewAllRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
