/*
 * Plays the audio file of one chat message at a time with ExoPlayer and reports its state to a set
 * of listeners. setCurrentMessage either toggles the message that is already loaded or releases
 * the old player and builds a new one from the new message's cached file. ExoPlayer callbacks then
 * drive onAudioPrepared, onAudioPlay, onAudioProgress and onAudioReleased. While playing, a
 * main-thread Handler re-posts a tick every 200 ms to push position updates. The current-track
 * fields and the prepared and buffering flags are all reset together in releasePlayer, which also
 * discards the player.
 */
package com.ixnotor.chat.chat

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.ixnotor.chat.model.MessageObject
import timber.log.Timber
import kotlin.math.min

interface ChatAudioPlayer {

    val messageId: Long
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun setCurrentMessage(message: MessageObject)
    fun hasPlayer(): Boolean
    fun isPlaying(): Boolean
    fun togglePlay()
    fun restoreState()

    fun play()
    fun pause()
    fun seekToSeconds(seconds: Int)
    fun getProgressInSeconds(): Int

    fun releasePlayer(reasonNewAudio: Boolean)

    class Impl(private val context: Context) : ChatAudioPlayer {

        private var player: ExoPlayer? = null

        // Uses the main looper, so ticks and the listener calls they make run on the main thread.
        // tickAction is a single Runnable, so one removeCallbacks call cancels any pending tick.
        private val handler = Handler(Looper.getMainLooper())
        private val tickAction = Runnable { tick() }

        private val listeners = mutableSetOf<Listener>()
        private var fileUri: Uri? = null
        private var fileName: String? = null

        // 0 means no track is loaded. setCurrentMessage compares incoming ids against it.
        override var messageId: Long = 0L
            private set

        private var channelId: Long = 0L

        // isPrepared makes onAudioPrepared fire once per player, on the first STATE_READY, not
        // again after each rebuffer.
        private var isPrepared = false
        private var isBuffering = false

        // Removes any queued tick first, so at most one is pending. It reports position clamped to
        // duration (31 s against 30 s gives 30), skips the report while the duration is unknown
        // (-1), then schedules itself again. The loop stops only through removeCallbacks.
        private fun tick() {
            handler.removeCallbacks(tickAction)

            val currentPosition = getPositionSeconds()
            val duration = getDurationSeconds()

            if (currentPosition >= 0 && duration >= 0) {
                val positionSeconds = min(currentPosition, duration)
                listeners.forEach {
                    it.onAudioProgress(messageId, channelId, positionSeconds, duration)
                }
            }

            handler.postDelayed(tickAction, 200)
        }

        override fun addListener(listener: Listener) {
            listeners.add(listener)
        }

        override fun removeListener(listener: Listener) {
            listeners.remove(listener)
            // Removing the listener whose channel is playing, or removing the last listener, stops
            // playback with reasonNewAudio false.
            if (listener.getCurrentChannelId() == channelId || listeners.isEmpty()) {
                releasePlayer(false)
            }
        }

        override fun setCurrentMessage(message: MessageObject) {
            // A message with id 0 while nothing is loaded also lands here, and togglePlay then
            // does nothing because no player exists.
            if (this.messageId == message.id) {
                togglePlay()
            } else {
                // The old track is released before the checks below, so a pending message or one
                // without a cached file still stops current audio and leaves no player.
                releasePlayer(true)
                if (message.isPending) return
                val fileUri = message.cachedFile?.toUri() ?: return
                this.fileUri = fileUri
                fileName = message.fileClientOriginalName
                this.messageId = message.id
                this.channelId = message.idChannel
                initPlayer()
            }
        }

        private fun getCurrentPosition() = player?.currentPosition ?: 0L

        // Integer division truncates: 2999 ms gives 2 s.
        private fun getPositionSeconds(): Int = (getCurrentPosition() / 1000).toInt()

        private fun getDuration() = player?.duration ?: 0L

        // With no player this gives 0. Before ExoPlayer knows the duration it returns
        // C.TIME_UNSET, which is mapped to -1 so tick skips the report.
        private fun getDurationSeconds(): Int =
            getDuration().let { if (it == C.TIME_UNSET) -1 else (it / 1000).toInt() }

        private fun initPlayer() {
            val fileUri = fileUri ?: return

            // Constant-bitrate seeking lets ExoPlayer seek in files that have no seek index, by
            // estimating byte offsets.
            val mediaSourceFactory =
                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context),
                    DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                )

