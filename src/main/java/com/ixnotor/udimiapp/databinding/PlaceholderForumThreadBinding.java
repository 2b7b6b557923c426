/*
 * Binds a ConstraintLayout thread placeholder and exposes its single title view. inflate creates
 * the layout, attaches it if asked and passes it to bind. bind finds the title child or throws a
 * NullPointerException naming the missing id.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class PlaceholderForumThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so any kind of view may carry this id in the layout.
   */
  @NonNull
  public final View placeholderThreadTitle;

  private PlaceholderForumThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderThreadTitle) {
    this.rootView = rootView;
    this.placeholderThreadTitle = placeholderThreadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderForumThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but detached keeps the parent's layout params; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_forum_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderForumThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.placeholderThreadTitle;
      View placeholderThreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThreadTitle == null) {
        break missingId;
      }

      // The cast happens only after the title is found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new PlaceholderForumThreadBinding((ConstraintLayout) rootView,
          placeholderThreadTitle);
    }
    // With only one lookup, the message can only name placeholderThreadTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
