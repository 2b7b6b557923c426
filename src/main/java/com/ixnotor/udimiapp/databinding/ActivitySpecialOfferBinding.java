/*
 * Gives the special-offer screen a binding object that holds its root RelativeLayout and direct
 * references to seventeen views, including three Spinner dropdowns, a Toolbar and a
 * MaterialProgressBar. The inflate overloads build the tree from R.layout.activity_special_offer
 * and hand its root to bind. bind finds each view by id and builds the binding through the private
 * constructor, or throws a NullPointerException naming the first id it could not find. No field
 * points at the root, and the root's type is checked only by the cast at the end of bind.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySpecialOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type requires the layout's top-level element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSendOffer;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final Spinner dropdownExpiredDate;

  @NonNull
  public final Spinner dropdownMinOrder;

  @NonNull
  public final Spinner dropdownPrice;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final View holderCartBadge;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final MaterialProgressBar progressBarSpecialOffer;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewOfferTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so if the layout declares
   * the platform class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that bind has already found; private, so a binding can only come from bind.
   */
  private ActivitySpecialOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSendOffer, @NonNull Button buttonTryAgain,
      @NonNull RelativeLayout containerCart, @NonNull LinearLayout containerContent,
      @NonNull Spinner dropdownExpiredDate, @NonNull Spinner dropdownMinOrder,
      @NonNull Spinner dropdownPrice, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull MaterialProgressBar progressBarSpecialOffer, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewNewOrder, @NonNull TextView textViewOfferTitle,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSendOffer = buttonSendOffer;
    this.buttonTryAgain = buttonTryAgain;
    this.containerCart = containerCart;
    this.containerContent = containerContent;
    this.dropdownExpiredDate = dropdownExpiredDate;
    this.dropdownMinOrder = dropdownMinOrder;
    this.dropdownPrice = dropdownPrice;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressBarSpecialOffer = progressBarSpecialOffer;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewOfferTitle = textViewOfferTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the tree is inflated detached and is not added to any container.
   */
  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not parent; parent,
    // when given, only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_special_offer, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and all of its descendants, in the order listed
   * below.
   */
  @NonNull
  public static ActivitySpecialOfferBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the error path, with id still holding
    // the view id that was not found.
    missingId: {
      id = R.id.buttonSendOffer;
      Button buttonSendOffer = rootView.findViewById(id);
      if (buttonSendOffer == null) {
        break missingId;
      }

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

      id = R.id.containerContent;
      LinearLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      // The spinners are only located here; no adapter or selection is set on them in this class.
      id = R.id.dropdownExpiredDate;
      Spinner dropdownExpiredDate = rootView.findViewById(id);
      if (dropdownExpiredDate == null) {
        break missingId;
      }

      id = R.id.dropdownMinOrder;
      Spinner dropdownMinOrder = rootView.findViewById(id);
      if (dropdownMinOrder == null) {
        break missingId;
      }

      id = R.id.dropdownPrice;
      Spinner dropdownPrice = rootView.findViewById(id);
      if (dropdownPrice == null) {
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

      id = R.id.progressBarSpecialOffer;
      MaterialProgressBar progressBarSpecialOffer = rootView.findViewById(id);
      if (progressBarSpecialOffer == null) {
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

      id = R.id.textViewOfferTitle;
      TextView textViewOfferTitle = rootView.findViewById(id);
      if (textViewOfferTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      return new ActivitySpecialOfferBinding((RelativeLayout) rootView, buttonSendOffer,
          buttonTryAgain, containerCart, containerContent, dropdownExpiredDate, dropdownMinOrder,
          dropdownPrice, errorContainer, holderCartBadge, imageViewBackArrow, imageViewCartToolbar,
          progressBarSpecialOffer, textViewErrorMessage, textViewNewOrder, textViewOfferTitle,
          textViewTitle, toolbar);
    }
    // Reports the id by resource name, for example "com.ixnotor.udimiapp:id/toolbar", rather than by
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an incomplete layout with an exception instead of returning a binding with null
    // fields, which keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
