/*
 * Wraps the view tree inflated from the activity_settings layout and gives callers typed, final
 * references to its named views, so each lookup happens only once. Both inflate overloads go
 * through the three-argument version, which always inflates detached, adds the root to the parent
 * only on request, and then hands the root to bind. bind resolves seventeen ids against the root
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws,
 * naming the first id it could not find. The root must itself be a DrawerLayoutContainer, so
 * getRoot and drawerLayout return the same object.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the root instead of looking it up by id, so this is the
   * same instance that drawerLayout holds.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final LinearLayout appVerBar;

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
   * This field is not found by id: bind stores the root view here, so it and getRoot always refer
   * to one object.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final LinearLayout footer;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind.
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
  public final RecyclerView listSettings;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewAppVer;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   * Each final field is set exactly once here.
   */
  private ActivitySettingsBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull LinearLayout appVerBar, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull RelativeLayout containerDrawer,
      @NonNull ConstraintLayout containerMain, @NonNull RelativeLayout containerTopBar,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull LinearLayout footer,
      @NonNull View holderCartBadge, @NonNull View holderDrawerBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull RecyclerView listSettings,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView textViewAppVer,
      @NonNull TextView textViewNewOrder, @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.appVerBar = appVerBar;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerMain = containerMain;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.listSettings = listSettings;
    this.progressBar = progressBar;
    this.textViewAppVer = textViewAppVer;
    this.textViewNewOrder = textViewNewOrder;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot is
    // always false, so the call returns the inflated root rather than the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The add happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.appVerBar;
      LinearLayout appVerBar = rootView.findViewById(id);
      if (appVerBar == null) {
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

      // If the root is not a DrawerLayoutContainer, this cast throws ClassCastException. That
      // happens only after the six lookups above succeed, so a missing earlier view is reported
      // first.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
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

      id = R.id.listSettings;
      RecyclerView listSettings = rootView.findViewById(id);
      if (listSettings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewAppVer;
      TextView textViewAppVer = rootView.findViewById(id);
      if (textViewAppVer == null) {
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

      // Casts the root a second time for the private root field; both casts target the same
      // object.
      return new ActivitySettingsBinding((DrawerLayoutContainer) rootView, appVerBar, containerCart,
          containerData, containerDrawer, containerMain, containerTopBar, drawerLayout, footer,
          holderCartBadge, holderDrawerBadge, imageViewCartToolbar, imageViewCloseOptionIcon,
          imageViewDrawer, listSettings, progressBar, textViewAppVer, textViewNewOrder,
          viewPagerNavigation);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string. For example, if
    // appVerBar and containerCart are found but containerData is not, id holds R.id.containerData
    // and the message ends with ":id/containerData".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the readable name, rather than leaving a null field to fail later at
    // an unrelated call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
