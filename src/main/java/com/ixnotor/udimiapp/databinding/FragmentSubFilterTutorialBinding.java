/*
 * Binds the fragment_sub_filter_tutorial layout: inflate creates the tree, and bind looks up each
 * view by ID in a fixed order. bind builds the holder only when every view is present; otherwise
 * it throws a NullPointerException naming the first missing ID. One child, tutorialMessage, is
 * stored as a nested TutorialViewSearchOption20Binding built from the found view rather than as a
 * plain view. The root must be a ConstraintLayout.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * Every field is non-null because the private constructor is reached only from bind, after all
 * lookups have succeeded.
 */
public final class FragmentSubFilterTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerFilterOption;

  @NonNull
  public final RelativeLayout containerTopBar;

  @NonNull
  public final FrameLayout containerTutorialMessage;

  @NonNull
  public final AppCompatImageView imageViewBackArrow;

  @NonNull
  public final FrameLayout overlayedContent;

  /**
   * textView0Sales through textView50Sales are six separate fields, each bound from its own ID and
   * checked in ascending order.
   */
  @NonNull
  public final TextView textView0Sales;

  @NonNull
  public final TextView textView10Sales;

  @NonNull
  public final TextView textView20Sales;

  @NonNull
  public final TextView textView30Sales;

  @NonNull
  public final TextView textView40Sales;

  @NonNull
  public final TextView textView50Sales;

  @NonNull
  public final TextView textViewFilterDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Holds a nested binding created by passing the view found under R.id.tutorialMessage to
   * TutorialViewSearchOption20Binding.bind.
   */
  @NonNull
  public final TutorialViewSearchOption20Binding tutorialMessage;

  @NonNull
  public final FrameLayout unoverlayedContent;

  /**
   * Only stores references. Several parameters share the TextView or FrameLayout type, so the
   * argument order in bind must match this list, or views end up in the wrong fields.
   */
  private FragmentSubFilterTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerFilterOption, @NonNull RelativeLayout containerTopBar,
      @NonNull FrameLayout containerTutorialMessage, @NonNull AppCompatImageView imageViewBackArrow,
      @NonNull FrameLayout overlayedContent, @NonNull TextView textView0Sales,
      @NonNull TextView textView10Sales, @NonNull TextView textView20Sales,
      @NonNull TextView textView30Sales, @NonNull TextView textView40Sales,
      @NonNull TextView textView50Sales, @NonNull TextView textViewFilterDescription,
      @NonNull TextView textViewTitle, @NonNull TutorialViewSearchOption20Binding tutorialMessage,
      @NonNull FrameLayout unoverlayedContent) {
    this.rootView = rootView;
    this.containerFilterOption = containerFilterOption;
    this.containerTopBar = containerTopBar;
    this.containerTutorialMessage = containerTutorialMessage;
    this.imageViewBackArrow = imageViewBackArrow;
    this.overlayedContent = overlayedContent;
    this.textView0Sales = textView0Sales;
    this.textView10Sales = textView10Sales;
    this.textView20Sales = textView20Sales;
    this.textView30Sales = textView30Sales;
    this.textView40Sales = textView40Sales;
    this.textView50Sales = textView50Sales;
    this.textViewFilterDescription = textViewFilterDescription;
    this.textViewTitle = textViewTitle;
    this.tutorialMessage = tutorialMessage;
    this.unoverlayedContent = unoverlayedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubFilterTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then calls addView manually, so the returned view stays
   * the layout root that bind expects. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentSubFilterTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_filter_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubFilterTutorialBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so when a break occurs the error path names that
    // view.
    int id;
    // Any null lookup breaks out of this block; the block ends in a return, so only a failed
    // lookup reaches the code after it.
    missingId: {
      id = R.id.containerFilterOption;
      LinearLayout containerFilterOption = (LinearLayout) rootView.findViewById(id);
      if (containerFilterOption == null) {
        break missingId;
      }

      id = R.id.containerTopBar;
      RelativeLayout containerTopBar = (RelativeLayout) rootView.findViewById(id);
      if (containerTopBar == null) {
        break missingId;
      }

      id = R.id.containerTutorialMessage;
      FrameLayout containerTutorialMessage = (FrameLayout) rootView.findViewById(id);
      if (containerTutorialMessage == null) {
        break missingId;
      }

      id = R.id.imageViewBackArrow;
      AppCompatImageView imageViewBackArrow = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewBackArrow == null) {
        break missingId;
      }

      id = R.id.overlayedContent;
      FrameLayout overlayedContent = (FrameLayout) rootView.findViewById(id);
      if (overlayedContent == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if both textView0Sales and textView50Sales were absent,
      // the error would name only textView0Sales.
      id = R.id.textView0Sales;
      TextView textView0Sales = (TextView) rootView.findViewById(id);
      if (textView0Sales == null) {
        break missingId;
      }

      id = R.id.textView10Sales;
      TextView textView10Sales = (TextView) rootView.findViewById(id);
      if (textView10Sales == null) {
        break missingId;
      }

      id = R.id.textView20Sales;
      TextView textView20Sales = (TextView) rootView.findViewById(id);
      if (textView20Sales == null) {
        break missingId;
      }

      id = R.id.textView30Sales;
      TextView textView30Sales = (TextView) rootView.findViewById(id);
      if (textView30Sales == null) {
        break missingId;
      }

      id = R.id.textView40Sales;
      TextView textView40Sales = (TextView) rootView.findViewById(id);
      if (textView40Sales == null) {
        break missingId;
      }

      id = R.id.textView50Sales;
      TextView textView50Sales = (TextView) rootView.findViewById(id);
      if (textView50Sales == null) {
        break missingId;
      }

      id = R.id.textViewFilterDescription;
      TextView textViewFilterDescription = (TextView) rootView.findViewById(id);
      if (textViewFilterDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tutorialMessage;
      // Fetched as a plain View with no cast, since the nested binding below handles its contents;
      // only its presence is checked here.
      View tutorialMessage = rootView.findViewById(id);
      if (tutorialMessage == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before unoverlayedContent is
      // checked; a later miss discards it along with every view found so far.
      TutorialViewSearchOption20Binding binding_tutorialMessage = TutorialViewSearchOption20Binding.bind(tutorialMessage);

      id = R.id.unoverlayedContent;
      FrameLayout unoverlayedContent = (FrameLayout) rootView.findViewById(id);
      if (unoverlayedContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class passes every
      // lookup and then fails with ClassCastException at this point.
      return new FragmentSubFilterTutorialBinding((ConstraintLayout) rootView, containerFilterOption,
          containerTopBar, containerTutorialMessage, imageViewBackArrow, overlayedContent,
          textView0Sales, textView10Sales, textView20Sales, textView30Sales, textView40Sales,
          textView50Sales, textViewFilterDescription, textViewTitle, binding_tutorialMessage,
          unoverlayedContent);
    }
    // Turns the integer ID into its full resource name for the exception message; for example,
    // R.id.textViewTitle becomes a name ending in "id/textViewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
