/*
 * Binds the error block, a LinearLayout holding a retry button and an error message. The page
 * bindings call bind on their included error view, so a failure here surfaces through their bind
 * calls as well. bind looks up the button before the text and returns an instance only when both
 * are found.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.prime.R;

public final class PrimeViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UdButton btnRetryInitError;

  @NonNull
  public final TextView tvInitError;

  private PrimeViewErrorBinding(@NonNull LinearLayout rootView,
      @NonNull UdButton btnRetryInitError, @NonNull TextView tvInitError) {
    this.rootView = rootView;
    this.btnRetryInitError = btnRetryInitError;
    this.tvInitError = tvInitError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prime_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeViewErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnRetryInitError;
      UdButton btnRetryInitError = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryInitError == null) {
        break missingId;
      }

      id = R.id.tvInitError;
      TextView tvInitError = ViewBindings.findChildViewById(rootView, id);
      if (tvInitError == null) {
        break missingId;
      }

      // The cast needs the block's root to be a LinearLayout. A page whose error include has
      // another root fails here with ClassCastException.
      return new PrimeViewErrorBinding((LinearLayout) rootView, btnRetryInitError, tvInitError);
    }
    // When this runs inside a page's bind, the message names the inner view, for example
    // package:id/tvInitError, not the page's error id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
