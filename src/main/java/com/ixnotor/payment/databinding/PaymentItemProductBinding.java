/*
 * Wraps the payment_item_product layout: a CardView root holding title, amount and discount texts,
 * an ImageView named checkBox and a LinearLayout content area. inflate builds the card and defers
 * to bind, which finds the five children by id in a fixed order and throws naming the first one
 * that is absent. A complete tree yields a binding whose view references are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.payment.R;

public final class PaymentItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView title;

  private PaymentItemProductBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ImageView checkBox, @NonNull LinearLayout content, @NonNull TextView discount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkBox = checkBox;
    this.content = content;
    this.discount = discount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent only shapes the card's layout params here. The card joins the parent only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.payment_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups go amount, checkBox, content, discount, title. With the first three present and
    // discount missing, id is R.id.discount at the break, and title is never searched.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // Declared as ImageView, so a view with this id but an unrelated class throws
      // ClassCastException on assignment instead of being reported as missing.
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PaymentItemProductBinding((CardView) rootView, amount, checkBox, content, discount,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
