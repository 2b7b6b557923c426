/*
 * Binds the item_navigation_menu layout, whose root is a RelativeLayout, to fields for its badge
 * view, icon and title. Either inflate overload ends in bind, which finds the three children by id
 * in the order badgeHolder, imageViewOption, textViewOptionTitle. bind stops at the first missing
 * child and throws with that view's resource name. A caller that already has an inflated view of
 * this layout can call bind directly instead of inflating again.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view class at this id is accepted, unlike the image and text
   * fields, whose assignments in bind check their class.
   */
  @NonNull
  public final View badgeHolder;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final TextView textViewOptionTitle;

  private ItemNavigationMenuBinding(@NonNull RelativeLayout rootView, @NonNull View badgeHolder,
      @NonNull ImageView imageViewOption, @NonNull TextView textViewOptionTitle) {
    this.rootView = rootView;
    this.badgeHolder = badgeHolder;
    this.imageViewOption = imageViewOption;
    this.textViewOptionTitle = textViewOptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater; when it is true the parent must be
    // non-null, because the root is then added with parent.addView.
    View root = inflater.inflate(R.layout.item_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.badgeHolder;
      View badgeHolder = rootView.findViewById(id);
      if (badgeHolder == null) {
        break missingId;
      }

      id = R.id.imageViewOption;
      ImageView imageViewOption = rootView.findViewById(id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.textViewOptionTitle;
      TextView textViewOptionTitle = rootView.findViewById(id);
      if (textViewOptionTitle == null) {
        break missingId;
      }

      return new ItemNavigationMenuBinding((RelativeLayout) rootView, badgeHolder, imageViewOption,
          textViewOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
