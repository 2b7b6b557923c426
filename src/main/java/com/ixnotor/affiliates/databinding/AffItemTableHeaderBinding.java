/*
 * Holds the two column TextViews of an aff_item_table_header layout under its LinearLayout root.
 * inflate builds the view tree and passes it to bind; bind finds column1 then column2 and
 * constructs the binding only when both exist, otherwise throwing with the missing id's resource
 * name.
 */
package com.ixnotor.affiliates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.affiliates.R;

public final class AffItemTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as public final fields, so callers reach the views directly but cannot reassign them.
   */
  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  private AffItemTableHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView column1,
      @NonNull TextView column2) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aff_item_table_header, parent, false);
    // A non-null parent is required here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffItemTableHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // column1 is checked first, so if both columns are missing the exception names column1.
    missingId: {
      id = R.id.column1;
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      TextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed.
      return new AffItemTableHeaderBinding((LinearLayout) rootView, column1, column2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
