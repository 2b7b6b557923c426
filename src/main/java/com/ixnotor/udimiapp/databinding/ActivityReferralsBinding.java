/*
 * Turns the inflated referrals layout into one object holding its root RelativeLayout and sixteen
 * child views as final fields, so screen code reaches each widget without repeating lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds every view by id in a
 * fixed order and calls the private constructor only after all sixteen lookups succeed. If any id
 * is absent, bind throws instead of returning a partly filled object, so every field of a returned
 * binding is non-null. Callers may also call bind directly on a tree they inflated themselves.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Класс привязки представлений для XML-макета
 * {@link R.layout#activity_referrals}.
 */
@SuppressWarnings("all")
public final class ActivityReferralsBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which declares the narrower RelativeLayout return
   * type instead of the View declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and refers to a view inside
   * the tree under rootView, not a separate copy.
   */
  @NonNull
  public final CheckBox chkCookied;

  @NonNull
  public final CheckBox chkGone;

  @NonNull
  public final CheckBox chkHardcoded;

  @NonNull
  public final CheckBox chkPrime;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReferrals;

  @NonNull
  public final SwipeRefreshLayout swipeReferrals;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoReferrals;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ActivityReferralsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkCookied,
      @NonNull CheckBox chkGone, @NonNull CheckBox chkHardcoded, @NonNull CheckBox chkPrime,
      @NonNull RelativeLayout containerCart, @NonNull View holderCartBadge,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull LinearLayout llFilters,
      @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView rvReferrals,
      @NonNull SwipeRefreshLayout swipeReferrals, @NonNull TextView textViewNewOrder,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoReferrals, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.chkCookied = chkCookied;
    this.chkGone = chkGone;
    this.chkHardcoded = chkHardcoded;
    this.chkPrime = chkPrime;
    this.containerCart = containerCart;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.llFilters = llFilters;
    this.progressBar = progressBar;
    this.rvReferrals = rvReferrals;
    this.swipeReferrals = swipeReferrals;
    this.textViewNewOrder = textViewNewOrder;
    this.toolbar = toolbar;
    this.tvNoReferrals = tvNoReferrals;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout_* attributes on the XML root are not turned into layout
   * params, because the inflater has no container to build them for.
   */
  @NonNull
  public static ActivityReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build fitting layout params for the root. When
   * attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, because with true it would return
    // parent instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the code after the block reports.
    int id;
    // Each findViewById searches the root and all its descendants, and the first null breaks out
    // of the block. Order decides what is reported: if chkPrime and toolbar are both absent, the
    // walk stops at the fourth lookup and names only chkPrime.
    missingId: {
      id = R.id.chkCookied;
      CheckBox chkCookied = rootView.findViewById(id);
      if (chkCookied == null) {
        break missingId;
      }

      id = R.id.chkGone;
      CheckBox chkGone = rootView.findViewById(id);
      if (chkGone == null) {
        break missingId;
      }

      id = R.id.chkHardcoded;
      CheckBox chkHardcoded = rootView.findViewById(id);
      if (chkHardcoded == null) {
        break missingId;
      }

      id = R.id.chkPrime;
      CheckBox chkPrime = rootView.findViewById(id);
      if (chkPrime == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = rootView.findViewById(id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = rootView.findViewById(id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = rootView.findViewById(id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = rootView.findViewById(id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReferrals;
      RecyclerView rvReferrals = rootView.findViewById(id);
      if (rvReferrals == null) {
        break missingId;
      }

      id = R.id.swipeReferrals;
      SwipeRefreshLayout swipeReferrals = rootView.findViewById(id);
      if (swipeReferrals == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = rootView.findViewById(id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoReferrals;
      TextView tvNoReferrals = rootView.findViewById(id);
      if (tvNoReferrals == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. A tree with any other root
      // type fails here with a ClassCastException, even after every lookup has succeeded.
      return new ActivityReferralsBinding((RelativeLayout) rootView, chkCookied, chkGone,
          chkHardcoded, chkPrime, containerCart, holderCartBadge, imageViewBackArrow,
          imageViewCartToolbar, llFilters, progressBar, rvReferrals, swipeReferrals, textViewNewOrder,
          toolbar, tvNoReferrals, viewDivider);
    }
    // The full resource name, for example "com.ixnotor.udimiapp:id/chkGone" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a missing view always ends in this exception and never in a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
