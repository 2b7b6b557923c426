/*
 * Binds the products page layout, which nests a form binding from the payment module alongside the
 * page's own error include, swipe-refresh container and toolbar. Both inflate overloads funnel
 * into bind. bind resolves each child by id in turn and builds the instance only when every child
 * is found.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdToolbar;
import com.ixnotor.payment.databinding.PaymentViewPrimeFormBinding;
import com.ixnotor.prime.R;

public final class PrimePageProductsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PrimeViewErrorBinding error;

  /**
   * A binding object from the payment module, created by PaymentViewPrimeFormBinding.bind on the
   * child with this id.
   */
  @NonNull
  public final PaymentViewPrimeFormBinding primeForm;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UdToolbar toolbar;

  private PrimePageProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PrimeViewErrorBinding error, @NonNull PaymentViewPrimeFormBinding primeForm,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull UdToolbar toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.primeForm = primeForm;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimePageProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimePageProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and the optional addView below does the attaching, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.prime_page_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimePageProductsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      PrimeViewErrorBinding binding_error = PrimeViewErrorBinding.bind(error);

      id = R.id.primeForm;
      View primeForm = ViewBindings.findChildViewById(rootView, id);
      if (primeForm == null) {
        break missingId;
      }
      // Whatever PaymentViewPrimeFormBinding.bind throws propagates from here, before swipeRefresh
      // and toolbar are looked up.
      PaymentViewPrimeFormBinding binding_primeForm = PaymentViewPrimeFormBinding.bind(primeForm);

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

      // All four lookups have succeeded at this point. The root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new PrimePageProductsBinding((CoordinatorLayout) rootView, binding_error,
          binding_primeForm, swipeRefresh, toolbar);
    }
    // When a lookup fails, id names it. For example, a layout without a toolbar yields a message
    // ending in package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
