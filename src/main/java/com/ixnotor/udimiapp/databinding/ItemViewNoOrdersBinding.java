/*
 * Binds the empty-orders item layout: inflate builds the tree from R.layout.item_view_no_orders
 * and passes the root to bind, which requires one TextView child and wraps it together with the
 * ConstraintLayout root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewNoOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewNoOrders;

  private ItemViewNoOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewNoOrders) {
    this.rootView = rootView;
    this.textViewNoOrders = textViewNoOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNoOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNoOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout parameters; attachToParent true adds the root
    // afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_no_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNoOrdersBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean textViewNoOrders is absent, and the message then
    // reads "Missing required view with ID: com.ixnotor.udimiapp:id/textViewNoOrders".
    missingId: {
      id = R.id.textViewNoOrders;
      TextView textViewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOrders == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemViewNoOrdersBinding((ConstraintLayout) rootView, textViewNoOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
