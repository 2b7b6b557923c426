/*
 * Gives typed access to the views of the tutorial_view_order_stats layout. Inflating builds the
 * tree and passes its root to bind, which resolves four child views by id and passes them with the
 * root to the private constructor. Only a full set of found views yields an instance.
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

public final class TutorialViewOrderStatsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four view fields is final and non-null, set from a lookup in bind that passed its
   * null check.
   */
  @NonNull
  public final AppCompatImageView imageViewBearHead;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewGotIt;

  @NonNull
  public final TextView textViewTutorialMessage;

  private TutorialViewOrderStatsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewBearHead, @NonNull AppCompatImageView imageViewClose,
      @NonNull TextView textViewGotIt, @NonNull TextView textViewTutorialMessage) {
    this.rootView = rootView;
    this.imageViewBearHead = imageViewBearHead;
    this.imageViewClose = imageViewClose;
    this.textViewGotIt = textViewGotIt;
    this.textViewTutorialMessage = textViewTutorialMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialViewOrderStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, as parent.addView is called.
   */
  @NonNull
  public static TutorialViewOrderStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind needs.
    // Attaching happens only in the step below.
    View root = inflater.inflate(R.layout.tutorial_view_order_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialViewOrderStatsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.imageViewBearHead;
      AppCompatImageView imageViewBearHead = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewBearHead == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = (AppCompatImageView) rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewGotIt;
      TextView textViewGotIt = (TextView) rootView.findViewById(id);
      if (textViewGotIt == null) {
        break missingId;
      }

      id = R.id.textViewTutorialMessage;
      TextView textViewTutorialMessage = (TextView) rootView.findViewById(id);
      if (textViewTutorialMessage == null) {
        break missingId;
      }

      return new TutorialViewOrderStatsBinding((LinearLayout) rootView, imageViewBearHead,
          imageViewClose, textViewGotIt, textViewTutorialMessage);
    }
    // If textViewGotIt is the first absent view, id is R.id.textViewGotIt here, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
