/*
 * Holds typed references to the views of the promoted_fragment layout, whose root is a
 * ConstraintLayout, including a nested binding for the included promoted item form. inflate
 * creates the layout and hands it to bind. bind looks up each required child by id in turn and
 * either builds the binding or throws, naming the first view that is missing.
 */
package com.ixnotor.promoted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.payment.databinding.PaymentViewPromotedFormBinding;
import com.ixnotor.promoted.R;

public final class PromotedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UdButton btnRetryInitError;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Held through the included layout's own binding rather than as a plain view.
   */
  @NonNull
  public final PaymentViewPromotedFormBinding promotedItemForm;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final UdToolbar toolbar;

  @NonNull
  public final TextView tvInitError;

  private PromotedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull UdButton btnRetryInitError, @NonNull LinearLayout errorContainer,
      @NonNull LinearProgressIndicator progress,
      @NonNull PaymentViewPromotedFormBinding promotedItemForm,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull UdToolbar toolbar,
      @NonNull TextView tvInitError) {
    this.rootView = rootView;
    this.btnRetryInitError = btnRetryInitError;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.promotedItemForm = promotedItemForm;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvInitError = tvInitError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only supplies layout params. Attaching
    // happens below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.promoted_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotedFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Leaving this labeled block early with break skips the return and reaches the throw, with id
    // still naming the lookup that failed. If btnRetryInitError is found but errorContainer is
    // not, the message names errorContainer.
    missingId: {
      id = R.id.btnRetryInitError;
      UdButton btnRetryInitError = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryInitError == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promotedItemForm;
      View promotedItemForm = ViewBindings.findChildViewById(rootView, id);
      if (promotedItemForm == null) {
        break missingId;
      }
      // Only the included root is found here; its children are resolved by
      // PaymentViewPromotedFormBinding.bind.
      PaymentViewPromotedFormBinding promotedItemFormBinding = PaymentViewPromotedFormBinding.bind(promotedItemForm);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UdToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInitError;
      TextView tvInitError = ViewBindings.findChildViewById(rootView, id);
      if (tvInitError == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PromotedFragmentBinding((ConstraintLayout) rootView, btnRetryInitError,
          errorContainer, progress, promotedItemFormBinding, swipeRefreshLayout, toolbar, tvInitError);
    }
    // getResourceName turns the int id into its package:type/name form, so the error message can
    // be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
