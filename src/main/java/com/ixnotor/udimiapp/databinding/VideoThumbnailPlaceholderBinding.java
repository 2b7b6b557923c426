/*
 * Binds the video_thumbnail_placeholder layout, whose FrameLayout root holds a ProgressBar.
 * inflate builds the view tree and passes it to bind. bind finds the progress bar and wraps it
 * with the root. A caller that already has the inflated view can call bind directly.
 */
package com.ixnotor.udimiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.udimiapp.R;

public final class VideoThumbnailPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarThumbnail;

  /**
   * Same object as the root: bind assigns the cast root to both fields, so getRoot() and this
   * field refer to one view.
   */
  @NonNull
  public final FrameLayout videoPlaceholder;

  private VideoThumbnailPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarThumbnail, @NonNull FrameLayout videoPlaceholder) {
    this.rootView = rootView;
    this.progressBarThumbnail = progressBarThumbnail;
    this.videoPlaceholder = videoPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbnailPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbnailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below. With attachToParent true,
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_thumbnail_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbnailPlaceholderBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.progressBarThumbnail;
      // Null when no view below the root has this id, which breaks out to the exception after the
      // block.
      ProgressBar progressBarThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThumbnail == null) {
        break missingId;
      }

      // No lookup is needed here, because the placeholder is the root view itself.
      FrameLayout videoPlaceholder = (FrameLayout) rootView;

      return new VideoThumbnailPlaceholderBinding((FrameLayout) rootView, progressBarThumbnail,
          videoPlaceholder);
    }
    // getResourceName gives the id in the package:id/progressBarThumbnail form, so the message
    // shows the id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
