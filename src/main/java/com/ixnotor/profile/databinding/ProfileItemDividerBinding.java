/*
 * Wraps the profile_item_divider layout, whose root view is itself the divider. bind does no child
 * lookup; it stores the same View in both rootView and divider, so the two fields always refer to
 * one object.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.profile.R;

public final class ProfileItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ProfileItemDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemDividerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with the message "rootView", instead of
    // being stored silently, since no lookup would otherwise touch the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // divider aliases the root, so a change to either one, such as visibility, is a change to
    // both; ProfileItemLatestBuyBinding passes its sectionDivider view in here.
    View divider = rootView;

    return new ProfileItemDividerBinding(rootView, divider);
  }
}
