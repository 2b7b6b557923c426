/*
 * Binds the four text views of the item_view_money_frozen layout, rooted in a CardView, to final
 * fields. The one-argument inflate delegates with no parent, and the three-argument one inflates
 * and optionally attaches. Both end in bind, which looks the views up in declaration order and
 * builds the binding only when all four exist; otherwise it throws naming the first missing id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewMoneyFrozenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewNewbieSafeLabel;

  @NonNull
  public final TextView textViewNewbieSafeRequirements;

  @NonNull
  public final TextView textViewNewbieSafeText;

  @NonNull
  public final TextView textViewNewbieSafeTitle;

  private ItemViewMoneyFrozenBinding(@NonNull CardView rootView,
      @NonNull TextView textViewNewbieSafeLabel,
      @NonNull TextView textViewNewbieSafeRequirements, @NonNull TextView textViewNewbieSafeText,
      @NonNull TextView textViewNewbieSafeTitle) {
    this.rootView = rootView;
    this.textViewNewbieSafeLabel = textViewNewbieSafeLabel;
    this.textViewNewbieSafeRequirements = textViewNewbieSafeRequirements;
    this.textViewNewbieSafeText = textViewNewbieSafeText;
    this.textViewNewbieSafeTitle = textViewNewbieSafeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMoneyFrozenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMoneyFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new CardView root rather than the parent,
    // which bind needs; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_view_money_frozen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMoneyFrozenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in order and stop at the first miss: if textViewNewbieSafeText is absent, the
    // label and requirements views are found, id becomes R.id.textViewNewbieSafeText, and the
    // title is never searched.
    missingId: {
      id = R.id.textViewNewbieSafeLabel;
      TextView textViewNewbieSafeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewbieSafeLabel == null) {
        break missingId;
      }

      id = R.id.textViewNewbieSafeRequirements;
      TextView textViewNewbieSafeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewbieSafeRequirements == null) {
        break missingId;
      }

      id = R.id.textViewNewbieSafeText;
      TextView textViewNewbieSafeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewbieSafeText == null) {
        break missingId;
      }

      id = R.id.textViewNewbieSafeTitle;
      TextView textViewNewbieSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewbieSafeTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a CardView, and this runs only
      // after all four lookups succeed.
      return new ItemViewMoneyFrozenBinding((CardView) rootView, textViewNewbieSafeLabel,
          textViewNewbieSafeRequirements, textViewNewbieSafeText, textViewNewbieSafeTitle);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
