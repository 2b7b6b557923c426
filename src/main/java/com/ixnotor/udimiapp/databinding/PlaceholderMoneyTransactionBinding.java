/*
 * Binds a card placeholder for one money transaction, holding an amount container, a
 * transaction-data container, a rounded icon and three text views for amount, date and total. Both
 * inflate overloads end in bind. bind checks the six children in declaration order, stops at the
 * first absent one and reports its resource name in a NullPointerException. Each field is set once
 * in the constructor and holds a view from the same tree as the root.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class PlaceholderMoneyTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerAmount;

  @NonNull
  public final RelativeLayout containerTransactionData;

  @NonNull
  public final RoundedImageView imageViewIcon;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTotal;

  private PlaceholderMoneyTransactionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerAmount, @NonNull RelativeLayout containerTransactionData,
      @NonNull RoundedImageView imageViewIcon, @NonNull TextView textViewAmount,
      @NonNull TextView textViewDate, @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.containerAmount = containerAmount;
    this.containerTransactionData = containerTransactionData;
    this.imageViewIcon = imageViewIcon;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderMoneyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderMoneyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but detached keeps the parent's layout params, and the view is
    // added separately only when asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_money_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderMoneyTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the labeled block and skips the return, so control falls to the throw with
    // id naming the last lookup attempted.
    missingId: {
      id = R.id.containerAmount;
      LinearLayout containerAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerAmount == null) {
        break missingId;
      }

      id = R.id.containerTransactionData;
      RelativeLayout containerTransactionData = ViewBindings.findChildViewById(rootView, id);
      if (containerTransactionData == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      RoundedImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a CardView throws ClassCastException only
      // after all six lookups pass.
      return new PlaceholderMoneyTransactionBinding((CardView) rootView, containerAmount,
          containerTransactionData, imageViewIcon, textViewAmount, textViewDate, textViewTotal);
    }
    // For example, if the first four views are found but textViewDate is missing, id was set to
    // R.id.textViewDate just before that lookup. The message then ends in id/textViewDate, and
    // textViewTotal is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
