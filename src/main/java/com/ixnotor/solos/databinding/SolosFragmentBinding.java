/*
 * Wraps the solos_fragment layout, whose root is a UdPageRendererLayout, with no child views to
 * look up. inflate creates the root and bind only checks it for null and casts it.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.page_browser.UdPageRendererLayout;
import com.ixnotor.solos.R;

public final class SolosFragmentBinding implements ViewBinding {
  @NonNull
  private final UdPageRendererLayout rootView;

  private SolosFragmentBinding(@NonNull UdPageRendererLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UdPageRendererLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solos_fragment, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this explicit check is what stops a binding with a null
    // root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new SolosFragmentBinding((UdPageRendererLayout) rootView);
  }
}
