/*
 * Binds the navigation menu item layout to typed fields. inflate turns
 * R.layout.item_view_navigation_menu into a view tree and hands its root to bind, which looks up
 * six required child views by ID and stores them, with the RelativeLayout root, in one immutable
 * object. Callers can either inflate a fresh tree or call bind on a tree they already have. Both
 * paths end in bind, so both fail the same way, with a NullPointerException naming the first
 * absent ID.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewNavigationMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconAsterisk;

  @NonNull
  public final AppCompatImageView imageViewOptionIcon;

  @NonNull
  public final LinearLayout llBadgeContainer;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewOptionName;

  @NonNull
  public final TextView textViewSlave;

  private ItemViewNavigationMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconAsterisk, @NonNull AppCompatImageView imageViewOptionIcon,
      @NonNull LinearLayout llBadgeContainer, @NonNull TextView textViewBadge,
      @NonNull TextView textViewOptionName, @NonNull TextView textViewSlave) {
    this.rootView = rootView;
    this.iconAsterisk = iconAsterisk;
    this.imageViewOptionIcon = imageViewOptionIcon;
    this.llBadgeContainer = llBadgeContainer;
    this.textViewBadge = textViewBadge;
    this.textViewOptionName = textViewOptionName;
    this.textViewSlave = textViewSlave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached item, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters suited to
    // parent while leaving the root detached. Attaching happens only below, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break leaves it naming the first missing view,
    // for example "com.ixnotor.udimiapp:id/textViewSlave" in the message below.
    missingId: {
      id = R.id.iconAsterisk;
      // findChildViewById is generic, so a view with this ID but a different class fails with
      // ClassCastException rather than reaching the break. The checks run in field order, which
      // decides which ID is reported when several are missing.
      AppCompatImageView iconAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (iconAsterisk == null) {
        break missingId;
      }

      id = R.id.imageViewOptionIcon;
      AppCompatImageView imageViewOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionIcon == null) {
        break missingId;
      }

      id = R.id.llBadgeContainer;
      LinearLayout llBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeContainer == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewOptionName;
      TextView textViewOptionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionName == null) {
        break missingId;
      }

      id = R.id.textViewSlave;
      TextView textViewSlave = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlave == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException, after all six lookups have passed.
      return new ItemViewNavigationMenuBinding((RelativeLayout) rootView, iconAsterisk,
          imageViewOptionIcon, llBadgeContainer, textViewBadge, textViewOptionName, textViewSlave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
