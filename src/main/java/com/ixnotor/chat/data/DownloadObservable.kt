/*
 * Passes download events for a message to every registered DownloadObserver. Impl keeps the
 * observers in a set and posts each event to the main looper, so observers are called on the main
 * thread whatever thread reported the event. Observers join with observe and leave with
 * removeObserver.
 */
package com.ixnotor.chat.data

import android.os.Handler
import android.os.Looper

interface DownloadObservable {

    fun downloadSavedToStorage(messageId: Long)

    fun downloadCancelled(messageId: Long)

    fun downloadProgress(messageId: Long, progress: Int)

    fun observe(observer: DownloadObserver)

    fun removeObserver(observer: DownloadObserver)

    fun failure(messageId: Long, error: Throwable)

    class Impl: DownloadObservable {

        // A set, so an observer registered twice still gets each event once.
        private val observers = mutableSetOf<DownloadObserver>()
        private val handler = Handler(Looper.getMainLooper())

        override fun observe(observer: DownloadObserver) {
            observers.add(observer)
        }

        override fun removeObserver(observer: DownloadObserver) {
            observers.remove(observer)
        }

        override fun downloadCancelled(messageId: Long) {
            handler.post {
                // The set is read when the posted block runs, not at call time, so only observers
                // still registered then receive the event.
                observers.forEach { observer ->
                    observer.onDownloadCancelled(messageId = messageId)
                }
            }
        }

        override fun downloadProgress(messageId: Long, progress: Int) {
            handler.post {
                observers.forEach { observer ->
                    observer.onDownloadProgress(messageId = messageId, progress = progress)
                }
            }
        }

        override fun failure(messageId: Long, error: Throwable) {
            handler.post {
                observers.forEach { observer ->
                    observer.onDownloadFailure(messageId = messageId, error = error)
                }
            }
        }

        override fun downloadSavedToStorage(messageId: Long) {
            handler.post {
                observers.forEach { observer ->
                    observer.onDownloadSavedToStorage(messageId = messageId)
                }
            }
        }
    }
}
