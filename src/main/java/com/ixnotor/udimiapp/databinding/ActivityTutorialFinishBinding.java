/*
 * Holds typed references to the views of the activity_tutorial_finish layout. Either inflate
 * overload builds the tree and passes its root to bind, or a caller binds a tree it already has.
 * bind finds the four required children by id and stores them with the root in final fields, and
 * getRoot returns that root for display.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ActivityTutorialFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFindSellers;

  @NonNull
  public final AppCompatImageView imageViewBear;

  @NonNull
  public final TextView textViewFinishMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null.
   */
  private ActivityTutorialFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFindSellers, @NonNull AppCompatImageView imageViewBear,
      @NonNull TextView textViewFinishMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerFindSellers = containerFindSellers;
    this.imageViewBear = imageViewBear;
    this.textViewFinishMessage = textViewFinishMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflation never attaches the view itself; a true attachToParent
    // needs a non-null parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_tutorial_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialFinishBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.containerFindSellers;
      FrameLayout containerFindSellers = rootView.findViewById(id);
      if (containerFindSellers == null) {
        break missingId;
      }

      id = R.id.imageViewBear;
      AppCompatImageView imageViewBear = rootView.findViewById(id);
      if (imageViewBear == null) {
        break missingId;
      }

      id = R.id.textViewFinishMessage;
      TextView textViewFinishMessage = rootView.findViewById(id);
      if (textViewFinishMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other class fails here with
      // ClassCastException.
      return new ActivityTutorialFinishBinding((ConstraintLayout) rootView, containerFindSellers,
          imageViewBear, textViewFinishMessage, textViewTitle);
    }
    // getResourceName turns the int id into its full resource name, for example one ending in
    // id/imageViewBear, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
