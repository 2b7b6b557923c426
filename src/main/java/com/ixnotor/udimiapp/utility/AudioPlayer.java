/*
 * One static MediaPlayer is shared together with its url, a prepared flag and the row views that
 * show its state. playPauseAudioMessage either toggles the current file, or releases it and
 * prepares a new one asynchronously. While audio plays, a main-thread tick redraws the icon,
 * waveform and time every 200 ms. Completion or destroyMediaPlayer releases the player and clears
 * the url and the views.
 */
package com.ixnotor.udimiapp.utility;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.chat.model.Message;
import com.masoudss.lib.WaveformSeekBar;

import java.io.IOException;

/**
 * Plays one chat voice message at a time. The row views of the playing message show its state;
 * after a list refresh the new row views take over.
 */
public class AudioPlayer {
    private static MediaPlayer player;
    private static String fileUrl;
    private static boolean prepared;
    private static ImageView playView;
    private static WaveformSeekBar seekBar;
    private static TextView timeView;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while playing, so a pause or the end of playback stops the loop after
     * one last redraw.
     */
    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            showProgress();
            if (player.isPlaying()) handler.postDelayed(this, 200);
        }
    };

    public static String getFileUrl() {
        return fileUrl;
    }

    /**
     * The message's file info and url must be non-null, since url.equals is called on it. An
     * IOException from setDataSource goes to the caller.
     */
    public static void playPauseAudioMessage(Message message, ImageView play, WaveformSeekBar waveform, TextView time) throws IOException {
        String url = message.getFileInfo().getUrl();
        // On a tap on the same file, the views are only rebound and playback toggled. Before
        // preparation ends the tap just rebinds, because starting an unprepared player would fail.
        if (player != null && url.equals(fileUrl)) {
            restoreViewsAfterNotifyDataSetChanged(message, play, waveform, time);
            if (!prepared) return;
            if (player.isPlaying()) player.pause(); else player.start();
            // Posting tick restarts the redraw loop after a resume; after a pause it runs once and
            // stops.
            handler.post(tick);
            showProgress();
            return;
        }
        // For another file, the old player is released first, which also resets the old row's icon
        // to play before the new views are bound.
        destroyMediaPlayer();
        player = new MediaPlayer();
        prepared = false;
        player.setDataSource(url);
        // fileUrl is set before preparing, so a second tap on the same message during preparation
        // takes the toggle path instead of restarting.
        fileUrl = url;
        restoreViewsAfterNotifyDataSetChanged(message, play, waveform, time);
        // Playback and the tick loop begin only once the data is ready.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            handler.post(tick);
        });
        // At the end, one last redraw shows the play icon, then the player is released and the
        // views dropped.
        player.setOnCompletionListener(mp -> {
            showProgress();
            destroyMediaPlayer();
        });
        player.prepareAsync();
    }

    /**
     * After a list refresh, the playing message's new row views replace the old ones, and only the
     * latest views get updates.
     */
    public static void restoreViewsAfterNotifyDataSetChanged(Message message, ImageView play, WaveformSeekBar waveform, TextView time) {
        playView = play;
        seekBar = waveform;
        timeView = time;
        showProgress();
    }

    /**
     * The icon is set even before preparation. Progress and time need a prepared player, and the
     * duration must be positive to avoid dividing by zero. For example, position 15000 of 60000 ms
     * gives progress 25 and time 00:15.
     */
    private static void showProgress() {
        boolean playing = player != null && player.isPlaying();
        if (playView != null) playView.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play_arrow);
        if (player == null || !prepared) return;
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        if (seekBar != null && duration > 0) seekBar.setProgress(100f * position / duration);
        if (timeView != null) timeView.setText(Utils.getTimeMMSS(position / 1000));
    }

    /**
     * Pending ticks are removed first so none runs against a released player. Works when no player
     * exists and leaves the url and views empty.
     */
    public static void destroyMediaPlayer() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        if (playView != null) playView.setImageResource(R.drawable.ic_play_arrow);
        fileUrl = null;
        playView = null;
        seekBar = null;
        timeView = null;
    }
}
