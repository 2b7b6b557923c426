/*
 * Binds the wts_popup_divider layout, whose root is a plain View with no children looked up; the
 * binding only carries that view, and both inflate overloads end in bind.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.wts.R;

public final class WtsPopupDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WtsPopupDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsPopupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsPopupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated View itself, which bind stores uncast; attaching it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wts_popup_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsPopupDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the field is typed as View, so a root of any class is accepted.
    return new WtsPopupDividerBinding(rootView);
  }
}
