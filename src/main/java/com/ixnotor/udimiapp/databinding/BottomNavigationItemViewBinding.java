/*
 * Binds one item of a bottom navigation bar, made of an icon inside its own container, a title and
 * a badge text, to typed fields. The root FrameLayout doubles as the item's outer container, so
 * bind casts it instead of searching for it. bind then looks up the four children in order and
 * throws on the first that is missing. Either inflate overload builds the tree and delegates to
 * bind.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * Both rootView and shiftingBottomNavigationContainer refer to the same object once bind has run.
 */
public final class BottomNavigationItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as the root returned by getRoot, exposed under its container name.
   */
  @NonNull
  public final FrameLayout shiftingBottomNavigationContainer;

  @NonNull
  public final ImageView shiftingBottomNavigationIcon;

  @NonNull
  public final FrameLayout shiftingBottomNavigationIconContainer;

  @NonNull
  public final TextView shiftingBottomNavigationTitle;

  @NonNull
  public final TextView textViewBadge;

  private BottomNavigationItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout shiftingBottomNavigationContainer,
      @NonNull ImageView shiftingBottomNavigationIcon,
      @NonNull FrameLayout shiftingBottomNavigationIconContainer,
      @NonNull TextView shiftingBottomNavigationTitle, @NonNull TextView textViewBadge) {
    this.rootView = rootView;
    this.shiftingBottomNavigationContainer = shiftingBottomNavigationContainer;
    this.shiftingBottomNavigationIcon = shiftingBottomNavigationIcon;
    this.shiftingBottomNavigationIconContainer = shiftingBottomNavigationIconContainer;
    this.shiftingBottomNavigationTitle = shiftingBottomNavigationTitle;
    this.textViewBadge = textViewBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other lookups, the container needs no search, because findChildViewById would skip
   * the root itself.
   */
  @NonNull
  public static BottomNavigationItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any ID is checked.
      FrameLayout shiftingBottomNavigationContainer = (FrameLayout) rootView;

      // Lookups run in this order, so when several IDs are missing, the icon is the one reported.
      id = R.id.shifting_bottom_navigation_icon;
      ImageView shiftingBottomNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomNavigationIcon == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_icon_container;
      FrameLayout shiftingBottomNavigationIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomNavigationIconContainer == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_title;
      TextView shiftingBottomNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomNavigationTitle == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts act on the same object, so the root field
      // and the container field are identical.
      return new BottomNavigationItemViewBinding((FrameLayout) rootView,
          shiftingBottomNavigationContainer, shiftingBottomNavigationIcon,
          shiftingBottomNavigationIconContainer, shiftingBottomNavigationTitle, textViewBadge);
    }
    // Only reached via a break. id then holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
