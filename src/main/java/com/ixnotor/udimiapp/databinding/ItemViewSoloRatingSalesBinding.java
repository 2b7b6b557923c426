/*
 * Binds the item_view_solo_rating_sales layout, with a LinearLayout root, to a RadioGroup, its
 * three AppCompatRadioButtons and two TextViews. inflate creates the tree and hands it to bind.
 * bind resolves all six ids in order and either returns an instance holding every view or throws a
 * NullPointerException naming the first missing id. The radio buttons are bound separately from
 * the group, so callers can reach each button directly without searching the group.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloRatingSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonSalesDontTrack;

  @NonNull
  public final AppCompatRadioButton radioButtonSalesNo;

  @NonNull
  public final AppCompatRadioButton radioButtonSalesYes;

  @NonNull
  public final RadioGroup radioGroupSales;

  @NonNull
  public final TextView textViewGotSalesHeader;

  @NonNull
  public final TextView textViewSalesHint;

  private ItemViewSoloRatingSalesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButtonSalesDontTrack,
      @NonNull AppCompatRadioButton radioButtonSalesNo,
      @NonNull AppCompatRadioButton radioButtonSalesYes, @NonNull RadioGroup radioGroupSales,
      @NonNull TextView textViewGotSalesHeader, @NonNull TextView textViewSalesHint) {
    this.rootView = rootView;
    this.radioButtonSalesDontTrack = radioButtonSalesDontTrack;
    this.radioButtonSalesNo = radioButtonSalesNo;
    this.radioButtonSalesYes = radioButtonSalesYes;
    this.radioGroupSales = radioGroupSales;
    this.textViewGotSalesHeader = textViewGotSalesHeader;
    this.textViewSalesHint = textViewSalesHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to add the returned root to
   * a container.
   */
  @NonNull
  public static ItemViewSoloRatingSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloRatingSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is always the LinearLayout that
    // bind casts.
    View root = inflater.inflate(R.layout.item_view_solo_rating_sales, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's LinearLayout root. Example: if radioButtonSalesNo is
   * absent, the lookups stop there with id at that value, and the later ids, including
   * radioGroupSales, are never checked.
   */
  @NonNull
  public static ItemViewSoloRatingSalesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break is the only path to the exception below; a normal pass
    // ends in the return.
    missingId: {
      id = R.id.radioButtonSalesDontTrack;
      AppCompatRadioButton radioButtonSalesDontTrack = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSalesDontTrack == null) {
        break missingId;
      }

      id = R.id.radioButtonSalesNo;
      AppCompatRadioButton radioButtonSalesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSalesNo == null) {
        break missingId;
      }

      id = R.id.radioButtonSalesYes;
      AppCompatRadioButton radioButtonSalesYes = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSalesYes == null) {
        break missingId;
      }

      id = R.id.radioGroupSales;
      RadioGroup radioGroupSales = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSales == null) {
        break missingId;
      }

      id = R.id.textViewGotSalesHeader;
      TextView textViewGotSalesHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewGotSalesHeader == null) {
        break missingId;
      }

      id = R.id.textViewSalesHint;
      TextView textViewSalesHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesHint == null) {
        break missingId;
      }

      // Parameter order must match the constructor, because the three radio buttons share a type
      // and would otherwise be swapped silently.
      return new ItemViewSoloRatingSalesBinding((LinearLayout) rootView,
          radioButtonSalesDontTrack, radioButtonSalesNo, radioButtonSalesYes, radioGroupSales,
          textViewGotSalesHeader, textViewSalesHint);
    }
    // The id left by the failing lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
