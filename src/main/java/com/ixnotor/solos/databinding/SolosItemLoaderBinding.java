/*
 * Wraps the loader item layout, whose root is a UdLoaderLayout with no child views referenced, so
 * the binding exposes only its root. inflate builds the layout and hands it to bind, which checks
 * for null and casts.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.solos.R;

public final class SolosItemLoaderBinding implements ViewBinding {
  @NonNull
  private final UdLoaderLayout rootView;

  private SolosItemLoaderBinding(@NonNull UdLoaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UdLoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false; a true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.solos_item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SolosItemLoaderBinding((UdLoaderLayout) rootView);
  }
}
