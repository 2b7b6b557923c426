/*
 * Binds a filter entry from view_filters_item: a LinearLayout root with an icon and a value text.
 * Both inflate overloads create the tree and hand it to bind. bind resolves the icon, then the
 * text, and wraps them with the root. If an id has no matching view, it throws with that id's
 * resource name.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ViewFiltersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFilterIcon;

  @NonNull
  public final TextView textViewFilterValue;

  private ViewFiltersItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewFilterIcon, @NonNull TextView textViewFilterValue) {
    this.rootView = rootView;
    this.imageViewFilterIcon = imageViewFilterIcon;
    this.textViewFilterValue = textViewFilterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent false it may be null; with true it
    // must not be.
    View root = inflater.inflate(R.layout.view_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFiltersItemBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.imageViewFilterIcon;
      // The assignment to AppCompatImageView means a view of another type under this id fails with
      // ClassCastException here rather than yielding null.
      AppCompatImageView imageViewFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilterIcon == null) {
        break missingId;
      }

      // Not reached when the icon is missing, so that case always reports
      // R.id.imageViewFilterIcon.
      id = R.id.textViewFilterValue;
      TextView textViewFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewFiltersItemBinding((LinearLayout) rootView, imageViewFilterIcon,
          textViewFilterValue);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
