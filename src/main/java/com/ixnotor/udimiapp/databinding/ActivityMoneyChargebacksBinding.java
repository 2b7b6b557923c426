/*
 * Binds the activity_money_chargebacks layout, rooted at a RelativeLayout, into one object with a
 * typed field for each of its eighteen required child views. The inflate overloads build the tree
 * from that layout and pass its root to bind, which looks the children up by id in alphabetical
 * order and calls the private constructor only when every lookup has found a view. The first id
 * with no view ends bind with a NullPointerException naming it. The fields are final and set once,
 * so a binding never changes which views it points at.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

/**
 * Charge Back Page
 * BindingID: activity_money_chargebacks.xml
 */
public final class ActivityMoneyChargebacksBinding implements ViewBinding {
  /**
   * There is no public field for the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final RelativeLayout containerCart;

  @NonNull
  public final NestedScrollView containerContent;

  @NonNull
  public final LinearLayout containerUser;

  @NonNull
  public final LinearLayout containerUserAmount;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View holderCartBadge;

  /**
   * A class from the app's own views package; bind casts the found view to it, so the layout must
   * declare this id on that class or a subclass.
   */
  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final AppCompatImageView imageViewCartToolbar;

  @NonNull
  public final LinearProgressIndicator progressBarMoneyChargebacks;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewChargebackBottom;

  @NonNull
  public final TextView textViewChargebackTop;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewNewOrder;

  @NonNull
  public final TextView textViewUserName;

  /**
   * The AppCompat Toolbar, not the framework one; a framework Toolbar under this id fails the cast
   * in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all eighteen lookups have returned non-null views.
   */
  private ActivityMoneyChargebacksBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull RelativeLayout containerCart,
      @NonNull NestedScrollView containerContent, @NonNull LinearLayout containerUser,
      @NonNull LinearLayout containerUserAmount, @NonNull LinearLayout errorContainer,
      @NonNull View holderCartBadge, @NonNull RoundedImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull AppCompatImageView imageViewCartToolbar,
      @NonNull LinearProgressIndicator progressBarMoneyChargebacks, @NonNull TextView textViewAmount,
      @NonNull TextView textViewChargebackBottom, @NonNull TextView textViewChargebackTop,
      @NonNull TextView textViewErrorMessage, @NonNull TextView textViewNewOrder,
      @NonNull TextView textViewUserName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.containerCart = containerCart;
    this.containerContent = containerContent;
    this.containerUser = containerUser;
    this.containerUserAmount = containerUserAmount;
    this.errorContainer = errorContainer;
    this.holderCartBadge = holderCartBadge;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBackArrow = imageViewBackArrow;
    this.imageViewCartToolbar = imageViewCartToolbar;
    this.progressBarMoneyChargebacks = progressBarMoneyChargebacks;
    this.textViewAmount = textViewAmount;
    this.textViewChargebackBottom = textViewChargebackBottom;
    this.textViewChargebackTop = textViewChargebackTop;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewNewOrder = textViewNewOrder;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed return type, so callers get a RelativeLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityMoneyChargebacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyChargebacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches below by hand; parent only supplies the generated
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_money_chargebacks, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyChargebacksBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonTryAgain;
      // The found view is cast to the local's declared type at this assignment, so a view with the
      // right id but another class throws ClassCastException rather than being reported as
      // missing.
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.containerCart;
      RelativeLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerContent;
      NestedScrollView containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerUser;
      LinearLayout containerUser = ViewBindings.findChildViewById(rootView, id);
      if (containerUser == null) {
        break missingId;
      }

      id = R.id.containerUserAmount;
      LinearLayout containerUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAmount == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.holderCartBadge;
      View holderCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (holderCartBadge == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCartToolbar;
      AppCompatImageView imageViewCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartToolbar == null) {
        break missingId;
      }

      id = R.id.progressBarMoneyChargebacks;
      // Typed as the Material LinearProgressIndicator, so a plain ProgressBar under this id fails
      // the cast.
      LinearProgressIndicator progressBarMoneyChargebacks = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMoneyChargebacks == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewChargebackBottom;
      TextView textViewChargebackBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargebackBottom == null) {
        break missingId;
      }

      id = R.id.textViewChargebackTop;
      TextView textViewChargebackTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargebackTop == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewNewOrder;
      TextView textViewNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewOrder == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last in the order, so a layout missing both the toolbar and any earlier id reports the
      // earlier one.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root cast to RelativeLayout comes after
      // all child lookups, so a root of another type throws ClassCastException only once every
      // child is present.
      return new ActivityMoneyChargebacksBinding((RelativeLayout) rootView, buttonTryAgain,
          containerCart, containerContent, containerUser, containerUserAmount, errorContainer,
          holderCartBadge, imageViewAvatar, imageViewBackArrow, imageViewCartToolbar,
          progressBarMoneyChargebacks, textViewAmount, textViewChargebackBottom, textViewChargebackTop,
          textViewErrorMessage, textViewNewOrder, textViewUserName, toolbar);
    }
    // getResourceName returns the full package:type/name form, for example
    // com.ixnotor.udimiapp:id/toolbar, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if textViewAmount is the only missing view, id still holds R.id.textViewAmount
    // at the break, and the message ends with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
