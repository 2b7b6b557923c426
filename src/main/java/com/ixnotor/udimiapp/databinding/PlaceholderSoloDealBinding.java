/*
 * Gives typed access to the placeholder_solo_deal layout: a CardView root with a LinearLayout
 * container and a price view. inflate builds the tree and bind looks up containerMain and then
 * soloDealPrice. Only when both are present does bind call the private constructor; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class PlaceholderSoloDealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerMain;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class under this id, and
   * callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View soloDealPrice;

  private PlaceholderSoloDealBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerMain, @NonNull View soloDealPrice) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.soloDealPrice = soloDealPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderSoloDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderSoloDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_solo_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderSoloDealBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.soloDealPrice;
      View soloDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (soloDealPrice == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups, so a root of another class passes the id
      // checks and then throws a ClassCastException here.
      return new PlaceholderSoloDealBinding((CardView) rootView, containerMain, soloDealPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
