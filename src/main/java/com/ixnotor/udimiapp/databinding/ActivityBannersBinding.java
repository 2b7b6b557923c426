/*
 * Gives typed access to the eleven views of the activity_banners layout, whose root must be a
 * RelativeLayout. Both inflate methods end in bind, which finds each view by id in field order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise bind passes every
 * reference to the private constructor, which stores them in final fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityBannersBinding implements ViewBinding {
  /**
   * Not exposed as a public field; callers reach it through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTry;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBanners;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after all eleven lookups have succeeded; it stores the arguments as
   * given and checks nothing.
   */
  private ActivityBannersBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTry,
      @NonNull RelativeLayout containerCart, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull MaterialProgressBar progressBar,
      @NonNull RecyclerView rvBanners, @NonNull TextView textViewError,
      @NonNull TextView textViewNewOrder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.containerCart = containerCart;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressBar = progressBar;
    this.rvBanners = rvBanners;
    this.textViewError = textViewError;
    this.textViewNewOrder = textViewNewOrder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws. Inflating with
   * attachToRoot set to false keeps the returned view as the layout's own root, which bind needs,
   * while still letting parent shape its layout parameters.
   */
  @NonNull
  public static ActivityBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its lookup, so a break leaves id pointing at the missing view. For
    // example, if rvBanners is absent, the seven lookups before it succeed and the exception names
    // rvBanners; if several views are missing, only the first in this order is reported.
    missingId: {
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

      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBanners;
      RecyclerView rvBanners = rootView.findViewById(id);
      if (rvBanners == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with a ClassCastException, and
      // only after all eleven lookups have passed.
      return new ActivityBannersBinding((RelativeLayout) rootView, buttonTry, containerCart,
          errorContainer, holderCartBadge, imageViewBackArrow, imageViewCartToolbar, progressBar,
          rvBanners, textViewError, textViewNewOrder, toolbar);
    }
    // getResourceName gives the id's full name in the form package:id/entry, so the message ends
    // in the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
