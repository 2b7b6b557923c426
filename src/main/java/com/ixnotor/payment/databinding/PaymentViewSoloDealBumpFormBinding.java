/*
 * Holds typed references to the children of the payment_view_solo_deal_bump_form layout, rooted at
 * a SoloDealBumpFormView. These include four UdRadioButton options and a nested binding for the
 * embedded payment component. inflate builds the tree and passes its root to bind, and bind can
 * also be called on any existing root of that layout. bind looks up seventeen children in a fixed
 * order, delegates the paymentComponent subtree to PaymentViewPaymentComponentBinding.bind, and
 * throws at the first missing one, so the private constructor only ever receives found views.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdRadioButton;
import com.ixnotor.payment.R;
import com.ixnotor.payment.wts_bump.SoloDealBumpFormView;

/**
 * Fields are final and public, so any holder of the binding can change these views, but none can
 * be replaced after bind.
 */
public final class PaymentViewSoloDealBumpFormBinding implements ViewBinding {
  @NonNull
  private final SoloDealBumpFormView rootView;

  @NonNull
  public final TextView autoBumpCancel;

  @NonNull
  public final LinearLayout autoBumpQuantityLayout;

  @NonNull
  public final TextView currentTimeUTC;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dropBumpQuantity;

  @NonNull
  public final TextView dropDays;

  @NonNull
  public final TextView dropPlace;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final TextView instantBumpDetail;

  @NonNull
  public final UdRadioButton optionInstantBump;

  @NonNull
  public final UdRadioButton optionScheduledBump;

  @NonNull
  public final UdRadioButton optionScheduledBumpDate;

  @NonNull
  public final LinearLayout optionScheduledBumpDateLayout;

  @NonNull
  public final UdRadioButton optionScheduledBumpPosition;

  @NonNull
  public final LinearLayout optionScheduledBumpPositionLayout;

  /**
   * Nested binding for the embedded component; its views are reached through this object, and its
   * root through getRoot().
   */
  @NonNull
  public final PaymentViewPaymentComponentBinding paymentComponent;

  @NonNull
  public final TextView title;

  /**
   * Private and reached only from bind, after all seventeen lookups have returned non-null views.
   */
  private PaymentViewSoloDealBumpFormBinding(@NonNull SoloDealBumpFormView rootView,
      @NonNull TextView autoBumpCancel, @NonNull LinearLayout autoBumpQuantityLayout,
      @NonNull TextView currentTimeUTC, @NonNull TextView description,
      @NonNull TextView dropBumpQuantity, @NonNull TextView dropDays, @NonNull TextView dropPlace,
      @NonNull TextView dropTime, @NonNull TextView instantBumpDetail,
      @NonNull UdRadioButton optionInstantBump, @NonNull UdRadioButton optionScheduledBump,
      @NonNull UdRadioButton optionScheduledBumpDate,
      @NonNull LinearLayout optionScheduledBumpDateLayout,
      @NonNull UdRadioButton optionScheduledBumpPosition,
      @NonNull LinearLayout optionScheduledBumpPositionLayout,
      @NonNull PaymentViewPaymentComponentBinding paymentComponent, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoBumpCancel = autoBumpCancel;
    this.autoBumpQuantityLayout = autoBumpQuantityLayout;
    this.currentTimeUTC = currentTimeUTC;
    this.description = description;
    this.dropBumpQuantity = dropBumpQuantity;
    this.dropDays = dropDays;
    this.dropPlace = dropPlace;
    this.dropTime = dropTime;
    this.instantBumpDetail = instantBumpDetail;
    this.optionInstantBump = optionInstantBump;
    this.optionScheduledBump = optionScheduledBump;
    this.optionScheduledBumpDate = optionScheduledBumpDate;
    this.optionScheduledBumpDateLayout = optionScheduledBumpDateLayout;
    this.optionScheduledBumpPosition = optionScheduledBumpPosition;
    this.optionScheduledBumpPositionLayout = optionScheduledBumpPositionLayout;
    this.paymentComponent = paymentComponent;
    this.title = title;
  }

