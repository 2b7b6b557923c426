/*
 * Binds settings_item_action, a layout whose root is a UdButton with no child views tracked, so
 * the binding is just that button. bind skips id lookups entirely and only checks the view for
 * null before casting it.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.settings.R;

public final class SettingsItemActionBinding implements ViewBinding {
  @NonNull
  private final UdButton rootView;

  private SettingsItemActionBinding(@NonNull UdButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UdButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemActionBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null root is the only failure reported by name; a root that
    // is not a UdButton fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsItemActionBinding((UdButton) rootView);
  }
}