            val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(fileUri))

            player = ExoPlayer.Builder(context).build().apply {
                // The true flag lets the player manage audio focus itself.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .build(), true
                )
                // playWhenReady makes playback start as soon as preparation finishes, without a
                // separate play() call.
                playWhenReady = true
                setMediaSource(mediaSource)
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            // Reports progress equal to duration so listeners see the track
                            // completed, then releases the player.
                            Player.STATE_ENDED -> {
                                listeners.forEach {
                                    it.onAudioProgress(
                                        messageId,
                                        channelId,
                                        getDurationSeconds(),
                                        getDurationSeconds()
                                    )
                                }

                                releasePlayer(false)
                            }
                            Player.STATE_BUFFERING -> {
                                isBuffering = true
                            }
                            Player.STATE_READY -> {
                                isBuffering = false
                                if (!isPrepared) {
                                    isPrepared = true
                                    listeners.forEach {
                                        it.onAudioPrepared(
                                            messageId,
                                            channelId,
                                            fileName.orEmpty(),
                                            true,
                                            getPositionSeconds()
                                        )
                                    }
                                }
                            }
                        }
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        // Changes reported while buffering are ignored, so a stall reports no
                        // pause and the tick loop keeps running.
                        if (isBuffering) {
                            return
                        }
                        listeners.forEach { it.onAudioPlay(messageId, channelId, isPlaying) }
                        if (isPlaying) {
                            handler.postDelayed(tickAction, 200)
                        } else {
                            handler.removeCallbacks(tickAction)
                        }
                    }

                    // Listeners first receive onAudioReleased from releasePlayer, then onError.
                    override fun onPlayerError(error: PlaybackException) {
                        Timber.e(error)
                        releasePlayer(false)
                        listeners.forEach { it.onError() }
                    }
                })
                addAnalyticsListener(EventLogger())
                prepare()
            }
        }

        override fun togglePlay() {
            if (isPlaying()) pause() else play()
        }

        override fun play() {
            player?.let {
                // A track that has ended restarts from the beginning instead of staying at its
                // end.
                if (it.playbackState == Player.STATE_ENDED) {
                    it.seekTo(0)
                }
            }
            player?.play()
        }

        override fun pause() {
            player?.pause()
        }

        override fun seekToSeconds(seconds: Int) {
            // Converts seconds to ExoPlayer's milliseconds, e.g. 5 becomes 5000.
            player?.seekTo(seconds * 1000L)
        }

        override fun getProgressInSeconds(): Int {
            return getPositionSeconds()
        }

        override fun hasPlayer(): Boolean = player != null

        override fun isPlaying(): Boolean = if (player == null) {
            false
        } else {
            player!!.isPlaying
        }

        // Listeners are notified while messageId and channelId still hold the old track; the ids
        // are cleared only afterwards.
        override fun releasePlayer(reasonNewAudio: Boolean) {
            handler.removeCallbacks(tickAction)
            listeners.forEach {
                it.onAudioReleased(messageId, channelId, reasonNewAudio)
            }
            messageId = 0L
            channelId = 0L
            fileUri = null
            fileName = null
            isPrepared = false
            isBuffering = false
            player?.release()
            player = null
        }

        // Replays the current state to every listener: onAudioPrepared with the live position and
        // play state if a player exists, otherwise the no-argument onAudioReleased.
        override fun restoreState() {
            listeners.forEach {
                if (player != null) {
                    it.onAudioPrepared(
                        messageId,
                        channelId,
                        fileName.orEmpty(),
                        isPlaying(),
                        getPositionSeconds()
                    )
                } else {
                    it.onAudioReleased()
                }
            }
        }
    }

    interface Listener {
        fun onAudioPrepared(
            messageId: Long,
            channelId: Long,
            fileName: String,
            isPlaying: Boolean,
            progress: Int
        )

        fun onAudioPlay(messageId: Long, channelId: Long, isPlaying: Boolean)
        fun onAudioProgress(
            messageId: Long,
            channelId: Long,
            progress: Int,
            duration: Int
        )

        fun onAudioReleased(messageId: Long, channelId: Long, reasonNewAudio: Boolean)
        fun onAudioReleased()
        fun onError()


        /**
         * removeListener compares this value with the playing channel to decide whether to stop
         * playback.
         */
        fun getCurrentChannelId(): Long
    }
}
