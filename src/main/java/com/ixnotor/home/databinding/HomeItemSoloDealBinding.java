/*
 * Binds the home_item_solo_deal layout, a ConstraintLayout root holding five TextViews, into typed
 * final fields. inflate builds the view and then runs bind. bind finds all five ids in turn and
 * builds the instance only when none is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.home.R;

public final class HomeItemSoloDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickPrice;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orders;

  @NonNull
  public final TextView position;

  /**
   * Private, so bind is the only way to construct an instance, and it never passes a null.
   */
  private HomeItemSoloDealBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clickPrice,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView orders,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.clickPrice = clickPrice;
    this.date = date;
    this.name = name;
    this.orders = orders;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSoloDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSoloDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams but never attached by the inflater.
    // Attaching happens in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_solo_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSoloDealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id, which the code
    // after the block reports.
    missingId: {
      // Lookups run in field order, so if several views are missing only the first one here is
      // named.
      id = R.id.clickPrice;
      TextView clickPrice = ViewBindings.findChildViewById(rootView, id);
      if (clickPrice == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orders;
      TextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new HomeItemSoloDealBinding((ConstraintLayout) rootView, clickPrice, date, name,
          orders, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
