/*
 * Turns the item_view_filter_option layout into an object whose final fields hold its root
 * ConstraintLayout and seven child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child by id under the root and calls the
 * private constructor only after every lookup has succeeded. The fields are set once and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerIcon;

  @NonNull
  public final LinearLayout containerOptionName;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final AppCompatImageView imageViewReset;

  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView textViewFilterName;

  @NonNull
  public final TextView textViewFilterValue;

  private ItemViewFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerIcon, @NonNull LinearLayout containerOptionName,
      @NonNull AppCompatImageView imageViewIcon, @NonNull AppCompatImageView imageViewReset,
      @NonNull View onlineView, @NonNull TextView textViewFilterName,
      @NonNull TextView textViewFilterValue) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.containerOptionName = containerOptionName;
    this.imageViewIcon = imageViewIcon;
    this.imageViewReset = imageViewReset;
    this.onlineView = onlineView;
    this.textViewFilterName = textViewFilterName;
    this.textViewFilterValue = textViewFilterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by passing null and false, so the root is built with no parent to
   * derive layout params from and stays detached.
   */
  @NonNull
  public static ItemViewFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it. Attaching is left to the explicit addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id of the missing
    // view. If imageViewIcon is absent, the two container lookups succeed and the exception names
    // imageViewIcon.
    missingId: {
      id = R.id.containerIcon;
      RelativeLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.containerOptionName;
      LinearLayout containerOptionName = ViewBindings.findChildViewById(rootView, id);
      if (containerOptionName == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewReset;
      AppCompatImageView imageViewReset = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReset == null) {
        break missingId;
      }

      id = R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.textViewFilterName;
      TextView textViewFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterName == null) {
        break missingId;
      }

      id = R.id.textViewFilterValue;
      TextView textViewFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterValue == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than a missing-view error.
      return new ItemViewFilterOptionBinding((ConstraintLayout) rootView, containerIcon,
          containerOptionName, imageViewIcon, imageViewReset, onlineView, textViewFilterName,
          textViewFilterValue);
    }
    // Resolves the numeric id to its resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
