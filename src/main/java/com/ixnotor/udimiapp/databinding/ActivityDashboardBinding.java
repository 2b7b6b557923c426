/*
 * Binds the dashboard layout, whose root is the app's DrawerLayoutContainer, holding the top bar
 * with cart and drawer icons and badges, the main and data containers, a swipe-to-refresh list, a
 * navigation ViewPager2, a new-order text and a progress bar. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves fifteen ids in order and throws on the first
 * one missing. The drawer is not looked up by id, because the root view itself serves as the
 * drawer. The resulting binding only holds final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Instances come only from bind, since the constructor is private, so each field refers to a view
 * inside the same root tree.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final RelativeLayout containerDrawer;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * This is the same object as rootView and getRoot, not a separate child. Both references come
   * from one cast in bind.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final View holderDrawerBadge;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final AppCompatImageView imageViewDrawer;

  @NonNull
  public final RecyclerView listDashboard;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewNewOrder;

  /**
   * A ViewPager2, which takes a RecyclerView.Adapter, unlike the ViewPager used by the cards
   * gallery binding.
   */
  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Receives the root twice, once as rootView and once as drawerLayout, both of them the same
   * DrawerLayoutContainer.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
      @NonNull RelativeLayout containerDrawer, @NonNull ConstraintLayout containerMain,
      @NonNull RelativeLayout containerTopBar, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull View holderCartBadge, @NonNull View holderDrawerBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull RecyclerView listDashboard,
      @NonNull MaterialProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewNewOrder, @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerMain = containerMain;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.listDashboard = listDashboard;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.textViewNewOrder = textViewNewOrder;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the DrawerLayoutContainer root that bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if containerCart through
    // containerTopBar all exist but holderCartBadge does not, id stays at R.id.holderCartBadge and
    // the later views are not searched.
    missingId: {
      id = R.id.containerCart;
      RelativeLayout containerCart = rootView.findViewById(id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerData;
      RelativeLayout containerData = rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerDrawer;
      RelativeLayout containerDrawer = rootView.findViewById(id);
      if (containerDrawer == null) {
        break missingId;
      }

      id = R.id.containerMain;
      ConstraintLayout containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a DrawerLayoutContainer throws a
      // ClassCastException here. That happens after the first five views are found, before any
      // later id is checked, and instead of the missing-view error.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.holderCartBadge;
      View holderCartBadge = rootView.findViewById(id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.holderDrawerBadge;
      View holderDrawerBadge = rootView.findViewById(id);
      if (holderDrawerBadge == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = rootView.findViewById(id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewCloseOptionIcon;
      AppCompatImageView imageViewCloseOptionIcon = rootView.findViewById(id);
      if (imageViewCloseOptionIcon == null) {
        break missingId;
      }

      id = R.id.imageViewDrawer;
      AppCompatImageView imageViewDrawer = rootView.findViewById(id);
      if (imageViewDrawer == null) {
        break missingId;
      }

      id = R.id.listDashboard;
      RecyclerView listDashboard = rootView.findViewById(id);
      if (listDashboard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = rootView.findViewById(id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.viewPagerNavigation;
      ViewPager2 viewPagerNavigation = rootView.findViewById(id);
      if (viewPagerNavigation == null) {
        break missingId;
      }

      // Repeats the cast already done for drawerLayout, so the rootView field and the drawerLayout
      // field end up holding the identical instance.
      return new ActivityDashboardBinding((DrawerLayoutContainer) rootView, containerCart,
          containerData, containerDrawer, containerMain, containerTopBar, drawerLayout,
          holderCartBadge, holderDrawerBadge, imageViewCartToolbar, imageViewCloseOptionIcon,
          imageViewDrawer, listDashboard, progressBar, swipeRefresh, textViewNewOrder,
          viewPagerNavigation);
    }
    // id is set before every break, so the message names the failed lookup, with the name in
    // package:type/entry form, such as one ending in id/holderCartBadge.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind's @NonNull return true for every binding it hands out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
