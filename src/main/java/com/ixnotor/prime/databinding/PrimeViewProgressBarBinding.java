/*
 * Binds a layout whose root view is itself a LinearProgressIndicator. Unlike the other bindings
 * here, bind makes no child lookup: it casts the root and exposes it both as the root and as
 * progressBar. Page bindings call bind on their included progress view.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.prime.R;

public final class PrimeViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearProgressIndicator rootView;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  private PrimeViewProgressBarBinding(@NonNull LinearProgressIndicator rootView,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prime_view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeViewProgressBarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null root into an immediate
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type. No id is checked, so the
    // view's id does not matter here.
    LinearProgressIndicator progressBar = (LinearProgressIndicator) rootView;

    return new PrimeViewProgressBarBinding((LinearProgressIndicator) rootView, progressBar);
  }
}
