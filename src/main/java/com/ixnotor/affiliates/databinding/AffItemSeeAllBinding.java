/*
 * Binding for aff_item_see_all, a layout consisting of one TextView root and nothing else; getRoot
 * returns that view typed as TextView, and both inflate and bind end in the cast below.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.affiliates.R;

public final class AffItemSeeAllBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AffItemSeeAllBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching, and its need for a non-null
    // parent, is handled by the following check.
    View root = inflater.inflate(R.layout.aff_item_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemSeeAllBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming rootView, since the annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AffItemSeeAllBinding((TextView) rootView);
  }
}
