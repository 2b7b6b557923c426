/*
 * Describes one file download: fromMessage fills it from a message, resolving temp and final cache
 * URIs through the file provider, and isValid then gates whether it can run.
 */
package com.ixnotor.chat.model

import com.ixnotor.data.FileProvider
import org.joda.time.DateTime

class FileDownloadTask {
    var id: Long = 0
    var messageId: Long = 0
    var url: String = ""
    var saveToDownloads = false
    var localStorageFileName = ""

    /** temp file for downloading */
    var tempFileUri: String = ""

    /** destination file */
    var fileUri: String = ""

    var fileSize: Long = 0
    var isCancelled = false
    var dtaCreate = DateTime()

    /**
     * A task built by fromMessage fails this check when the provider returned no temp URI, since
     * that null is turned into an empty string.
     */
    val isValid: Boolean
        get() = messageId != 0L && url.isNotEmpty() && tempFileUri.isNotEmpty()

    override fun toString(): String {
        return "FileDownloadTask(id=$id, messageId=$messageId, url='$url', fileUri='$tempFileUri', isCancelled=$isCancelled, dtaCreate=$dtaCreate)"
    }

    companion object {
        fun fromMessage(
            fileProvider: FileProvider,
            message: MessageObject,
            saveToDownloads: Boolean
        ): FileDownloadTask {
            val task = FileDownloadTask()
            task.messageId = message.id
            task.url = message.fileUrlForDownload
            task.saveToDownloads = saveToDownloads
            task.localStorageFileName = message.getLocalStorageFileName()
            // The temp URI uses a "temp_"-prefixed cache name, so it always differs from the
            // destination URI built from the same cached name.
            task.tempFileUri =
                fileProvider.cachedFileUri("temp_" + message.getCachedFileName()) ?: ""
            task.fileUri = fileProvider.cachedFileUri(message.getCachedFileName()) ?: ""
            task.fileSize = message.fileSize
            return task
        }
    }
}
