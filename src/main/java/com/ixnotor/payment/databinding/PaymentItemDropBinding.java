/*
 * Wraps the payment_item_drop layout, whose root is itself a single TextView, so bind does no
 * child lookups and only checks and casts the root.
 */
package com.ixnotor.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.payment.R;

public final class PaymentItemDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PaymentItemDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_item_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemDropBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is the only null guard, and its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view throws ClassCastException.
    return new PaymentItemDropBinding((TextView) rootView);
  }
}
