/*
 * Holds typed references to the views of the activity_my_orders layout, so callers reach each view
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required view by id in a fixed order, then either returns a filled
 * binding or throws an exception that names the first view it could not find. The root must be a
 * DrawerLayoutContainer, and it is kept twice: as the private root returned by getRoot and as the
 * public drawerLayout field. Every field is final and set once by the private constructor, so a
 * returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

/**
 * The constructor is private, so instances come only from bind; the view fields are public so
 * callers use them directly, as in binding.ordersList.
 */
public final class ActivityMyOrdersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final HorizontalScrollView containerFilter;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final LinearLayout containerOrdersPlaceholder;

  @NonNull
  public final LinearLayout containerTopBar;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
   * return one instance.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  /**
   * Typed as a plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOrders;

  @NonNull
  public final TextView textViewAll;

  @NonNull
  public final TextView textViewBought;

  @NonNull
  public final TextView textViewSold;

  /**
   * Only stores the references and checks nothing, which is why it is reached only after bind has
   * found every view.
   */
  private ActivityMyOrdersBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull BottomNavBar bottomNavigationBar, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull HorizontalScrollView containerFilter,
      @NonNull ConstraintLayout containerMain, @NonNull LinearLayout containerOrdersPlaceholder,
      @NonNull LinearLayout containerTopBar, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon, @NonNull RecyclerView ordersList,
      @NonNull LinearProgressIndicator progressBar, @NonNull SwipeRefreshLayout swipeRefreshOrders,
      @NonNull TextView textViewAll, @NonNull TextView textViewBought,
      @NonNull TextView textViewSold) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerFilter = containerFilter;
    this.containerMain = containerMain;
    this.containerOrdersPlaceholder = containerOrdersPlaceholder;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.holderCartBadge = holderCartBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.ordersList = ordersList;
    this.progressBar = progressBar;
    this.swipeRefreshOrders = swipeRefreshOrders;
    this.textViewAll = textViewAll;
    this.textViewBought = textViewBought;
    this.textViewSold = textViewSold;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because inflate with true would return the parent
    // instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null; if both containerCart and ordersList
      // are absent, id still holds R.id.containerCart, so only that view is reported.
      id = R.id.bottomNavigationBar;
      // findChildViewById returns a generic type, so a view with this id of a different class
      // fails here with ClassCastException rather than reaching the missing-view message.
      BottomNavBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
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

      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerOrdersPlaceholder;
      LinearLayout containerOrdersPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (containerOrdersPlaceholder == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      LinearLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      // No null check is needed, because the root always exists; if the root is not a
      // DrawerLayoutContainer, this cast throws ClassCastException before the remaining lookups
      // run.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseOptionIcon == null) {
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

      id = R.id.textViewSold;
      TextView textViewSold = ViewBindings.findChildViewById(rootView, id);
      if (textViewSold == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityMyOrdersBinding((DrawerLayoutContainer) rootView, bottomNavigationBar,
          containerCart, containerData, containerFilter, containerMain, containerOrdersPlaceholder,
          containerTopBar, drawerLayout, holderCartBadge, imageViewCartToolbar,
          imageViewCloseOptionIcon, ordersList, progressBar, swipeRefreshOrders, textViewAll,
          textViewBought, textViewSold);
    }
    // Converts the numeric id into its full resource name, for example
    // com.ixnotor.udimiapp:id/ordersList, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view named, instead of leaving a null reference to fail later
    // inside the activity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
