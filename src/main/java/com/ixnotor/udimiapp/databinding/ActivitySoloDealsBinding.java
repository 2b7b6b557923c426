/*
 * Wraps the solo-deals screen layout in an object whose final fields hold direct references to its
 * views, so callers can reach them without repeated lookups. Both inflate methods build the tree
 * from R.layout.activity_solo_deals and pass the root to bind, and bind is the only path to the
 * private constructor. bind resolves each view id under the root in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. The root must be a
 * DrawerLayoutContainer, and it is exposed both through getRoot and as the drawerLayout field.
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

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySoloDealsBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree; bind passes this same object as drawerLayout, so the two
   * fields always refer to one instance.
   */
  @NonNull
  private final DrawerLayoutContainer rootView;

  @NonNull
  public final Button btnSoloDealsTryAgain;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final RelativeLayout containerDrawer;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final LinearLayout containerPlaceholder;

  @NonNull
  public final RelativeLayout containerTopBar;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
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
  public final LinearLayout llSoloDealsErrorContainer;

  @NonNull
  public final MaterialProgressBar progressBarSoloDeals;

  @NonNull
  public final RecyclerView rlSoloDeals;

  @NonNull
  public final RelativeLayout soloDealsContainer;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView tvSoloDealsEmpty;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor only stores them.
   */
  private ActivitySoloDealsBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull Button btnSoloDealsTryAgain, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull RelativeLayout containerDrawer,
      @NonNull ConstraintLayout containerMain, @NonNull LinearLayout containerPlaceholder,
      @NonNull RelativeLayout containerTopBar, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull View holderCartBadge, @NonNull View holderDrawerBadge,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull LinearLayout llSoloDealsErrorContainer,
      @NonNull MaterialProgressBar progressBarSoloDeals, @NonNull RecyclerView rlSoloDeals,
      @NonNull RelativeLayout soloDealsContainer, @NonNull TextView textViewNewOrder,
      @NonNull TextView tvSoloDealsEmpty, @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.btnSoloDealsTryAgain = btnSoloDealsTryAgain;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerMain = containerMain;
    this.containerPlaceholder = containerPlaceholder;
    this.containerTopBar = containerTopBar;
    this.drawerLayout = drawerLayout;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.llSoloDealsErrorContainer = llSoloDealsErrorContainer;
    this.progressBarSoloDeals = progressBarSoloDeals;
    this.rlSoloDeals = rlSoloDeals;
    this.soloDealsContainer = soloDealsContainer;
    this.textViewNewOrder = textViewNewOrder;
    this.tvSoloDealsEmpty = tvSoloDealsEmpty;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is left unattached and the layout_ attributes on the root
   * element get no LayoutParams from a container.
   */
  @NonNull
  public static ActivitySoloDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoloDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true, so the returned view
    // is the layout's own root and not parent; parent, when given, still supplies the
    // LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_solo_deals, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails here with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root from either inflate method or a tree inflated elsewhere, provided it holds all
   * nineteen ids below and is a DrawerLayoutContainer.
   */
  @NonNull
  public static ActivitySoloDealsBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a failed check it still holds the id that
    // was not found, which the error path turns into a name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception; since lookups run in a fixed order, only the first absent view is reported
    // when several are absent.
    missingId: {
      id = R.id.btnSoloDealsTryAgain;
      Button btnSoloDealsTryAgain = rootView.findViewById(id);
      if (btnSoloDealsTryAgain == null) {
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

      id = R.id.containerPlaceholder;
      LinearLayout containerPlaceholder = rootView.findViewById(id);
      if (containerPlaceholder == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      // Casts the root instead of searching for it; a root that is not a DrawerLayoutContainer
      // throws ClassCastException here, which happens only after the seven lookups above have
      // succeeded.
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

      id = R.id.llSoloDealsErrorContainer;
      LinearLayout llSoloDealsErrorContainer = rootView.findViewById(id);
      if (llSoloDealsErrorContainer == null) {
        break missingId;
      }

      id = R.id.progressBarSoloDeals;
      MaterialProgressBar progressBarSoloDeals = rootView.findViewById(id);
      if (progressBarSoloDeals == null) {
        break missingId;
      }

      id = R.id.rlSoloDeals;
      RecyclerView rlSoloDeals = rootView.findViewById(id);
      if (rlSoloDeals == null) {
        break missingId;
      }

      id = R.id.soloDealsContainer;
      RelativeLayout soloDealsContainer = rootView.findViewById(id);
      if (soloDealsContainer == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = rootView.findViewById(id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.tvSoloDealsEmpty;
      TextView tvSoloDealsEmpty = rootView.findViewById(id);
      if (tvSoloDealsEmpty == null) {
        break missingId;
      }

      id = R.id.viewPagerNavigation;
      ViewPager2 viewPagerNavigation = rootView.findViewById(id);
      if (viewPagerNavigation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, giving the same object as drawerLayout.
      return new ActivitySoloDealsBinding((DrawerLayoutContainer) rootView, btnSoloDealsTryAgain,
          containerCart, containerData, containerDrawer, containerMain, containerPlaceholder,
          containerTopBar, drawerLayout, holderCartBadge, holderDrawerBadge, imageViewCartToolbar,
          imageViewCloseOptionIcon, imageViewDrawer, llSoloDealsErrorContainer, progressBarSoloDeals,
          rlSoloDeals, soloDealsContainer, textViewNewOrder, tvSoloDealsEmpty, viewPagerNavigation);
    }
    // Converts the numeric id into its resource name for the message, for example
    // "com.ixnotor.udimiapp:id/rlSoloDeals".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails outright rather than returning a partial binding, so every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
