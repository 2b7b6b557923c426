/*
 * Wraps the item_prime_subscription layout in a typed holder for its CardView root and four
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind, which can also
 * wrap a tree inflated elsewhere. bind checks the discount, period, price and priceOto views in
 * that order. It throws for the first one it cannot find, so a returned holder never has an unset
 * field. The final fields are set once in the private constructor.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemPrimeSubscriptionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its CardView type, so callers can reach card-specific
   * methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewSubscriptionDiscount;

  @NonNull
  public final TextView textViewSubscriptionPeriod;

  @NonNull
  public final TextView textViewSubscriptionPrice;

  @NonNull
  public final TextView textViewSubscriptionPriceOto;

  private ItemPrimeSubscriptionBinding(@NonNull CardView rootView,
      @NonNull TextView textViewSubscriptionDiscount, @NonNull TextView textViewSubscriptionPeriod,
      @NonNull TextView textViewSubscriptionPrice, @NonNull TextView textViewSubscriptionPriceOto) {
    this.rootView = rootView;
    this.textViewSubscriptionDiscount = textViewSubscriptionDiscount;
    this.textViewSubscriptionPeriod = textViewSubscriptionPeriod;
    this.textViewSubscriptionPrice = textViewSubscriptionPrice;
    this.textViewSubscriptionPriceOto = textViewSubscriptionPriceOto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout params from a container and is returned unattached;
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent, when given, only shapes layout params;
    // addView below attaches it and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_prime_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimeSubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.textViewSubscriptionDiscount;
      // Assigned to a TextView local, so a view found under this id but of a non-TextView class
      // fails with ClassCastException rather than the missing-view message.
      TextView textViewSubscriptionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionDiscount == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionPeriod;
      TextView textViewSubscriptionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPeriod == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionPrice;
      TextView textViewSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionPriceOto;
      TextView textViewSubscriptionPriceOto = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPriceOto == null) {
        break missingId;
      }

      // All four lookups passed; the root itself must be a CardView or the cast throws
      // ClassCastException.
      return new ItemPrimeSubscriptionBinding((CardView) rootView, textViewSubscriptionDiscount,
          textViewSubscriptionPeriod, textViewSubscriptionPrice, textViewSubscriptionPriceOto);
    }
    // id still holds the id of the failing lookup, which is turned into its resource name. For
    // example, if textViewSubscriptionPrice and textViewSubscriptionPriceOto are both missing, the
    // first two checks pass and only the price view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
