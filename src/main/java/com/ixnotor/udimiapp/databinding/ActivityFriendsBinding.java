/*
 * Gives typed, final access to the views of the activity_friends layout, whose top view is a
 * DrawerLayoutContainer. The two inflate methods inflate the layout and call bind; bind can also
 * be called directly on an inflated root, and the constructor is private, so bind is the only way
 * to get a binding. bind resolves nineteen views by id in alphabetical order and takes
 * drawerLayout from the root itself, then passes all of them to the constructor, so no field is
 * null. The first id with no view ends the lookup with an exception that names that id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityFriendsBinding implements ViewBinding {
  /**
   * The top view of the layout; drawerLayout holds the same object.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final Button buttonTry;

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
   * Never looked up by id: bind casts the root to fill it, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Both badge holders are declared as plain View, so only View methods are available on them
   * without a cast.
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
  public final MaterialProgressBar progressBarFriends;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewNewOrder;

  /**
   * viewPagerFriends and viewPagerNavigation are different widget classes, ViewPager and
   * ViewPager2, with separate adapter APIs, so code written for one cannot be moved to the other
   * unchanged.
   */
  @NonNull
  public final ViewPager viewPagerFriends;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Called only from bind once every lookup has returned a view; rootView and drawerLayout arrive
   * as the same object.
   */
  private ActivityFriendsBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull Button buttonTry, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull RelativeLayout containerDrawer,
      @NonNull ConstraintLayout containerMain, @NonNull RelativeLayout containerTopBar,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull View holderDrawerBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull MaterialProgressBar progressBarFriends,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewError,
      @NonNull TextView textViewErrorMessage, @NonNull TextView textViewNewOrder,
      @NonNull ViewPager viewPagerFriends, @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerMain = containerMain;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.progressBarFriends = progressBarFriends;
    this.tabLayout = tabLayout;
    this.textViewError = textViewError;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewNewOrder = textViewNewOrder;
    this.viewPagerFriends = viewPagerFriends;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  /**
   * Returns the root as a DrawerLayoutContainer, the same instance as drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching happens just below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes first, so a failing lookup throws with the root already added to parent
    // when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only through a break. findViewById
    // searches rootView and every descendant, so nested views are found.
    missingId: {
      // Lookups follow the alphabetical order of the field names: if buttonTry and tabLayout are
      // both absent, the message names buttonTry.
      id = R.id.buttonTry;
      Button buttonTry = rootView.findViewById(id);
      if (buttonTry == null) {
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

      // drawerLayout comes from the root, not from a lookup, so id is not changed and the
      // missing-view message can never name it. If the root is not a DrawerLayoutContainer this
      // cast throws ClassCastException before the remaining twelve ids are checked.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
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

      id = R.id.progressBarFriends;
      MaterialProgressBar progressBarFriends = rootView.findViewById(id);
      if (progressBarFriends == null) {
        break missingId;
      }

      // The TabLayout is held but not linked to either pager by this class.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = rootView.findViewById(id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = rootView.findViewById(id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.viewPagerFriends;
      ViewPager viewPagerFriends = rootView.findViewById(id);
      if (viewPagerFriends == null) {
        break missingId;
      }

      id = R.id.viewPagerNavigation;
      ViewPager2 viewPagerNavigation = rootView.findViewById(id);
      if (viewPagerNavigation == null) {
        break missingId;
      }

      // This cast cannot fail at this point, because the same cast on the same object already
      // succeeded for drawerLayout.
      return new ActivityFriendsBinding((DrawerLayoutContainer) rootView, buttonTry, containerCart,
          containerData, containerDrawer, containerMain, containerTopBar, drawerLayout, errorContainer,
          holderCartBadge, holderDrawerBadge, imageViewCartToolbar, imageViewCloseOptionIcon,
          imageViewDrawer, progressBarFriends, tabLayout, textViewError, textViewErrorMessage,
          textViewNewOrder, viewPagerFriends, viewPagerNavigation);
    }
    // getResourceName gives the full package:type/entry name, so a missing viewPagerNavigation
    // yields a message ending in id/viewPagerNavigation.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
