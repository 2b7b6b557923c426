/*
 * Gives typed access to the LinearLayout root of the view_bottom_divider layout. It holds no child
 * references, so bind only checks and casts the root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ViewBottomDividerBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ViewBottomDividerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBottomDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBottomDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the check below, so a null parent is accepted when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.view_bottom_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBottomDividerBinding bind(View rootView) {
    if (rootView == null) {
      // Without this check a null view would pass the cast and be stored, because casting null
      // never fails.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ViewBottomDividerBinding((LinearLayout) rootView);
  }
}
