/*
 * Backs a photo viewer screen for one chat message: `init` loads the message, formats its creation
 * time in the user's time zone and publishes a `UiState` for the view. The loaded `message` is the
 * state every action relies on, so save and delete do nothing until `init` has succeeded. Saving
 * copies the cached file if one is available and otherwise queues a download. The view model
 * registers with the download observable at construction and unregisters in `onCleared`, and
 * reacts only to save-completed events for its own message.
 */
package com.ixnotor.chat.chat.photo_viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.DownloadObserver
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.domain.chat.message.DeleteMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetMessageByIdUseCase
import com.ixnotor.chat.model.FileDownloadTask
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.BaseViewModel
import com.ixnotor.data.FileProvider
import com.ixnotor.data.events.ChatMessageDeletedEvent
import com.ixnotor.data.prefs.AppPreferences
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTimeZone
import timber.log.Timber

class PhotoViewerViewModel(
    private val getMessageById: GetMessageByIdUseCase,
    private val deleteMessage: DeleteMessageUseCase,
    private val preferences: AppPreferences,
    val downloadTaskQueue: FileDownloadTaskQueue,
    private val downloadObservable: DownloadObservable,
    val fileProvider: FileProvider
) : BaseViewModel(), DownloadObserver {

    /**
     * Both checks are plain substring matches and yield null while no message is loaded or its
     * MIME type is null.
     */
    val mimeTypeWebp: Boolean? get() = message?.fileMimeType?.contains("webp")
    val mimeTypeHeif: Boolean? get() = message?.fileMimeType?.contains("heif")

    data class UiState(
        val file: File? = null,
        val authorName: String = "",
        val date: String = "",
        val caption: CharSequence? = null,
        val buttonShareVisible: Boolean = false
    )

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    private val _messageDeleted = MutableLiveData<Boolean>()
    val messageDeleted: LiveData<Boolean> = _messageDeleted

    var message: MessageObject? = null
        private set

    init {
        downloadObservable.observe(this)
    }

    /**
     * Each call replaces `message` and the state, and callers must run it before the click
     * handlers can act.
     */
    fun init(messageId: Long) {
        viewModelScope.launch {
            getMessageById(messageId)
                .onSuccess { result ->
                    message = result
                    Timber.e("mimeType=${result.fileMimeType}")
                    // Joda returns the default zone for a null ID, so users without a custom time
                    // zone get the device zone.
                    val zone = DateTimeZone.forID(preferences.getAppInitData()?.user?.customTimezone)
                    // The pattern contains one space, so the result reads like "dd.MM.yy at
                    // HH:mm".
                    val date = result.dtaCreate
                        .withZone(zone)
                        .toString("dd.MM.yy HH:mm", Locale.US)
                        .replace(" ", " at ")
                    _state.value = UiState(
                        file = result.cachedFile,
                        authorName = result.authorName,
                        date = date,
                        caption = result.text,
                        buttonShareVisible = result.cachedFile?.exists() == true
                    )
                }
                .onFailure {
                    handleError(it)
                }
        }
    }

    fun onSaveClick(callback: (String) -> Unit) {
        message?.let {
            viewModelScope.launch {
                // A null result from the copy and a failed copy both count as not saved, so both
                // fall through to the download branch below.
                val success = it.copyCachedFileToLocalStorage()
                    ?.onSuccess { result ->
                        callback.invoke(result.absolutePath)
                        showSnackbarMessage("File saved to Downloads.")
                    }
                    ?.onFailure { e -> handleError(e) }
                    ?.isSuccess
                    ?: false
                // No cached copy could be saved, so download the file unless a download is already queued
                if (!success && !downloadTaskQueue.hasTask(it.id)) {
                    downloadTaskQueue.enqueue(
                        FileDownloadTask.fromMessage(fileProvider, it, saveToDownloads = true)
                    )
                }
            }
        }
    }

    fun onDeleteMessageClick(selfOnly: Boolean) {
        // The local copy lets the coroutine and the posted event use one message even if `message`
        // changes before the call returns.
        val message = message ?: return
        viewModelScope.launch {
            deleteMessage(
                channelId = message.idChannel,
                id = message.id,
                selfOnly = selfOnly
            )
                .onSuccess {
                    _messageDeleted.value = true
                    // Besides the LiveData flag, the deletion goes out on the global event bus so
                    // other subscribers can drop the same message ID.
                    EventBus.getDefault().post(
                        ChatMessageDeletedEvent(
                            channelId = message.idChannel,
                            messageIds = listOf(message.id),
                            idUserAuthor = 0L
                        )
                    )
                }
                .onFailure {
                    handleError(it)
                }
        }
    }

    override fun onDownloadProgress(messageId: Long, progress: Int) {}

    override fun onDownloadSavedToStorage(messageId: Long) {
        // Downloads of other messages are ignored, and with no message loaded the IDs never match.
        if (messageId != message?.id) return
        showSnackbarMessage("File saved to Downloads.")
    }

    override fun onDownloadCancelled(messageId: Long) {}

    override fun onDownloadFailure(messageId: Long, error: Throwable) {}

    override fun onCleared() {
        // This undoes the registration made in the `init` block, so the observable no longer calls
        // back into a cleared view model.
        downloadObservable.removeObserver(this)
        super.onCleared()
    }
}
