/*
 * Holds typed references to the views of the chat_activity_video_viewer layout: the player view,
 * the play button and its icon, the seek bar with its progress label, the loading indicator, the
 * toolbar and the text block. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up the twelve required views one by one and builds the binding only when all of
 * them are present. If any is absent, it throws naming that view. The root is a CoordinatorLayout,
 * returned by getRoot.
 */
package com.ixnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnotor.chat.R;

public final class ChatActivityVideoViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ConstraintLayout clText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View clickHandler;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final ImageView playPauseIcon;

  /**
   * An ExoPlayer StyledPlayerView; the binding only holds the reference and does not set up any
   * player.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this constructor, so all twelve fields are filled from views it has already
   * checked for null.
   */
  private ChatActivityVideoViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton btnMenu, @NonNull ConstraintLayout clText, @NonNull View clickHandler, @NonNull LinearLayout layoutInfo, @NonNull FrameLayout playButton, @NonNull ImageView playPauseIcon, @NonNull StyledPlayerView playerView, @NonNull LinearProgressIndicator progressIndicator, @NonNull SeekBar seekBar, @NonNull Toolbar toolbar, @NonNull TextView tvProgress, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.clText = clText;
    this.clickHandler = clickHandler;
    this.layoutInfo = layoutInfo;
    this.playButton = playButton;
    this.playPauseIcon = playPauseIcon;
    this.playerView = playerView;
    this.progressIndicator = progressIndicator;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view twice.
    View root = inflater.inflate(R.layout.chat_activity_video_viewer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityVideoViewerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any failed lookup breaks straight to the throw
    // below, skipping the constructor.
    missingId: {
      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.clText;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.clickHandler;
      // A lookup that finds no view with this id returns null, which ends binding at this step.
      View clickHandler = ViewBindings.findChildViewById(rootView, id);
      if (clickHandler == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.playButton;
      FrameLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playPauseIcon;
      ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all twelve views are known to exist.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ChatActivityVideoViewerBinding((CoordinatorLayout) rootView, btnMenu, clText, clickHandler, layoutInfo, playButton, playPauseIcon, playerView, progressIndicator, seekBar, toolbar, tvProgress, tvText);
    }
    // id holds the last id assigned before the break; if, say, seekBar were absent while the seven
    // views before it were found, the message names R.id.seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
