/*
 * Binds the LinearLayout root of tutorial_view_dashboard to six required children: an actions
 * container, arrow, bear-head and close images, an action TextView and a message TextView. inflate
 * produces the tree and hands its root to bind. bind looks up the six IDs in order and stops at
 * the first missing one; otherwise it returns an instance whose fields all point into that tree.
 * TutorialViewDashboardMenuBinding uses the same six IDs but types containerActions as a
 * RelativeLayout.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

/**
 * A view binding class for the layout/tutorial_view_dashboard.xml file.
 */
public final class TutorialViewDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout here; if the layout gives this ID to another view type, bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout containerActions;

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

  private TutorialViewDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerActions, @NonNull AppCompatImageView imageViewArrow,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialViewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; no parent is involved in inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below is the only place the root is attached, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tutorial_view_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialViewDashboardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in the same order as the fields, so with several views missing, the first in
    // that order is the one reported.
    missingId: {
      id = R.id.containerActions;
      LinearLayout containerActions = rootView.findViewById(id);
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

      // Succeeds only when the root is a LinearLayout, since rootView is cast before being stored.
      return new TutorialViewDashboardBinding((LinearLayout) rootView, containerActions,
          imageViewArrow, imageViewBearHead, imageViewClose, textViewAction,
          textViewTutorialMessage);
    }
    // Example: if containerActions and imageViewArrow exist but imageViewBearHead does not, the
    // break leaves id at R.id.imageViewBearHead and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
