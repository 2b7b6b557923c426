/*
 * Holds typed references to the children of the payment_view_prime_form layout, rooted at a
 * PrimeFormView. The embedded payment component is exposed as its own nested binding. inflate
 * builds the tree and passes its root to bind, which checks four children in order and delegates
 * the paymentComponent subtree to PaymentViewPaymentComponentBinding.bind.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.payment.R;
import com.ixnotor.payment.prime.PrimeFormView;

public final class PaymentViewPrimeFormBinding implements ViewBinding {
  @NonNull
  private final PrimeFormView rootView;

  @NonNull
  public final TextView isDiscount;

  @NonNull
  public final UdLoaderLayout loaderLayout;

  /**
   * A nested binding rather than a view; its root is reached through paymentComponent.getRoot().
   */
  @NonNull
  public final PaymentViewPaymentComponentBinding paymentComponent;

  @NonNull
  public final RecyclerView productRecyclerView;

  private PaymentViewPrimeFormBinding(@NonNull PrimeFormView rootView, @NonNull TextView isDiscount,
      @NonNull UdLoaderLayout loaderLayout,
      @NonNull PaymentViewPaymentComponentBinding paymentComponent,
      @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.isDiscount = isDiscount;
    this.loaderLayout = loaderLayout;
    this.paymentComponent = paymentComponent;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public PrimeFormView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewPrimeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewPrimeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; addView below performs any
    // requested attachment.
    View root = inflater.inflate(R.layout.payment_view_prime_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewPrimeFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.isDiscount;
      TextView isDiscount = ViewBindings.findChildViewById(rootView, id);
      if (isDiscount == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      UdLoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.paymentComponent;
      // Fetched as a plain View because the nested bind does its own typing and casts it to
      // PaymentComponentView.
      View paymentComponent = ViewBindings.findChildViewById(rootView, id);
      if (paymentComponent == null) {
        break missingId;
      }
      // If the embedded component lacks one of its own children, the nested bind throws with that
      // child's id. The error then never names paymentComponent, and productRecyclerView is not
      // checked.
      PaymentViewPaymentComponentBinding binding_paymentComponent = PaymentViewPaymentComponentBinding.bind(paymentComponent);

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      return new PaymentViewPrimeFormBinding((PrimeFormView) rootView, isDiscount, loaderLayout,
          binding_paymentComponent, productRecyclerView);
    }
    // For example, with isDiscount and loaderLayout present but paymentComponent absent, id still
    // holds R.id.paymentComponent and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
