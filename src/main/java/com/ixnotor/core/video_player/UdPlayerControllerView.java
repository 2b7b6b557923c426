/*
 * Drives a custom playback control bar for a Player. It listens to the player and mirrors its
 * state onto a play/pause button, a large play icon, a buffering spinner, a seek slider measured
 * in whole seconds and optional time labels. It also turns taps and slider drags back into play,
 * pause and seek calls. Views are looked up in onFinishInflate, so the visibility setters store
 * flags that are applied at that point. While playback is active, updateProgress reposts itself
 * through a main-thread Handler, and a slider drag freezes both the slider value and that polling
 * until the drag ends with a seek.
 */
package com.ixnotor.core.video_player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.slider.Slider;
import com.ixnotor.core.R;
import com.ixnotor.core.util.TimeUtilsKt;

public class UdPlayerControllerView extends FrameLayout implements Player.Listener,
    Slider.OnSliderTouchListener, Slider.OnChangeListener {

  private Player player;

  /**
   * Message code for the self-rescheduling progress refresh; removing it before each post keeps at
   * most one refresh pending.
   */
  private final int UPDATE_PROGRESS = 255;
  private Handler handler;

  private View controlsLayout;
  private ImageView btnPlay;
  private Slider slider;
  private View iconPlay;
  private View progressBuffering;

  private TextView timeProgress;
  private TextView timeDelimiter;
  private TextView timeDuration;

  /**
   * These flags remember the requested visibility so that setter calls made before inflation take
   * effect once onFinishInflate finds the views.
   */
  private boolean iconPlayVisible = true;
  private boolean timeVisible = false;
  private boolean controlsVisible = true;

  /**
   * True between the start and end of a slider drag; while it is set, the player position does not
   * overwrite the slider and polling stops.
   */
  private boolean isSliderTouched;

  private OnClickListener onEnterFullscreenClickListener;

  public UdPlayerControllerView(@NonNull Context context) {
    super(context);
    init();
  }

  public UdPlayerControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public UdPlayerControllerView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public UdPlayerControllerView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  public void setOnEnterFullscreenClickListener(
      OnClickListener onEnterFullscreenClickListener) {
    this.onEnterFullscreenClickListener = onEnterFullscreenClickListener;
  }

  public void setIconPlayVisible(boolean visible) {
    iconPlayVisible = visible;
    if (iconPlay != null) {
      iconPlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setTimeVisible(boolean visible) {
    timeVisible = visible;
    int visibility = visible ? View.VISIBLE : View.GONE;
    if (timeProgress != null) {
      timeProgress.setVisibility(visibility);
    }
    if (timeDelimiter != null) {
      timeDelimiter.setVisibility(visibility);
    }
    if (timeDuration != null) {
      timeDuration.setVisibility(visibility);
    }
  }

  public void setControlsVisible(boolean visible) {
    controlsVisible = visible;
    if (controlsLayout != null) {
      controlsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  private void init() {
    // Uses the main looper, so handleMessage and therefore updateProgress run on the UI thread.
    handler = new Handler(Looper.getMainLooper()) {
      @SuppressLint("HandlerLeak")
      @Override
      public void handleMessage(Message msg) {
        if (msg.what == UPDATE_PROGRESS) {
          updateProgress();
        }
      }
    };
  }

  public void setPlayer(Player udPlayer) {
    // Detaches from the previous player first, so the replaced player no longer drives this view.
    if (this.player != null) {
      this.player.removeListener(this);
    }
    this.player = udPlayer;
    if (udPlayer != null) {
      udPlayer.addListener(this);
    }
    // Runs even for a null player, so the spinner is hidden when the player is cleared.
    updateBuffering();
    if (udPlayer != null) {
      updateProgress();
      updatePlayButton();
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    controlsLayout = findViewById(R.id.controlsLayout);
    setControlsVisible(controlsVisible);
    btnPlay = findViewById(R.id.btnPlay);
    slider = findViewById(R.id.slider);
    iconPlay = findViewById(R.id.iconPlay);
    setIconPlayVisible(iconPlayVisible);
    progressBuffering = findViewById(R.id.progressBuffering);

    // A tap anywhere on this view toggles between play and pause.
    setOnClickListener((v) -> dispatchPlayPause(player));
    if (slider != null) {
      slider.addOnSliderTouchListener(this);
      slider.addOnChangeListener(this);
    }

    isSliderTouched = false;

    View btnFullscreen = findViewById(R.id.btnFullscreen);
    if (btnFullscreen != null) {
      btnFullscreen.setOnClickListener(v -> {
        // Fullscreen clicks are ignored while no player is set.
        if (player == null) {
          return;
        }
        if (onEnterFullscreenClickListener != null) {
          onEnterFullscreenClickListener.onClick(v);
        }
      });
    }

    timeProgress = findViewById(R.id.timeProgress);
    timeDelimiter = findViewById(R.id.timeDelimiter);
    timeDuration = findViewById(R.id.timeDuration);
    setTimeVisible(timeVisible);
  }

  @Override
  public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
    // Playback state and play-when-ready decide the play/pause icon; those events, isPlaying
    // changes, seeks and timeline changes also refresh the slider and restart polling.
    if (events.containsAny(
        Player.EVENT_PLAYBACK_STATE_CHANGED,
        Player.EVENT_PLAY_WHEN_READY_CHANGED
    )) {
      updatePlayButton();
    }

    if (events.containsAny(
        Player.EVENT_PLAYBACK_STATE_CHANGED,
        Player.EVENT_PLAY_WHEN_READY_CHANGED,
        Player.EVENT_IS_PLAYING_CHANGED
    )) {
      updateProgress();
    }

    if (events.containsAny(
        Player.EVENT_POSITION_DISCONTINUITY,
        Player.EVENT_TIMELINE_CHANGED
    )) {
      updateProgress();
    }
  }

  @Override
  public void onPlaybackStateChanged(int playbackState) {
    updateBuffering();
  }

  @Override
  public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    updateBuffering();
  }

  private void updateProgress() {
    // Cancels any pending refresh, so each call leaves at most one scheduled.
    handler.removeMessages(UPDATE_PROGRESS);
    if (player == null) {
      return;
    }
    if (!isSliderTouched) {
      // The slider works in whole seconds: a duration of 125900 ms becomes 125, a position of
      // 65432 ms becomes 65, and an unknown duration (TIME_UNSET) becomes 0.
      int duration = player.getDuration() == C.TIME_UNSET ? 0
          : (int) (player.getDuration() / 1000L);
      int position = (int) (player.getCurrentPosition() / 1000L);

      if (slider != null) {
        // Only a duration above the start value moves the end, so an unknown duration of 0 keeps
        // the previous end.
        if (duration > slider.getValueFrom()) {
          slider.setValueTo(duration);
        }
        float min = slider.getValueFrom();
        float max = slider.getValueTo();
        // Clamping keeps the value inside the slider range; for example, position 130 with an end
        // of 125 sets 125.
        slider.setValue(Util.constrainValue(position, min,  max));
      }
    }
    // The labels read the slider rather than the player, so during a drag they show the dragged
    // time.
    if (timeVisible && slider != null) {
      if (timeProgress != null) {
        timeProgress.setText(TimeUtilsKt.positionInSecondsToString((int) slider.getValue()));
      }
      if (timeDuration != null) {
        timeDuration.setText(TimeUtilsKt.positionInSecondsToString((int) slider.getValueTo()));
      }
    }

    if (isSliderTouched) {
      return;
    }

    int playbackState = player.getPlaybackState();
    // Reschedules only while buffering or ready and meant to play; paused, idle or ended playback
    // stops polling until a player event calls updateProgress again.
    if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
      if (player.getPlayWhenReady()) {
        handler.sendMessageDelayed(handler.obtainMessage(UPDATE_PROGRESS),
            Math.max(16, 200));
      }
    }
  }

  private void dispatchPlayPause(Player player) {
    if (player == null) {
      return;
    }
    @Player.State int state = player.getPlaybackState();
    // Idle, ended or paused playback leads to play; anything else leads to pause.
    if (state == Player.STATE_IDLE || state == Player.STATE_ENDED
        || !player.getPlayWhenReady()) {
      dispatchPlay(player);
    } else {
      dispatchPause(player);
    }
  }

  private void dispatchPlay(Player player) {
    if (player == null) {
      return;
    }
    long currentPosition = player.getCurrentPosition();
    long contentDuration = player.getContentDuration();
    @Player.State int state = player.getPlaybackState();
    // An idle player is prepared first. Ended playback, or a position in the same whole second as
    // the content duration (59800 and 59999 ms both give 59), restarts the current item from its
    // default position before play.
    if (state == Player.STATE_IDLE) {
      player.prepare();
    } else if (state == Player.STATE_ENDED || currentPosition / 1000 == contentDuration / 1000) {
      seekTo(player, player.getCurrentMediaItemIndex(), C.TIME_UNSET);
    }
    player.play();
  }

  private void seekTo(Player player, int windowIndex, long positionMs) {
    if (player == null) {
      return;
    }
    player.seekTo(windowIndex, positionMs);
  }

  private void dispatchPause(Player player) {
    if (player == null) {
      return;
    }
    player.pause();
  }

  private void updatePlayButton() {
    if (btnPlay == null) {
      return;
    }
    // Shows the pause icon while playback is buffering or ready and meant to play, and the play
    // icon otherwise.
    btnPlay.setImageResource(shouldShowPauseButton() ? R.drawable.ic_baseline_pause_18
        : R.drawable.ic_baseline_play_arrow_18);
    if (iconPlay == null) {
      return;
    }
    // The large play icon appears only when the pause button would not, and never once
    // setIconPlayVisible(false) was called.
    if (iconPlayVisible) {
      iconPlay.setVisibility(!shouldShowPauseButton() ? View.VISIBLE : View.GONE);
    } else {
      iconPlay.setVisibility(View.GONE);
    }
  }

  private boolean shouldShowPauseButton() {
    return player != null && player.getPlaybackState() != Player.STATE_ENDED
        && player.getPlaybackState() != Player.STATE_IDLE && player.getPlayWhenReady();
  }

  private void updateBuffering() {
    if (progressBuffering != null) {
      // The spinner shows only when buffering while meant to play, so a paused player that is
      // buffering shows none.
      boolean showBuffering =
          player != null && player.getPlaybackState() == Player.STATE_BUFFERING
              && player.getPlayWhenReady();
      progressBuffering.setVisibility(showBuffering ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onStartTrackingTouch(@NonNull Slider slider) {
    isSliderTouched = true;
  }

  @Override
  public void onStopTrackingTouch(@NonNull Slider slider) {
    isSliderTouched = false;
    if (player != null) {
      // Converts seconds back to milliseconds: a value of 65.0 seeks to 65000 ms in the current
      // item, and the cleared flag lets the next update move the slider again.
      seekTo(player, player.getCurrentMediaItemIndex(), (long) (slider.getValue() * 1000));
    }
  }

  @Override
  public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
    // During a drag, updateProgress leaves the slider value alone and returns before rescheduling,
    // so only the time labels follow the thumb.
    if (fromUser) {
      updateProgress();
    }
  }
}
