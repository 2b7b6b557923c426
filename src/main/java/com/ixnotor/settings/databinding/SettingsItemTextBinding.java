/*
 * Wraps a layout whose root is a lone TextView and returns it, typed, from getRoot. Both inflate
 * overloads end in bind, which only null-checks and casts, since there are no child views to look
 * up.
 */
package com.ixnotor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.settings.R;

public final class SettingsItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SettingsItemTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params. The manual
    // addView after it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsItemTextBinding((TextView) rootView);
  }
}
