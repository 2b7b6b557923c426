/*
 * Binds the solo deal form layout to typed fields. inflate inflates the layout resource, adds it
 * to a parent if asked, and hands the root to bind. bind looks up each required child by id and
 * builds the binding through the private constructor. The loader and the payment component are
 * wrapped in their own binding types instead of being held as plain views. Callers read the public
 * final fields after construction, and nothing in the class changes them again. If any required id
 * is absent from the inflated tree, bind throws instead of returning a partly filled binding.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.databinding.CoreLayoutInitLoaderBinding;
import com.ixnotor.core.ui.TextField;
import com.ixnotor.payment.R;
import com.ixnotor.payment.wts.SoloDealFormView;

public final class PaymentViewSoloDealFormBinding implements ViewBinding {
  /**
   * Kept private and typed as SoloDealFormView so getRoot returns the concrete form view instead
   * of a plain View; bind casts the root to this type, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final SoloDealFormView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dropActive;

  @NonNull
  public final TextView dropClicks;

  @NonNull
  public final TextView dropNiche;

  @NonNull
  public final TextView dropPrice;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hiddenHint;

  /**
   * Nested binding built from the child found under R.id.initLoaderLayout, so the loader's inner
   * views are reached through this object rather than by searching rootView again.
   */
  @NonNull
  public final CoreLayoutInitLoaderBinding initLoaderLayout;

  @NonNull
  public final TextView labelActive;

  /**
   * Nested binding wrapped around the child found under R.id.paymentComponent, held as a binding
   * rather than as the raw View.
   */
  @NonNull
  public final PaymentViewPaymentComponentBinding paymentComponent;

  @NonNull
  public final TextView savedHint;

  @NonNull
  public final TextField snippet;

  @NonNull
  public final TextView snippetError;

  @NonNull
  public final TextField title;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final TextView tvDeliveryHours;

  /**
   * Private, so instances come only from bind or the inflate overloads, which pass in views
   * already checked for null.
   */
  private PaymentViewSoloDealFormBinding(@NonNull SoloDealFormView rootView,
      @NonNull ConstraintLayout content, @NonNull View divider, @NonNull TextView dropActive,
      @NonNull TextView dropClicks, @NonNull TextView dropNiche, @NonNull TextView dropPrice,
      @NonNull TextView formTitle, @NonNull Guideline guideline, @NonNull TextView hiddenHint,
      @NonNull CoreLayoutInitLoaderBinding initLoaderLayout, @NonNull TextView labelActive,
      @NonNull PaymentViewPaymentComponentBinding paymentComponent, @NonNull TextView savedHint,
      @NonNull TextField snippet, @NonNull TextView snippetError, @NonNull TextField title,
      @NonNull TextView titleError, @NonNull TextView tvDeliveryHours) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.dropActive = dropActive;
    this.dropClicks = dropClicks;
    this.dropNiche = dropNiche;
    this.dropPrice = dropPrice;
    this.formTitle = formTitle;
    this.guideline = guideline;
    this.hiddenHint = hiddenHint;
    this.initLoaderLayout = initLoaderLayout;
    this.labelActive = labelActive;
    this.paymentComponent = paymentComponent;
    this.savedHint = savedHint;
    this.snippet = snippet;
    this.snippetError = snippetError;
    this.title = title;
    this.titleError = titleError;
    this.tvDeliveryHours = tvDeliveryHours;
  }

  @Override
  @NonNull
  public SoloDealFormView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from and the
   * root is left unattached.
   */
  @NonNull
  public static PaymentViewSoloDealFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewSoloDealFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; passing parent still lets the inflater build layout params for that root. Attaching
    // is done by addView instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_view_solo_deal_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, and id is assigned before each lookup, so when a
   * lookup returns null and the block is left, id still names the view that was missing. For
   * example, if every view through dropPrice is present but formTitle is not, the break leaves id
   * set to R.id.formTitle and the exception names that entry.
   */
  @NonNull
  public static PaymentViewSoloDealFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; the normal
    // path returns from inside it.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropActive;
      TextView dropActive = ViewBindings.findChildViewById(rootView, id);
      if (dropActive == null) {
        break missingId;
      }

      id = R.id.dropClicks;
      TextView dropClicks = ViewBindings.findChildViewById(rootView, id);
      if (dropClicks == null) {
        break missingId;
      }

      id = R.id.dropNiche;
      TextView dropNiche = ViewBindings.findChildViewById(rootView, id);
      if (dropNiche == null) {
        break missingId;
      }

      id = R.id.dropPrice;
      TextView dropPrice = ViewBindings.findChildViewById(rootView, id);
      if (dropPrice == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hiddenHint;
      TextView hiddenHint = ViewBindings.findChildViewById(rootView, id);
      if (hiddenHint == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      // The included layout is found as a plain View first and wrapped only afterwards, so a null
      // here is reported under initLoaderLayout itself.
      View initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }
      CoreLayoutInitLoaderBinding binding_initLoaderLayout = CoreLayoutInitLoaderBinding.bind(initLoaderLayout);

      id = R.id.labelActive;
      TextView labelActive = ViewBindings.findChildViewById(rootView, id);
      if (labelActive == null) {
        break missingId;
      }

      id = R.id.paymentComponent;
      View paymentComponent = ViewBindings.findChildViewById(rootView, id);
      if (paymentComponent == null) {
        break missingId;
      }
      PaymentViewPaymentComponentBinding binding_paymentComponent = PaymentViewPaymentComponentBinding.bind(paymentComponent);

      id = R.id.savedHint;
      TextView savedHint = ViewBindings.findChildViewById(rootView, id);
      if (savedHint == null) {
        break missingId;
      }

      id = R.id.snippet;
      TextField snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.snippetError;
      TextView snippetError = ViewBindings.findChildViewById(rootView, id);
      if (snippetError == null) {
        break missingId;
      }

      id = R.id.title;
      TextField title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.tvDeliveryHours;
      TextView tvDeliveryHours = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryHours == null) {
        break missingId;
      }

      // The cast assumes rootView is the form view at the root of the layout; any other root class
      // passes the lookups and fails here with ClassCastException.
      return new PaymentViewSoloDealFormBinding((SoloDealFormView) rootView, content, divider,
          dropActive, dropClicks, dropNiche, dropPrice, formTitle, guideline, hiddenHint,
          binding_initLoaderLayout, labelActive, binding_paymentComponent, savedHint, snippet,
          snippetError, title, titleError, tvDeliveryHours);
    }
    // getResourceName gives the full name of the missing id, which becomes the exception message;
    // this String may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
