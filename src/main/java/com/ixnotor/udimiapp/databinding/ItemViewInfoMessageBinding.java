/*
 * Holds typed references to the views of the item_view_info_message layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind searches for each required child by id in a
 * fixed order, stops at the first one absent and throws with its resource name, and otherwise
 * hands every view to the private constructor. bind also works on a tree inflated elsewhere, and
 * since all fields are final and set once, a binding keeps pointing at the views it found when it
 * was created.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewInfoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppCompatImageView ivHintLeft;

  @NonNull
  public final AppCompatImageView ivHintRight;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final AppCompatTextView tvDismissLeft;

  @NonNull
  public final AppCompatTextView tvDismissRight;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View viewHintBackground;

  private ItemViewInfoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull AppCompatImageView ivHintLeft,
      @NonNull AppCompatImageView ivHintRight, @NonNull AppCompatImageView ivInfo,
      @NonNull ConstraintLayout motionLayout, @NonNull AppCompatTextView tvDismissLeft,
      @NonNull AppCompatTextView tvDismissRight, @NonNull TextView tvInfo,
      @NonNull View viewHintBackground) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivHintLeft = ivHintLeft;
    this.ivHintRight = ivHintRight;
    this.ivInfo = ivInfo;
    this.motionLayout = motionLayout;
    this.tvDismissLeft = tvDismissLeft;
    this.tvDismissRight = tvDismissRight;
    this.tvInfo = tvInfo;
    this.viewHintBackground = viewHintBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but false keeps
    // the return value the new root rather than the parent; attaching happens separately below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_view_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInfoMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break skips the constructor and reaches the throw with id still set to the failed lookup;
    // if only ivHintLeft is absent, clInfo is found, id becomes R.id.ivHintLeft, and the later
    // views are never searched.
    missingId: {
      id = R.id.clInfo;
      // The generic result is cast to the declared type on assignment, so a view of an unrelated
      // class under this id throws ClassCastException instead of yielding null.
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ivHintLeft;
      AppCompatImageView ivHintLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHintLeft == null) {
        break missingId;
      }

      id = R.id.ivHintRight;
      AppCompatImageView ivHintRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHintRight == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, and runs only once the
      // four lookups above have succeeded.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.tvDismissLeft;
      AppCompatTextView tvDismissLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissLeft == null) {
        break missingId;
      }

      id = R.id.tvDismissRight;
      AppCompatTextView tvDismissRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissRight == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewHintBackground;
      View viewHintBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewHintBackground == null) {
        break missingId;
      }

      return new ItemViewInfoMessageBinding((ConstraintLayout) rootView, clInfo, ivHintLeft,
          ivHintRight, ivInfo, motionLayout, tvDismissLeft, tvDismissRight, tvInfo,
          viewHintBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
