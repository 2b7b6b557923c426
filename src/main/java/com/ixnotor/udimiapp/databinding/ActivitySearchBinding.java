/*
 * Maps the activity_search layout onto 24 typed public view fields plus the root. inflate creates
 * the view tree and hands its root to bind. bind resolves 23 of the views by id, one at a time in
 * a fixed order, and takes drawerLayout from the root itself. Any lookup that returns null ends
 * the labeled block and turns into a NullPointerException naming that id. When none fail, the
 * private constructor stores everything and getRoot returns the DrawerLayoutContainer root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The same object bind received, cast to DrawerLayoutContainer; drawerLayout refers to it as
   * well.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final AppBarLayout appBarFilter;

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
  public final RelativeLayout containerParent;

  @NonNull
  public final LinearLayout containerPlaceholder;

  @NonNull
  public final FlexboxLayout containerSelectedFilters;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * Not a child view: bind assigns it the root, so this field and getRoot() always return the same
   * instance.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * This and holderDrawerBadge are typed as plain View, so any view class carrying the id is
   * accepted. The more specifically typed fields instead throw ClassCastException at assignment
   * when the found view is of another class.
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
  public final AppCompatImageView imageViewShowFilter;

  @NonNull
  public final RecyclerView listSearchSellers;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Private and called only from bind, with every argument already checked for null, so all public
   * fields can be read without null checks.
   */
  private ActivitySearchBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull AppBarLayout appBarFilter, @NonNull Button buttonTry,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
      @NonNull RelativeLayout containerDrawer, @NonNull ConstraintLayout containerMain,
      @NonNull RelativeLayout containerParent, @NonNull LinearLayout containerPlaceholder,
      @NonNull FlexboxLayout containerSelectedFilters, @NonNull RelativeLayout containerTopBar,
      @NonNull DrawerLayoutContainer drawerLayout, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull View holderDrawerBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull AppCompatImageView imageViewShowFilter,
      @NonNull RecyclerView listSearchSellers, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView textViewError, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewNewOrder, @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.appBarFilter = appBarFilter;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerMain = containerMain;
    this.containerParent = containerParent;
    this.containerPlaceholder = containerPlaceholder;
    this.containerSelectedFilters = containerSelectedFilters;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.imageViewShowFilter = imageViewShowFilter;
    this.listSearchSellers = listSearchSellers;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewNewOrder = textViewNewOrder;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent, in which the root's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by addView below instead of by the inflater, while parent still
    // supplies layout parameters. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of missingId, it holds the id of the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order, and when several views are missing only the first in
      // this order is reported. For example, with both buttonTry and viewPagerNavigation absent,
      // the error names buttonTry.
      id = R.id.appBarFilter;
      AppBarLayout appBarFilter = rootView.findViewById(id);
      if (appBarFilter == null) {
        break missingId;
      }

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

      id = R.id.containerParent;
      RelativeLayout containerParent = rootView.findViewById(id);
      if (containerParent == null) {
        break missingId;
      }

      id = R.id.containerPlaceholder;
      LinearLayout containerPlaceholder = rootView.findViewById(id);
      if (containerPlaceholder == null) {
        break missingId;
      }

      // FlexboxLayout comes from the flexbox library rather than the platform, so the layout must
      // declare that class under this id for the assignment to succeed.
      id = R.id.containerSelectedFilters;
      FlexboxLayout containerSelectedFilters = rootView.findViewById(id);
      if (containerSelectedFilters == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      // drawerLayout is the root and needs no lookup. This cast runs after the first ten lookups,
      // so a root of another class passes those checks and then fails here with ClassCastException
      // instead of the missing-id error.
      DrawerLayoutContainer drawerLayout = (DrawerLayoutContainer) rootView;

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants and returns the first match. If an
      // id appears more than once in the tree, the view found first is the one bound.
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

      id = R.id.imageViewShowFilter;
      AppCompatImageView imageViewShowFilter = rootView.findViewById(id);
      if (imageViewShowFilter == null) {
        break missingId;
      }

      id = R.id.listSearchSellers;
      RecyclerView listSearchSellers = rootView.findViewById(id);
      if (listSearchSellers == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      // Last check; reaching the return below means all 23 lookups returned non-null.
      id = R.id.viewPagerNavigation;
      ViewPager2 viewPagerNavigation = rootView.findViewById(id);
      if (viewPagerNavigation == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument; the cast at drawerLayout has
      // already ensured this one succeeds.
      return new ActivitySearchBinding((DrawerLayoutContainer) rootView, appBarFilter, buttonTry,
          containerCart, containerData, containerDrawer, containerMain, containerParent,
          containerPlaceholder, containerSelectedFilters, containerTopBar, drawerLayout,
          errorContainer, holderCartBadge, holderDrawerBadge, imageViewCartToolbar,
          imageViewCloseOptionIcon, imageViewDrawer, imageViewShowFilter, listSearchSellers,
          progressBar, textViewError, textViewErrorMessage, textViewNewOrder, viewPagerNavigation);
    }
    // Only reached via a break. If, say, containerCart is the first missing view, getResourceName
    // gives a name of the form package:id/containerCart, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
