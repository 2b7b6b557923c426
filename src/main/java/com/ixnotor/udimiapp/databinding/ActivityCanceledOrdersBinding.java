/*
 * Holds typed references to the sixteen required views of the activity_canceled_orders layout,
 * whose root is a RelativeLayout. inflate creates the tree and passes it to bind. bind looks up
 * each view by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with that view's resource name. On success, every public field is non-null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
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

public final class ActivityCanceledOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView canceledOrdersList;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final HorizontalScrollView containerFilter;

  @NonNull
  public final LinearLayout containerOrdersPlaceholder;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCanceledOrders;

  @NonNull
  public final TextView textViewAll;

  @NonNull
  public final TextView textViewBought;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewSold;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes every view only after checking it is
   * not null.
   */
  private ActivityCanceledOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView canceledOrdersList, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull HorizontalScrollView containerFilter,
      @NonNull LinearLayout containerOrdersPlaceholder, @NonNull View holderCartBadge,
      @NonNull AppCompatImageView imageViewBackArrow, @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshCanceledOrders, @NonNull TextView textViewAll,
      @NonNull TextView textViewBought, @NonNull TextView textViewNewOrder,
      @NonNull TextView textViewSold, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.canceledOrdersList = canceledOrdersList;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerFilter = containerFilter;
    this.containerOrdersPlaceholder = containerOrdersPlaceholder;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressBar = progressBar;
    this.swipeRefreshCanceledOrders = swipeRefreshCanceledOrders;
    this.textViewAll = textViewAll;
    this.textViewBought = textViewBought;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewSold = textViewSold;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanceledOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanceledOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with parent supplying layout parameters only; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_canceled_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanceledOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Exiting this labeled block early, via break, is the only path to the error report below; a
    // full pass returns from inside it.
    missingId: {
      // Lookups run in alphabetical order of id, and id is updated before each one. For example,
      // if textViewSold and toolbar are both missing, the exception names textViewSold because it
      // is checked first.
      id = R.id.canceledOrdersList;
      // findChildViewById searches below the root rather than the root itself. The result type is
      // inferred from the variable, so a matching id on a view of another class throws
      // ClassCastException.
      RecyclerView canceledOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrdersList == null) {
        break missingId;
      }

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

      id = R.id.containerFilter;
      HorizontalScrollView containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.containerOrdersPlaceholder;
      LinearLayout containerOrdersPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (containerOrdersPlaceholder == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      // Declared as a plain View, so any view class with this id is accepted.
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

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshCanceledOrders;
      // Checked like any other child; the RecyclerView found earlier is located by its own id
      // regardless of where it sits under this layout.
      SwipeRefreshLayout swipeRefreshCanceledOrders = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCanceledOrders == null) {
        break missingId;
      }

      id = R.id.textViewAll;
      TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      id = R.id.textViewBought;
      TextView textViewBought = ViewBindings.findChildViewById(rootView, id);
      if (textViewBought == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewSold;
      TextView textViewSold = ViewBindings.findChildViewById(rootView, id);
      if (textViewSold == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup; reaching the constructor below means all sixteen views were found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityCanceledOrdersBinding((RelativeLayout) rootView, canceledOrdersList,
          containerCart, containerData, containerFilter, containerOrdersPlaceholder,
          holderCartBadge, imageViewBackArrow, imageViewCartToolbar, progressBar,
          swipeRefreshCanceledOrders, textViewAll, textViewBought, textViewNewOrder, textViewSold,
          textViewTitle, toolbar);
    }
    // id holds the first id whose lookup returned null, and getResourceName converts it to its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
