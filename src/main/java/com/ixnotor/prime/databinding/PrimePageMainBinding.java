/*
 * Binds the main page layout: two buttons, a floating top layout, a list, a swipe-refresh
 * container and a toolbar, plus the error and progress includes as nested bindings. Callers either
 * inflate through the inflate overloads or pass an existing root to bind. bind checks the children
 * in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has every field set.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.prime.R;

public final class PrimePageMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final UdButton btnNo;

  @NonNull
  public final UdButton btnYes;

  /**
   * Wraps the error include, whose retry button and message are reached as error.btnRetryInitError
   * and error.tvInitError.
   */
  @NonNull
  public final PrimeViewErrorBinding error;

  @NonNull
  public final LinearLayout floatingTopLayout;

  /**
   * Wraps the progress include, whose root view is the LinearProgressIndicator.
   */
  @NonNull
  public final PrimeViewProgressBarBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UdToolbar toolbar;

  private PrimePageMainBinding(@NonNull CoordinatorLayout rootView, @NonNull UdButton btnNo,
      @NonNull UdButton btnYes, @NonNull PrimeViewErrorBinding error,
      @NonNull LinearLayout floatingTopLayout, @NonNull PrimeViewProgressBarBinding progress,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.error = error;
    this.floatingTopLayout = floatingTopLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimePageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimePageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. Adding to the parent is a separate step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prime_page_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimePageMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup share the one throw after it.
    missingId: {
      id = R.id.btnNo;
      UdButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      UdButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Fails inside PrimeViewErrorBinding.bind if the include lacks its own children. That
      // exception propagates from here with the inner id, not this one.
      PrimeViewErrorBinding binding_error = PrimeViewErrorBinding.bind(error);

      id = R.id.floatingTopLayout;
      LinearLayout floatingTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingTopLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PrimeViewProgressBarBinding binding_progress = PrimeViewProgressBarBinding.bind(progress);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root to be a
      // CoordinatorLayout.
      return new PrimePageMainBinding((CoordinatorLayout) rootView, btnNo, btnYes, binding_error,
          floatingTopLayout, binding_progress, recyclerView, swipeRefresh, toolbar);
    }
    // If btnYes is missing, id still holds R.id.btnYes, so the message ends in the
    // package:id/btnYes name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
