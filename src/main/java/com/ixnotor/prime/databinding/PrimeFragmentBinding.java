/*
 * Wraps a layout whose root is a UdPageRendererLayout and which exposes no child views, so bind
 * only checks and casts the root instead of looking anything up. inflate adds the inflated root to
 * a parent when asked and then calls bind.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.page_browser.UdPageRendererLayout;
import com.ixnotor.prime.R;

public final class PrimeFragmentBinding implements ViewBinding {
  @NonNull
  private final UdPageRendererLayout rootView;

  private PrimeFragmentBinding(@NonNull UdPageRendererLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UdPageRendererLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prime_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeFragmentBinding bind(@NonNull View rootView) {
    // Explicit check because there are no child lookups that would otherwise fail on a null root;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrimeFragmentBinding((UdPageRendererLayout) rootView);
  }
}
