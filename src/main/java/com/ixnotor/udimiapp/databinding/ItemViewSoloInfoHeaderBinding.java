/*
 * Wraps an inflated header layout and keeps direct references to its eleven child views, so
 * callers can use them without repeated lookups. An instance comes from bind, either called
 * directly on an existing root or reached through inflate, which first builds the view from the
 * layout resource. bind looks up each child by ID in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. Otherwise it passes the RelativeLayout
 * root and all children to the private constructor, and the instance then only holds these
 * references.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewSoloInfoHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonMessage;

  @NonNull
  public final LinearLayout containerGotSales;

  @NonNull
  public final LinearLayout containerRatings;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewSales;

  @NonNull
  public final AppCompatImageView imageViewUserOptions;

  @NonNull
  public final TextView textViewGotSalesValue;

  @NonNull
  public final TextView textViewOnlineStatus;

  @NonNull
  public final TextView textViewRateValue;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ItemViewSoloInfoHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonMessage, @NonNull LinearLayout containerGotSales,
      @NonNull LinearLayout containerRatings, @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewBackArrow, @NonNull AppCompatImageView imageViewSales,
      @NonNull AppCompatImageView imageViewUserOptions, @NonNull TextView textViewGotSalesValue,
      @NonNull TextView textViewOnlineStatus, @NonNull TextView textViewRateValue,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.buttonMessage = buttonMessage;
    this.containerGotSales = containerGotSales;
    this.containerRatings = containerRatings;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewSales = imageViewSales;
    this.imageViewUserOptions = imageViewUserOptions;
    this.textViewGotSalesValue = textViewGotSalesValue;
    this.textViewOnlineStatus = textViewOnlineStatus;
    this.textViewRateValue = textViewRateValue;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are generated for the root,
    // and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type,
    // while attach is always false. The addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_solo_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloInfoHeaderBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the ID that was not found.
    // The labeled block sends every failed lookup to the single error path after it.
    int id;
    missingId: {
      id = R.id.buttonMessage;
      Button buttonMessage = rootView.findViewById(id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.containerGotSales;
      LinearLayout containerGotSales = rootView.findViewById(id);
      if (containerGotSales == null) {
        break missingId;
      }

      id = R.id.containerRatings;
      LinearLayout containerRatings = rootView.findViewById(id);
      if (containerRatings == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewSales;
      AppCompatImageView imageViewSales = rootView.findViewById(id);
      if (imageViewSales == null) {
        break missingId;
      }

      id = R.id.imageViewUserOptions;
      AppCompatImageView imageViewUserOptions = rootView.findViewById(id);
      if (imageViewUserOptions == null) {
        break missingId;
      }

      id = R.id.textViewGotSalesValue;
      TextView textViewGotSalesValue = rootView.findViewById(id);
      if (textViewGotSalesValue == null) {
        break missingId;
      }

      id = R.id.textViewOnlineStatus;
      TextView textViewOnlineStatus = rootView.findViewById(id);
      if (textViewOnlineStatus == null) {
        break missingId;
      }

      id = R.id.textViewRateValue;
      TextView textViewRateValue = rootView.findViewById(id);
      if (textViewRateValue == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = rootView.findViewById(id);
      if (textViewUsername == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed. A root that is not a RelativeLayout fails
      // here with a ClassCastException rather than the missing-view error.
      return new ItemViewSoloInfoHeaderBinding((RelativeLayout) rootView, buttonMessage,
          containerGotSales, containerRatings, imageViewAvatar, imageViewBackArrow, imageViewSales,
          imageViewUserOptions, textViewGotSalesValue, textViewOnlineStatus, textViewRateValue,
          textViewUsername);
    }
    // getResourceName gives the full name, so a missing button reads "Missing required view with
    // ID: com.ixnotor.udimiapp:id/buttonMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so if several views are missing, only the first is named;
    // buttonMessage, for example, is reported before textViewUsername.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
