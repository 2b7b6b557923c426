/*
 * Wraps an item_view_profile_order_extras tree in an object holding its LinearLayout root and six
 * typed child views. inflate builds the tree from the layout and delegates to bind, and bind can
 * also be called on an existing tree. bind looks the views up in a fixed order and returns only
 * when all are present; otherwise it throws for the first one missing.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileOrderExtrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAddExtras;

  @NonNull
  public final LinearLayout containerRate;

  @NonNull
  public final AppCompatRatingBar ratingBarVal;

  @NonNull
  public final TextView textViewExtrasPrice;

  @NonNull
  public final TextView textViewRatingCnt;

  /**
   * Shares its ID name with a field of ItemViewProfileOrderBinding. Each bind searches only its
   * own root, so the two fields refer to different views.
   */
  @NonNull
  public final TextView textViewSpecialOffer;

  private ItemViewProfileOrderExtrasBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAddExtras, @NonNull LinearLayout containerRate,
      @NonNull AppCompatRatingBar ratingBarVal, @NonNull TextView textViewExtrasPrice,
      @NonNull TextView textViewRatingCnt, @NonNull TextView textViewSpecialOffer) {
    this.rootView = rootView;
    this.checkBoxAddExtras = checkBoxAddExtras;
    this.containerRate = containerRate;
    this.ratingBarVal = ratingBarVal;
    this.textViewExtrasPrice = textViewExtrasPrice;
    this.textViewRatingCnt = textViewRatingCnt;
    this.textViewSpecialOffer = textViewSpecialOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileOrderExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileOrderExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call so that the layout root, not the parent, is returned.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_profile_order_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileOrderExtrasBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Every break leaves id set to the view that was not found. The six lookups run in field
    // order, so when several views are missing, the earliest one is reported.
    missingId: {
      id = R.id.checkBoxAddExtras;
      CheckBox checkBoxAddExtras = rootView.findViewById(id);
      if (checkBoxAddExtras == null) {
        break missingId;
      }

      id = R.id.containerRate;
      LinearLayout containerRate = rootView.findViewById(id);
      if (containerRate == null) {
        break missingId;
      }

      id = R.id.ratingBarVal;
      AppCompatRatingBar ratingBarVal = rootView.findViewById(id);
      if (ratingBarVal == null) {
        break missingId;
      }

      id = R.id.textViewExtrasPrice;
      TextView textViewExtrasPrice = rootView.findViewById(id);
      if (textViewExtrasPrice == null) {
        break missingId;
      }

      id = R.id.textViewRatingCnt;
      TextView textViewRatingCnt = rootView.findViewById(id);
      if (textViewRatingCnt == null) {
        break missingId;
      }

      id = R.id.textViewSpecialOffer;
      TextView textViewSpecialOffer = rootView.findViewById(id);
      if (textViewSpecialOffer == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, so a tree from another layout with matching child
      // IDs still fails here with ClassCastException.
      return new ItemViewProfileOrderExtrasBinding((LinearLayout) rootView, checkBoxAddExtras,
          containerRate, ratingBarVal, textViewExtrasPrice, textViewRatingCnt, textViewSpecialOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
