/*
 * Maps the dialogs screen layout to typed fields. The screen has a drawer root, a top bar with
 * cart, search and close-option icons, a dialog list with progress, placeholder and error states,
 * a retry button, a bottom navigation bar and a ViewPager2. inflate produces the view tree and
 * passes it to bind. bind checks seventeen children by id and takes the drawer from the root
 * itself. Once constructed, the binding's references stay fixed, and getRoot and drawerLayout
 * refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

public final class ActivityDialogsBinding implements ViewBinding {
  /**
   * Typed as DrawerLayoutContainer, so the layout's root must be that class for bind to succeed.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final Button btnDialogsTryAgain;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final LinearLayout containerTopOptions;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final AppCompatImageView imageViewSearchToolbar;

  @NonNull
  public final LinearLayout llDialogsErrorContainer;

  @NonNull
  public final LinearLayout llDialogsPlaceholder;

  @NonNull
  public final LinearProgressIndicator progressBarDialogs;

  @NonNull
  public final RecyclerView rvDialogs;

  @NonNull
  public final TextView tvDialogsErrorMessage;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Called only by bind after all lookups pass, with drawerLayout equal to rootView.
   */
  private ActivityDialogsBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull BottomNavBar bottomNavigationBar, @NonNull Button btnDialogsTryAgain,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
      @NonNull ConstraintLayout containerMain, @NonNull RelativeLayout containerTopBar,
      @NonNull LinearLayout containerTopOptions, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewSearchToolbar,
      @NonNull LinearLayout llDialogsErrorContainer, @NonNull LinearLayout llDialogsPlaceholder,
      @NonNull LinearProgressIndicator progressBarDialogs, @NonNull RecyclerView rvDialogs,
      @NonNull TextView tvDialogsErrorMessage, @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.btnDialogsTryAgain = btnDialogsTryAgain;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerMain = containerMain;
    this.containerTopBar = containerTopBar;
    this.containerTopOptions = containerTopOptions;
    this.drawerLayout = drawerLayout;
    this.holderCartBadge = holderCartBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewSearchToolbar = imageViewSearchToolbar;
    this.llDialogsErrorContainer = llDialogsErrorContainer;
    this.llDialogsPlaceholder = llDialogsPlaceholder;
    this.progressBarDialogs = progressBarDialogs;
    this.rvDialogs = rvDialogs;
    this.tvDialogsErrorMessage = tvDialogsErrorMessage;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets parent supply the root's layout params; the
   * root is attached afterwards only if attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked from bottomNavigationBar to viewPagerNavigation, and the first null
    // ends the block with id pointing at it. For example, a layout lacking rvDialogs gets through
    // fifteen lookups and then reports rvDialogs.
    missingId: {
      id = R.id.bottomNavigationBar;
      BottomNavBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.btnDialogsTryAgain;
      Button btnDialogsTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogsTryAgain == null) {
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

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerTopOptions;
      LinearLayout containerTopOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerTopOptions == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it is cast instead of looked up. A root of another
      // type throws ClassCastException here, before the lookups below run.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      // A plain View type means any view carrying this id satisfies the lookup.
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

      id = R.id.imageViewSearchToolbar;
      AppCompatImageView imageViewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchToolbar == null) {
        break missingId;
      }

      id = R.id.llDialogsErrorContainer;
      LinearLayout llDialogsErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDialogsErrorContainer == null) {
        break missingId;
      }

      id = R.id.llDialogsPlaceholder;
      LinearLayout llDialogsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llDialogsPlaceholder == null) {
        break missingId;
      }

      // The indicator is required like the rest, so a layout without it fails bind rather than
      // leaving the field null.
      id = R.id.progressBarDialogs;
      LinearProgressIndicator progressBarDialogs = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialogs == null) {
        break missingId;
      }

      id = R.id.rvDialogs;
      RecyclerView rvDialogs = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogs == null) {
        break missingId;
      }

      id = R.id.tvDialogsErrorMessage;
      TextView tvDialogsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogsErrorMessage == null) {
        break missingId;
      }

      // Final required child; reaching the return below means every lookup found its view.
      id = R.id.viewPagerNavigation;
      ViewPager2 viewPagerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNavigation == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the drawerLayout and root fields end up
      // holding the same object.
      return new ActivityDialogsBinding((DrawerLayoutContainer) rootView, bottomNavigationBar,
          btnDialogsTryAgain, containerCart, containerData, containerMain, containerTopBar,
          containerTopOptions, drawerLayout, holderCartBadge, imageViewCartToolbar,
          imageViewCloseOptionIcon, imageViewSearchToolbar, llDialogsErrorContainer,
          llDialogsPlaceholder, progressBarDialogs, rvDialogs, tvDialogsErrorMessage,
          viewPagerNavigation);
    }
    // Reached only via break. id names the missing child, and getResourceName turns it into a
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
