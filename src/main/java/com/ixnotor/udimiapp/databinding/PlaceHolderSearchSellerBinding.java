/*
 * Binds a card used as a search-seller placeholder, where the root card doubles as cardViewSearch.
 * bind looks up the avatar image inside the card and fails with that view's resource name when it
 * is absent. The one-argument inflate delegates to the three-argument one, which hands the new
 * view to bind.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class PlaceHolderSearchSellerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  private PlaceHolderSearchSellerBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewSearch, @NonNull RoundedImageView imageViewAvatar) {
    this.rootView = rootView;
    this.cardViewSearch = cardViewSearch;
    this.imageViewAvatar = imageViewAvatar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderSearchSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderSearchSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params without
    // adding the view. addView then attaches it, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.place_holder_search_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderSearchSellerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // There is no lookup here: the root card is the search card, so a root that is not a
      // CardView throws ClassCastException.
      CardView cardViewSearch = (CardView) rootView;

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      return new PlaceHolderSearchSellerBinding((CardView) rootView, cardViewSearch,
          imageViewAvatar);
    }
    // This is reached only by a break, and id still holds the failed lookup; for example, a
    // missing avatar gives a name ending in id/imageViewAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
