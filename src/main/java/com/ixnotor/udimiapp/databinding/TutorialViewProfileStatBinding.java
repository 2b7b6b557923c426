/*
 * Binds sixteen views of the tutorial_view_profile_stat layout to final fields. These are four
 * ConstraintLayout message containers, each paired with one image and one text view, plus a
 * message container, two more images and one more text view. Both inflate overloads inflate the
 * layout and end in bind. A caller holding an already inflated view calls bind directly. bind
 * looks the views up one at a time in the order the constructor takes them and fails on the first
 * missing one. So a constructed instance always has all sixteen fields set and none of them null.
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

/**
 * Only bind can create an instance, since the constructor is private; fields are assigned once and
 * are final.
 */
public final class TutorialViewProfileStatBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts its argument to FrameLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the fifteen public fields after it are views that bind found by id under the root, so
   * none is null once the object exists.
   */
  @NonNull
  public final ConstraintLayout containerMessageRatings;

  @NonNull
  public final ConstraintLayout containerMessageRepeat;

  @NonNull
  public final ConstraintLayout containerMessageResponse;

  @NonNull
  public final ConstraintLayout containerMessageSales;

  @NonNull
  public final LinearLayout containerTutorialMessage;

  @NonNull
  public final AppCompatImageView imageViewBearHead;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewRatings;

  @NonNull
  public final AppCompatImageView imageViewRepeat;

  @NonNull
  public final AppCompatImageView imageViewResponse;

  @NonNull
  public final AppCompatImageView imageViewSales;

  @NonNull
  public final TextView textViewGotIt;

  @NonNull
  public final TextView textViewRatings;

  @NonNull
  public final TextView textViewRepeat;

  @NonNull
  public final TextView textViewResponse;

  @NonNull
  public final TextView textViewSales;

  /**
   * Arguments must arrive in this exact order, because bind passes its locals positionally and
   * several share a type. Swapping two ConstraintLayout or TextView arguments would still compile
   * but would bind the wrong views.
   */
  private TutorialViewProfileStatBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerMessageRatings,
      @NonNull ConstraintLayout containerMessageRepeat,
      @NonNull ConstraintLayout containerMessageResponse,
      @NonNull ConstraintLayout containerMessageSales, @NonNull LinearLayout containerTutorialMessage,
      @NonNull AppCompatImageView imageViewBearHead, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatImageView imageViewRatings, @NonNull AppCompatImageView imageViewRepeat,
      @NonNull AppCompatImageView imageViewResponse, @NonNull AppCompatImageView imageViewSales,
      @NonNull TextView textViewGotIt, @NonNull TextView textViewRatings,
      @NonNull TextView textViewRepeat, @NonNull TextView textViewResponse,
      @NonNull TextView textViewSales) {
    this.rootView = rootView;
    this.containerMessageRatings = containerMessageRatings;
    this.containerMessageRepeat = containerMessageRepeat;
    this.containerMessageResponse = containerMessageResponse;
    this.containerMessageSales = containerMessageSales;
    this.containerTutorialMessage = containerTutorialMessage;
    this.imageViewBearHead = imageViewBearHead;
    this.imageViewClose = imageViewClose;
    this.imageViewRatings = imageViewRatings;
    this.imageViewRepeat = imageViewRepeat;
    this.imageViewResponse = imageViewResponse;
    this.imageViewSales = imageViewSales;
    this.textViewGotIt = textViewGotIt;
    this.textViewRatings = textViewRatings;
    this.textViewRepeat = textViewRepeat;
    this.textViewResponse = textViewResponse;
    this.textViewSales = textViewSales;
  }

  /**
   * Returns the same view that was given to bind, typed as FrameLayout so callers skip a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent type from which to build the root's layout
   * params, so the caller must set them when it adds the view.
   */
  @NonNull
  public static TutorialViewProfileStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewProfileStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent's type. The returned view stays the layout root instead of the
    // parent, and attaching is then done explicitly.
    View root = inflater.inflate(R.layout.tutorial_view_profile_stat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its id into id before searching, so the variable always names the view
   * most recently tried. findViewById also matches rootView itself as well as its descendants.
   */
  @NonNull
  public static TutorialViewProfileStatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The four message containers are checked first, then containerTutorialMessage, then the
      // images, then the text views. A missing view later in this order is only reported once all
      // earlier views exist.
      id = R.id.containerMessageRatings;
      ConstraintLayout containerMessageRatings = rootView.findViewById(id);
      if (containerMessageRatings == null) {
        break missingId;
      }

      id = R.id.containerMessageRepeat;
      ConstraintLayout containerMessageRepeat = rootView.findViewById(id);
      if (containerMessageRepeat == null) {
        break missingId;
      }

      id = R.id.containerMessageResponse;
      ConstraintLayout containerMessageResponse = rootView.findViewById(id);
      if (containerMessageResponse == null) {
        break missingId;
      }

      id = R.id.containerMessageSales;
      ConstraintLayout containerMessageSales = rootView.findViewById(id);
      if (containerMessageSales == null) {
        break missingId;
      }

      id = R.id.containerTutorialMessage;
      LinearLayout containerTutorialMessage = rootView.findViewById(id);
      if (containerTutorialMessage == null) {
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

      // Example: if imageViewClose is found but imageViewRatings is not, id is left at
      // imageViewRatings' id. The break skips the remaining five lookups, and the error names that
      // view.
      id = R.id.imageViewRatings;
      AppCompatImageView imageViewRatings = rootView.findViewById(id);
      if (imageViewRatings == null) {
        break missingId;
      }

      id = R.id.imageViewRepeat;
      AppCompatImageView imageViewRepeat = rootView.findViewById(id);
      if (imageViewRepeat == null) {
        break missingId;
      }

      id = R.id.imageViewResponse;
      AppCompatImageView imageViewResponse = rootView.findViewById(id);
      if (imageViewResponse == null) {
        break missingId;
      }

      id = R.id.imageViewSales;
      AppCompatImageView imageViewSales = rootView.findViewById(id);
      if (imageViewSales == null) {
        break missingId;
      }

      id = R.id.textViewGotIt;
      TextView textViewGotIt = rootView.findViewById(id);
      if (textViewGotIt == null) {
        break missingId;
      }

      id = R.id.textViewRatings;
      TextView textViewRatings = rootView.findViewById(id);
      if (textViewRatings == null) {
        break missingId;
      }

      id = R.id.textViewRepeat;
      TextView textViewRepeat = rootView.findViewById(id);
      if (textViewRepeat == null) {
        break missingId;
      }

      id = R.id.textViewResponse;
      TextView textViewResponse = rootView.findViewById(id);
      if (textViewResponse == null) {
        break missingId;
      }

      id = R.id.textViewSales;
      TextView textViewSales = rootView.findViewById(id);
      if (textViewSales == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even though all
      // sixteen children were found.
      return new TutorialViewProfileStatBinding((FrameLayout) rootView, containerMessageRatings,
          containerMessageRepeat, containerMessageResponse, containerMessageSales,
          containerTutorialMessage, imageViewBearHead, imageViewClose, imageViewRatings,
          imageViewRepeat, imageViewResponse, imageViewSales, textViewGotIt, textViewRatings,
          textViewRepeat, textViewResponse, textViewSales);
    }
    // Only a break reaches this point, since a complete match returns inside the labeled block.
    // The resource name of the id left in id goes into the exception message, so the error names
    // the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
