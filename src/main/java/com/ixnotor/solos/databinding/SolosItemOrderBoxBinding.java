/*
 * Binds the order box item: a LinearLayout root holding the date column, user info, rating views
 * and a next-page loader. bind checks eighteen required child IDs in a fixed order, from avatar to
 * weekday, stops at the first one missing and reports its resource name. Three of those children
 * are included layouts. buyerRating and sellerRating are wrapped in SolosViewSolBoxRatingBinding,
 * and nextPageLoader in SolosItemNextPageLoaderBinding, so those fields are nested bindings whose
 * inner views are reached through them rather than directly.
 */
package com.ixnotor.solos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.ui.OnlineBadgeView;
import com.ixnotor.core.ui.VisibilityMarkerView;
import com.ixnotor.solos.R;

public final class SolosItemOrderBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout box;

  /**
   * Nested binding for the included buyer rating layout; the views inside it are reached through
   * this object's own fields.
   */
  @NonNull
  public final SolosViewSolBoxRatingBinding buyerRating;

  @NonNull
  public final TextView clicks;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout infoBox;

  @NonNull
  public final Space interRatingSpace;

  @NonNull
  public final VisibilityMarkerView marker;

  @NonNull
  public final TextView month;

  /**
   * Nested binding of the included next-page loader; its root is the included UdLoaderLayout and
   * its loaderView field is the UdLoaderView inside it.
   */
  @NonNull
  public final SolosItemNextPageLoaderBinding nextPageLoader;

  @NonNull
  public final OnlineBadgeView online;

  @NonNull
  public final TextView rateOrder;

  @NonNull
  public final LinearLayout ratingBox;

  /**
   * Same binding type as buyerRating but built from the separate sellerRating view, so each wraps
   * its own included layout.
   */
  @NonNull
  public final SolosViewSolBoxRatingBinding sellerRating;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView weekday;

  /**
   * Private, so instances come only from bind, after every argument has been found and the three
   * includes have been bound.
   */
  private SolosItemOrderBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout box,
      @NonNull SolosViewSolBoxRatingBinding buyerRating, @NonNull TextView clicks,
      @NonNull LinearLayout dateLayout, @NonNull TextView day, @NonNull TextView description,
      @NonNull ConstraintLayout infoBox, @NonNull Space interRatingSpace,
      @NonNull VisibilityMarkerView marker, @NonNull TextView month,
      @NonNull SolosItemNextPageLoaderBinding nextPageLoader, @NonNull OnlineBadgeView online,
      @NonNull TextView rateOrder, @NonNull LinearLayout ratingBox,
      @NonNull SolosViewSolBoxRatingBinding sellerRating, @NonNull TextView userName,
      @NonNull TextView weekday) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.box = box;
    this.buyerRating = buyerRating;
    this.clicks = clicks;
    this.dateLayout = dateLayout;
    this.day = day;
    this.description = description;
    this.infoBox = infoBox;
    this.interRatingSpace = interRatingSpace;
    this.marker = marker;
    this.month = month;
    this.nextPageLoader = nextPageLoader;
    this.online = online;
    this.rateOrder = rateOrder;
    this.ratingBox = ratingBox;
    this.sellerRating = sellerRating;
    this.userName = userName;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolosItemOrderBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolosItemOrderBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.solos_item_order_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolosItemOrderBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the labeled break leaves it naming the first missing view.
    // For example, if everything through day is found but description is not, the message carries
    // the description resource name and no later lookups run.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.buyerRating;
      // Looked up as a plain View because this ID marks an included layout; the view is then
      // handed to the nested binding's bind.
      View buyerRating = ViewBindings.findChildViewById(rootView, id);
      if (buyerRating == null) {
        break missingId;
      }
      // The nested binding is created here, before clicks is looked up, so any exception it raises
      // stops all remaining lookups.
      SolosViewSolBoxRatingBinding binding_buyerRating = SolosViewSolBoxRatingBinding.bind(buyerRating);

      id = R.id.clicks;
      TextView clicks = ViewBindings.findChildViewById(rootView, id);
      if (clicks == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.infoBox;
      ConstraintLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.interRatingSpace;
      Space interRatingSpace = ViewBindings.findChildViewById(rootView, id);
      if (interRatingSpace == null) {
        break missingId;
      }

      id = R.id.marker;
      VisibilityMarkerView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.nextPageLoader;
      // Also an included layout, fetched as a plain View and passed on to the nested bind.
      View nextPageLoader = ViewBindings.findChildViewById(rootView, id);
      if (nextPageLoader == null) {
        break missingId;
      }
      // SolosItemNextPageLoaderBinding.bind casts this view to UdLoaderLayout and requires its
      // loaderView child. If that child is missing, the exception comes from there, naming
      // loaderView, before online and the later IDs are checked.
      SolosItemNextPageLoaderBinding binding_nextPageLoader = SolosItemNextPageLoaderBinding.bind(nextPageLoader);

      id = R.id.online;
      OnlineBadgeView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.rateOrder;
      TextView rateOrder = ViewBindings.findChildViewById(rootView, id);
      if (rateOrder == null) {
        break missingId;
      }

      id = R.id.ratingBox;
      LinearLayout ratingBox = ViewBindings.findChildViewById(rootView, id);
      if (ratingBox == null) {
        break missingId;
      }

      id = R.id.sellerRating;
      View sellerRating = ViewBindings.findChildViewById(rootView, id);
      if (sellerRating == null) {
        break missingId;
      }
      SolosViewSolBoxRatingBinding binding_sellerRating = SolosViewSolBoxRatingBinding.bind(sellerRating);

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new SolosItemOrderBoxBinding((LinearLayout) rootView, avatar, box, binding_buyerRating,
          clicks, dateLayout, day, description, infoBox, interRatingSpace, marker, month,
          binding_nextPageLoader, online, rateOrder, ratingBox, binding_sellerRating, userName,
          weekday);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
