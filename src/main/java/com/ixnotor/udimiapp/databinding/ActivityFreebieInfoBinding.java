/*
 * Gives typed, final access to the views of the activity_freebie_info layout, whose top view is a
 * LinearLayout. A binding can only be built by bind, reached either directly with an inflated root
 * or through the inflate methods, which inflate the layout first. bind finds fifteen views by id
 * in a fixed alphabetical order and passes them with the root to the private constructor, so every
 * public field is assigned once and is non-null. If any id has no matching view, bind throws
 * instead of returning.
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

public final class ActivityFreebieInfoBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot.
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
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final AppCompatImageView imageViewOptions;

  /**
   * Looked up by R.id.progressBarFreebie; renaming that id in the layout makes bind fail on it.
   */
  @NonNull
  public final MaterialProgressBar progressBarFreebie;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewTopBarTitle;

  /**
   * Reached only from bind after all fifteen lookups returned views, so each argument is non-null.
   */
  private ActivityFreebieInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull RelativeLayout containerCart,
      @NonNull RelativeLayout containerData, @NonNull FrameLayout containerFragments,
      @NonNull RelativeLayout containerTopBar, @NonNull LinearLayout containerTopOptions,
      @NonNull LinearLayout errorContainer, @NonNull View holderCartBadge,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar, @NonNull AppCompatImageView imageViewOptions,
      @NonNull MaterialProgressBar progressBarFreebie, @NonNull TextView textViewErrorMessage,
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
    this.progressBarFreebie = progressBarFreebie;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewTopBarTitle = textViewTopBarTitle;
  }

  /**
   * Returns the same LinearLayout instance that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreebieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreebieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is fixed: parent only supplies layout params during inflation, and the
    // explicit addView below does the attaching. With attachToParent true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_freebie_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when attachToParent is true a missing view throws with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFreebieInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Control leaves this block either by its closing return or by a break; only the break reaches
    // the exception below. findViewById searches rootView and all its descendants.
    missingId: {
      // Lookups go in alphabetical order of field names: with both buttonTryAgain and
      // textViewTopBarTitle absent, the error names buttonTryAgain.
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

      id = R.id.progressBarFreebie;
      MaterialProgressBar progressBarFreebie = rootView.findViewById(id);
      if (progressBarFreebie == null) {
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

      // The cast needs the top view to be a LinearLayout; otherwise ClassCastException is thrown
      // here, after all lookups passed.
      return new ActivityFreebieInfoBinding((LinearLayout) rootView, buttonTryAgain, containerCart,
          containerData, containerFragments, containerTopBar, containerTopOptions, errorContainer,
          holderCartBadge, imageViewBackArrow, imageViewCartToolbar, imageViewOptions, progressBarFreebie,
          textViewErrorMessage, textViewNewOrder, textViewTopBarTitle);
    }
    // The numeric id is resolved to its package:type/entry name, so a missing progressBarFreebie
    // gives a message ending in id/progressBarFreebie.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a binding from ever being returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
