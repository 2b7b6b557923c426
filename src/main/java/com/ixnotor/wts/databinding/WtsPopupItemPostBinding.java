/*
 * Binds the wts_popup_item_post layout, a ConstraintLayout root holding an avatar image and two
 * TextViews, description and fullname. inflate creates the tree unattached, adds it to parent on
 * request and calls bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.ixnotor.wts.databinding;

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
import com.ixnotor.wts.R;

public final class WtsPopupItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fullname;

  private WtsPopupItemPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView description,
      @NonNull TextView fullname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.description = description;
    this.fullname = fullname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtsPopupItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtsPopupItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the ConstraintLayout root rather than parent; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wts_popup_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtsPopupItemPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    // Example: if only fullname is absent, avatar and description are found, the third lookup
    // returns null, and the message names fullname.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      // The cast to ConstraintLayout comes after all three lookups, so a root of another class
      // throws ClassCastException here.
      return new WtsPopupItemPostBinding((ConstraintLayout) rootView, avatar, description,
          fullname);
    }
    // If id is not a known resource, getResourceName itself throws Resources.NotFoundException
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
