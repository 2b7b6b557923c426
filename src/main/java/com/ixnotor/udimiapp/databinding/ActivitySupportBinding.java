/*
 * Binds the activity_support layout, whose root is a DrawerLayoutContainer, to typed fields.
 * inflate builds the tree and hands it to bind. bind looks up fifteen child views by id in field
 * order and takes the drawerLayout field from the root itself. When any lookup comes back empty,
 * bind throws a NullPointerException naming the first missing id. Otherwise it returns a binding
 * in which rootView and drawerLayout refer to the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.bottombar.BottomNavBar;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the drawerLayout field holds this same object.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  /**
   * Typed fields must match the class of the view under their id; a mismatch makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final BottomNavBar bottomNavigationBar;

  @NonNull
  public final Button btnSupportTryAgain;

  @NonNull
  public final CardView cardViewSupport;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final LinearLayout containerLiveSupport;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always identical to rootView.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  /**
   * Plain View type, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewCloseOptionIcon;

  @NonNull
  public final LinearLayout llSupportErrorContainer;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView supportList;

  @NonNull
  public final TextView textViewSupport;

  /**
   * Private, so instances exist only after bind has found every view; the argument order must
   * match the call in bind.
   */
  private ActivitySupportBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull BottomNavBar bottomNavigationBar, @NonNull Button btnSupportTryAgain,
      @NonNull CardView cardViewSupport, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull LinearLayout containerLiveSupport,
      @NonNull ConstraintLayout containerMain, @NonNull RelativeLayout containerTopBar,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull View holderCartBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull LinearLayout llSupportErrorContainer, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView supportList, @NonNull TextView textViewSupport) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.btnSupportTryAgain = btnSupportTryAgain;
    this.cardViewSupport = cardViewSupport;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerLiveSupport = containerLiveSupport;
    this.containerMain = containerMain;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.holderCartBadge = holderCartBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.llSupportErrorContainer = llSupportErrorContainer;
    this.progressBar = progressBar;
    this.supportList = supportList;
    this.textViewSupport = textViewSupport;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor sized against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if requested, so the method always binds
    // the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the absent view. For
    // example, with containerCart missing, the three earlier lookups pass and the message names
    // containerCart.
    missingId: {
      id = R.id.bottomNavigationBar;
      BottomNavBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.btnSupportTryAgain;
      Button btnSupportTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportTryAgain == null) {
        break missingId;
      }

      id = R.id.cardViewSupport;
      CardView cardViewSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSupport == null) {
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

      id = R.id.containerLiveSupport;
      LinearLayout containerLiveSupport = ViewBindings.findChildViewById(rootView, id);
      if (containerLiveSupport == null) {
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

      // The root cannot be found by findChildViewById, which searches only beneath it, so it is
      // cast here. If the root is not a DrawerLayoutContainer, this cast throws before the
      // remaining lookups run.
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

      id = R.id.llSupportErrorContainer;
      LinearLayout llSupportErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSupportErrorContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.supportList;
      RecyclerView supportList = ViewBindings.findChildViewById(rootView, id);
      if (supportList == null) {
        break missingId;
      }

      id = R.id.textViewSupport;
      TextView textViewSupport = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupport == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is cast again for the rootView
      // parameter, so both fields end up with the same reference.
      return new ActivitySupportBinding((DrawerLayoutContainer) rootView, bottomNavigationBar,
          btnSupportTryAgain, cardViewSupport, containerCart, containerData, containerLiveSupport,
          containerMain, containerTopBar, drawerLayout, holderCartBadge, imageViewCartToolbar,
          imageViewCloseOptionIcon, llSupportErrorContainer, progressBar, supportList,
          textViewSupport);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
