/*
 * Wraps the payment_view_general_payment_component layout, whose root is a PaymentComponentView.
 * The root holds three payment options, each a ConstraintLayout container with a UdButton, plus
 * price, description, error, loader and divider views. inflate builds the tree and passes its root
 * to bind, which resolves all twenty children in a fixed order and throws naming the first id it
 * cannot find. Only a complete tree yields a binding, and every field is final, so each reference
 * is non-null and fixed for the binding's life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.ui.UdButton;
import com.ixnotor.core.ui.UdLoaderLayout;
import com.ixnotor.core.ui.UdLoaderView;
import com.ixnotor.payment.R;
import com.ixnotor.payment.component.PaymentComponentView;

public final class PaymentViewGeneralPaymentComponentBinding implements ViewBinding {
  /**
   * Typed as PaymentComponentView so getRoot hands callers the custom root without a cast; the
   * cast in bind is what enforces that type.
   */
  @NonNull
  private final PaymentComponentView rootView;

  @NonNull
  public final TextView balanceLogo;

  /**
   * The three UdButton fields are found by id like any other view. A view with one of these ids
   * but an unrelated class fails the assignment in bind with ClassCastException.
   */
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

  /**
   * content here is a CardView, unlike the content views of the same name in the other payment
   * layouts.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView description;

  /**
   * divider is typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView infoText;

  /**
   * initLoaderLayout and loaderView are separate required children; bind fails if either id is
   * absent, even when the other is present.
   */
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
   * The constructor only stores references; all checks happen in bind, its sole caller.
   */
  private PaymentViewGeneralPaymentComponentBinding(@NonNull PaymentComponentView rootView,
      @NonNull TextView balanceLogo, @NonNull UdButton btnBalance, @NonNull UdButton btnPayWithCard,
      @NonNull UdButton btnPayWithPaypal, @NonNull LinearLayout buttons, @NonNull TextView cardLogo,
      @NonNull ConstraintLayout containerPayWithBalance,
      @NonNull ConstraintLayout containerPayWithCard,
      @NonNull ConstraintLayout containerPayWithPaypal, @NonNull CardView content,
      @NonNull TextView description, @NonNull View divider, @NonNull TextView errorMessage,
      @NonNull TextView infoText, @NonNull UdLoaderLayout initLoaderLayout,
      @NonNull UdLoaderView loaderView, @NonNull ImageView paypalLogo, @NonNull TextView price,
      @NonNull TextView priceDetail, @NonNull TextView restriction) {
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
    this.description = description;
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

  @Override
  @NonNull
  public PaymentComponentView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewGeneralPaymentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes are
    // discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewGeneralPaymentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.payment_view_general_payment_component, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewGeneralPaymentComponentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order from balanceLogo to restriction. If the first nineteen are found
    // and restriction is not, id equals R.id.restriction at the break, so restriction is the view
    // named. An early miss such as btnBalance stops the search, so later ids are not checked even
    // if they are also missing.
    missingId: {
      id = R.id.balanceLogo;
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

      // content is looked up only among the views below this root, so other layouts that reuse the
      // content id with different view classes do not interfere.
      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // The cast requires the root passed to bind to be a PaymentComponentView; a root of another
      // class throws ClassCastException even when every child was found.
      return new PaymentViewGeneralPaymentComponentBinding((PaymentComponentView) rootView,
          balanceLogo, btnBalance, btnPayWithCard, btnPayWithPaypal, buttons, cardLogo,
          containerPayWithBalance, containerPayWithCard, containerPayWithPaypal, content,
          description, divider, errorMessage, infoText, initLoaderLayout, loaderView, paypalLogo,
          price, priceDetail, restriction);
    }
    // Turns the id of the failed lookup into its full resource name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
