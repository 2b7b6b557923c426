/*
 * Keeps one video row's player together with the views that show its state, so code that plays or
 * stops a video can reach all of them through one object. It is a plain holder with no logic: each
 * getter returns what the matching setter or constructor stored, and every field stays null, or
 * false, until something sets it.
 */
package com.ixnotor.udimiapp.video;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * One video row's player and the views that show its state; the views are set when the row is bound.
 */
public class PlayerDataItem {
    /**
     * Null after the no-argument constructor until setPlayer is called.
     */
    private ExoPlayer player;
    private PlayerView playerView;
    private View imageViewThumbnail;
    private View imageViewPlay;
    private ProgressBar progressBar;
    /**
     * Only stored here; nothing in this class reads it.
     */
    private boolean showProgress;

    public PlayerDataItem() {
    }

    public PlayerDataItem(ExoPlayer player) {
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    public View getImageViewThumbnail() {
        return imageViewThumbnail;
    }

    public void setImageViewThumbnail(View imageViewThumbnail) {
        this.imageViewThumbnail = imageViewThumbnail;
    }

    public View getImageViewPlay() {
        return imageViewPlay;
    }

    public void setImageViewPlay(View imageViewPlay) {
        this.imageViewPlay = imageViewPlay;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
