/*
 * Backs a video viewer screen: init loads a message by id and publishes its cached file URI and
 * text as UiState, and the save and delete actions work on that loaded message, doing nothing
 * until it is set. Saving first tries to copy the cached file, and if that does not succeed it
 * queues a download flagged to save to Downloads, unless one is already queued for the message.
 * The view model registers as a download observer when it is constructed and unregisters in
 * onCleared. Deleting a message posts a ChatMessageDeletedEvent on the default EventBus after it
 * succeeds.
 */
package com.ixnotor.chat.chat.video_viewer

import android.net.Uri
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
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class VideoViewerViewModel(
    private val getMessageById: GetMessageByIdUseCase,
    private val deleteMessage: DeleteMessageUseCase,
    private val downloadTaskQueue: FileDownloadTaskQueue,
    private val downloadObservable: DownloadObservable,
    private val fileProvider: FileProvider
) : BaseViewModel(), DownloadObserver {

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    private val _messageDeleted = MutableLiveData<Boolean>()
    val messageDeleted: LiveData<Boolean> = _messageDeleted

    /**
     * Set only when init succeeds, and every action below returns early while it is still null.
     */
    var message: MessageObject? = null
        private set

    init {
        // Observe download updates
        downloadObservable.observe(this)
    }

    fun init(messageId: Long) {
        viewModelScope.launch {
            getMessageById(messageId)
                .onSuccess { messageObject ->
                    message = messageObject
                    // The uri is null when the message has no cached file, so the UI gets a state
                    // with no video source but still gets the caption.
                    val uri = messageObject.cachedFile?.let { Uri.fromFile(it) }
                    _state.value = UiState(
                        uri = uri,
                        caption = messageObject.text
                    )
                }
                .onFailure { e -> handleError(e) }
        }
    }

    fun onSaveClick(callback: (path: String) -> Unit) {
        val currentMessage = message ?: return
        viewModelScope.launch {
            // The safe calls make a null copy result count as not downloaded, the same as a failed
            // copy, so both cases go on to the queue check below.
            val downloaded = currentMessage.copyCachedFileToLocalStorage()
                ?.onSuccess { file ->
                    callback(file.absolutePath)
                    showSnackbarMessage("File saved to Downloads.")
                }
                ?.onFailure { e -> handleError(e) }
                ?.isSuccess == true
            // The hasTask check stops repeated taps from queuing a second download for the same
            // message id.
            if (!downloaded && !downloadTaskQueue.hasTask(currentMessage.id)) {
                downloadTaskQueue.enqueue(
                    FileDownloadTask.fromMessage(
                        fileProvider = fileProvider,
                        message = currentMessage,
                        saveToDownloads = true
                    )
                )
            }
        }
    }

    fun onDeleteMessageClick(selfOnly: Boolean) {
        val currentMessage = message ?: return
        viewModelScope.launch {
            deleteMessage(currentMessage.idChannel, currentMessage.id, selfOnly = selfOnly)
                .onSuccess {
                    // The screen is told about the deletion before other subscribers hear of it
                    // through the event posted next.
                    _messageDeleted.value = true
                    EventBus.getDefault().post(
                        ChatMessageDeletedEvent(
                            channelId = currentMessage.idChannel,
                            messageIds = listOf(currentMessage.id),
                            idUserAuthor = 0L
                        )
                    )
                }
                .onFailure { e -> handleError(e) }
        }
    }

    override fun onDownloadSavedToStorage(messageId: Long) {
        // Downloads for other messages, and any that finish before init has loaded the message,
        // are ignored.
        if (messageId != message?.id) return
        showSnackbarMessage("File saved to Downloads.")
    }

    override fun onDownloadProgress(messageId: Long, progress: Int) {}

    override fun onDownloadCancelled(messageId: Long) {}

    override fun onDownloadFailure(messageId: Long, error: Throwable) {}

    override fun onCleared() {
        // This pairs with the observe call in the init block.
        downloadObservable.removeObserver(this)
        super.onCleared()
    }

    data class UiState(
        val uri: Uri? = null,
        val caption: CharSequence? = null
    )
}
