/*
 * Wraps the fullscreen video layout, whose root view is itself the player, so the one
 * StyledPlayerView is held both as root and as playerView. Callers either inflate the layout or
 * bind a view inflated elsewhere; both paths end in bind, which checks and casts the root and
 * builds the instance.
 */
package com.ixnotor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixnotor.core.R;

public final class CoreActivityFullscreenVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final StyledPlayerView rootView;

  /**
   * Same object as rootView, since the layout has no separate child for the player.
   */
  @NonNull
  public final StyledPlayerView playerView;

  private CoreActivityFullscreenVideoPlayerBinding(@NonNull StyledPlayerView rootView,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public StyledPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityFullscreenVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; adding is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.core_activity_fullscreen_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityFullscreenVideoPlayerBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding
    // holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    StyledPlayerView playerView = (StyledPlayerView) rootView;

    return new CoreActivityFullscreenVideoPlayerBinding((StyledPlayerView) rootView, playerView);
  }
}
