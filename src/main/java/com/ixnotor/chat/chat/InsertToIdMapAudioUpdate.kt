/*
 * Marks a message as the current audio track and copies the player's playing flag and progress in
 * seconds into it, read at the moment run is called.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

    internal class InsertToIdMapAudioUpdate(private val message: MessageObject, private val helper: MessagesHelper) {
        fun run() {
            message.isCurrentAudioTrack = true
            message.audioIsPlaying = helper.audioPlayer.isPlaying()
            message.audioPlayingProgressInSeconds = helper.audioPlayer.getProgressInSeconds()
        }
    }
