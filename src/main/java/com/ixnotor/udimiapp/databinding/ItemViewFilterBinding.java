/*
 * Binds item_view_filter, a LinearLayout holding a filter name text view and a filter value text
 * view. inflate creates the tree and passes it to bind, which looks up the name, then the value,
 * by id. bind throws a NullPointerException naming the first id that returns null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewFilterName;

  @NonNull
  public final TextView textViewFilterValue;

  private ItemViewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewFilterName, @NonNull TextView textViewFilterValue) {
    this.rootView = rootView;
    this.textViewFilterName = textViewFilterName;
    this.textViewFilterValue = textViewFilterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, which the caller must add to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_filter, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.textViewFilterName;
      TextView textViewFilterName = rootView.findViewById(id);
      if (textViewFilterName == null) {
        break missingId;
      }

      // Reached only when textViewFilterName was found. If this lookup fails, id now holds
      // R.id.textViewFilterValue, and that name appears in the exception.
      id = R.id.textViewFilterValue;
      TextView textViewFilterValue = rootView.findViewById(id);
      if (textViewFilterValue == null) {
        break missingId;
      }

      return new ItemViewFilterBinding((LinearLayout) rootView, textViewFilterName,
          textViewFilterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