  @Override
  @NonNull
  public SoloDealBumpFormView getRoot() {
    // Returns the root already cast to SoloDealBumpFormView by bind, narrowing the View type
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static PaymentViewSoloDealBumpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root element are ignored and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewSoloDealBumpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because the inflater would then return parent, and bind
    // needs the layout root itself.
    View root = inflater.inflate(R.layout.payment_view_solo_deal_bump_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true; a null parent here ends in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewSoloDealBumpFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if autoBumpCancel is found but autoBumpQuantityLayout is not, id holds
    // R.id.autoBumpQuantityLayout when the block exits and the fifteen remaining lookups are
    // skipped.
    missingId: {
      id = R.id.autoBumpCancel;
      // A view that has this id but is not a TextView fails the cast on assignment with
      // ClassCastException, not with the missing-view error.
      TextView autoBumpCancel = ViewBindings.findChildViewById(rootView, id);
      if (autoBumpCancel == null) {
        break missingId;
      }

      id = R.id.autoBumpQuantityLayout;
      LinearLayout autoBumpQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoBumpQuantityLayout == null) {
        break missingId;
      }

      id = R.id.currentTimeUTC;
      TextView currentTimeUTC = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeUTC == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dropBumpQuantity;
      TextView dropBumpQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dropBumpQuantity == null) {
        break missingId;
      }

      id = R.id.dropDays;
      TextView dropDays = ViewBindings.findChildViewById(rootView, id);
      if (dropDays == null) {
        break missingId;
      }

      id = R.id.dropPlace;
      TextView dropPlace = ViewBindings.findChildViewById(rootView, id);
      if (dropPlace == null) {
        break missingId;
      }

      id = R.id.dropTime;
      TextView dropTime = ViewBindings.findChildViewById(rootView, id);
      if (dropTime == null) {
        break missingId;
      }

      id = R.id.instantBumpDetail;
      TextView instantBumpDetail = ViewBindings.findChildViewById(rootView, id);
      if (instantBumpDetail == null) {
        break missingId;
      }

      id = R.id.optionInstantBump;
      UdRadioButton optionInstantBump = ViewBindings.findChildViewById(rootView, id);
      if (optionInstantBump == null) {
        break missingId;
      }

      id = R.id.optionScheduledBump;
      UdRadioButton optionScheduledBump = ViewBindings.findChildViewById(rootView, id);
      if (optionScheduledBump == null) {
        break missingId;
      }

      id = R.id.optionScheduledBumpDate;
      UdRadioButton optionScheduledBumpDate = ViewBindings.findChildViewById(rootView, id);
      if (optionScheduledBumpDate == null) {
        break missingId;
      }

      id = R.id.optionScheduledBumpDateLayout;
      LinearLayout optionScheduledBumpDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionScheduledBumpDateLayout == null) {
        break missingId;
      }

      id = R.id.optionScheduledBumpPosition;
      UdRadioButton optionScheduledBumpPosition = ViewBindings.findChildViewById(rootView, id);
      if (optionScheduledBumpPosition == null) {
        break missingId;
      }

      id = R.id.optionScheduledBumpPositionLayout;
      LinearLayout optionScheduledBumpPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionScheduledBumpPositionLayout == null) {
        break missingId;
      }

      id = R.id.paymentComponent;
      // Checked only for presence; the nested bind below verifies its children and casts it to
      // PaymentComponentView.
      View paymentComponent = ViewBindings.findChildViewById(rootView, id);
      if (paymentComponent == null) {
        break missingId;
      }
      // Throws from within the nested call when the component lacks a child, naming that child's
      // id; title is then never checked.
      PaymentViewPaymentComponentBinding binding_paymentComponent = PaymentViewPaymentComponentBinding.bind(paymentComponent);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class is only rejected once every child
      // lookup has succeeded.
      return new PaymentViewSoloDealBumpFormBinding((SoloDealBumpFormView) rootView, autoBumpCancel,
          autoBumpQuantityLayout, currentTimeUTC, description, dropBumpQuantity, dropDays, dropPlace,
          dropTime, instantBumpDetail, optionInstantBump, optionScheduledBump,
          optionScheduledBumpDate, optionScheduledBumpDateLayout, optionScheduledBumpPosition,
          optionScheduledBumpPositionLayout, binding_paymentComponent, title);
    }
    // Turns the stored numeric id into its full resource name for the message. The
    // NullPointerException below is unchecked and propagates out of inflate as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
