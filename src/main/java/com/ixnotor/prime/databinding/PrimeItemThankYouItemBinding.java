/*
 * Binds the thank-you item layout, a ConstraintLayout with four text views and a barrier, to typed
 * fields. inflate builds the layout, and bind looks up the five children in a fixed order. bind
 * builds the binding through the private constructor only when every child is present, and
 * otherwise throws with the name of the first id that was missing.
 */
package com.ixnotor.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.prime.R;

public final class PrimeItemThankYouItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView active;

  /**
   * Barrier is a ConstraintLayout helper that positions siblings rather than drawing anything, and
   * it is exposed alongside the text views so callers can reach it too.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView saveAmount;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private PrimeItemThankYouItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView active,
      @NonNull Barrier barrier, @NonNull TextView saveAmount, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.active = active;
    this.barrier = barrier;
    this.saveAmount = saveAmount;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeItemThankYouItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeItemThankYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prime_item_thank_you_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeItemThankYouItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run active, barrier, saveAmount, text, title; with saveAmount and title both
    // missing, the block stops at saveAmount and only that name reaches the message. R.id.text and
    // R.id.title are shared with other prime layouts, but each search is confined to this
    // rootView.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.saveAmount;
      TextView saveAmount = ViewBindings.findChildViewById(rootView, id);
      if (saveAmount == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PrimeItemThankYouItemBinding((ConstraintLayout) rootView, active, barrier,
          saveAmount, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
