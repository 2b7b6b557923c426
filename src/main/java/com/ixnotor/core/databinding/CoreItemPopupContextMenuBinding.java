/*
 * Wraps the popup context-menu item layout, whose root is a single TextView. bind has no children
 * to find; it rejects null and casts, and both inflate overloads funnel the inflated root into it.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.R;

public final class CoreItemPopupContextMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CoreItemPopupContextMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemPopupContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemPopupContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so the binding's root is always
    // the TextView, never the parent.
    View root = inflater.inflate(R.layout.core_item_popup_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemPopupContextMenuBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null view is turned into a named
    // NullPointerException here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails this cast with ClassCastException.
    return new CoreItemPopupContextMenuBinding((TextView) rootView);
  }
}
