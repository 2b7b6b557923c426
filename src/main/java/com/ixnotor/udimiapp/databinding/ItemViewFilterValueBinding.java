/*
 * Wraps the item_view_filter_value layout in an object with one final field per view: a
 * LinearLayout root holding a flag image, a value text and a divider. Inflation runs through the
 * three-argument inflate into bind. bind fetches the three children by id and fails before
 * construction if any of them is absent.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewFilterValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCountryFlag;

  @NonNull
  public final TextView textViewFilterValue;

  @NonNull
  public final View viewDivider;

  private ItemViewFilterValueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCountryFlag, @NonNull TextView textViewFilterValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewCountryFlag = imageViewCountryFlag;
    this.textViewFilterValue = textViewFilterValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params. The root is added
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.item_view_filter_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flag, value text, divider, and a break leaves id at the first
    // missing one. A layout without viewDivider yields an exception naming viewDivider after the
    // first two lookups succeed.
    missingId: {
      id = R.id.imageViewCountryFlag;
      ImageView imageViewCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountryFlag == null) {
        break missingId;
      }

      id = R.id.textViewFilterValue;
      TextView textViewFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast, which happens only after all
      // three children were found.
      return new ItemViewFilterValueBinding((LinearLayout) rootView, imageViewCountryFlag,
          textViewFilterValue, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
