/*
 * Wraps the root of the core_popup_divider layout, which exposes no child views, so the binding
 * carries only its root. inflate creates the layout detached and optionally adds it to parent, and
 * bind simply wraps whatever view it receives.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.R;

public final class CorePopupDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CorePopupDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePopupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePopupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_popup_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePopupDividerBinding bind(@NonNull View rootView) {
    // This null check is the only validation. With no child lookups, bind accepts a view of any
    // type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CorePopupDividerBinding(rootView);
  }
}
