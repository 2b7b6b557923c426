/*
 * Holds typed references to the views of the activity_orders_by_user layout, whose root is a
 * RelativeLayout. The inflate overloads build that tree and pass its root to bind. bind looks up
 * each of eleven required views by id in a fixed order and returns a binding only when it finds
 * every one; otherwise it throws, naming the first missing id. Fields are final and set only by
 * the private constructor, so every reference in a returned binding is non-null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;

public final class ActivityOrdersByUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; unlike the other fields, bind gets it by a
   * cast, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOrders;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Declared as the AppCompat Toolbar, so the view with this id in the layout must be that class,
   * or bind's lookup throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns fields; bind is the only caller, and it calls only after every view has been
   * found.
   */
  private ActivityOrdersByUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull RecyclerView ordersList,
      @NonNull LinearProgressIndicator progressBar, @NonNull SwipeRefreshLayout swipeRefreshOrders,
      @NonNull TextView textViewNewOrder, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.ordersList = ordersList;
    this.progressBar = progressBar;
    this.swipeRefreshOrders = swipeRefreshOrders;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersByUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root's layout params come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, because inflate with true returns the parent rather
    // than the new root that bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_orders_by_user, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersByUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null ends the search; with containerData and toolbar both absent, id stays
      // R.id.containerData, and that is the name the message reports.
      id = R.id.containerCart;
      RelativeLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerData;
      RelativeLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.ordersList;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshOrders;
      SwipeRefreshLayout swipeRefreshOrders = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshOrders == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a RelativeLayout; at this point all eleven
      // looked-up views are non-null.
      return new ActivityOrdersByUserBinding((RelativeLayout) rootView, containerCart,
          containerData, holderCartBadge, imageViewBackArrow, imageViewCartToolbar, ordersList,
          progressBar, swipeRefreshOrders, textViewNewOrder, textViewTitle, toolbar);
    }
    // Converts the numeric id into its full name for the message, for example
    // com.ixnotor.udimiapp:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view named, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
