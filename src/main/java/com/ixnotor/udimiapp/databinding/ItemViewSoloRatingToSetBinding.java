/*
 * Holds typed references to the views of the item_view_solo_rating_to_set layout under a
 * LinearLayout root: a rating bar, a comment editor, an avatar image, and several frames and
 * labels for submitting, saving, cancelling and removing. A caller either inflates the layout
 * through one of the inflate methods, which both end in bind, or passes an already inflated view
 * straight to bind. bind looks up every required child by ID in a fixed order and throws on the
 * first one that is absent, naming its resource. So an instance exists only when all fifteen
 * children were found, and its fields are set once by the private constructor and never change.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.SimpleRatingBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewSoloRatingToSetBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a descendant of the root that bind found under the ID of the same
   * name; none can be null once an instance exists.
   */
  @NonNull
  public final LinearLayout blindRatingHintContainer;

  @NonNull
  public final FrameLayout containerCancel;

  @NonNull
  public final ConstraintLayout containerEditRating;

  @NonNull
  public final FrameLayout containerRemove;

  @NonNull
  public final FrameLayout containerSaveRating;

  @NonNull
  public final FrameLayout containerSubmitRating;

  @NonNull
  public final ConstraintLayout editCommentContainer;

  @NonNull
  public final EditText editTextRatingMyComment;

  @NonNull
  public final RoundedImageView imageViewMyAvatar;

  @NonNull
  public final SimpleRatingBar ratingBarOrder;

  @NonNull
  public final TextView textViewCancelEditing;

  @NonNull
  public final TextView textViewRatingHeader;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final TextView textViewSaveRating;

  @NonNull
  public final TextView textViewSubmitRating;

  /**
   * Private, so the only way to obtain an instance is bind, which passes in views it has already
   * checked for null.
   */
  private ItemViewSoloRatingToSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blindRatingHintContainer, @NonNull FrameLayout containerCancel,
      @NonNull ConstraintLayout containerEditRating, @NonNull FrameLayout containerRemove,
      @NonNull FrameLayout containerSaveRating, @NonNull FrameLayout containerSubmitRating,
      @NonNull ConstraintLayout editCommentContainer, @NonNull EditText editTextRatingMyComment,
      @NonNull RoundedImageView imageViewMyAvatar, @NonNull SimpleRatingBar ratingBarOrder,
      @NonNull TextView textViewCancelEditing, @NonNull TextView textViewRatingHeader,
      @NonNull TextView textViewRemove, @NonNull TextView textViewSaveRating,
      @NonNull TextView textViewSubmitRating) {
    this.rootView = rootView;
    this.blindRatingHintContainer = blindRatingHintContainer;
    this.containerCancel = containerCancel;
    this.containerEditRating = containerEditRating;
    this.containerRemove = containerRemove;
    this.containerSaveRating = containerSaveRating;
    this.containerSubmitRating = containerSubmitRating;
    this.editCommentContainer = editCommentContainer;
    this.editTextRatingMyComment = editTextRatingMyComment;
    this.imageViewMyAvatar = imageViewMyAvatar;
    this.ratingBarOrder = ratingBarOrder;
    this.textViewCancelEditing = textViewCancelEditing;
    this.textViewRatingHeader = textViewRatingHeader;
    this.textViewRemove = textViewRemove;
    this.textViewSaveRating = textViewSaveRating;
    this.textViewSubmitRating = textViewSubmitRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's layout_ attributes have no parent to build layout
   * parameters against, and the result is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ItemViewSoloRatingToSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to LayoutInflater even when attachToParent is true, so inflate returns the
   * layout's own root rather than the parent, and parent serves only to build matching layout
   * parameters before the explicit addView. Calling this with attachToParent true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemViewSoloRatingToSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_solo_rating_to_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Runs the lookups one after another inside the labeled block; any null result breaks out to the
   * throw at the end, and the block returns only when all fifteen are present.
   */
  @NonNull
  public static ItemViewSoloRatingToSetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that after a break it still holds the ID of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.blindRatingHintContainer;
      // findChildViewById searches below rootView and takes its return type from the variable, so
      // a view with this ID but of another class fails with a ClassCastException here rather than
      // reaching the null check.
      LinearLayout blindRatingHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (blindRatingHintContainer == null) {
        break missingId;
      }

      id = R.id.containerCancel;
      FrameLayout containerCancel = ViewBindings.findChildViewById(rootView, id);
      if (containerCancel == null) {
        break missingId;
      }

      id = R.id.containerEditRating;
      ConstraintLayout containerEditRating = ViewBindings.findChildViewById(rootView, id);
      if (containerEditRating == null) {
        break missingId;
      }

      id = R.id.containerRemove;
      FrameLayout containerRemove = ViewBindings.findChildViewById(rootView, id);
      if (containerRemove == null) {
        break missingId;
      }

      id = R.id.containerSaveRating;
      FrameLayout containerSaveRating = ViewBindings.findChildViewById(rootView, id);
      if (containerSaveRating == null) {
        break missingId;
      }

      id = R.id.containerSubmitRating;
      FrameLayout containerSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (containerSubmitRating == null) {
        break missingId;
      }

      id = R.id.editCommentContainer;
      ConstraintLayout editCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCommentContainer == null) {
        break missingId;
      }

      id = R.id.editTextRatingMyComment;
      EditText editTextRatingMyComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextRatingMyComment == null) {
        break missingId;
      }

      id = R.id.imageViewMyAvatar;
      RoundedImageView imageViewMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyAvatar == null) {
        break missingId;
      }

      id = R.id.ratingBarOrder;
      SimpleRatingBar ratingBarOrder = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOrder == null) {
        break missingId;
      }

      id = R.id.textViewCancelEditing;
      TextView textViewCancelEditing = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelEditing == null) {
        break missingId;
      }

      id = R.id.textViewRatingHeader;
      TextView textViewRatingHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingHeader == null) {
        break missingId;
      }

      id = R.id.textViewRemove;
      TextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      id = R.id.textViewSaveRating;
      TextView textViewSaveRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaveRating == null) {
        break missingId;
      }

      id = R.id.textViewSubmitRating;
      TextView textViewSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmitRating == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout.
      return new ItemViewSoloRatingToSetBinding((LinearLayout) rootView, blindRatingHintContainer,
          containerCancel, containerEditRating, containerRemove, containerSaveRating,
          containerSubmitRating, editCommentContainer, editTextRatingMyComment, imageViewMyAvatar,
          ratingBarOrder, textViewCancelEditing, textViewRatingHeader, textViewRemove,
          textViewSaveRating, textViewSubmitRating);
    }
    // Example: if containerSaveRating is absent, the five lookups before it have passed, id still
    // equals R.id.containerSaveRating, and getResourceName gives its full name in the form
    // package:id/containerSaveRating; the nine views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
