/*
 * Binds the recent order list item: inflate creates the layout, and bind finds its seven required
 * children by id and fails on the first absent one. Otherwise it wraps them, together with the
 * root, in a binding whose fields stay fixed for its lifetime.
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
import com.ixnotor.home.R;
import com.ixnotor.home.dashboard.seller.ui.ShadowContainer;

public final class HomeItemRecentOrderBinding implements ViewBinding {
  /**
   * bind casts the root to ShadowContainer, so the layout's top element must be that type or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final ShadowContainer rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView clicks;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView status;

  private HomeItemRecentOrderBinding(@NonNull ShadowContainer rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView clicks,
      @NonNull ConstraintLayout content, @NonNull TextView description, @NonNull TextView fullname,
      @NonNull TextView orderDate, @NonNull TextView status) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clicks = clicks;
    this.content = content;
    this.description = description;
    this.fullname = fullname;
    this.orderDate = orderDate;
    this.status = status;
  }

  @Override
  @NonNull
  public ShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment false here ensures bind gets the item root rather than the parent; when
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.home_item_recent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecentOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked in order avatar, clicks, content, description, fullname, orderDate, status; if
      // clicks and status are both absent, only clicks is reported.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clicks;
      TextView clicks = ViewBindings.findChildViewById(rootView, id);
      if (clicks == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Only reached when all seven views were found, which is what lets every field be non-null.
      return new HomeItemRecentOrderBinding((ShadowContainer) rootView, avatar, clicks, content,
          description, fullname, orderDate, status);
    }
    // The id still holds the first absent view, so for a layout without a status view the message
    // ends in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
