/*
 * Immutable data class with a nullable url, a playing flag and a Long timecode, all compared for
 * equality.
 */
package com.ixnotor.data.events

data class ResumeVideoInfo(val url: String?, val isPlaying: Boolean, val timecode: Long)
