/*
 * Manages one ExoPlayer per position in a list of video items and marks one position as current,
 * which play, pause and toggle act on. The caller builds players with createPlayer and passes them
 * in through setPlayers; until then every lookup returns null and the control calls do nothing.
 * Each player's listener looks up its position's PlayerDataItem on every event and switches the
 * thumbnail, player view, progress bar and play icon to match the state. releaseVideoPlayers
 * releases each non-null player but keeps the list and the current position.
 */
package com.ixnotor.udimiapp.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.ixnotor.udimiapp.profile.network.response.VideoRatingItem;

import java.util.ArrayList;
import java.util.Objects;

public class VideoPlayerHelper {
    /**
     * Indexed by adapter position; entries and their players may be null and are checked before
     * use.
     */
    private ArrayList<PlayerDataItem> players;
    /**
     * -1 means no current position; it fails the bounds checks, so the getters return null or
     * false.
     */
    private int currentPlayingPos = -1;
    /**
     * Set when the user pauses through toggleVideoPlayer or when playback reaches the end; cleared
     * on resume or when the position changes.
     */
    private boolean pausedByUser = false;

    public void toggleVideoPlayer(int posToPlay) {
        // Tapping the current position that has a player flips it between playing and paused.
        if (posToPlay == currentPlayingPos && getCurrentPlayer() != null) {
            if (isPlaying()) {
                pausedByUser = true;
                pauseCurrent();
            } else if (!isPlaying()) {
                pausedByUser = false;
                playCurrent();
            }
        } else {
            // A new position becomes current. If its player is already STATE_READY it plays at
            // once. Otherwise prepare() is called, and the playWhenReady flag set in createPlayer
            // starts playback once it is ready.
            pausedByUser = false;
            currentPlayingPos = posToPlay;

            if (isPlayerReady(posToPlay)) {
                playCurrent();
            } else if (getCurrentPlayer() != null) {
                getCurrentPlayer().prepare();
            }
        }
    }

    public void setCurrentPlayingPos(
            int currentPlayingPos
    ) {
        // Not validated; an out-of-range value makes the current-player getters return null or
        // false.
        this.currentPlayingPos = currentPlayingPos;
    }

    public void setPlayers(
            ArrayList<PlayerDataItem> players
    ) {
        this.players = players;
    }

    public void releaseVideoPlayers() {

        if (players != null) {
            for (PlayerDataItem playerDataItem : players) {
                if(playerDataItem!=null) {
                    if (playerDataItem.getPlayer() != null) {
                        playerDataItem.getPlayer().release();
                    }
                }
            }
        }
    }

    @Nullable
    private ExoPlayer getCurrentPlayer() {
        return this.getPlayerByPosition(currentPlayingPos);
    }

    @Nullable
    public ExoPlayer getPlayerByPosition(int position) {
        // The bounds check makes -1 or a stale position return null instead of throwing.
        if (players != null && position >= 0 && position < players.size()) {
            return players.get(position).getPlayer();
        } else {
            return null;
        }
    }

    @Nullable
    public PlayerDataItem getPlayerDataByPosition(int position) {
        if (players != null && position >= 0 && position < players.size()) {
            return players.get(position);
        } else {
            return null;
        }
    }

    public int getCurrentPlayingPos() {
        return currentPlayingPos;
    }

    public boolean isPlaying() {
        if (players != null && currentPlayingPos >= 0 && currentPlayingPos < players.size()) {
            ExoPlayer player = players.get(currentPlayingPos).getPlayer();
            return player != null && player.isPlaying();
        } else {
            return false;
        }
    }

    public boolean isPlayerReady(int position) {
        // STATE_READY means the player has enough media loaded to start without waiting.
        return getPlayerByPosition(position) != null && Objects.requireNonNull(getPlayerByPosition(position)).getPlaybackState() == Player.STATE_READY;
    }

    public boolean isPausedByUser() {
        return pausedByUser;
    }

    public void playCurrent() {
        if (getCurrentPlayer() != null) {
            getCurrentPlayer().play();
        }
    }

