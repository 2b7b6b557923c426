/*
 * Binds the wts_item_section layout, whose root is a lone TextView, so the binding holds only that
 * view and bind performs no child lookups.
 */
package com.ixnotor.wts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.wts.R;

public final class WtsItemSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WtsItemSectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the TextView itself rather than parent; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.wts_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsItemSectionBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this guard a null root would reach the constructor;
    // here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WtsItemSectionBinding((TextView) rootView);
  }
}
