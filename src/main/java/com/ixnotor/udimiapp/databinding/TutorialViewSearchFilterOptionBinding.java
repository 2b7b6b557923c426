/*
 * Binds six child views of the tutorial_view_search_filter_option layout to final fields, so
 * callers can use them without repeated lookups. Both inflate overloads inflate the layout and
 * pass the result to bind. A caller that already holds the inflated view can call bind directly.
 * Unlike most sibling layouts here, the root is a LinearLayout. bind checks each view in a fixed
 * order and fails on the first missing one, so no field is ever null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * The constructor is private, so bind is the sole way to get an instance, and fields are assigned
 * only there.
 */
public final class TutorialViewSearchFilterOptionBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts its argument to LinearLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public fields are views bind found by id under the root; all are non-null
   * once constructed.
   */
  @NonNull
  public final RelativeLayout containerActions;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final AppCompatImageView imageViewBearHead;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewAction;

  @NonNull
  public final TextView textViewTutorialMessage;

  private TutorialViewSearchFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerActions, @NonNull AppCompatImageView imageViewArrow,
      @NonNull AppCompatImageView imageViewBearHead, @NonNull AppCompatImageView imageViewClose,
      @NonNull TextView textViewAction, @NonNull TextView textViewTutorialMessage) {
    this.rootView = rootView;
    this.containerActions = containerActions;
    this.imageViewArrow = imageViewArrow;
    this.imageViewBearHead = imageViewBearHead;
    this.imageViewClose = imageViewClose;
    this.textViewAction = textViewAction;
    this.textViewTutorialMessage = textViewTutorialMessage;
  }

  /**
   * Returns the view passed to bind, narrowed to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the inflater no parent type to build the root's layout params from, so
   * the caller must supply them when it adds the view.
   */
  @NonNull
  public static TutorialViewSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the inflater build the root's layout params
    // from the parent, and the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tutorial_view_search_filter_option, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself. Example: if imageViewBearHead is missing, id is
   * left at its id after the first two views succeed, and the lookups for imageViewClose,
   * textViewAction and textViewTutorialMessage are skipped.
   */
  @NonNull
  public static TutorialViewSearchFilterOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.containerActions;
      RelativeLayout containerActions = rootView.findViewById(id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      AppCompatImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewBearHead;
      AppCompatImageView imageViewBearHead = rootView.findViewById(id);
      if (imageViewBearHead == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      TextView textViewAction = rootView.findViewById(id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.textViewTutorialMessage;
      TextView textViewTutorialMessage = rootView.findViewById(id);
      if (textViewTutorialMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after all six
      // lookups succeeded.
      return new TutorialViewSearchFilterOptionBinding((LinearLayout) rootView, containerActions,
          imageViewArrow, imageViewBearHead, imageViewClose, textViewAction, textViewTutorialMessage);
    }
    // Only a break reaches here, since a full match returns inside the block; id holds the first
    // missing view's id, whose resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
