/*
 * Inflates or wraps the profile_item_carousel_photo layout and exposes its ConstraintLayout root,
 * a caption TextView and an ImageView as typed fields. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and constructs the object only when every
 * lookup succeeds, so a returned instance never holds a null field.
 */
package com.ixnotor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.profile.R;

public final class ProfileItemCarouselPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView imageView;

  private ProfileItemCarouselPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.caption = caption;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemCarouselPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemCarouselPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent can supply layout params while
    // the returned view stays the inflated root rather than the parent; attaching is then done
    // explicitly on the next step.
    View root = inflater.inflate(R.layout.profile_item_carousel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemCarouselPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Lookups run in field order, caption first and then imageView, and the first miss ends the
    // search, so the error names only that one id.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ProfileItemCarouselPhotoBinding((ConstraintLayout) rootView, caption, imageView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
