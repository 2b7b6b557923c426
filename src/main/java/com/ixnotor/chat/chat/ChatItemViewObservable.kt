/*
 * Fans out chat-cell events (upload and download progress, audio playback state, message updates,
 * selection and highlight) to every registered ChatItemViewObserver. Impl keeps observers in a set
 * and wraps each dispatch in a runnable posted to the main looper. Observers therefore receive
 * events on the UI thread, in the order they were posted.
 */
package com.ixnotor.chat.chat

import android.os.Handler
import android.os.Looper
import com.ixnotor.chat.model.MessageObject

interface ChatItemViewObservable {
  fun observe(observer: ChatItemViewObserver)
  fun removeObserver(observer: ChatItemViewObserver)
  fun onUploadProgress(uid: String, progress: Int)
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

  class Impl : ChatItemViewObservable {

    // mutableSetOf gives a LinkedHashSet, so registering the same observer twice keeps one entry
    // and dispatch follows registration order. The set is read inside posted runnables, so it is
    // the set at delivery time that counts, not the one at the call.
    private val observers = mutableSetOf<ChatItemViewObserver>()

    // Bound to the main looper, so every observer callback below runs on the UI thread whatever
    // thread raised the event.
    private val handler = Handler(Looper.getMainLooper())

    override fun observe(observer: ChatItemViewObserver) {
      observers.add(observer)
    }

    // Also affects events already queued but not yet run, because they read the set when they
    // execute.
    override fun removeObserver(observer: ChatItemViewObserver) {
      observers.remove(observer)
    }

    // The uid here is a non-null String, while the observer side accepts String?.
    override fun onUploadProgress(uid: String, progress: Int) {
      handler.post {
        for (observer in observers) {
          observer.onUploadProgress(uid, progress)
        }
      }
    }

    override fun onDownloadProgress(id: Long, progress: Int) {
      handler.post {
        for (observer in observers) {
          observer.onDownloadProgress(id, progress)
        }
      }
    }

    override fun onDownloadCancelled(id: Long) {
      handler.post {
        for (observer in observers) {
          observer.onDownloadCancelled(id)
        }
      }
    }

    override fun onAudioPrepared(id: Long) {
      handler.post {
        for (observer in observers) {
          observer.onAudioPrepared(id)
        }
      }
    }

    override fun onAudioPlaying(id: Long, isPlaying: Boolean) {
      handler.post {
        for (observer in observers) {
          observer.onAudioPlaying(id, isPlaying)
        }
      }
    }

    override fun onAudioReleased(id: Long) {
      handler.post {
        for (observer in observers) {
          observer.onAudioReleased(id)
        }
      }
    }

    override fun onAudioProgress(id: Long, progressInSeconds: Int, durationSeconds: Int) {
      handler.post {
        for (observer in observers) {
          observer.onAudioProgress(id, progressInSeconds, durationSeconds)
        }
      }
    }

    override fun onUpdate(message: MessageObject) {
      handler.post {
        for (observer in observers) {
          observer.onUpdate(message)
        }
      }
    }

    override fun onSelectionModeEnabled(isEnabled: Boolean) {
      handler.post {
        for (observer in observers) {
          observer.onSelectionModeEnabled(isEnabled)
        }
      }
    }

    override fun onSelect(id: Long, isSelected: Boolean) {
      handler.post {
        for (observer in observers) {
          observer.onSelect(id, isSelected)
        }
      }
    }

    override fun onHightlight(id: Long) {
      handler.post {
        for (observer in observers) {
          observer.onHightlight(id)
        }
      }
    }
  }
}
