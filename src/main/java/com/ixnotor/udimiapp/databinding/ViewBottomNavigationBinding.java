/*
 * Gives typed access to the LinearLayout root of the view_bottom_navigation layout. The binding
 * comes from inflating the layout or from wrapping an existing view. No child views are looked up.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ViewBottomNavigationBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ViewBottomNavigationBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBottomNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; it may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBottomNavigationBinding bind(View rootView) {
    if (rootView == null) {
      // Needed because casting null succeeds, so a null view would otherwise be stored silently.
      throw new NullPointerException("rootView");
    }

    return new ViewBottomNavigationBinding((LinearLayout) rootView);
  }
}
