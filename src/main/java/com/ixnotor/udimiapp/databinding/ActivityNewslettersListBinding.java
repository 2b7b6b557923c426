/*
 * Wraps the newsletters-list layout, whose root is a DrawerLayoutContainer, and keeps typed
 * references to its views so callers use fields instead of repeated id lookups. Both inflate
 * overloads build the view tree from R.layout.activity_newsletters_list and pass its root to bind.
 * bind looks up each required child by id and either returns a binding with every field set or
 * throws, naming the first id it could not find. Apart from these final references the binding
 * holds no state, and nothing in it changes after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.sidemenu.DrawerLayoutContainer;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityNewslettersListBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot returns it already typed as DrawerLayoutContainer, and
   * drawerLayout refers to this same object.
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
  public final LinearLayout containerPlaceholder;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final LinearLayout containerTopBarTitle;

  @NonNull
  public final LinearLayout containerTopOptions;

  /**
   * Not found by id: bind assigns the root view itself, so this field and getRoot() are the same
   * instance.
   */
  @NonNull
  public final DrawerLayoutContainer drawerLayout;

  @NonNull
  public final LinearLayout errorContainer;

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
  public final AppCompatImageView imageViewOptions;

  @NonNull
  public final RecyclerView newslettersList;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final ViewPager2 viewPagerNavigation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityNewslettersListBinding(@NonNull DrawerLayoutContainer rootView,
      @NonNull Button buttonTry, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull RelativeLayout containerDrawer,
      @NonNull ConstraintLayout containerMain, @NonNull LinearLayout containerPlaceholder,
      @NonNull RelativeLayout containerTopBar, @NonNull LinearLayout containerTopBarTitle,
      @NonNull LinearLayout containerTopOptions, @NonNull DrawerLayoutContainer drawerLayout,
      @NonNull LinearLayout errorContainer, @NonNull View holderCartBadge,
      @NonNull View holderDrawerBadge, @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull AppCompatImageView imageViewCloseOptionIcon,
      @NonNull AppCompatImageView imageViewDrawer, @NonNull AppCompatImageView imageViewOptions,
      @NonNull RecyclerView newslettersList, @NonNull MaterialProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textViewError,
      @NonNull TextView textViewNewOrder, @NonNull ViewPager2 viewPagerNavigation) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerDrawer = containerDrawer;
    this.containerMain = containerMain;
    this.containerPlaceholder = containerPlaceholder;
    this.containerTopBar = containerTopBar;
    this.containerTopBarTitle = containerTopBarTitle;
    this.containerTopOptions = containerTopOptions;
    this.drawerLayout = drawerLayout;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.holderDrawerBadge = holderDrawerBadge;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewCloseOptionIcon = imageViewCloseOptionIcon;
    this.imageViewDrawer = imageViewDrawer;
    this.imageViewOptions = imageViewOptions;
    this.newslettersList = newslettersList;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.textViewError = textViewError;
    this.textViewNewOrder = textViewNewOrder;
    this.viewPagerNavigation = viewPagerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayoutContainer getRoot() {
    // Returns the root exactly as bind received it, narrowed to DrawerLayoutContainer so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewslettersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built standalone: its own layout_ attributes are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewslettersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than parent; parent serves only to build layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_newsletters_list, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewslettersListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The success path returns inside this block, so the code after it runs only through a break;
    // id then holds the last id tried. Example: if buttonTry exists but containerCart does not, id
    // is R.id.containerCart at the break and the message names containerCart.
    missingId: {
      id = R.id.buttonTry;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth; if
      // an id repeats, the first match in the tree is used.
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

      id = R.id.containerTopBarTitle;
      LinearLayout containerTopBarTitle = rootView.findViewById(id);
      if (containerTopBarTitle == null) {
        break missingId;
      }

      id = R.id.containerTopOptions;
      LinearLayout containerTopOptions = rootView.findViewById(id);
      if (containerTopOptions == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root of another type throws
      // ClassCastException rather than the missing-id error, and only once every earlier lookup
      // has succeeded.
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

      id = R.id.imageViewOptions;
      AppCompatImageView imageViewOptions = rootView.findViewById(id);
      if (imageViewOptions == null) {
        break missingId;
      }

      id = R.id.newslettersList;
      RecyclerView newslettersList = rootView.findViewById(id);
      if (newslettersList == null) {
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

      id = R.id.textViewError;
      TextView textViewError = rootView.findViewById(id);
      if (textViewError == null) {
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

      // Every local is non-null at this point, which is what the constructor's @NonNull parameters
      // rely on.
      return new ActivityNewslettersListBinding((DrawerLayoutContainer) rootView, buttonTry,
          containerCart, containerData, containerDrawer, containerMain, containerPlaceholder,
          containerTopBar, containerTopBarTitle, containerTopOptions, drawerLayout, errorContainer,
          holderCartBadge, holderDrawerBadge, imageViewCartToolbar, imageViewCloseOptionIcon,
          imageViewDrawer, imageViewOptions, newslettersList, progressBar, swipeRefresh,
          textViewError, textViewNewOrder, viewPagerNavigation);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, so the
    // message reads as the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException with the id's name instead of leaving a null
    // field, so any binding that exists has all its views set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
