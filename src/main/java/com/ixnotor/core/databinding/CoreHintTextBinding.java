/*
 * Wraps the hint text layout, whose whole tree is one LineBreakTextView, so the binding holds only
 * that root. inflate builds it and passes it to bind, which checks the root for null and casts it.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.core.R;
import com.ixnotor.core.ui.LineBreakTextView;

public final class CoreHintTextBinding implements ViewBinding {
  @NonNull
  private final LineBreakTextView rootView;

  private CoreHintTextBinding(@NonNull LineBreakTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LineBreakTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.core_hint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreHintTextBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and casting null does not throw, so this check stops
    // a null root from producing an empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails with ClassCastException.
    return new CoreHintTextBinding((LineBreakTextView) rootView);
  }
}
