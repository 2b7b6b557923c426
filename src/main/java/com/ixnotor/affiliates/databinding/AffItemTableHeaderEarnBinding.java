/*
 * Binds an aff_item_table_header_earn layout: a ConstraintLayout root holding four TextViews named
 * earned, month, orders and prime. The inflate overloads produce the view tree and hand it to
 * bind, as does any caller that already has the inflated view. bind resolves the four ids in
 * declaration order and returns a binding only when all are present, otherwise throwing a
 * NullPointerException built from the first absent id's resource name.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;

public final class AffItemTableHeaderEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView earned;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView orders;

  @NonNull
  public final TextView prime;

  private AffItemTableHeaderEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView earned, @NonNull TextView month, @NonNull TextView orders,
      @NonNull TextView prime) {
    this.rootView = rootView;
    this.earned = earned;
    this.month = month;
    this.orders = orders;
    this.prime = prime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemTableHeaderEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemTableHeaderEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.aff_item_table_header_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemTableHeaderEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is earned, month, orders, prime; the first null ends the block, so a layout lacking
    // both month and prime reports month.
    missingId: {
      id = R.id.earned;
      TextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.orders;
      TextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.prime;
      TextView prime = ViewBindings.findChildViewById(rootView, id);
      if (prime == null) {
        break missingId;
      }

      return new AffItemTableHeaderEarnBinding((ConstraintLayout) rootView, earned, month, orders,
          prime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
