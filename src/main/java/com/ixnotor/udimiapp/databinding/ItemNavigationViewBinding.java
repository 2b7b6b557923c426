/*
 * Wraps the item_navigation_view layout in a typed holder for its LinearLayout root, an ImageView
 * icon and three TextViews. Both inflate overloads build the tree and pass it to bind. bind looks
 * up icon, name, primaryValue and secondaryValue in that order. It throws on the first one it
 * cannot find, so every field of a returned holder is set.
 */
package com.ixnotor.udimiapp.databinding;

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

import com.ixnotor.udimiapp.R;

public final class ItemNavigationViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView primaryValue;

  @NonNull
  public final TextView secondaryValue;

  private ItemNavigationViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView primaryValue, @NonNull TextView secondaryValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches it when asked, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.icon;
      // Assigned to an ImageView local, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view error.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.primaryValue;
      TextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.secondaryValue;
      TextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemNavigationViewBinding((LinearLayout) rootView, icon, name, primaryValue,
          secondaryValue);
    }
    // id holds the first child that was not found. For example, if name is absent, icon has
    // already been found and the message names name; the two value views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
