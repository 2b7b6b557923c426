/*
 * Wraps a toolbar layout whose root is itself the UdToolbar, so the root and the toolbar field
 * hold the same view. inflate builds the view and passes it to bind, which wraps an existing view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.udimiapp.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final UdToolbar rootView;

  @NonNull
  public final UdToolbar toolbar;

  private LayoutToolbarBinding(@NonNull UdToolbar rootView, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public UdToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params. The
    // view is then added only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the toolbar; a root of any other type fails
    // this cast with ClassCastException.
    UdToolbar toolbar = (UdToolbar) rootView;

    return new LayoutToolbarBinding((UdToolbar) rootView, toolbar);
  }
}
