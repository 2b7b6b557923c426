/*
 * Binds the help_fragment layout, whose root is a UdPageRendererLayout, and exposes only that
 * root. There are no child views to look up, so bind only null-checks and casts the view it is
 * given.
 */
package com.ixnotor.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.page_browser.UdPageRendererLayout;
import com.ixnotor.help.R;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final UdPageRendererLayout rootView;

  private HelpFragmentBinding(@NonNull UdPageRendererLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UdPageRendererLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind always gets the UdPageRendererLayout. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a UdPageRendererLayout.
    return new HelpFragmentBinding((UdPageRendererLayout) rootView);
  }
}
