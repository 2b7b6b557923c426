/*
 * Binds the activity_money layout, whose root is a DrawerLayoutContainer, to one object holding a
 * typed field per required view. Either inflate overload builds the tree and passes its root to
 * bind, which resolves fifteen child ids one after another in alphabetical order and calls the
 * private constructor only when all of them are found. A missing child ends in a
 * NullPointerException naming that view, and a root of another type fails its cast with a
 * ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

/**
 * Money Page
 * BindingId: activity_money.xml
 */
public final class ActivityMoneyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in drawerLayout as
   * well.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final LinearLayout containerPlaceholder;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Declared as plain View, so whatever view class carries this id satisfies the lookup.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final RecyclerView listMoneyData;

  @NonNull
  public final LinearProgressIndicator progressBarMoney;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewErrorMessage;

  /**
   * Private, so instances come only from bind after all fifteen child lookups have returned
   * non-null views.
   */
  private ActivityMoneyBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull BottomNavBar bottomNavigationBar, @NonNull Button buttonTryAgain,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
      @NonNull ConstraintLayout containerMain, @NonNull LinearLayout containerPlaceholder,
      @NonNull RelativeLayout containerTopBar, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull LinearLayout errorContainer, @NonNull View holderCartBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon, @NonNull RecyclerView listMoneyData,
      @NonNull LinearProgressIndicator progressBarMoney, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.buttonTryAgain = buttonTryAgain;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerMain = containerMain;
    this.containerPlaceholder = containerPlaceholder;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.listMoneyData = listMoneyData;
    this.progressBarMoney = progressBarMoney;
    this.swipeRefresh = swipeRefresh;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    // Narrowed return type, so callers get the root's own class without casting the ViewBinding
    // result.
    return rootView;
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes from the XML are not applied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards; parent is used only to
    // generate layout parameters, and must be non-null when attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomNavigationBar;
      // The found view is cast to the local's declared type at this assignment, so a view with
      // this id but a different class throws ClassCastException instead of being reported as
      // missing.
      BottomNavBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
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

      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerPlaceholder;
      LinearLayout containerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (containerPlaceholder == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for; a root that is not
      // a DrawerLayoutContainer throws ClassCastException here, but only after the seven lookups
      // above have passed.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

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

      id = R.id.listMoneyData;
      RecyclerView listMoneyData = ViewBindings.findChildViewById(rootView, id);
      if (listMoneyData == null) {
        break missingId;
      }

      id = R.id.progressBarMoney;
      LinearProgressIndicator progressBarMoney = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMoney == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; rootView is cast again for the root field, giving
      // the same object already held by drawerLayout.
      return new ActivityMoneyBinding((DrawerLayoutContainer) rootView, bottomNavigationBar,
          buttonTryAgain, containerCart, containerData, containerMain, containerPlaceholder,
          containerTopBar, drawerLayout, errorContainer, holderCartBadge, imageViewCartToolbar,
          imageViewCloseOptionIcon, listMoneyData, progressBarMoney, swipeRefresh,
          textViewErrorMessage);
    }
    // getResourceName returns the full package:type/name form, for example
    // com.ixnotor.udimiapp:id/swipeRefresh, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // With containerCart and swipeRefresh both absent, the message names containerCart, because
    // the lookup order decides which id is left in id when the block is exited.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
