/*
 * Binds a card placeholder for a money total, exposing a sum container and the text view for the
 * sum value. inflate builds the card and hands it to bind. bind looks up both children in order
 * and throws a NullPointerException with the resource name of the first absent one.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class PlaceholderMoneyTotalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerSum;

  @NonNull
  public final TextView textViewSumValue;

  private PlaceholderMoneyTotalBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerSum, @NonNull TextView textViewSumValue) {
    this.rootView = rootView;
    this.containerSum = containerSum;
    this.textViewSumValue = textViewSumValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderMoneyTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderMoneyTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but detached keeps the parent's layout params; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.placeholder_money_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderMoneyTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerSum;
      LinearLayout containerSum = ViewBindings.findChildViewById(rootView, id);
      if (containerSum == null) {
        break missingId;
      }

      // The lookup searches the root's descendants, so textViewSumValue is found even when it sits
      // inside containerSum.
      id = R.id.textViewSumValue;
      TextView textViewSumValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSumValue == null) {
        break missingId;
      }

      // The root is cast only after both lookups; a root that is not a CardView throws
      // ClassCastException.
      return new PlaceholderMoneyTotalBinding((CardView) rootView, containerSum, textViewSumValue);
    }
    // For example, if containerSum is found but textViewSumValue is missing, the message ends with
    // id/textViewSumValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
