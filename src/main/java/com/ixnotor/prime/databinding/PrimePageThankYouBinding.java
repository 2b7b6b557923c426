/*
 * Binds the thank-you page layout: a list, swipe-refresh container and toolbar, with the error and
 * progress includes wrapped in their own bindings. inflate builds the view tree and hands it to
 * bind, or a caller passes an existing root to bind directly. bind looks up each child in a fixed
 * order and builds the instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.prime.R;

public final class PrimePageThankYouBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PrimeViewErrorBinding error;

  /**
   * A nested binding whose getRoot and progressBar fields both refer to the same indicator view.
   */
  @NonNull
  public final PrimeViewProgressBarBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UdToolbar toolbar;

  private PrimePageThankYouBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PrimeViewErrorBinding error, @NonNull PrimeViewProgressBarBinding progress,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.error = error;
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
  public static PrimePageThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimePageThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and leaves attaching to the addView below. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.prime_page_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimePageThankYouBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      PrimeViewErrorBinding binding_error = PrimeViewErrorBinding.bind(error);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // PrimeViewProgressBarBinding.bind does no id lookup; it casts this child and throws
      // ClassCastException if the child is not a LinearProgressIndicator.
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

      // Runs only after the five lookups succeed, with the root cast to CoordinatorLayout.
      return new PrimePageThankYouBinding((CoordinatorLayout) rootView, binding_error,
          binding_progress, recyclerView, swipeRefresh, toolbar);
    }
    // If both recyclerView and toolbar are missing, only recyclerView is named, because the block
    // is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
