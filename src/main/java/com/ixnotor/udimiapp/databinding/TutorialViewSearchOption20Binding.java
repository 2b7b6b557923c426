/*
 * Binds six child views of the tutorial_view_search_option_20 layout to final fields, so callers
 * reach them without looking them up again. Both inflate overloads inflate the layout and finish
 * in bind. A caller holding an already inflated view may call bind directly. bind checks each view
 * in a fixed order and fails on the first missing one, so a constructed instance never has a null
 * field.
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
 * Instances exist only through bind, because the constructor is private, and each field is
 * assigned once.
 */
public final class TutorialViewSearchOption20Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts its argument to FrameLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the remaining public fields are views bind found by id under the root; all are
   * non-null after construction.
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

  private TutorialViewSearchOption20Binding(@NonNull FrameLayout rootView,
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
   * Returns the same view passed to bind, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent type to build layout params for the root from,
   * so the caller must provide them when adding the view.
   */
  @NonNull
  public static TutorialViewSearchOption20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewSearchOption20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the inflater build the root's layout params
    // from the parent, while the returned view stays the layout root, not the parent.
    View root = inflater.inflate(R.layout.tutorial_view_search_option_20, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself. Example: if only containerActions is missing, the
   * first lookup breaks with id set to its id, and none of the other five views are looked up.
   */
  @NonNull
  public static TutorialViewSearchOption20Binding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new TutorialViewSearchOption20Binding((FrameLayout) rootView, containerActions,
          imageViewArrow, imageViewBearHead, imageViewClose, textViewAction, textViewTutorialMessage);
    }
    // Only a break reaches here, since a full match returns inside the block; id holds the first
    // missing view's id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
