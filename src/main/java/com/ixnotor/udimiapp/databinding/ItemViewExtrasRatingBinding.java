/*
 * Binds the item_view_extras_rating layout, whose CardView root holds an avatar image, a rating
 * bar, a LinearLayout container and three text views. The inflate overloads build that layout and
 * delegate to bind, and bind may also wrap an existing view. bind looks up the six views by id in
 * order and throws a NullPointerException naming the first one missing. A successful call leaves
 * every public field non-null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.views.roundedimageview.RoundedImageView;

public final class ItemViewExtrasRatingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView imageViewAvatar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final AppCompatRatingBar ratingBarVal;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewRateMessage;

  @NonNull
  public final TextView textViewUserName;

  private ItemViewExtrasRatingBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView imageViewAvatar, @NonNull LinearLayout mainContainer,
      @NonNull AppCompatRatingBar ratingBarVal, @NonNull TextView textViewDate,
      @NonNull TextView textViewRateMessage, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.mainContainer = mainContainer;
    this.ratingBarVal = ratingBarVal;
    this.textViewDate = textViewDate;
    this.textViewRateMessage = textViewRateMessage;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtrasRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtrasRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind expects, not the
    // parent; the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_view_extras_rating, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtrasRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break exits with id holding the failed lookup. For example, if ratingBarVal is missing,
    // imageViewAvatar and mainContainer are found, the third lookup breaks, and the error names
    // ratingBarVal. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.imageViewAvatar;
      RoundedImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.ratingBarVal;
      AppCompatRatingBar ratingBarVal = rootView.findViewById(id);
      if (ratingBarVal == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewRateMessage;
      TextView textViewRateMessage = rootView.findViewById(id);
      if (textViewRateMessage == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all six lookups pass.
      return new ItemViewExtrasRatingBinding((CardView) rootView, imageViewAvatar, mainContainer,
          ratingBarVal, textViewDate, textViewRateMessage, textViewUserName);
    }
    // Reached only through a break; the id is expanded to its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
