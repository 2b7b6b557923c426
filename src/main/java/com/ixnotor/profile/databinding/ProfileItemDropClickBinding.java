/*
 * Binds profile_item_drop_click, a layout that is nothing but a TextView root. The binding has no
 * child fields, and getRoot returns that TextView already typed, so callers skip the cast.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.profile.R;

public final class ProfileItemDropClickBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProfileItemDropClickBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemDropClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemDropClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_drop_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemDropClickBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than surfacing later as a bare
    // null in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; a layout whose root is any other view fails with a
    // ClassCastException.
    return new ProfileItemDropClickBinding((TextView) rootView);
  }
}
