/*
 * Binds the nineteen views of the item_view_money_total layout, whose root is a CardView, to
 * public final fields so callers can reach them without their own lookups. Inflation flows from
 * the one-argument inflate to the three-argument one and then to bind. bind searches for each view
 * by id in declaration order, aborts at the first one missing with a NullPointerException naming
 * it, and otherwise passes all of them to the private constructor. The binding stores references
 * only: it sets no text, visibility or listeners, so every view keeps the state the layout gave it
 * until a caller changes it.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewMoneyTotalBinding implements ViewBinding {
  /**
   * The CardView passed to bind and returned by getRoot; it is the ancestor under which every
   * other field was found.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by id like the other fields; nothing in this class attaches a click listener, so any
   * handling is set up by the caller after binding.
   */
  @NonNull
  public final Button buttonGetRefund;

  /**
   * The container fields are searched from rootView rather than from whichever layout encloses
   * them, so moving a view between containers in the layout does not change how it is found here.
   */
  @NonNull
  public final LinearLayout containerChargebacks;

  @NonNull
  public final LinearLayout containerChargebacksValue;

  @NonNull
  public final LinearLayout containerEarned;

  @NonNull
  public final LinearLayout containerHeld;

  @NonNull
  public final LinearLayout containerReturns;

  @NonNull
  public final LinearLayout containerSum;

  @NonNull
  public final AppCompatImageView imageViewChargeback;

  @NonNull
  public final TextView textViewChargebacksLabel;

  @NonNull
  public final TextView textViewChargebacksValue;

  @NonNull
  public final TextView textViewEarnedLabel;

  @NonNull
  public final TextView textViewEarnedPendingValue;

  @NonNull
  public final TextView textViewEarnedValue;

  @NonNull
  public final TextView textViewHeldLabel;

  @NonNull
  public final TextView textViewHeldValue;

  @NonNull
  public final TextView textViewReturnsLabel;

  @NonNull
  public final TextView textViewReturnsValue;

  @NonNull
  public final TextView textViewSumPendingValue;

  @NonNull
  public final TextView textViewSumValue;

  /**
   * Stores the views only; it is private so a binding can be built only through bind, which passes
   * no null argument.
   */
  private ItemViewMoneyTotalBinding(@NonNull CardView rootView, @NonNull Button buttonGetRefund,
      @NonNull LinearLayout containerChargebacks,
      @NonNull LinearLayout containerChargebacksValue, @NonNull LinearLayout containerEarned,
      @NonNull LinearLayout containerHeld, @NonNull LinearLayout containerReturns,
      @NonNull LinearLayout containerSum, @NonNull AppCompatImageView imageViewChargeback,
      @NonNull TextView textViewChargebacksLabel, @NonNull TextView textViewChargebacksValue,
      @NonNull TextView textViewEarnedLabel, @NonNull TextView textViewEarnedPendingValue,
      @NonNull TextView textViewEarnedValue, @NonNull TextView textViewHeldLabel,
      @NonNull TextView textViewHeldValue, @NonNull TextView textViewReturnsLabel,
      @NonNull TextView textViewReturnsValue, @NonNull TextView textViewSumPendingValue,
      @NonNull TextView textViewSumValue) {
    this.rootView = rootView;
    this.buttonGetRefund = buttonGetRefund;
    this.containerChargebacks = containerChargebacks;
    this.containerChargebacksValue = containerChargebacksValue;
    this.containerEarned = containerEarned;
    this.containerHeld = containerHeld;
    this.containerReturns = containerReturns;
    this.containerSum = containerSum;
    this.imageViewChargeback = imageViewChargeback;
    this.textViewChargebacksLabel = textViewChargebacksLabel;
    this.textViewChargebacksValue = textViewChargebacksValue;
    this.textViewEarnedLabel = textViewEarnedLabel;
    this.textViewEarnedPendingValue = textViewEarnedPendingValue;
    this.textViewEarnedValue = textViewEarnedValue;
    this.textViewHeldLabel = textViewHeldLabel;
    this.textViewHeldValue = textViewHeldValue;
    this.textViewReturnsLabel = textViewReturnsLabel;
    this.textViewReturnsValue = textViewReturnsValue;
    this.textViewSumPendingValue = textViewSumPendingValue;
    this.textViewSumValue = textViewSumValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same root instance on every call; no new view is created.
    return rootView;
  }

  @NonNull
  public static ItemViewMoneyTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CardView is not attached and gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMoneyTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new CardView instead of the parent;
    // attaching, when requested, happens below through addView.
    View root = inflater.inflate(R.layout.item_view_money_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMoneyTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in the order below and stop at the first miss: if textViewHeldValue is absent,
    // the fourteen earlier views are found, id becomes R.id.textViewHeldValue, and the four after
    // it are never searched.
    missingId: {
      id = R.id.buttonGetRefund;
      // Each assignment casts the generic result to the declared type, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      Button buttonGetRefund = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetRefund == null) {
        break missingId;
      }

      id = R.id.containerChargebacks;
      LinearLayout containerChargebacks = ViewBindings.findChildViewById(rootView, id);
      if (containerChargebacks == null) {
        break missingId;
      }

      id = R.id.containerChargebacksValue;
      LinearLayout containerChargebacksValue = ViewBindings.findChildViewById(rootView, id);
      if (containerChargebacksValue == null) {
        break missingId;
      }

      id = R.id.containerEarned;
      LinearLayout containerEarned = ViewBindings.findChildViewById(rootView, id);
      if (containerEarned == null) {
        break missingId;
      }

      id = R.id.containerHeld;
      LinearLayout containerHeld = ViewBindings.findChildViewById(rootView, id);
      if (containerHeld == null) {
        break missingId;
      }

      id = R.id.containerReturns;
      LinearLayout containerReturns = ViewBindings.findChildViewById(rootView, id);
      if (containerReturns == null) {
        break missingId;
      }

      id = R.id.containerSum;
      LinearLayout containerSum = ViewBindings.findChildViewById(rootView, id);
      if (containerSum == null) {
        break missingId;
      }

      id = R.id.imageViewChargeback;
      // The view under this id has to be an AppCompatImageView or a subclass of it for this
      // assignment to succeed.
      AppCompatImageView imageViewChargeback = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChargeback == null) {
        break missingId;
      }

      id = R.id.textViewChargebacksLabel;
      TextView textViewChargebacksLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargebacksLabel == null) {
        break missingId;
      }

      id = R.id.textViewChargebacksValue;
      TextView textViewChargebacksValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargebacksValue == null) {
        break missingId;
      }

      id = R.id.textViewEarnedLabel;
      TextView textViewEarnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnedLabel == null) {
        break missingId;
      }

      id = R.id.textViewEarnedPendingValue;
      TextView textViewEarnedPendingValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnedPendingValue == null) {
        break missingId;
      }

      id = R.id.textViewEarnedValue;
      TextView textViewEarnedValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnedValue == null) {
        break missingId;
      }

      id = R.id.textViewHeldLabel;
      TextView textViewHeldLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeldLabel == null) {
        break missingId;
      }

      id = R.id.textViewHeldValue;
      TextView textViewHeldValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeldValue == null) {
        break missingId;
      }

      id = R.id.textViewReturnsLabel;
      TextView textViewReturnsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnsLabel == null) {
        break missingId;
      }

      id = R.id.textViewReturnsValue;
      TextView textViewReturnsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnsValue == null) {
        break missingId;
      }

      id = R.id.textViewSumPendingValue;
      TextView textViewSumPendingValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSumPendingValue == null) {
        break missingId;
      }

      id = R.id.textViewSumValue;
      TextView textViewSumValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSumValue == null) {
        break missingId;
      }

      // Arguments are positional and most share the TextView type, so swapping two would still
      // compile yet bind a label to the wrong field; they stay in the constructor's parameter
      // order. The root cast throws ClassCastException unless the root is a CardView.
      return new ItemViewMoneyTotalBinding((CardView) rootView, buttonGetRefund,
          containerChargebacks, containerChargebacksValue, containerEarned, containerHeld,
          containerReturns, containerSum, imageViewChargeback, textViewChargebacksLabel,
          textViewChargebacksValue, textViewEarnedLabel, textViewEarnedPendingValue,
          textViewEarnedValue, textViewHeldLabel, textViewHeldValue, textViewReturnsLabel,
          textViewReturnsValue, textViewSumPendingValue, textViewSumValue);
    }
    // id holds the lookup that broke out, and getResourceName turns it into the package-qualified
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
