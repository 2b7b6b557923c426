/*
 * Binds the wts_item_create_post layout, whose root is itself a TextView with no child lookups, so
 * the binding holds just that view and both inflate overloads funnel into bind.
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

public final class WtsItemCreatePostBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WtsItemCreatePostBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsItemCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsItemCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated TextView itself; attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.wts_item_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsItemCreatePostBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so this guard is what turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new WtsItemCreatePostBinding((TextView) rootView);
  }
}
