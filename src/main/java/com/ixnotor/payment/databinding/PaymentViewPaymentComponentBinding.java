/*
 * Collects typed references to every named child of the payment_view_payment_component layout,
 * whose root is a PaymentComponentView. Both inflate overloads turn the layout into a view tree
 * and hand its root to bind, and callers that already hold a root can call bind directly. bind
 * looks each child up by id and throws as soon as one is absent, so any binding it returns has all
 * of its view fields set. The prime, promoted and solo deal bump form bindings call this bind on
 * their own paymentComponent child, so a failure here also aborts binding those forms.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.payment.R;
import com.ixnotor.payment.component.PaymentComponentView;

/**
 * Instances can only come from bind, because the constructor is private. The fields are final, so
 * a binding keeps pointing at the views found when it was made.
 */
public final class PaymentViewPaymentComponentBinding implements ViewBinding {
  @NonNull
  private final PaymentComponentView rootView;

  @NonNull
  public final TextView balanceLogo;

  @NonNull
  public final UdButton btnBalance;

  @NonNull
  public final UdButton btnPayWithCard;

  @NonNull
  public final UdButton btnPayWithPaypal;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView cardLogo;

  @NonNull
  public final ConstraintLayout containerPayWithBalance;

  @NonNull
  public final ConstraintLayout containerPayWithCard;

  @NonNull
  public final ConstraintLayout containerPayWithPaypal;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final UdLoaderLayout initLoaderLayout;

  @NonNull
  public final UdLoaderView loaderView;

  @NonNull
  public final ImageView paypalLogo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final TextView restriction;

  /**
   * Only bind calls this, after every lookup has succeeded, which keeps the NonNull annotations on
   * the fields true.
   */
  private PaymentViewPaymentComponentBinding(@NonNull PaymentComponentView rootView,
      @NonNull TextView balanceLogo, @NonNull UdButton btnBalance,
      @NonNull UdButton btnPayWithCard, @NonNull UdButton btnPayWithPaypal,
      @NonNull LinearLayout buttons, @NonNull TextView cardLogo,
      @NonNull ConstraintLayout containerPayWithBalance,
      @NonNull ConstraintLayout containerPayWithCard,
      @NonNull ConstraintLayout containerPayWithPaypal, @NonNull ConstraintLayout content,
      @NonNull View divider, @NonNull TextView errorMessage, @NonNull TextView infoText,
      @NonNull UdLoaderLayout initLoaderLayout, @NonNull UdLoaderView loaderView,
      @NonNull ImageView paypalLogo, @NonNull TextView price, @NonNull TextView priceDetail,
      @NonNull TextView restriction) {
    this.rootView = rootView;
    this.balanceLogo = balanceLogo;
    this.btnBalance = btnBalance;
    this.btnPayWithCard = btnPayWithCard;
    this.btnPayWithPaypal = btnPayWithPaypal;
    this.buttons = buttons;
    this.cardLogo = cardLogo;
    this.containerPayWithBalance = containerPayWithBalance;
    this.containerPayWithCard = containerPayWithCard;
    this.containerPayWithPaypal = containerPayWithPaypal;
    this.content = content;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.infoText = infoText;
    this.initLoaderLayout = initLoaderLayout;
    this.loaderView = loaderView;
    this.paypalLogo = paypalLogo;
    this.price = price;
    this.priceDetail = priceDetail;
    this.restriction = restriction;
  }

  /**
   * Narrows ViewBinding's View return type to PaymentComponentView, so callers reach the custom
   * root without a cast.
   */
  @Override
  @NonNull
  public PaymentComponentView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewPaymentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewPaymentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is left to the explicit
    // addView below, because inflating with attach set to true would return the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.payment_view_payment_component, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewPaymentComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that failed. For
    // example, if balanceLogo and btnBalance are found but btnPayWithCard is not, id holds
    // R.id.btnPayWithCard and the remaining sixteen lookups never run.
    missingId: {
      id = R.id.balanceLogo;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast to the local's type on assignment, so a view with the right id but another
      // class throws ClassCastException instead of reaching the missing-view error.
      TextView balanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (balanceLogo == null) {
        break missingId;
      }

      id = R.id.btnBalance;
      UdButton btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btnPayWithCard;
      UdButton btnPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithCard == null) {
        break missingId;
      }

      id = R.id.btnPayWithPaypal;
      UdButton btnPayWithPaypal = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithPaypal == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cardLogo;
      TextView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.containerPayWithBalance;
      ConstraintLayout containerPayWithBalance = ViewBindings.findChildViewById(rootView, id);
      if (containerPayWithBalance == null) {
        break missingId;
      }

      id = R.id.containerPayWithCard;
      ConstraintLayout containerPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (containerPayWithCard == null) {
        break missingId;
      }

      id = R.id.containerPayWithPaypal;
      ConstraintLayout containerPayWithPaypal = ViewBindings.findChildViewById(rootView, id);
      if (containerPayWithPaypal == null) {
        break missingId;
      }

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

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.initLoaderLayout;
      UdLoaderLayout initLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLoaderLayout == null) {
        break missingId;
      }

      id = R.id.loaderView;
      UdLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.paypalLogo;
      ImageView paypalLogo = ViewBindings.findChildViewById(rootView, id);
      if (paypalLogo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.restriction;
      TextView restriction = ViewBindings.findChildViewById(rootView, id);
      if (restriction == null) {
        break missingId;
      }

      // The root itself is never looked up by id. It is cast here, so a root that is not a
      // PaymentComponentView throws ClassCastException only after every child was found.
      return new PaymentViewPaymentComponentBinding((PaymentComponentView) rootView, balanceLogo,
          btnBalance, btnPayWithCard, btnPayWithPaypal, buttons, cardLogo,
          containerPayWithBalance, containerPayWithCard, containerPayWithPaypal, content, divider,
          errorMessage, infoText, initLoaderLayout, loaderView, paypalLogo, price, priceDetail,
          restriction);
    }
    // getResourceName expands the numeric id into its package, type and entry name. In the example
    // above, the message ends in id/btnPayWithCard.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers that want to recover must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
