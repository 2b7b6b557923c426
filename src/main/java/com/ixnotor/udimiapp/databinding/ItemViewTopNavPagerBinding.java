/*
 * Wraps the top-nav pager item layout, whose root is itself a MaterialToolbar, so the binding
 * holds only that root and looks up no children. inflate creates the tree and passes it to bind,
 * which just checks and casts it.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixnotor.udimiapp.R;

public final class ItemViewTopNavPagerBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  private ItemViewTopNavPagerBinding(@NonNull MaterialToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTopNavPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTopNavPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the toolbar itself, then optionally added to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_view_top_nav_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, bind only validates the argument. Any root that is not a
   * MaterialToolbar throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemViewTopNavPagerBinding bind(@NonNull View rootView) {
    // Explicit runtime check, because the @NonNull annotation is not enforced when the method is
    // called with null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewTopNavPagerBinding((MaterialToolbar) rootView);
  }
}
