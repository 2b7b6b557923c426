/*
 * Binds the floating video layout: a play icon, a thumbnail image and a frame container for a
 * player, all under a ConstraintLayout root. Inflate builds the tree and bind resolves the three
 * children in order, throwing with the first missing id. A layout that drops or renames any of
 * them therefore fails at bind time rather than later at use.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.ui.RatioImageView;

public final class CoreLayoutFloatVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View iconPlay;

  @NonNull
  public final RatioImageView ivThumb;

  @NonNull
  public final FrameLayout playerContainer;

  private CoreLayoutFloatVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View iconPlay,
      @NonNull RatioImageView ivThumb, @NonNull FrameLayout playerContainer) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.ivThumb = ivThumb;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_layout_float_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutFloatVideoBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the break leaves id naming that view. If ivThumb is
    // missing, for instance, the message names R.id.ivThumb and playerContainer is not checked.
    missingId: {
      id = R.id.iconPlay;
      View iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RatioImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new CoreLayoutFloatVideoBinding((ConstraintLayout) rootView, iconPlay, ivThumb,
          playerContainer);
    }
    // Builds the message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
