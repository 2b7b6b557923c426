/*
 * Wraps the temp layout, whose root is a ConstraintLayout. The binding keeps only that root and
 * resolves no children, so bind reduces to a null check and a cast, and both inflate overloads end
 * there.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class LayoutTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutTempBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the ConstraintLayout root. It is added to parent only
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTempBinding bind(@NonNull View rootView) {
    // Runtime guard for a null argument, which the @NonNull annotation does not prevent.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new LayoutTempBinding((ConstraintLayout) rootView);
  }
}
