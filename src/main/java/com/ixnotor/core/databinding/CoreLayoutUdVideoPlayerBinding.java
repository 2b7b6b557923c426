/*
 * Binds the core_layout_ud_video_player layout, whose root is a UdPlayerView holding a custom
 * controller, play and fullscreen buttons, a slider, a buffering progress bar and three time
 * labels. Both inflate overloads create the layout without attaching it, optionally add it to the
 * parent, and hand the new root to bind. bind finds each of the ten required children in a fixed
 * order and throws for the first missing one. Otherwise it casts the root and returns a binding
 * whose fields all hold non-null views.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;
import com.ixnotor.core.video_player.UdPlayerControllerView;
import com.ixnotor.core.video_player.UdPlayerView;
import com.ixnotor.core.video_player.UdSlider;

public final class CoreLayoutUdVideoPlayerBinding implements ViewBinding {
  /**
   * Typed as UdPlayerView, so getRoot returns the player view itself and callers need no cast.
   */
  @NonNull
  private final UdPlayerView rootView;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final UdPlayerControllerView customControllerView;

  @NonNull
  public final View iconPlay;

  @NonNull
  public final ProgressBar progressBuffering;

  @NonNull
  public final UdSlider slider;

  @NonNull
  public final TextView timeDelimiter;

  @NonNull
  public final TextView timeDuration;

  @NonNull
  public final TextView timeProgress;

  private CoreLayoutUdVideoPlayerBinding(@NonNull UdPlayerView rootView,
      @NonNull ImageView btnFullscreen, @NonNull ImageView btnPlay,
      @NonNull LinearLayout controlsLayout, @NonNull UdPlayerControllerView customControllerView,
      @NonNull View iconPlay, @NonNull ProgressBar progressBuffering, @NonNull UdSlider slider,
      @NonNull TextView timeDelimiter, @NonNull TextView timeDuration,
      @NonNull TextView timeProgress) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.btnPlay = btnPlay;
    this.controlsLayout = controlsLayout;
    this.customControllerView = customControllerView;
    this.iconPlay = iconPlay;
    this.progressBuffering = progressBuffering;
    this.slider = slider;
    this.timeDelimiter = timeDelimiter;
    this.timeDuration = timeDuration;
    this.timeProgress = timeProgress;
  }

  @Override
  @NonNull
  public UdPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutUdVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes get no LayoutParams from a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutUdVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.core_layout_ud_video_player, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent therefore requires a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutUdVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order from btnFullscreen to timeProgress, so when several views are
    // absent only the first in that order is reported.
    missingId: {
      id = R.id.btnFullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.customControllerView;
      UdPlayerControllerView customControllerView = ViewBindings.findChildViewById(rootView, id);
      if (customControllerView == null) {
        break missingId;
      }

      id = R.id.iconPlay;
      View iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.progressBuffering;
      ProgressBar progressBuffering = ViewBindings.findChildViewById(rootView, id);
      if (progressBuffering == null) {
        break missingId;
      }

      id = R.id.slider;
      UdSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.timeDelimiter;
      TextView timeDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (timeDelimiter == null) {
        break missingId;
      }

      id = R.id.timeDuration;
      TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
      if (timeDuration == null) {
        break missingId;
      }

      id = R.id.timeProgress;
      TextView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root that is not a UdPlayerView but contains every
      // child fails with ClassCastException rather than the missing-view error.
      return new CoreLayoutUdVideoPlayerBinding((UdPlayerView) rootView, btnFullscreen, btnPlay,
          controlsLayout, customControllerView, iconPlay, progressBuffering, slider, timeDelimiter,
          timeDuration, timeProgress);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // message, for example one ending in id/slider when the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
