/*
 * Binds one bottom navigation item from view_bottom_navigation_item: a LinearLayout root with an
 * icon inside a FrameLayout container, a title and a badge text. inflate creates the tree and
 * hands it to bind. bind looks up the four children in a fixed order. It either returns a binding
 * that holds all of them or throws, naming the first id it could not find.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ViewBottomNavigationItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView bottomNavigationIcon;

  public final FrameLayout bottomNavigationIconContainer;

  public final TextView bottomNavigationTitle;

  public final TextView textViewBadge;

  private ViewBottomNavigationItemBinding(LinearLayout rootView, ImageView bottomNavigationIcon,
      FrameLayout bottomNavigationIconContainer, TextView bottomNavigationTitle,
      TextView textViewBadge) {
    this.rootView = rootView;
    this.bottomNavigationIcon = bottomNavigationIcon;
    this.bottomNavigationIconContainer = bottomNavigationIconContainer;
    this.bottomNavigationTitle = bottomNavigationTitle;
    this.textViewBadge = textViewBadge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBottomNavigationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBottomNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; a null parent is fine unless attachToParent is
    // true, where addView would throw.
    View root = inflater.inflate(R.layout.view_bottom_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBottomNavigationItemBinding bind(View rootView) {
    // On break, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_navigation_icon;
      // findChildViewById searches the root's children, so the root itself never matches these
      // ids.
      ImageView bottomNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationIcon == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_icon_container;
      FrameLayout bottomNavigationIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationIconContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_title;
      TextView bottomNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationTitle == null) {
        break missingId;
      }

      // Example: if the icon, container and title are found but this lookup fails, id still holds
      // R.id.textViewBadge when the block is left, and the exception names that id.
      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the view is not a LinearLayout.
      return new ViewBottomNavigationItemBinding((LinearLayout) rootView, bottomNavigationIcon,
          bottomNavigationIconContainer, bottomNavigationTitle, textViewBadge);
    }
    // Only the first missing id is reported, because the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
