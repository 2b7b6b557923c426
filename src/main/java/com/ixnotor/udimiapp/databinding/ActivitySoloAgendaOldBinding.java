/*
 * Holds direct references to the views of the activity_solo_agenda_old layout so callers can reach
 * them without doing their own lookups. A caller gets an instance in one of two ways. It can use
 * either inflate overload, which inflates the layout and passes the root on to bind. Or it can
 * pass an already inflated tree straight to bind. bind looks up the 24 required child views by id
 * in a fixed order and either builds the binding with all of them or throws on the first one it
 * cannot find, so a returned binding never holds a null view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so the
 * references stay fixed and belong to the one view tree that was bound.
 */
public final class ActivitySoloAgendaOldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarFilter;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final RelativeLayout containerDrawer;

  @NonNull
  public final ConstraintLayout containerFilter;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final FrameLayout containerTopNavFragment;

  /**
   * Declared as a plain View, so bind accepts any view class found at this id; the narrower typed
   * fields instead throw ClassCastException in bind when the found view has another class.
   */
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
  public final LinearLayout llMyOrdersPlaceholder;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewFilterCanceled;

  @NonNull
  public final TextView textViewFilterDone;

  @NonNull
  public final TextView textViewFilterFuture;

  @NonNull
  public final TextView textViewFilterInProgress;

  @NonNull
  public final TextView textViewFilterPast;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument against null.
   */
  private ActivitySoloAgendaOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarFilter, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull RelativeLayout containerDrawer,
      @NonNull ConstraintLayout containerFilter, @NonNull RelativeLayout containerTopBar,
      @NonNull FrameLayout containerTopNavFragment, @NonNull View holderCartBadge,
      @NonNull View holderDrawerBadge, @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull LinearLayout llMyOrdersPlaceholder,
      @NonNull RecyclerView ordersList, @NonNull MaterialProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewFilterCanceled, @NonNull TextView textViewFilterDone,
      @NonNull TextView textViewFilterFuture, @NonNull TextView textViewFilterInProgress,
      @NonNull TextView textViewFilterPast, @NonNull TextView textViewNewOrder,
      @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.appBarFilter = appBarFilter;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerFilter = containerFilter;
    this.containerTopBar = containerTopBar;
    this.containerTopNavFragment = containerTopNavFragment;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.llMyOrdersPlaceholder = llMyOrdersPlaceholder;
    this.ordersList = ordersList;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.textViewEmpty = textViewEmpty;
    this.textViewFilterCanceled = textViewFilterCanceled;
    this.textViewFilterDone = textViewFilterDone;
    this.textViewFilterFuture = textViewFilterFuture;
    this.textViewFilterInProgress = textViewFilterInProgress;
    this.textViewFilterPast = textViewFilterPast;
    this.textViewNewOrder = textViewNewOrder;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  /**
   * Returns the same root that bind received; when inflate was called without attaching, the
   * caller must still place this view in a hierarchy before it can be shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout params from any
   * container and has to be attached by the caller.
   */
  @NonNull
  public static ActivitySoloAgendaOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params can be built for that
   * container. Attachment is kept out of the inflater call because attaching there would return
   * the parent rather than the layout's own root, and bind needs that root. When attachToParent is
   * true the parent must be non-null, because the root is then added with parent.addView.
   */
  @NonNull
  public static ActivitySoloAgendaOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_solo_agenda_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that contains each required id at or below
   * the root, since findViewById searches the view and its descendants. Lookups run in field order
   * and stop at the first miss. For example, if appBarFilter is found but containerCart is not,
   * the block is left with id equal to R.id.containerCart, no later id is tried, and the exception
   * names containerCart.
   */
  @NonNull
  public static ActivitySoloAgendaOldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.appBarFilter;
      // The assignment casts the found view to AppBarLayout, so a view of another class at this id
      // throws ClassCastException here instead of reaching the null check.
      AppBarLayout appBarFilter = rootView.findViewById(id);
      if (appBarFilter == null) {
        break missingId;
      }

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

      id = R.id.containerFilter;
      ConstraintLayout containerFilter = rootView.findViewById(id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerTopNavFragment;
      FrameLayout containerTopNavFragment = rootView.findViewById(id);
      if (containerTopNavFragment == null) {
        break missingId;
      }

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

      id = R.id.llMyOrdersPlaceholder;
      LinearLayout llMyOrdersPlaceholder = rootView.findViewById(id);
      if (llMyOrdersPlaceholder == null) {
        break missingId;
      }

      id = R.id.ordersList;
      RecyclerView ordersList = rootView.findViewById(id);
      if (ordersList == null) {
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

      id = R.id.textViewEmpty;
      TextView textViewEmpty = rootView.findViewById(id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewFilterCanceled;
      TextView textViewFilterCanceled = rootView.findViewById(id);
      if (textViewFilterCanceled == null) {
        break missingId;
      }

      id = R.id.textViewFilterDone;
      TextView textViewFilterDone = rootView.findViewById(id);
      if (textViewFilterDone == null) {
        break missingId;
      }

      id = R.id.textViewFilterFuture;
      TextView textViewFilterFuture = rootView.findViewById(id);
      if (textViewFilterFuture == null) {
        break missingId;
      }

      id = R.id.textViewFilterInProgress;
      TextView textViewFilterInProgress = rootView.findViewById(id);
      if (textViewFilterInProgress == null) {
        break missingId;
      }

      id = R.id.textViewFilterPast;
      TextView textViewFilterPast = rootView.findViewById(id);
      if (textViewFilterPast == null) {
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

      // Reached only when all 24 lookups succeeded; the cast still throws ClassCastException if
      // the root is some other view class, even though every child was found.
      return new ActivitySoloAgendaOldBinding((LinearLayout) rootView, appBarFilter, containerCart,
          containerData, containerDrawer, containerFilter, containerTopBar, containerTopNavFragment,
          holderCartBadge, holderDrawerBadge, imageViewCartToolbar, imageViewCloseOptionIcon,
          imageViewDrawer, llMyOrdersPlaceholder, ordersList, progressBar, swipeRefresh,
          textViewEmpty, textViewFilterCanceled, textViewFilterDone, textViewFilterFuture,
          textViewFilterInProgress, textViewFilterPast, textViewNewOrder, viewPagerNavigation);
    }
    // Turns the numeric id into its full resource name, so the message says which view is absent
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in this exception, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
