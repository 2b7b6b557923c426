/*
 * Wraps the item_view_solo_rating_undo layout, a LinearLayout holding frames and labels for
 * keeping a rating, removing it and undoing a deletion, plus a header, a message and a
 * ConstraintLayout of undo actions. Both inflate methods build the view tree and finish in bind.
 * bind fetches the nine required children by ID in a fixed order and throws a NullPointerException
 * naming the first one that is missing. Only the private constructor assigns the fields, so a
 * returned binding always carries all nine references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloRatingUndoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view below was found by bind under its same-named ID and stays fixed for the life
   * of the binding.
   */
  @NonNull
  public final FrameLayout containerKeepRating;

  @NonNull
  public final FrameLayout containerRemoveRating;

  @NonNull
  public final ConstraintLayout containerUndoActions;

  @NonNull
  public final FrameLayout containerUndoDeletion;

  @NonNull
  public final TextView textViewKeepRating;

  @NonNull
  public final TextView textViewRemoveRating;

  @NonNull
  public final TextView textViewUndoDeletion;

  @NonNull
  public final TextView textViewUndoRatingHeader;

  @NonNull
  public final TextView textViewUndoRatingMessage;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ItemViewSoloRatingUndoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerKeepRating, @NonNull FrameLayout containerRemoveRating,
      @NonNull ConstraintLayout containerUndoActions, @NonNull FrameLayout containerUndoDeletion,
      @NonNull TextView textViewKeepRating, @NonNull TextView textViewRemoveRating,
      @NonNull TextView textViewUndoDeletion, @NonNull TextView textViewUndoRatingHeader,
      @NonNull TextView textViewUndoRatingMessage) {
    this.rootView = rootView;
    this.containerKeepRating = containerKeepRating;
    this.containerRemoveRating = containerRemoveRating;
    this.containerUndoActions = containerUndoActions;
    this.containerUndoDeletion = containerUndoDeletion;
    this.textViewKeepRating = textViewKeepRating;
    this.textViewRemoveRating = textViewRemoveRating;
    this.textViewUndoDeletion = textViewUndoDeletion;
    this.textViewUndoRatingHeader = textViewUndoRatingHeader;
    this.textViewUndoRatingMessage = textViewUndoRatingMessage;
  }

  /**
   * Returns the LinearLayout that was cast from the view handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller places the returned root later.
   */
  @NonNull
  public static ItemViewSoloRatingUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root itself, and attaching
   * happens through addView only when asked; that path needs parent to be non-null.
   */
  @NonNull
  public static ItemViewSoloRatingUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_solo_rating_undo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and then breaks to the throw on null, so the first missing view in
   * declaration order is the one reported.
   */
  @NonNull
  public static ItemViewSoloRatingUndoBinding bind(@NonNull View rootView) {
    // Shared by all nine lookups; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.containerKeepRating;
      FrameLayout containerKeepRating = ViewBindings.findChildViewById(rootView, id);
      if (containerKeepRating == null) {
        break missingId;
      }

      id = R.id.containerRemoveRating;
      FrameLayout containerRemoveRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRemoveRating == null) {
        break missingId;
      }

      id = R.id.containerUndoActions;
      ConstraintLayout containerUndoActions = ViewBindings.findChildViewById(rootView, id);
      if (containerUndoActions == null) {
        break missingId;
      }

      id = R.id.containerUndoDeletion;
      FrameLayout containerUndoDeletion = ViewBindings.findChildViewById(rootView, id);
      if (containerUndoDeletion == null) {
        break missingId;
      }

      id = R.id.textViewKeepRating;
      TextView textViewKeepRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeepRating == null) {
        break missingId;
      }

      id = R.id.textViewRemoveRating;
      TextView textViewRemoveRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemoveRating == null) {
        break missingId;
      }

      id = R.id.textViewUndoDeletion;
      TextView textViewUndoDeletion = ViewBindings.findChildViewById(rootView, id);
      if (textViewUndoDeletion == null) {
        break missingId;
      }

      id = R.id.textViewUndoRatingHeader;
      TextView textViewUndoRatingHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewUndoRatingHeader == null) {
        break missingId;
      }

      id = R.id.textViewUndoRatingMessage;
      TextView textViewUndoRatingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewUndoRatingMessage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a LinearLayout for this
      // cast to pass.
      return new ItemViewSoloRatingUndoBinding((LinearLayout) rootView, containerKeepRating,
          containerRemoveRating, containerUndoActions, containerUndoDeletion, textViewKeepRating,
          textViewRemoveRating, textViewUndoDeletion, textViewUndoRatingHeader,
          textViewUndoRatingMessage);
    }
    // Example: with textViewKeepRating absent, the four container lookups succeed, id stays
    // R.id.textViewKeepRating and the exception message names that ID; the four text views after
    // it are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
