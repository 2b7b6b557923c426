/*
 * Sends a shared file or text to a chosen channel and reports the outcome through the LiveData and
 * LiveEvent fields. send checks that there is a target and something to send, initialises the chat
 * on viewModelScope, and then either shows the chat's restrictions or passes the work to sendFile
 * or sendText. Both paths build a pending, own MessageObject and pass it to
 * sendMessageHandler.enqueue. The file URI and text are read from SavedStateHandle on every
 * access.
 */
package com.ixnotor.chat.channel_list.channel_send

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.chat.data.SendMessageHandler
import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.util.FileHelper
import com.ixnotor.core.util.LiveEvent
import com.ixnotor.core.util.isMimeImage
import com.ixnotor.core.util.isMimeVideo
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences
import kotlin.io.extension
import kotlinx.coroutines.launch

class ChannelSendViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val preferences: AppPreferences,
    private val fileProvider: FileProvider,
    private val initChatUseCase: InitChatUseCase,
    private val sendMessageHandler: SendMessageHandler,
    private val fileHelper: FileHelper,
) : ViewModel() {

    /**
     * Set true when a send starts and cleared when the coroutine ends, whichever branch ran. The
     * early return in send never touches it.
     */
    val sendProgress = MutableLiveData(false)
    val alertMessage = LiveEvent<String>()
    val snackbarMessage = LiveEvent<String>()
    val toastMessage = LiveEvent<String>()
    /**
     * Set only when file validation or the temp copy fails. A successful enqueue reports through
     * messageEnqueued instead.
     */
    val finish = MutableLiveData(false)
    val messageEnqueued = MutableLiveData<ChatInfo.Channel>()

    /**
     * A getter, not a cached value, so sendFile and createPendingFileMessage each read the handle
     * again.
     */
    private val sendFileUri: Uri? get() = savedStateHandle["send_file_uri"]
    private val sendText: String? get() = savedStateHandle["send_text"]

    fun send(channel: ChatInfo.Channel?, caption: CharSequence?) {
        // Returns before any UI state changes. The saved text only gates this check, and the text
        // path sends caption as the message text.
        if (channel == null || (sendFileUri == null && sendText == null))
            return

        sendProgress.value = true
        viewModelScope.launch {
            val result = initChatUseCase(channel.partner.uid)
            // A failed init shows an alert. The progress flag is still cleared below.
            if (result.isSuccess) {
                val chatInfo = result.getOrThrow()
                val restrictions = chatInfo.data.restrictions
                // Any restriction blocks sending. Descriptions are joined with the default ", "
                // separator, so restrictions "A" and "B" give the alert "A, B".
                if (restrictions.isNotEmpty()) {
                    alertMessage.setValue(restrictions.joinToString(transform = ChatInfo.Restriction::description))
                } else {
                    // When both a file URI and text are saved, the file wins.
                    if (sendFileUri != null)
                        sendFile(chatInfo, caption)
                    else
                        sendText(channel, caption)
                }
            } else {
                alertMessage.setValue(result.exceptionOrNull()?.let { ApiErrorHandler(it).message } ?: "Unable to send. Please try again.")
            }
            sendProgress.value = false
        }
    }

    private suspend fun sendFile(chatInfo: ChatInfo, caption: CharSequence?) {
        val uri = sendFileUri ?: return
        // Without channel data this returns silently, and send still clears sendProgress.
        val channel = chatInfo.data.channel ?: return

        val fileMaxSizeMb = chatInfo.data.maxUploadFileSize
        // A null result means the file passed. The size limit is passed on unchanged from the chat
        // data.
        val error = fileHelper.validateFileFromUri(uri, fileMaxSizeMb)
        if (error != null) {
            toastMessage.setValue(error)
            finish.value = true
            return
        }

        val message = createPendingFileMessage(channel, caption)
        if (message == null) {
            toastMessage.setValue("Unable to send file. Check storage has enough space.")
            finish.value = true
            return
        }

        // When enqueue returns false, the message is not queued and the user is asked to wait.
        val added = sendMessageHandler.enqueue(message)
        if (added)
            messageEnqueued.value = channel
        else
            alertMessage.setValue("Please wait for the current messages to finish sending.")
    }

    private fun createPendingFileMessage(channel: ChatInfo.Channel, caption: CharSequence?): MessageObject? {
        val uri = sendFileUri ?: return null

        // Copies the URI's content to a temp file. Both the file and its original name are needed
        // to build a message.
        val (tmpFile, originalName) = fileHelper.createTempFile(uri)

        if (tmpFile == null || originalName == null)
            return null

        // Derived from the temp file's extension. orEmpty turns an unknown extension into "".
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(tmpFile.extension).orEmpty()

        var imageW = 0
        var imageH = 0

        // Files that are neither image nor video keep 0×0 dimensions.
        when {
            mimeType.isMimeImage() -> {
                val size = fileHelper.getImageSize(uri)
                imageW = size.first
                imageH = size.second
            }
            mimeType.isMimeVideo() -> {
                val size = fileHelper.getVideoSize(uri)
                imageW = size.first
                imageH = size.second
            }
        }

        // determineMessageType is called only after the file fields are set.
        val message = MessageObject(fileProvider, fileHelper).apply {
            idChannel = channel.id
            partner = channel.partner
            partnerUid = channel.partner.uid
            isOwn = true
            isPending = true
            text = caption
            formatMessageDate(preferences)
            formatMessageTime(preferences)
            isUploading = true
            fileClientExtension = tmpFile.extension
            fileMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(tmpFile.extension).orEmpty()
            imageOriginalWidth = imageW
            imageOriginalHeight = imageH
            fileSize = tmpFile.length()
            // Points at the temp copy as a file URI, not at the shared content URI.
            fileLocalUri = Uri.fromFile(tmpFile).toString()
            fileClientOriginalName = originalName
            determineMessageType()
            // Unknown mime type: fall back to message type 4
            if (fileMimeType.isEmpty())
                type = 4
        }

        return message
    }

    /**
     * Builds the same pending own message as the file path, but without file fields, and keeps
     * isUploading true.
     */
    private suspend fun sendText(channel: ChatInfo.Channel, caption: CharSequence?) {
        val message = MessageObject(fileProvider, fileHelper).apply {
            idChannel = channel.id
            partner = channel.partner
            partnerUid = channel.partner.uid
            isOwn = true
            isPending = true
            text = caption
            formatMessageDate(preferences)
            formatMessageTime(preferences)
            isUploading = true
            determineMessageType()
        }

        val added = sendMessageHandler.enqueue(message)
        if (added)
            messageEnqueued.value = channel
        else
            alertMessage.setValue("Please wait for the current messages to finish sending.")
    }
}
