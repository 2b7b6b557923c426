/*
 * Wraps the home_item_live_event layout in a holder that keeps typed, non-null references to five
 * child views and to the layout's root. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up each child and constructs the holder. bind can also be called
 * directly on a root that was already inflated elsewhere. The holder's fields are final, so it
 * never changes after construction.
 */
package com.ixnotor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnotor.core.ui.OnlineBadgeView;
import com.ixnotor.home.R;

public final class HomeItemLiveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final OnlineBadgeView online;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument is a
   * view bind has already confirmed to exist.
   */
  private HomeItemLiveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull View clickArea, @NonNull TextView date,
      @NonNull TextView description, @NonNull OnlineBadgeView online) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clickArea = clickArea;
    this.date = date;
    this.description = description;
    this.online = online;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to create layout params from, so the
    // root's own layout_ attributes are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches the view by hand afterwards, because inflating
    // with attach set to true returns the parent instead of the layout root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.home_item_live_event, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveEventBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.online;
      OnlineBadgeView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of reporting a missing id.
      return new HomeItemLiveEventBinding((ConstraintLayout) rootView, avatar, clickArea, date,
          description, online);
    }
    // id still holds the lookup that failed. For example, if date is absent, avatar and clickArea
    // were found, id equals R.id.date, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
