/*
 * Binds a layout holding a progress line, a marker, state text and several containers, giving
 * callers typed references to seven child views under a LinearLayout root. inflate creates the
 * view from the layout resource and delegates to bind. bind finds each child by ID in a fixed
 * order and then either builds the instance through the private constructor or throws, naming the
 * first view it could not find. The fields are final and set once, so a binding keeps pointing at
 * the views found when it was made.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnotor.udimiapp.R;

public final class ItemViewSoloInfoProgressExtendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout containerActionButtons;

  @NonNull
  public final LinearLayout containerAdditionalData;

  @NonNull
  public final LinearLayout containerSwipeChangeData;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View progressLine;

  @NonNull
  public final View progressMarker;

  @NonNull
  public final TextView textViewProgressState;

  private ItemViewSoloInfoProgressExtendedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout containerActionButtons,
      @NonNull LinearLayout containerAdditionalData,
      @NonNull LinearLayout containerSwipeChangeData, @NonNull View progressLine,
      @NonNull View progressMarker, @NonNull TextView textViewProgressState) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.containerActionButtons = containerActionButtons;
    this.containerAdditionalData = containerAdditionalData;
    this.containerSwipeChangeData = containerSwipeChangeData;
    this.progressLine = progressLine;
    this.progressMarker = progressMarker;
    this.textViewProgressState = textViewProgressState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSoloInfoProgressExtendedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSoloInfoProgressExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching happens only through the addView below. Calling
    // with attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_solo_info_progress_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSoloInfoProgressExtendedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // code after it can report exactly that view.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.containerActionButtons;
      LinearLayout containerActionButtons = rootView.findViewById(id);
      if (containerActionButtons == null) {
        break missingId;
      }

      id = R.id.containerAdditionalData;
      LinearLayout containerAdditionalData = rootView.findViewById(id);
      if (containerAdditionalData == null) {
        break missingId;
      }

      id = R.id.containerSwipeChangeData;
      LinearLayout containerSwipeChangeData = rootView.findViewById(id);
      if (containerSwipeChangeData == null) {
        break missingId;
      }

      id = R.id.progressLine;
      // Both progress views are looked up as View, so for these two only a missing ID, never the
      // view's class, makes bind fail.
      View progressLine = rootView.findViewById(id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.progressMarker;
      View progressMarker = rootView.findViewById(id);
      if (progressMarker == null) {
        break missingId;
      }

      id = R.id.textViewProgressState;
      TextView textViewProgressState = rootView.findViewById(id);
      if (textViewProgressState == null) {
        break missingId;
      }

      // The root cast happens after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemViewSoloInfoProgressExtendedBinding((LinearLayout) rootView, constraintLayout,
          containerActionButtons, containerAdditionalData, containerSwipeChangeData, progressLine,
          progressMarker, textViewProgressState);
    }
    // For example, if progressMarker is absent, the message ends in
    // "com.ixnotor.udimiapp:id/progressMarker", and every view checked before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
