/*
 * Extends StyledPlayerView with a custom controller found in its layout. The player and the
 * enter-fullscreen listener are forwarded to that controller, and an optional exit-fullscreen
 * button calls its own listener. A listener set before inflation is stored and handed over in
 * onFinishInflate.
 */
package com.ixnotor.core.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixnotor.core.R;

public class UdPlayerView extends StyledPlayerView {

  private UdPlayerControllerView controllerView;

  private OnClickListener onEnterFullscreenClickListener;
  private OnClickListener onExitFullscreenClickListener;

  public UdPlayerView(Context context) {
    super(context);
  }

  public UdPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UdPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setOnEnterFullscreenClickListener(
      OnClickListener onEnterFullscreenClickListener) {
    this.onEnterFullscreenClickListener = onEnterFullscreenClickListener;
    if (controllerView != null) {
      controllerView.setOnEnterFullscreenClickListener(onEnterFullscreenClickListener);
    }
  }

  public void setOnExitFullscreenClickListener(
      OnClickListener onExitFullscreenClickListener) {
    this.onExitFullscreenClickListener = onExitFullscreenClickListener;
  }

  public UdPlayerControllerView getControllerView() {
    return controllerView;
  }

  @Override
  public void setUseController(boolean useController) {
    super.setUseController(useController);
    if (controllerView != null) {
      // The custom controller is hidden while the built-in controller is in use, and shown when it
      // is turned off.
      controllerView.setVisibility(useController ? GONE : VISIBLE);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The layout must contain customControllerView, because it is used here without a null check.
    controllerView = findViewById(R.id.customControllerView);
    controllerView.setOnEnterFullscreenClickListener(onEnterFullscreenClickListener);
    View btnExitFullscreen = findViewById(R.id.btnExitFullscreen);

    if (btnExitFullscreen != null) {
      // The listener is read at click time, so one set after inflation still takes effect.
      btnExitFullscreen.setOnClickListener(v -> {
        if (onExitFullscreenClickListener != null) {
          onExitFullscreenClickListener.onClick(v);
        }
      });
    }
  }

  @Override
  public void setPlayer(@Nullable Player player) {
    super.setPlayer(player);
    // A player set before inflation reaches only the base view, since controllerView is still null
    // then.
    if (controllerView != null) {
      controllerView.setPlayer(player);
    }
  }
}
