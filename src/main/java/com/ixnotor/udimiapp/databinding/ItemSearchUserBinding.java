/*
 * Binds the item_search_user layout: inflate creates the tree and hands its root to bind, which
 * finds the avatar and partner views by id and builds the binding only if both exist.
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
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivSearchUserAvatar;

  @NonNull
  public final TextView tvSearchUserPartner;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private ItemSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivSearchUserAvatar, @NonNull TextView tvSearchUserPartner) {
    this.rootView = rootView;
    this.rivSearchUserAvatar = rivSearchUserAvatar;
    this.tvSearchUserPartner = tvSearchUserPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent; attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // If the avatar lookup fails, the break skips both the partner lookup and the return, and id
    // still holds R.id.rivSearchUserAvatar.
    missingId: {
      id = R.id.rivSearchUserAvatar;
      RoundedImageView rivSearchUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivSearchUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvSearchUserPartner;
      TextView tvSearchUserPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUserPartner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchUserBinding((LinearLayout) rootView, rivSearchUserAvatar,
          tvSearchUserPartner);
    }
    // Reached only by a break; the numeric id becomes a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
