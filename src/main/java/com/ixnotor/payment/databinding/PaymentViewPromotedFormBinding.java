/*
 * Holds typed references to the children of the payment_view_promoted_form layout, rooted at a
 * PromotedFormView, plus a nested binding for its embedded payment component. Callers get an
 * instance from inflate, which builds the tree and forwards its root, or from bind on an existing
 * root. bind checks thirteen children in a fixed order and hands the paymentComponent subtree to
 * PaymentViewPaymentComponentBinding.bind. It throws on the first child it cannot find, so a
 * returned binding is fully populated.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.payment.R;
import com.ixnotor.payment.promoted.PromotedFormView;

public final class PaymentViewPromotedFormBinding implements ViewBinding {
  @NonNull
  private final PromotedFormView rootView;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing, yet it must still be
   * present in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dropWeeks;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView labelBuyPromoted;

  @NonNull
  public final TextView labelExpireDate;

  @NonNull
  public final TextView labelPromoted;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final UdLoaderLayout loaderLayout;

  /**
   * Built by calling the payment component's own bind, so every child that binding requires must
   * also exist inside this form.
   */
  @NonNull
  public final PaymentViewPaymentComponentBinding paymentComponent;

  @NonNull
  public final TextView promoted;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * found non-null.
   */
  private PaymentViewPromotedFormBinding(@NonNull PromotedFormView rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout content, @NonNull TextView dropWeeks,
      @NonNull TextView expireDate, @NonNull TextView labelBuyPromoted,
      @NonNull TextView labelExpireDate, @NonNull TextView labelPromoted,
      @NonNull TextView labelStatus, @NonNull UdLoaderLayout loaderLayout,
      @NonNull PaymentViewPaymentComponentBinding paymentComponent, @NonNull TextView promoted,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.content = content;
    this.dropWeeks = dropWeeks;
    this.expireDate = expireDate;
    this.labelBuyPromoted = labelBuyPromoted;
    this.labelExpireDate = labelExpireDate;
    this.labelPromoted = labelPromoted;
    this.labelStatus = labelStatus;
    this.loaderLayout = loaderLayout;
    this.paymentComponent = paymentComponent;
    this.promoted = promoted;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public PromotedFormView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewPromotedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewPromotedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent. A request
    // to attach is honoured by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.payment_view_promoted_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewPromotedFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if barrier, content and dropWeeks are found but expireDate is absent, the block
    // exits with id equal to R.id.expireDate and the nine later lookups are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dropWeeks;
      TextView dropWeeks = ViewBindings.findChildViewById(rootView, id);
      if (dropWeeks == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.labelBuyPromoted;
      TextView labelBuyPromoted = ViewBindings.findChildViewById(rootView, id);
      if (labelBuyPromoted == null) {
        break missingId;
      }

      id = R.id.labelExpireDate;
      TextView labelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (labelExpireDate == null) {
        break missingId;
      }

      id = R.id.labelPromoted;
      TextView labelPromoted = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoted == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      UdLoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.paymentComponent;
      // Only presence is checked here; the type check happens when the nested bind casts this view
      // to PaymentComponentView.
      View paymentComponent = ViewBindings.findChildViewById(rootView, id);
      if (paymentComponent == null) {
        break missingId;
      }
      // A nested failure throws from inside this call, so its message names the component's
      // missing child and the promoted, status and title lookups never run.
      PaymentViewPaymentComponentBinding binding_paymentComponent = PaymentViewPaymentComponentBinding.bind(paymentComponent);

      id = R.id.promoted;
      TextView promoted = ViewBindings.findChildViewById(rootView, id);
      if (promoted == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root last means a wrong root class is reported as ClassCastException only
      // after all children were found.
      return new PaymentViewPromotedFormBinding((PromotedFormView) rootView, barrier, content,
          dropWeeks, expireDate, labelBuyPromoted, labelExpireDate, labelPromoted, labelStatus,
          loaderLayout, binding_paymentComponent, promoted, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
