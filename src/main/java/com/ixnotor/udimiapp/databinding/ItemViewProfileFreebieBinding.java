/*
 * Holds typed references to the nine views of a profile freebie card: info and rating containers,
 * the freebie image and an info badge, the app's own SimpleRatingBar, and the title, description,
 * rating-edit alert and ratings-count text views. Both inflate overloads build the layout and hand
 * its root to bind. bind finds the views in a fixed order and stops at the first one missing, so a
 * holder exists only when all nine were found. Callers can therefore read every field without null
 * checks.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.SimpleRatingBar;

public final class ItemViewProfileFreebieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerFreebieInfo;

  @NonNull
  public final LinearLayout containerProductRating;

  @NonNull
  public final AppCompatImageView imageViewFreebieImage;

  @NonNull
  public final AppCompatImageView imageViewInfoBadge;

  @NonNull
  public final SimpleRatingBar ratingBarFreebie;

  @NonNull
  public final TextView textViewFreebieDescription;

  @NonNull
  public final TextView textViewFreebieTitle;

  @NonNull
  public final TextView textViewRatingEditAlert;

  @NonNull
  public final TextView textViewRatingsCount;

  private ItemViewProfileFreebieBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerFreebieInfo,
      @NonNull LinearLayout containerProductRating,
      @NonNull AppCompatImageView imageViewFreebieImage,
      @NonNull AppCompatImageView imageViewInfoBadge, @NonNull SimpleRatingBar ratingBarFreebie,
      @NonNull TextView textViewFreebieDescription, @NonNull TextView textViewFreebieTitle,
      @NonNull TextView textViewRatingEditAlert, @NonNull TextView textViewRatingsCount) {
    this.rootView = rootView;
    this.containerFreebieInfo = containerFreebieInfo;
    this.containerProductRating = containerProductRating;
    this.imageViewFreebieImage = imageViewFreebieImage;
    this.imageViewInfoBadge = imageViewInfoBadge;
    this.ratingBarFreebie = ratingBarFreebie;
    this.textViewFreebieDescription = textViewFreebieDescription;
    this.textViewFreebieTitle = textViewFreebieTitle;
    this.textViewRatingEditAlert = textViewRatingEditAlert;
    this.textViewRatingsCount = textViewRatingsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProfileFreebieBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller adds it to a container
    // when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProfileFreebieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, which bind
    // casts to FrameLayout; the optional attach is done by addView below.
    View root = inflater.inflate(R.layout.item_view_profile_freebie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProfileFreebieBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the ID that failed; the
    // code after the block uses that value in the exception.
    missingId: {
      id = R.id.containerFreebieInfo;
      ConstraintLayout containerFreebieInfo = rootView.findViewById(id);
      if (containerFreebieInfo == null) {
        break missingId;
      }

      id = R.id.containerProductRating;
      LinearLayout containerProductRating = rootView.findViewById(id);
      if (containerProductRating == null) {
        break missingId;
      }

      id = R.id.imageViewFreebieImage;
      AppCompatImageView imageViewFreebieImage = rootView.findViewById(id);
      if (imageViewFreebieImage == null) {
        break missingId;
      }

      id = R.id.imageViewInfoBadge;
      AppCompatImageView imageViewInfoBadge = rootView.findViewById(id);
      if (imageViewInfoBadge == null) {
        break missingId;
      }

      id = R.id.ratingBarFreebie;
      // The inferred target type means a view with this ID but of another class throws
      // ClassCastException at this assignment, rather than being reported as missing.
      SimpleRatingBar ratingBarFreebie = rootView.findViewById(id);
      if (ratingBarFreebie == null) {
        break missingId;
      }

      id = R.id.textViewFreebieDescription;
      TextView textViewFreebieDescription = rootView.findViewById(id);
      if (textViewFreebieDescription == null) {
        break missingId;
      }

      id = R.id.textViewFreebieTitle;
      TextView textViewFreebieTitle = rootView.findViewById(id);
      if (textViewFreebieTitle == null) {
        break missingId;
      }

      // Worked case: if the first seven lookups succeed and this one returns null, the break
      // leaves id equal to R.id.textViewRatingEditAlert. The message then ends in that resource's
      // package:type/entry name, "id/textViewRatingEditAlert".
      id = R.id.textViewRatingEditAlert;
      TextView textViewRatingEditAlert = rootView.findViewById(id);
      if (textViewRatingEditAlert == null) {
        break missingId;
      }

      id = R.id.textViewRatingsCount;
      TextView textViewRatingsCount = rootView.findViewById(id);
      if (textViewRatingsCount == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemViewProfileFreebieBinding((FrameLayout) rootView, containerFreebieInfo,
          containerProductRating, imageViewFreebieImage, imageViewInfoBadge, ratingBarFreebie,
          textViewFreebieDescription, textViewFreebieTitle, textViewRatingEditAlert,
          textViewRatingsCount);
    }
    // getResourceName gives the package:type/entry form of the failing ID, which is readable where
    // the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
