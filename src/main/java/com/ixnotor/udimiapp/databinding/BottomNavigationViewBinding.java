/*
 * Wraps the bottom_navigation_view layout, whose binding exposes only its LinearLayout root and no
 * child views. Both inflate overloads build the tree and pass it to bind, which just checks and
 * casts the root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class BottomNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomNavigationViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to resolve, the only failure cases are a null root and a root of the wrong
   * type.
   */
  @NonNull
  public static BottomNavigationViewBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root a NullPointerException whose message is rootView,
    // instead of a failure deeper in the code.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new BottomNavigationViewBinding((LinearLayout) rootView);
  }
}
