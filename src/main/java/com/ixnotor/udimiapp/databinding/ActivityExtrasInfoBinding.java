/*
 * Gives typed, final access to the views of the activity_extras_info layout, whose top view is a
 * LinearLayout. The constructor is private, so a binding comes only from bind, either directly on
 * an already inflated root or through one of the two inflate methods, which both end in bind. bind
 * looks up fifteen views by id in a fixed order and hands them with the root to the constructor,
 * so every field is set once and none is null. A layout missing any of those ids fails inside
 * bind, not later when a field is first used.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityExtrasInfoBinding implements ViewBinding {
  /**
   * The layout's top view, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final FrameLayout containerFragments;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final LinearLayout containerTopOptions;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewOptions;

  @NonNull
  public final MaterialProgressBar progressBarExtras;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewTopBarTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * null.
   */
  private ActivityExtrasInfoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonTryAgain,
      @NonNull RelativeLayout containerCart, @NonNull RelativeLayout containerData,
      @NonNull FrameLayout containerFragments, @NonNull RelativeLayout containerTopBar,
      @NonNull LinearLayout containerTopOptions, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull AppCompatImageView imageViewOptions,
      @NonNull MaterialProgressBar progressBarExtras, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewNewOrder, @NonNull TextView textViewTopBarTitle) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.containerCart = containerCart;
    this.containerData = containerData;
    this.containerFragments = containerFragments;
    this.containerTopBar = containerTopBar;
    this.containerTopOptions = containerTopOptions;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.imageViewOptions = imageViewOptions;
    this.progressBarExtras = progressBarExtras;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewTopBarTitle = textViewTopBarTitle;
  }

  /**
   * Returns the view passed into bind; repeated calls give the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtrasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtrasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but always false, so it can build layout params from parent
    // without attaching; attaching, when asked for, is done just below with addView. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_extras_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityExtrasInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only through a break. findViewById
    // checks rootView and its descendants, so a view nested at any depth is found.
    missingId: {
      // Lookups follow the alphabetical order of the field names: if both containerCart and
      // textViewNewOrder are absent, the error names containerCart because it is checked first.
      id = R.id.buttonTryAgain;
      Button buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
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

      id = R.id.containerFragments;
      FrameLayout containerFragments = rootView.findViewById(id);
      if (containerFragments == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerTopOptions;
      LinearLayout containerTopOptions = rootView.findViewById(id);
      if (containerTopOptions == null) {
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

      id = R.id.imageViewOptions;
      AppCompatImageView imageViewOptions = rootView.findViewById(id);
      if (imageViewOptions == null) {
        break missingId;
      }

      id = R.id.progressBarExtras;
      MaterialProgressBar progressBarExtras = rootView.findViewById(id);
      if (progressBarExtras == null) {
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

      id = R.id.textViewTopBarTitle;
      TextView textViewTopBarTitle = rootView.findViewById(id);
      if (textViewTopBarTitle == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout; any other type throws
      // ClassCastException here even after all lookups succeed.
      return new ActivityExtrasInfoBinding((LinearLayout) rootView, buttonTryAgain, containerCart,
          containerData, containerFragments, containerTopBar, containerTopOptions, errorContainer,
          holderCartBadge, imageViewBackArrow, imageViewCartToolbar, imageViewOptions,
          progressBarExtras, textViewErrorMessage, textViewNewOrder, textViewTopBarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // containerData gives a message ending in id/containerData.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts with an exception instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
