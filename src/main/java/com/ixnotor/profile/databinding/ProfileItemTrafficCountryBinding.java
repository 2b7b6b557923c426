/*
 * Binds the profile_item_traffic_country layout, a LinearLayout row, to its divider view, flag
 * image, and country and percent texts. inflate builds the tree and hands the root to bind. bind
 * resolves the four children by id and constructs the holder only when none of them is absent.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileItemTrafficCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, since bind fetches it without a narrower class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPercent;

  private ProfileItemTrafficCountryBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivFlag, @NonNull TextView tvCountry, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivFlag = ivFlag;
    this.tvCountry = tvCountry;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemTrafficCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemTrafficCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row root itself for bind, while parent, if non-null, still
    // sets its layout params. A true attachToParent requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.profile_item_traffic_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemTrafficCountryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The first absent id in the order divider, ivFlag, tvCountry, tvPercent is the one named;
    // later ones are not looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast assumes the LinearLayout root of this layout. Any other view type given to bind
      // throws a ClassCastException here.
      return new ProfileItemTrafficCountryBinding((LinearLayout) rootView, divider, ivFlag,
          tvCountry, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
