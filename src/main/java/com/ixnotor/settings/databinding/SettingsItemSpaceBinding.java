/*
 * Binds settings_item_space, whose root is a single Space view with no children to look up.
 * inflate creates it and bind wraps it after a null check.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.settings.R;

public final class SettingsItemSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private SettingsItemSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind receives the Space itself rather than the parent.
    View root = inflater.inflate(R.layout.settings_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSpaceBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at runtime; this check fails fast with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a Space.
    return new SettingsItemSpaceBinding((Space) rootView);
  }
}
