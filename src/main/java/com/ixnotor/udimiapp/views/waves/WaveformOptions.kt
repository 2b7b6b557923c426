/*
 * Decodes the audio at the file's absolute path with SoundFile and returns its per-frame gain
 * array.
 */
package com.ixnotor.udimiapp.views.waves

import java.io.File
import java.io.IOException

import kotlin.jvm.JvmStatic

object WaveformOptions {
    @JvmStatic
    fun getSampleFrom(file: File, ignoreExtension: Boolean = false): IntArray {
        val soundFile = SoundFile.create(file.absolutePath, ignoreExtension)
        return soundFile.frameGains
    }
}
