/*
 * Wraps the drop-down item layout, whose root is itself a single TextView. There are no child
 * lookups: bind only checks and casts the view it is given, and inflate feeds it the freshly
 * inflated root.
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

public final class CoreItemDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CoreItemDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.core_item_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemDropBinding bind(@NonNull View rootView) {
    // The explicit check covers callers that ignore @NonNull, since that annotation is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new CoreItemDropBinding((TextView) rootView);
  }
}
