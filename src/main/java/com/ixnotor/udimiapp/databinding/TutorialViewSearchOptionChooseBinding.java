/*
 * Gives typed access to the views of the tutorial_view_search_option_choose layout, whose root is
 * a FrameLayout. Both inflate methods create the view tree and then pass its root to bind. bind
 * looks up the six child views by id and builds the instance through the private constructor. All
 * fields are final and set once, so a binding always points at the views found when it was built.
 * If a child is missing, no binding is made and bind throws a NullPointerException instead.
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

public final class TutorialViewSearchOptionChooseBinding implements ViewBinding {
  /**
   * Root of the layout; private, so callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Private, so bind is the only way to make an instance, and bind passes only views it has
   * already found to be non-null.
   */
  private TutorialViewSearchOptionChooseBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static TutorialViewSearchOptionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never handed to the inflater; the root is added by hand instead. Passing
   * true with a null parent makes addView throw.
   */
  @NonNull
  public static TutorialViewSearchOptionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_view_search_option_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout: any other root type fails with ClassCastException at the
   * constructor call, but only after all six children have been found.
   */
  @NonNull
  public static TutorialViewSearchOptionChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out of this labelled block while id still holds the id just
    // searched, so the code after the block reports that exact view.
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

      return new TutorialViewSearchOptionChooseBinding((FrameLayout) rootView, containerActions,
          imageViewArrow, imageViewBearHead, imageViewClose, textViewAction, textViewTutorialMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
