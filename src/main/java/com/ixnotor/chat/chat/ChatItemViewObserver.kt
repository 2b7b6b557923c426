/*
 * Callbacks a chat cell receives; when dispatched through ChatItemViewObservable.Impl they arrive
 * on the main thread. Items are keyed by a Long id, except uploads, which use a nullable String
 * uid.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

interface ChatItemViewObserver {
  fun onUploadProgress(uid: String?, progress: Int)
  fun onDownloadProgress(id: Long, progress: Int)
  fun onDownloadCancelled(id: Long)
  fun onAudioPrepared(id: Long)
  fun onAudioPlaying(id: Long, isPlaying: Boolean)
  fun onAudioReleased(id: Long)
  fun onAudioProgress(id: Long, progressInSeconds: Int, durationSeconds: Int)
  fun onUpdate(message: MessageObject)
  fun onSelectionModeEnabled(isEnabled: Boolean)
  fun onSelect(id: Long, isSelected: Boolean)
  fun onHightlight(id: Long)
}
