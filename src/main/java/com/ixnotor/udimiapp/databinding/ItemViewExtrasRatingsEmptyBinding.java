/*
 * Binds the item_view_extras_ratings_empty layout, a LinearLayout root with a single text view.
 * Both inflate overloads build it and pass the root to bind, which looks up that one view and
 * throws a NullPointerException if it is absent.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewExtrasRatingsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewNoRatings;

  private ItemViewExtrasRatingsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewNoRatings) {
    this.rootView = rootView;
    this.textViewNoRatings = textViewNoRatings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasRatingsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasRatingsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value the layout root, not the parent, so bind gets the right
    // view.
    View root = inflater.inflate(R.layout.item_view_extras_ratings_empty, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasRatingsEmptyBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; its id is used directly when building the
    // error.
    TextView textViewNoRatings = rootView.findViewById(R.id.textViewNoRatings);
    if (textViewNoRatings == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textViewNoRatings);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the text view was
    // found.
    return new ItemViewExtrasRatingsEmptyBinding((LinearLayout) rootView, textViewNoRatings);
  }
}
