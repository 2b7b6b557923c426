/*
 * Binds the home_item_top layout, a LinearLayout root holding two included sections. Instead of
 * plain views, each section is wrapped in its own binding object. bind finds the header container
 * first and binds it, then does the same for menu. Any missing container, or any missing view
 * inside one of them, stops binding with a NullPointerException.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;

public final class HomeItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a View. Use header.getRoot() to reach the section's own root
   * view.
   */
  @NonNull
  public final HomeViewTopHeaderBinding header;

  @NonNull
  public final HomeViewTopMenuBinding menu;

  private HomeItemTopBinding(@NonNull LinearLayout rootView,
      @NonNull HomeViewTopHeaderBinding header, @NonNull HomeViewTopMenuBinding menu) {
    this.rootView = rootView;
    this.header = header;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View, because its concrete type is settled by the nested bind call
      // that follows.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own lookups, so a failure there throws with an id from the header
      // layout, and menu is never looked up.
      HomeViewTopHeaderBinding binding_header = HomeViewTopHeaderBinding.bind(header);

      id = R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      HomeViewTopMenuBinding binding_menu = HomeViewTopMenuBinding.bind(menu);

      return new HomeItemTopBinding((LinearLayout) rootView, binding_header, binding_menu);
    }
    // Only the two ids looked up in this method can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
