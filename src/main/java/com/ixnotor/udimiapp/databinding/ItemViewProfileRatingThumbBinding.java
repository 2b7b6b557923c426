/*
 * Binds an item_view_profile_rating_thumb tree, whose CardView root holds a single
 * AppCompatImageView, through the same inflate and bind entry points as the other bindings.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewProfileRatingThumbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageViewThumbnail;

  private ItemViewProfileRatingThumbBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageViewThumbnail) {
    this.rootView = rootView;
    this.imageViewThumbnail = imageViewThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileRatingThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileRatingThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.item_view_profile_rating_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, bind uses no labeled block and checks the single lookup directly.
   * It throws a NullPointerException naming imageViewThumbnail when that view is absent.
   */
  @NonNull
  public static ItemViewProfileRatingThumbBinding bind(@NonNull View rootView) {
    AppCompatImageView imageViewThumbnail = rootView.findViewById(R.id.imageViewThumbnail);
    if (imageViewThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageViewThumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be the androidx CardView imported here or a subclass; any other root type
    // throws ClassCastException.
    return new ItemViewProfileRatingThumbBinding((CardView) rootView, imageViewThumbnail);
  }
}
