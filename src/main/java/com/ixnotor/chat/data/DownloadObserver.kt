/*
 * Callbacks for one download's lifecycle, keyed by message id, that DownloadObservable delivers.
 */
package com.ixnotor.chat.data

interface DownloadObserver {

    fun onDownloadCancelled(messageId: Long)

    fun onDownloadProgress(messageId: Long, progress: Int)

    fun onDownloadSavedToStorage(messageId: Long)

    fun onDownloadFailure(messageId: Long, error: Throwable)
}
