/*
 * Holds direct references to the views of the item_view_extras_ratings_header layout, so callers
 * can use them without repeated lookups. Both inflate overloads end in bind, which finds the
 * container, the rating bar and the two text views under the root. It then passes them, with the
 * root, to the private constructor, so bind is the only way to get an instance. If the top view is
 * not a LinearLayout, or any of the four IDs is absent, bind throws instead of returning.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasRatingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerRate;

  @NonNull
  public final AppCompatRatingBar ratingBarVal;

  @NonNull
  public final TextView textViewRatingCnt;

  @NonNull
  public final TextView textViewRatingTitle;

  private ItemViewExtrasRatingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRate, @NonNull AppCompatRatingBar ratingBarVal,
      @NonNull TextView textViewRatingCnt, @NonNull TextView textViewRatingTitle) {
    this.rootView = rootView;
    this.containerRate = containerRate;
    this.ratingBarVal = ratingBarVal;
    this.textViewRatingCnt = textViewRatingCnt;
    this.textViewRatingTitle = textViewRatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasRatingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasRatingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_view_extras_ratings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasRatingsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.containerRate;
      LinearLayout containerRate = rootView.findViewById(id);
      if (containerRate == null) {
        // Leaves the labeled block while id still holds R.id.containerRate, so the throw below
        // names that view; the later checks work the same way, e.g. if only textViewRatingCnt is
        // absent, the message names textViewRatingCnt.
        break missingId;
      }

      id = R.id.ratingBarVal;
      AppCompatRatingBar ratingBarVal = rootView.findViewById(id);
      if (ratingBarVal == null) {
        break missingId;
      }

      id = R.id.textViewRatingCnt;
      TextView textViewRatingCnt = rootView.findViewById(id);
      if (textViewRatingCnt == null) {
        break missingId;
      }

      id = R.id.textViewRatingTitle;
      TextView textViewRatingTitle = rootView.findViewById(id);
      if (textViewRatingTitle == null) {
        break missingId;
      }

      return new ItemViewExtrasRatingsHeaderBinding((LinearLayout) rootView, containerRate,
          ratingBarVal, textViewRatingCnt, textViewRatingTitle);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/ratingBarVal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