    public void pauseCurrent() {
        if (getCurrentPlayer() != null) {
            getCurrentPlayer().pause();
        }
    }

    public ExoPlayer createPlayer(
            Context context,
            VideoRatingItem videoRatingItem,
            int position
    ) {
        RenderersFactory renderersFactory = new DefaultRenderersFactory(context);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        DefaultTrackSelector.Parameters trackSelectorParameters =
                new DefaultTrackSelector.ParametersBuilder(context)
                        .build();
        trackSelector.setParameters(trackSelectorParameters);

        ExoPlayer player = new ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).build();

        // The true flag makes the player handle audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Looked up on each event instead of captured, so it reflects whatever entry sits
                // at this position when the event fires; it is null while the list is unset or too
                // short.
                PlayerDataItem playerDataItem = getPlayerDataByPosition(position);
                switch (state) {
                    // Idle: show the thumbnail and play icon, and hide the video surface and
                    // spinner.
                    case Player.STATE_IDLE:
                        if (playerDataItem == null)
                            break;
                        if (playerDataItem.getPlayerView() != null)
                            playerDataItem.getPlayerView().setAlpha(0);
                        if (playerDataItem.getImageViewThumbnail() != null)
                            playerDataItem.getImageViewThumbnail().setAlpha(1);
                        if (playerDataItem.getProgressBar() != null)
                            playerDataItem.getProgressBar().setVisibility(View.GONE);
                        if (playerDataItem.getImageViewPlay() != null)
                            playerDataItem.getImageViewPlay().setAlpha(1f);
                        playerDataItem.setShowProgress(false);
                        break;
                    case Player.STATE_BUFFERING:
                        // The spinner appears only if the player is still buffering after 1.5 s,
                        // so short stalls show nothing. The post goes to the main looper because
                        // it changes views.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (player.getPlaybackState() == Player.STATE_BUFFERING && playerDataItem != null && playerDataItem.getProgressBar() != null) {
                                playerDataItem.setShowProgress(true);
                                playerDataItem.getProgressBar().setVisibility(View.VISIBLE);
                                if (playerDataItem.getImageViewPlay() != null)
                                    playerDataItem.getImageViewPlay().setAlpha(0);
                            }
                        }, 1500);
                        break;
                    // Ready: the video surface replaces the thumbnail. The play icon follows
                    // isPlaying(), which reports on the current position's player.
                    case Player.STATE_READY:
                        if (playerDataItem != null) {
                            if (playerDataItem.getPlayerView() != null)
                                playerDataItem.getPlayerView().setAlpha(1);
                            if (playerDataItem.getImageViewThumbnail() != null)
                                playerDataItem.getImageViewThumbnail().setAlpha(0);
                            if (playerDataItem.getProgressBar() != null)
                                playerDataItem.getProgressBar().setVisibility(View.GONE);
                            playerDataItem.setShowProgress(false);
                            if (playerDataItem.getImageViewPlay() != null) {
                                if (isPlaying()) {
                                    playerDataItem.getImageViewPlay().setAlpha(0f);
                                } else {
                                    playerDataItem.getImageViewPlay().setAlpha(1f);
                                }
                            }
                        }
                        break;
                    case Player.STATE_ENDED:
                        // At the end, playback seeks to 100 ms into the first window and pauses,
                        // and pausedByUser is set as if the user had paused.
                        player.seekTo(0, 100);
                        pausedByUser = true;
                        player.pause();
                        break;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                PlayerDataItem playerDataItem = getPlayerDataByPosition(position);
                if (playerDataItem != null && playerDataItem.getImageViewPlay() != null) {
                    if (isPlaying) {
                        playerDataItem.getImageViewPlay().setAlpha(0f);
                    } else {
                        playerDataItem.getImageViewPlay().setAlpha(1f);
                    }
                }
            }
        });
        // setMediaItem does not load anything by itself, so nothing plays until prepare() is
        // called; with playWhenReady set, the first prepare starts playback.
        player.setPlayWhenReady(true);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoRatingItem.getVideoUrl())));
        return player;
    }
}
