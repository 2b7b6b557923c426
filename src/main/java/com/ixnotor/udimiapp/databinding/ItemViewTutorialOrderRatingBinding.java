/*
 * Binds the root ConstraintLayout of item_view_tutorial_order_rating to seven required children: a
 * hint container, a submit container and its text, a comment EditText, an avatar RoundedImageView,
 * a SimpleRatingBar and a header TextView. Both inflate overloads end in bind, which is also the
 * entry point for a tree inflated elsewhere. bind finds the children in a fixed order and stops at
 * the first missing one. The fields of any instance are therefore all non-null and found within
 * the same tree that getRoot returns.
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

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.SimpleRatingBar;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout/item_view_tutorial_order_rating.xml file.
 */
public final class ItemViewTutorialOrderRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the seven public fields are all found by searching this view's tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blindRatingHintContainer;

  @NonNull
  public final FrameLayout containerSubmitRating;

  @NonNull
  public final EditText editTextRatingMyComment;

  @NonNull
  public final RoundedImageView imageViewMyAvatar;

  @NonNull
  public final SimpleRatingBar ratingBarOrder;

  @NonNull
  public final TextView textViewRatingHeader;

  @NonNull
  public final TextView textViewSubmitRating;

  private ItemViewTutorialOrderRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blindRatingHintContainer,
      @NonNull FrameLayout containerSubmitRating, @NonNull EditText editTextRatingMyComment,
      @NonNull RoundedImageView imageViewMyAvatar, @NonNull SimpleRatingBar ratingBarOrder,
      @NonNull TextView textViewRatingHeader, @NonNull TextView textViewSubmitRating) {
    this.rootView = rootView;
    this.blindRatingHintContainer = blindRatingHintContainer;
    this.containerSubmitRating = containerSubmitRating;
    this.editTextRatingMyComment = editTextRatingMyComment;
    this.imageViewMyAvatar = imageViewMyAvatar;
    this.ratingBarOrder = ratingBarOrder;
    this.textViewRatingHeader = textViewRatingHeader;
    this.textViewSubmitRating = textViewSubmitRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTutorialOrderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the new root unattached, so the caller must add it to
    // a hierarchy if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTutorialOrderRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView still gives the root the parent's layout
    // params, while this method keeps the choice of whether to attach.
    View root = inflater.inflate(R.layout.item_view_tutorial_order_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTutorialOrderRatingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The seven lookups run in field order. The first null one breaks out, so later views are not
    // searched.
    missingId: {
      id = R.id.blindRatingHintContainer;
      LinearLayout blindRatingHintContainer = rootView.findViewById(id);
      if (blindRatingHintContainer == null) {
        break missingId;
      }

      id = R.id.containerSubmitRating;
      FrameLayout containerSubmitRating = rootView.findViewById(id);
      if (containerSubmitRating == null) {
        break missingId;
      }

      id = R.id.editTextRatingMyComment;
      EditText editTextRatingMyComment = rootView.findViewById(id);
      if (editTextRatingMyComment == null) {
        break missingId;
      }

      id = R.id.imageViewMyAvatar;
      RoundedImageView imageViewMyAvatar = rootView.findViewById(id);
      if (imageViewMyAvatar == null) {
        break missingId;
      }

      id = R.id.ratingBarOrder;
      // findViewById returns the view already typed. A view with this ID but of another class
      // fails the assignment with ClassCastException rather than taking the missing-view path.
      SimpleRatingBar ratingBarOrder = rootView.findViewById(id);
      if (ratingBarOrder == null) {
        break missingId;
      }

      id = R.id.textViewRatingHeader;
      TextView textViewRatingHeader = rootView.findViewById(id);
      if (textViewRatingHeader == null) {
        break missingId;
      }

      id = R.id.textViewSubmitRating;
      TextView textViewSubmitRating = rootView.findViewById(id);
      if (textViewSubmitRating == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemViewTutorialOrderRatingBinding((ConstraintLayout) rootView,
          blindRatingHintContainer, containerSubmitRating, editTextRatingMyComment,
          imageViewMyAvatar, ratingBarOrder, textViewRatingHeader, textViewSubmitRating);
    }
    // Example: with every view present except textViewSubmitRating, id ends as
    // R.id.textViewSubmitRating and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
