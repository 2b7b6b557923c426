/*
 * Wraps the views of the item_view_solo_details_not_started layout: inflate builds it and hands
 * the root to bind, which finds the clock image and the text view by id and stores them with the
 * ConstraintLayout root in final fields. A binding only exists when both views are present, since
 * bind throws instead of returning one with a missing view.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

/**
 * ViewBinding для layout R.layout.item_view_solo_details_not_started.
 */
public final class ItemViewSoloDetailsNotStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClock;

  @NonNull
  public final TextView textViewDeliveryNotStarted;

  private ItemViewSoloDetailsNotStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewClock, @NonNull TextView textViewDeliveryNotStarted) {
    this.rootView = rootView;
    this.imageViewClock = imageViewClock;
    this.textViewDeliveryNotStarted = textViewDeliveryNotStarted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloDetailsNotStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloDetailsNotStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, then
    // adds it to parent by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_solo_details_not_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloDetailsNotStartedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If imageViewClock is missing, the break leaves id at R.id.imageViewClock and
    // textViewDeliveryNotStarted is never looked up, so the message names only that first view.
    missingId: {
      id = R.id.imageViewClock;
      AppCompatImageView imageViewClock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClock == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryNotStarted;
      TextView textViewDeliveryNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryNotStarted == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so a root of another type throws ClassCastException here.
      return new ItemViewSoloDetailsNotStartedBinding((ConstraintLayout) rootView, imageViewClock,
          textViewDeliveryNotStarted);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/imageViewClock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
