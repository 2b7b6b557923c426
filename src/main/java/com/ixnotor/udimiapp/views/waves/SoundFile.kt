/*
 * Decodes an audio file and reduces it to one loudness value per frame of 1024 16-bit samples, the
 * root mean square of that frame. MediaExtractor picks the first audio track and feeds its
 * compressed samples to a MediaCodec decoder, and the same loop drains the decoded PCM buffers.
 * The running sum and count carry over from one buffer to the next, so a frame may span two
 * buffers, and a last partial frame is kept. The codec and the extractor are released in a finally
 * block, whether decoding ends or throws.
 */
package com.ixnotor.udimiapp.views.waves

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.sqrt

/** An audio file decoded to 16-bit PCM, reduced to one gain (RMS) per frame of [SAMPLES_PER_FRAME] samples. */
class SoundFile private constructor(val frameGains: IntArray) {

    companion object {
        /**
         * Each gain covers this many 16-bit values; with interleaved channels they are counted one
         * by one, so a frame spans fewer time points.
         */
        private const val SAMPLES_PER_FRAME = 1024
        private val EXTENSIONS = listOf("mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg")

        @JvmStatic
        fun create(path: String, ignoreExtension: Boolean): SoundFile {
            // The check matches a dot plus the extension against the lowercased path, so "A.MP3"
            // passes and a bare "mp3" fails.
            if (!ignoreExtension && EXTENSIONS.none { path.lowercase().endsWith(".$it") })
                throw InvalidInputException("Not an audio file: $path")
            val extractor = MediaExtractor()
            var codec: MediaCodec? = null
            try {
                extractor.setDataSource(path)
                // Takes the first track whose MIME type starts with "audio/"; if there is none, it
                // throws InvalidInputException.
                val track = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                } ?: throw InvalidInputException("No audio track in $path")
                extractor.selectTrack(track)
                val format = extractor.getTrackFormat(track)
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
                codec.configure(format, null, null, 0)
                codec.start()
                val gains = mutableListOf<Int>()
                var sum = 0.0
                var count = 0
                val info = MediaCodec.BufferInfo()
                var inputDone = false
                while (true) {
                    if (!inputDone) {
                        // The wait is 10 ms. A negative index means no input buffer is free yet,
                        // and the loop tries again on the next pass.
                        val i = codec.dequeueInputBuffer(10000)
                        if (i >= 0) {
                            val size = extractor.readSampleData(codec.getInputBuffer(i)!!, 0)
                            // At the end of the data, one empty buffer is queued with the
                            // end-of-stream flag, and inputDone stops any more input.
                            if (size < 0) {
                                codec.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                codec.queueInputBuffer(i, 0, size, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }
                    // Negative results, such as try-later or format-changed, are skipped, and
                    // output keeps being drained while input is still being fed.
                    val o = codec.dequeueOutputBuffer(info, 10000)
                    if (o >= 0) {
                        val pcm = codec.getOutputBuffer(o)!!.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                        while (pcm.hasRemaining()) {
                            val s = abs(pcm.get().toDouble())
                            sum += s * s
                            // Example: 1024 samples of amplitude 1000 sum to 1000²×1024, and
                            // sqrt(sum/1024) gives a gain of 1000.
                            if (++count == SAMPLES_PER_FRAME) {
                                gains.add(sqrt(sum / count).toInt())
                                sum = 0.0
                                count = 0
                            }
                        }
                        codec.releaseOutputBuffer(o, false)
                        // The loop ends only when an output buffer carries the end-of-stream flag,
                        // after its samples have been counted.
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                    }
                }
                // A trailing frame of, say, 300 samples is averaged over 300, not 1024, so it is
                // not made quieter.
                if (count > 0) gains.add(sqrt(sum / count).toInt())
                codec.stop()
                return SoundFile(gains.toIntArray())
            } finally {
                codec?.release()
                extractor.release()
            }
        }
    }
}
