/*
 * Holds the root LinearLayout of item_view_visitors_picker and its one required child,
 * textViewVisitors. inflate creates the tree, and bind checks that the TextView exists before
 * building the binding.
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

/**
 * A view binding class for the layout/item_view_visitors_picker.xml file.
 */
public final class ItemViewVisitorsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewVisitors;

  private ItemViewVisitorsPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewVisitors) {
    this.rootView = rootView;
    this.textViewVisitors = textViewVisitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVisitorsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVisitorsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true throws NullPointerException at addView, so
    // callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.item_view_visitors_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVisitorsPickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // With a single lookup, the only ID this block can report is textViewVisitors.
    missingId: {
      id = R.id.textViewVisitors;
      TextView textViewVisitors = rootView.findViewById(id);
      if (textViewVisitors == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemViewVisitorsPickerBinding((LinearLayout) rootView, textViewVisitors);
    }
    // The message carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
