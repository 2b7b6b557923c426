/*
 * Wraps the aff_item_empty layout, whose root is a single Space view with no children, so the
 * binding holds just that root.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.affiliates.R;

public final class AffItemEmptyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private AffItemEmptyBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the root is attached through addView when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aff_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a null root from becoming a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AffItemEmptyBinding((Space) rootView);
  }
}
