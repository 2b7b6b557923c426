/*
 * Creates or wraps the item_view_solo_info_progress layout and keeps typed references to ten of
 * its child views and its ConstraintLayout root. Callers either use inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree they already hold. bind resolves
 * every required id in a fixed order and then either returns a fully populated instance or throws.
 * All fields are final and set once in the private constructor, so an instance never holds a null
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloInfoProgressBinding implements ViewBinding {
  /**
   * Root of the bound layout; it stays private and is reached only through getRoot, while the
   * child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerActionButtons;

  @NonNull
  public final LinearLayout containerAdditionalData;

  @NonNull
  public final RelativeLayout containerProgressState;

  @NonNull
  public final LinearLayout containerSwipeChangeData;

  @NonNull
  public final Guideline guidelineProgressHorizontal;

  @NonNull
  public final View progressLineSegment1;

  @NonNull
  public final View progressLineSegment2;

  @NonNull
  public final View progressMarker;

  @NonNull
  public final TextView textViewProgressState;

  @NonNull
  public final TextView textViewStatus;

  private ItemViewSoloInfoProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerActionButtons,
      @NonNull LinearLayout containerAdditionalData,
      @NonNull RelativeLayout containerProgressState,
      @NonNull LinearLayout containerSwipeChangeData,
      @NonNull Guideline guidelineProgressHorizontal, @NonNull View progressLineSegment1,
      @NonNull View progressLineSegment2, @NonNull View progressMarker,
      @NonNull TextView textViewProgressState, @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.containerActionButtons = containerActionButtons;
    this.containerAdditionalData = containerAdditionalData;
    this.containerProgressState = containerProgressState;
    this.containerSwipeChangeData = containerSwipeChangeData;
    this.guidelineProgressHorizontal = guidelineProgressHorizontal;
    this.progressLineSegment1 = progressLineSegment1;
    this.progressLineSegment2 = progressLineSegment2;
    this.progressMarker = progressMarker;
    this.textViewProgressState = textViewProgressState;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, so
   * the caller must attach and size the returned root itself.
   */
  @NonNull
  public static ItemViewSoloInfoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloInfoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent, when given, only supplies
    // layout parameters. Attaching by hand below ensures bind always receives the layout's own
    // root, since an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_view_solo_info_progress, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView. id always holds the id currently being
   * checked, so a null lookup breaks out with that id still set. Example: if
   * containerActionButtons is found but containerAdditionalData is not, id equals
   * R.id.containerAdditionalData at the break and its name appears in the exception. Each result
   * is cast to its declared type, so a view of the wrong class under a required id throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ItemViewSoloInfoProgressBinding bind(@NonNull View rootView) {
    int id;
    // The block can only be left by a break, because its last statement returns; the code after it
    // therefore runs only when a view is missing.
    missingId: {
      id = R.id.containerActionButtons;
      LinearLayout containerActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerActionButtons == null) {
        break missingId;
      }

      id = R.id.containerAdditionalData;
      LinearLayout containerAdditionalData = ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionalData == null) {
        break missingId;
      }

      id = R.id.containerProgressState;
      RelativeLayout containerProgressState = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressState == null) {
        break missingId;
      }

      id = R.id.containerSwipeChangeData;
      LinearLayout containerSwipeChangeData = ViewBindings.findChildViewById(rootView, id);
      if (containerSwipeChangeData == null) {
        break missingId;
      }

      id = R.id.guidelineProgressHorizontal;
      Guideline guidelineProgressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProgressHorizontal == null) {
        break missingId;
      }

      id = R.id.progressLineSegment1;
      View progressLineSegment1 = ViewBindings.findChildViewById(rootView, id);
      if (progressLineSegment1 == null) {
        break missingId;
      }

      id = R.id.progressLineSegment2;
      View progressLineSegment2 = ViewBindings.findChildViewById(rootView, id);
      if (progressLineSegment2 == null) {
        break missingId;
      }

      id = R.id.progressMarker;
      View progressMarker = ViewBindings.findChildViewById(rootView, id);
      if (progressMarker == null) {
        break missingId;
      }

      id = R.id.textViewProgressState;
      TextView textViewProgressState = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressState == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewSoloInfoProgressBinding((ConstraintLayout) rootView,
          containerActionButtons, containerAdditionalData, containerProgressState,
          containerSwipeChangeData, guidelineProgressHorizontal, progressLineSegment1,
          progressLineSegment2, progressMarker, textViewProgressState, textViewStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
