/*
 * Wraps an aff_item_section_header layout whose root is itself a TextView, so there are no
 * children to look up and the root is the only reference held; inflate delegates to bind, which
 * checks for null and casts.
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

public final class AffItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AffItemSectionHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aff_item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException, since the @NonNull annotation is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new AffItemSectionHeaderBinding((TextView) rootView);
  }
}
