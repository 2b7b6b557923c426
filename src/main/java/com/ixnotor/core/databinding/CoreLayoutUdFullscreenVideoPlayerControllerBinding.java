/*
 * Binds the fullscreen video player controller layout: this module's exit-fullscreen button plus
 * nine views found by ids from the ExoPlayer UI library's R class. Unlike the other bindings here,
 * it has a single inflate overload. That overload inflates the layout into a required parent and
 * then binds the parent itself, so the root is the caller's container, typed only as View. bind
 * checks all ten ids in order and throws on the first missing one.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnotor.core.R;

public final class CoreLayoutUdFullscreenVideoPlayerControllerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given. That view may hold other
   * children besides the controller views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnExitFullscreen;

  @NonNull
  public final LinearLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final LinearLayout exoTime;

  private CoreLayoutUdFullscreenVideoPlayerControllerBinding(@NonNull View rootView,
      @NonNull ImageButton btnExitFullscreen, @NonNull LinearLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull View exoProgressPlaceholder,
      @NonNull ImageButton exoSettings, @NonNull LinearLayout exoTime) {
    this.rootView = rootView;
    this.btnExitFullscreen = btnExitFullscreen;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoSettings = exoSettings;
    this.exoTime = exoTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload because the layout is added into parent rather than returning
   * its own root.
   */
  @NonNull
  public static CoreLayoutUdFullscreenVideoPlayerControllerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime, and the inflate below needs
    // a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Each call adds another set
    // of children, so calling it twice on the same parent leaves duplicate controls.
    inflater.inflate(R.layout.core_layout_ud_fullscreen_video_player_controller, parent);
    // Binds the parent rather than the inflated view, so the lookups search the parent's subtree.
    // Another child of parent carrying one of these ids can be found in place of the controller's
    // view.
    return bind(parent);
  }

  @NonNull
  public static CoreLayoutUdFullscreenVideoPlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the first id not found, and every later lookup is skipped.
    missingId: {
      id = R.id.btnExitFullscreen;
      ImageButton btnExitFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnExitFullscreen == null) {
        break missingId;
      }

      // From here on the ids belong to the ExoPlayer UI library, so the layout must declare
      // exactly these ids. A missing one is reported under that library's resource name, for
      // example its exo_bottom_bar entry.
      id = com.google.android.exoplayer2.ui.R.id.exo_bottom_bar;
      LinearLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_settings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any view passed to bind is
      // accepted as root.
      return new CoreLayoutUdFullscreenVideoPlayerControllerBinding(rootView, btnExitFullscreen,
          exoBottomBar, exoCenterControls, exoControlsBackground, exoDuration, exoPlayPause,
          exoPosition, exoProgressPlaceholder, exoSettings, exoTime);
    }
    // getResourceName resolves library ids as well as this module's, so the message always names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
