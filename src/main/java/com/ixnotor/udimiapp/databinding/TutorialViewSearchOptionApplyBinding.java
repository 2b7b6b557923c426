/*
 * Binds six child views of the tutorial_view_search_option_apply layout to final fields, so
 * callers reach them without repeated lookups. Both inflate overloads inflate that layout and then
 * call bind on the result. A caller that already has the inflated view can call bind directly.
 * bind checks each view in a fixed order and fails on the first missing one, so every field of a
 * constructed instance is non-null.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * The constructor is private, so bind is the only source of instances, and fields are assigned
 * once there.
 */
public final class TutorialViewSearchOptionApplyBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts its argument to FrameLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the other public fields are views bind found by id under the root; none is null once
   * the object exists.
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

  private TutorialViewSearchOptionApplyBinding(@NonNull FrameLayout rootView,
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
   * Returns the view handed to bind, narrowed to FrameLayout for callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the inflater no parent type to build the root's layout params from, so the
   * caller must set them when adding the view.
   */
  @NonNull
  public static TutorialViewSearchOptionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewSearchOptionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the inflater build the root's layout params
    // from the parent, yet the returned view remains the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tutorial_view_search_option_apply, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself. Example: if all views but textViewTutorialMessage
   * are found, the last lookup breaks with id set to that view's id, and the error names it.
   */
  @NonNull
  public static TutorialViewSearchOptionApplyBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after all six
      // children were found.
      return new TutorialViewSearchOptionApplyBinding((FrameLayout) rootView, containerActions,
          imageViewArrow, imageViewBearHead, imageViewClose, textViewAction, textViewTutorialMessage);
    }
    // Only a break reaches here, since a full match returns inside the block; id still holds the
    // first missing view's id, whose resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
