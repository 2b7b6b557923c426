/*
 * Binds profile_item_drop_setting, a layout made of a lone TextView root. inflate builds it,
 * optionally attaches it, then bind null-checks and casts it, so getRoot returns that TextView
 * typed.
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

public final class ProfileItemDropSettingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProfileItemDropSettingBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemDropSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemDropSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_drop_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemDropSettingBinding bind(@NonNull View rootView) {
    // A null root stops here with the message "rootView" instead of yielding a binding with no
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; a layout whose root is any other view type fails with a
    // ClassCastException.
    return new ProfileItemDropSettingBinding((TextView) rootView);
  }
}
