/*
 * Drives one chat screen. initChat loads the conversation first, then the history comes in pages,
 * and user actions and server events become LiveData values for the view. The message list itself
 * is handed to messagesHelper. This class keeps the channel info, the two cursors and the input
 * form, and publishes a form snapshot after each form change. Sending, downloads and audio
 * playback go to sendMessageHandler, fileDownloadTaskQueue and audioPlayer, whose results return
 * through the observer methods implemented here. Realtime changes arrive as EventBus events
 * filtered by channelId and partner id, and every registration made in init is undone in
 * onCleared.
 */
package com.ixnotor.chat.chat

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.chat.R
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.DownloadObserver
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.data.SendMessageHandler
import com.ixnotor.chat.domain.chat.channel.DeleteChannelUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelByIdUseCase
import com.ixnotor.chat.domain.chat.channel.GetUnreadMessageCountUseCase
import com.ixnotor.chat.domain.chat.channel.SaveDraftUseCase
import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.chat.domain.chat.message.DeleteMessageUseCase
import com.ixnotor.chat.domain.chat.message.EditMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetChatHistoryUseCase
import com.ixnotor.chat.domain.chat.message.GetFragmentWithMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetMessageByIdUseCase
import com.ixnotor.chat.domain.chat.message.ReadMessageUseCase
import com.ixnotor.chat.lastSeenFormatted
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.FileDownloadTask
import com.ixnotor.chat.model.LocalDraft
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.note_editor.NoteEditorDialog
import com.ixnotor.core.ui.PopupContextMenu
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.events.ChatChannelDeletedEvent
import com.ixnotor.data.events.ChatMessageCreatedEvent
import com.ixnotor.data.events.ChatMessageDeletedEvent
import com.ixnotor.data.events.ChatMessageReadEvent
import com.ixnotor.data.events.ChatMessageUpdatedEvent
import com.ixnotor.data.events.ClientTypingEvent
import com.ixnotor.data.events.Event
import com.ixnotor.data.events.NetworkAvailableEvent
import com.ixnotor.data.events.UserSubscribedEvent
import com.ixnotor.data.events.UserUnsubscribedEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.user.UserRepository
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * True only when every bit of flag is set in the receiver, because the infix and binds tighter
 * than ==. For example, 6.hasFlag(2) is true and 6.hasFlag(3) is false, and a zero flag is always
 * true.
 */
internal fun Int.hasFlag(flag: Int) = this and flag == flag

/**
 * One conversation, opened by the partner's uid: its history in pages (older by nextCursor, newer
 * by prevCursor), the input form for sending, replying and editing, selection, files and audio.
 */
class ChatViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val preferences: AppPreferences,
    private val userRepository: UserRepository,
    private val initChat: InitChatUseCase,
    private val deleteChannel: DeleteChannelUseCase,
    private val getChatHistory: GetChatHistoryUseCase,
    private val getFragmentWithMessage: GetFragmentWithMessageUseCase,
    internal val chatItemViewObservable: ChatItemViewObservable,
    private val fileDownloadTaskQueue: FileDownloadTaskQueue,
    private val getMessageById: GetMessageByIdUseCase,
    private val readMessage: ReadMessageUseCase,
    private val audioPlayer: ChatAudioPlayer,
    private val downloadObservable: DownloadObservable,
    private val deleteMessage: DeleteMessageUseCase,
    private val editMessage: EditMessageUseCase,
    internal val sendMessageHandler: SendMessageHandler,
    private val saveDraft: SaveDraftUseCase,
    private val getChannelById: GetChannelByIdUseCase,
    private val pusherController: PusherController,
    internal val getUnreadMessageCount: GetUnreadMessageCountUseCase,
    internal val messagesHelper: MessagesHelper,
    private val chatNotificationHandler: ChatNotificationHandler,
    private val fileProvider: FileProvider,
    private val fileHelper: FileHelper,
) : ViewModel(), SendMessageHandler.Observer, DownloadObserver, ChatAudioPlayer.Listener {

    /**
     * The defaults are what the view shows until onInit replaces them: no name, status visible and
     * the context menu disabled.
     */
    data class UiState(
        val partnerName: String = "",
        val partnerAvatarUrl: String? = null,
        val savedMessagesIconVisible: Boolean = false,
        val partnerStatusVisible: Boolean = true,
        val restrictions: List<ChatInfo.Restriction> = emptyList(),
        val contextMenuEnabled: Boolean = false,
        val channelDeleted: Boolean = false,
    )

    /**
     * The default value, hidden with no file name, is restored whenever the player is released for
     * any reason other than a new audio starting.
     */
    data class UiAudioState(val isVisible: Boolean = false, val fileName: String = "", val isPlaying: Boolean = false)

    /**
     * A snapshot of the form, rebuilt as a new object by updateForm so observers receive all form
     * fields in one value.
     */
    data class InputFormData(
        val state: InputMessageForm.State,
        val currentText: CharSequence?,
        val hint: String,
        val maxLength: Int,
        val buttonFlags: Int,
        val replyMessage: MessageObject?,
        val editedMessage: MessageObject?,
    )

    /** Jobs run one after another, in the order they were queued. */
    class JobQueue {
        val queue = ArrayDeque<Job>()
    }

    /**
     * The partner uid from the saved state. When it is missing, the empty fallback is still passed
     * to initChat.
     */
    private val uid: String = savedStateHandle["uid"] ?: ""
    private var info: ChatInfo.Data? = null
    /**
     * Null means there is no older page, and loadPage then does nothing.
     */
    private var nextCursor: String? = null
    /**
     * Null once the newest messages are shown. It also starts as null, so isLastPage is true
     * before any history arrives.
     */
    private var prevCursor: String? = null
    /**
     * Stops page loads from overlapping. loadPage sets it before its coroutine starts, and
     * loadHistory clears it after both success and failure.
     */
    private var loadingPage = false
    /**
     * Only chooses the error text: when false, failures show a fixed no-connection message instead
     * of the server's message.
     */
    private var hasNetwork = true
    private val form = InputMessageForm()
    /**
     * One draft object reused for every save. It is bound to the partner uid rather than to a
     * channel, so it works before a channel exists.
     */
    private val draft = LocalDraft().apply { uid = this@ChatViewModel.uid }
    /**
     * While active, a delayed draft save has not run yet; onStop relies on this.
     */
    private var draftJob: Job? = null
    /**
     * The timer that clears partnerTyping; it is restarted on every typing event.
     */
    private var typingJob: Job? = null
    /**
     * The message whose read request is in flight. It is compared by identity so the same object
     * being shown again does not send a second request, and it is cleared only on success.
     */
    internal var messageToRead: MessageObject? = null

    /**
     * Stays 0 while no channel exists yet. Paging, presence and the delete-dialog item all check
     * for 0.
     */
    var channelId = 0L
        private set
    /**
     * Null until onInit has stored the chat info.
     */
    val partnerIsMe: Boolean? get() = info?.partner?.isMe
    val partnerName: String get() = info?.partner?.fullname.orEmpty()
    /**
     * Falls back to the uid from the saved state before the chat info has loaded.
     */
    val partnerUid: String get() = info?.partner?.uid ?: uid
    val partnerUidProfile: String get() = info?.partner?.uidProfile.orEmpty()
    val partnerAvatarUrl: String? get() = info?.partner?.avatarUrl
    /**
     * Reads as 0 until onInit has run.
     */
    val maxUploadFileSize: Long get() = info?.maxUploadFileSize ?: 0L

    val uiState = MutableLiveData(UiState())
    val uiAudioState = MutableLiveData(UiAudioState())
    val swipeLayoutEnabled = MutableLiveData(false)
    val swipeLayoutDirection = MutableLiveData(1)
    val partnerStatus = MutableLiveData("")
    val partnerTyping = MutableLiveData(false)
    private val online = MutableLiveData(false)
    private val loading = MutableLiveData(false)
    /**
     * Refetched from the server after reads, deletions and incoming partner messages, never
     * counted locally. A failed fetch gives 0.
     */
    internal val _unreadCount = MutableLiveData(0)
    val unreadCount: LiveData<Int> get() = _unreadCount
    val inputMessageFormData = MutableLiveData<InputFormData>()
    val messageSnackbar = MutableLiveData<Event<String>>()
    val alertMessage = MutableLiveData<Event<String>>()
    val snackbarMessage = MutableLiveData<Event<String>>()
    val actionSnackbarMessage = MutableLiveData<Event<String>>()
    val clipData = MutableLiveData<Event<String>>()
    val showFile = MutableLiveData<Event<MessageObject>>()
    val showPhoto = MutableLiveData<Event<MessageObject>>()
    val showVideo = MutableLiveData<Event<MessageObject>>()
    val confirmDeleteMessageDialog = MutableLiveData<Event<MessageObject>>()

    init {
        EventBus.getDefault().register(this)
        sendMessageHandler.observe(this)
        downloadObservable.observe(this)
        audioPlayer.addListener(this)
        updateForm()
        load()
    }

    fun isOnline(): LiveData<Boolean> = online

    fun isLoading(): LiveData<Boolean> = loading

    /**
     * Drives shouldUpdateRecentMessages and onScrollDownClick: recent messages are only refetched,
     * and the list only scrolled, when this is true.
     */
    fun isLastPage() = prevCursor == null

    /**
     * Requires both a partner flagged isBannedChat and no channel; it is false before load.
     */
    fun isPartnerChatBotAccount() = info?.partner?.isBannedChat == true && info?.channel == null

    /**
     * loading stays true until onInit finishes or the failure branch clears it.
     */
    private fun load() {
        loading.value = true
        viewModelScope.launch {
            initChat(uid)
                .onSuccess { chat -> onInit(chat.data) }
                .onFailure {
                    loading.value = false
                    val err = ApiErrorHandler(it)
                    // Unlike handleError, a non-validation failure here goes to
                    // actionSnackbarMessage rather than the plain snackbar.
                    if (err.isValidationError) alertMessage.value = Event(err.message.orEmpty())
                    else actionSnackbarMessage.value = Event(if (hasNetwork) err.message.orEmpty() else "No internet connection")
                }
        }
    }

    fun retryInit() = load()

    /**
     * The helper and form limits are set before the draft is restored and the form is published,
     * so the restored text is held to the server's limits.
     */
    private suspend fun onInit(data: ChatInfo.Data) {
        info = data
        val channel = data.channel
        channelId = channel?.id ?: 0L
        messagesHelper.hasRestrictions = data.restrictions.isNotEmpty()
        messagesHelper.maxMessagesToDeletePerRequest = data.maxMessagesToDeletePerRequest
        // The third argument is true when the partner has the same id as the support chat-bot
        // account in the app init data.
        form.setup(data.maxMessageLength, data.maxCaptionLength, data.partner.id == preferences.appInitData?.chatBotSupportAccount?.id)
        // The draft's reply target is restored only if messagesHelper.getById finds that message;
        // otherwise only the text comes back.
        channel?.draft?.let { d ->
            form.text = d.text
            d.idReply?.let { id -> messagesHelper.getById(id) }?.let { form.showReplyMessage(it) }
        }
        updateForm()
        val partner = data.partner
        online.value = partner.isOnline
        partnerStatus.value = partner.lastSeenFormatted(preferences.appInitData?.user?.customTimezone)
        uiState.value = UiState(
            partnerName = partner.fullname,
            partnerAvatarUrl = partner.avatarUrl,
            savedMessagesIconVisible = partner.isMe,
            partnerStatusVisible = !partner.isMe,
            restrictions = data.restrictions,
            contextMenuEnabled = true,
        )
        // The initial unread count comes from the channel; it is 0 when there is no channel.
        _unreadCount.value = channel?.cntUnread ?: 0
        // With a channel, the presence subscription and notification suppression are set up and
        // the newest page replaces the list, and loading ends when loadHistory finishes. Without a
        // channel, the list starts empty and loading ends here.
        if (channelId != 0L) {
            pusherController.subscribeOnPresenceChannel(channelId)
            chatNotificationHandler.setActiveChannelId(channelId)
            loadHistory(null, clear = true)
        } else {
            messagesHelper.setInitMessages(emptyList(), emptyList(), true)
            loading.value = false
        }
    }

    /**
     * A null cursor loads the newest page: prevCursor is reset, pending outgoing messages for the
     * channel are passed along, and clear decides whether the old list is replaced. A non-null
     * cursor appends one page and moves only the cursor it came from.
     */
    private suspend fun loadHistory(cursor: String?, clear: Boolean) {
        loadingPage = true
        getChatHistory(channelId, info?.partner, cursor)
            .onSuccess {
                if (cursor == null) {
                    nextCursor = it.meta.nextCursor
                    prevCursor = null
                    messagesHelper.setInitMessages(it.messages, sendMessageHandler.getPendingMessages(channelId), clear)
                } else {
                    messagesHelper.removePageLoaders()
                    // The direction is worked out by comparing with nextCursor. For example, if
                    // nextCursor is A and the request used A, only nextCursor advances; any other
                    // cursor moves prevCursor instead.
                    if (cursor == nextCursor) nextCursor = it.meta.nextCursor else prevCursor = it.meta.prevCursor
                    messagesHelper.addMessages(it.messages)
                }
                // Swipe paging is only enabled once some history has loaded successfully.
                swipeLayoutEnabled.value = true
            }
            .onFailure {
                messagesHelper.removePageLoaders()
                handleError(it)
            }
        // Both flags are cleared on success and on failure, so a failed page can be requested
        // again.
        loading.value = false
        loadingPage = false
    }

    fun onLoadNextChatHistory() = loadPage(nextCursor, true)

    fun onLoadPrevChatHistory() = loadPage(prevCursor, false)

    /**
     * Ignored when there is no page in that direction, when a load is running or when no channel
     * exists. The page loader row added here is removed by loadHistory in both outcomes.
     */
    private fun loadPage(cursor: String?, isNext: Boolean) {
        if (cursor == null || loadingPage || channelId == 0L) return
        loadingPage = true
        viewModelScope.launch {
            messagesHelper.addPageLoader(isNext)
            loadHistory(cursor, false)
        }
    }

    /**
     * The top edge loads older messages through nextCursor; the bottom edge loads newer ones
     * through prevCursor.
     */
    fun onRefreshPage(top: Boolean) {
        if (top) onLoadNextChatHistory() else onLoadPrevChatHistory()
    }

    /**
     * Back from another screen: messages that came while away are fetched again.
     */
    fun shouldUpdateRecentMessages() {
        // Runs only after init and only while the newest page is shown. It reloads that page
        // without clearing the list; when the user has scrolled back in history, newer messages
        // arrive later through paging.
        if (info == null || channelId == 0L || loadingPage || !isLastPage()) return
        viewModelScope.launch { loadHistory(null, false) }
    }

    /**
     * When newer pages are not loaded, the list is replaced by the newest page instead of paging
     * forward one page at a time.
     */
    fun onScrollDownClick() {
        if (isLastPage()) messagesHelper.scrollToLastMessage(false)
        else viewModelScope.launch { loading.value = true; prevCursor = null; loadHistory(null, true) }
    }

    /**
     * Jumps to a message; one not loaded is fetched with the page around it.
     */
    fun scrollToMessage(id: Long) {
        // A zero id is ignored. A true result from messagesHelper.scrollToMessage means the
        // message was already loaded and has been scrolled to, so nothing is fetched.
        if (id == 0L || messagesHelper.scrollToMessage(id, true)) return
        loading.value = true
        viewModelScope.launch {
            getFragmentWithMessage(channelId, id, info?.partner)
                .onSuccess {
                    // The fragment's cursors replace both current ones, so paging continues in
                    // both directions from the fetched place.
                    nextCursor = it.nextCursor
                    prevCursor = it.prevCursor
                    messagesHelper.setMessages(it.messages, id, true)
                }
                .onFailure { handleError(it) }
            loading.value = false
        }
    }

    fun setHasNetwork(value: Boolean) {
        hasNetwork = value
    }

    /**
     * Skips own, already-read and unsent (id 0) messages. The unread count is refetched rather
     * than decremented, and a ChatMessageReadEvent is posted on the default bus, which this class
     * also receives.
     */
    fun onMessageShownInViewPort(message: MessageObject) {
        if (message.isOwn || message.isRead || message.id == 0L || messageToRead === message) return
        messageToRead = message
        viewModelScope.launch {
            readMessage(message.id).onSuccess {
                message.isRead = true
                messageToRead = null
                _unreadCount.value = getUnreadMessageCount(channelId).getOrNull() ?: 0
                EventBus.getDefault().post(ChatMessageReadEvent(DateTime.now(), channelId, 0L))
            }
        }
    }

    // input form

    private fun updateForm() {
        // Call after every form change: the view only sees form changes through this snapshot.
        inputMessageFormData.value = InputFormData(
            form.state, form.getCurrentText(), form.hint, form.maxLength, form.getButtonFlags(),
            form.replyMessage, form.editedMessage
        )
    }

    /**
     * Nothing is published when form.onTextChanged returns false. While an existing message is
     * being edited, no draft is saved, because the text belongs to that message.
     */
    fun onMessageTextChanged(text: String) {
        if (!form.onTextChanged(text)) return
        if (form.isNotEditing) scheduleDraftSave()
        updateForm()
    }

    /**
     * The draft is sent a second after typing stops, so the partner's other devices show it.
     */
    private fun scheduleDraftSave() {
        // Cancelling first restarts the one-second wait on each change. For example, changes at 0
        // ms and 600 ms produce a single save at about 1600 ms.
        draftJob?.cancel()
        // When setData returns false, no new save is scheduled, and any earlier pending save stays
        // cancelled.
        if (!draft.setData(form.text?.toString().orEmpty(), form.replyMessage?.id)) return
        draftJob = viewModelScope.launch {
            delay(1000)
            saveDraft(draft)
        }
    }

    fun onShowReplyFormClick(message: MessageObject) {
        // Replies are blocked while the chat has restrictions, and for messages without a server
        // id. The reply target is part of the draft, so the draft is saved again.
        if (messagesHelper.hasRestrictions || message.id == 0L) return
        form.showReplyMessage(message)
        scheduleDraftSave()
        updateForm()
    }

    /**
     * No draft save here, unlike the reply and close paths.
     */
    fun onShowEditFormClick(message: MessageObject) {
        form.showEditedMessage(message)
        updateForm()
    }

    /**
     * The draft is saved again so the stored draft follows the form after it closes.
     */
    fun onCloseInputMessagePanelClick() {
        form.closeForm(false)
        scheduleDraftSave()
        updateForm()
    }

    fun onReplyContainerClick() {
        form.getMessage()?.let { messagesHelper.scrollToMessage(it.id, true) }
    }

    /**
     * The reply target is read into the new message by createPendingMessage before closeForm runs;
     * reversing the order would send the message without its reply.
     */
    fun onSendTextMessageClick(text: String) {
        if (text.isEmpty()) return
        if (form.isEditing) {
            onSaveCaptionClick(text)
            return
        }
        val message = createPendingMessage().apply {
            this.text = text
            determineMessageType()
        }
        // The draft save still pending would store the sent text after the server cleared the draft.
        draftJob?.cancel()
        // The form is cleared before the send is queued, so the input is free for the next message
        // while this one uploads.
        form.text = ""
        form.closeForm(false)
        updateForm()
        enqueue(message)
    }

    /**
     * Saves an edited text or caption; the message keeps its id.
     */
    fun onSaveCaptionClick(text: String) {
        // Does nothing outside edit mode. The form closes before the request, so a failed edit
        // only shows the error; on success, the server's version replaces the local message.
        val edited = form.editedMessage ?: return
        form.closeForm(true)
        updateForm()
        viewModelScope.launch {
            editMessage(edited.id, text)
                .onSuccess {
                    messagesHelper.upsertMessage(MessageObject.fromData(fileProvider, fileHelper, preferences, it.data, info?.partner))
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Width and height default to 0 for files that are not images.
     */
    fun onSendFileMessage(file: File, fileName: String, width: Int = 0, height: Int = 0) {
        val edited = form.editedMessage
        val message = createPendingMessage().apply {
            val extension = file.extension
            fileClientExtension = extension
            fileMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension).orEmpty()
            fileClientOriginalName = fileName
            fileSize = file.length()
            fileLocalUri = Uri.fromFile(file).toString()
            imageOriginalWidth = width
            imageOriginalHeight = height
            // A file name starting with voice_ is the only thing that marks a voice message.
            isVoiceMessage = fileName.startsWith("voice_")
            isUploading = true
            // Replacing the file of an edited message keeps its id, text and place.
            if (edited != null) {
                id = edited.id
                text = edited.text
                dtaCreate = edited.dtaCreate
            }
            determineMessageType()
            // Applied after determineMessageType: when the extension maps to no MIME type, the
            // message is always sent as a plain file.
            if (fileMimeType.isEmpty()) type = MessageObject.TYPE_FILE
        }
        // Only a file replacement closes the form. A new file message leaves the typed text and
        // the reply in place.
        if (edited != null) {
            form.closeForm(false)
            updateForm()
        }
        enqueue(message)
    }

    /**
     * channelId may still be 0 here when this is the first message of the chat.
     */
    private fun createPendingMessage() = MessageObject(fileProvider, fileHelper).apply {
        idChannel = channelId
        partner = info?.partner
        partnerUid = this@ChatViewModel.partnerUid
        isOwn = true
        isPending = true
        // Both the object and its id are copied from the form's current reply, if there is one.
        form.replyMessage?.let { replyOn = it; replyOnId = it.id }
        authorName = preferences.appInitData?.user?.fullname.orEmpty()
        formatMessageDate(preferences)
        formatMessageTime(preferences)
    }

    /**
     * The message appears in the list only after sendMessageHandler accepts it. A false result
     * leaves the list unchanged and asks the user to wait.
     */
    private fun enqueue(message: MessageObject) {
        viewModelScope.launch {
            if (sendMessageHandler.enqueue(message)) messagesHelper.upsertMessage(message)
            else alertMessage.value = Event("Please wait for the current messages to finish sending.")
        }
    }

    // SendMessageHandler.Observer

    override fun onUploadProgress(uid: String, progress: Int) = chatItemViewObservable.onUploadProgress(uid, progress)

    /**
     * The pending copy is removed by its local uid; the server id is not used here.
     */
    override fun onUploadCancelled(uid: String, id: Long) {
        viewModelScope.launch { messagesHelper.deletePendingMessage(uid) }
    }

    /**
     * Uploads for other channels are ignored. While channelId is 0, every success passes this
     * check, and the pending copy is not replaced because the whole chat reloads.
     */
    override fun onUploadSuccess(uid: String, message: MessageObject) {
        if (message.idChannel != channelId && channelId != 0L) return
        viewModelScope.launch {
            if (channelId == 0L) {
                // The first message creates the channel: open it as a fresh chat.
                load()
            } else {
                messagesHelper.replacePending(uid, message)
            }
        }
    }

    /**
     * The pending row, if found, is flagged and redrawn; the error is shown either way.
     */
    override fun onUploadFailure(uid: String, error: Throwable) {
        messagesHelper.getPending(uid)?.let {
            it.uploadError = true
            chatItemViewObservable.onUpdate(it)
        }
        handleError(error)
    }

    /**
     * The row is redrawn as uploading before the retry, so the user sees it at once.
     */
    fun onRetryUploadClick(message: MessageObject) {
        viewModelScope.launch {
            message.debugUploadFailure = false
            message.uploadError = false
            message.isUploading = true
            chatItemViewObservable.onUpdate(message)
            sendMessageHandler.retry(message)
        }
    }

    /**
     * The uid and id are passed straight to sendMessageHandler.cancel; the list is updated through
     * onUploadCancelled.
     */
    fun onCancelReplaceFileClick(uid: String, id: Long) {
        viewModelScope.launch { sendMessageHandler.cancel(uid, id) }
    }

    /**
     * Removed from the send queue first, then from the list.
     */
    fun onDeletePendingMessageClick(message: MessageObject) {
        viewModelScope.launch {
            sendMessageHandler.remove(message.uid)
            messagesHelper.deletePendingMessage(message.uid)
        }
    }

    // selection and deletion

    fun toggleSelection(message: MessageObject) {
        // Selection works by server id through messagesHelper.
        viewModelScope.launch { messagesHelper.toggleSelection(message.id) }
    }

    fun onLongPress(message: MessageObject) = toggleSelection(message)

    fun onCloseSelectionClick() {
        viewModelScope.launch { messagesHelper.disableSelectionMode() }
    }

    fun onCopySelectedMessagesClick() {
        // Texts of the selected messages in creation order, with null and empty texts skipped,
        // joined by a blank line. For example, Hi, an empty text and Bye give Hi, a blank line,
        // then Bye. Ids that messagesHelper no longer holds are dropped.
        val text = messagesHelper.selectedIds.mapNotNull { messagesHelper.getById(it) }
            .sortedBy { it.dtaCreate }
            .mapNotNull { it.text?.toString()?.ifEmpty { null } }
            .joinToString("\n\n")
        clipData.value = Event(text)
        onCloseSelectionClick()
    }

    /**
     * keepForPartner is passed on as selfOnly.
     */
    fun onDeleteSelectedMessagesClick(keepForPartner: Boolean) = delete(messagesHelper.selectedIds, keepForPartner)

    fun onDeleteMessageClick(message: MessageObject, keepForPartner: Boolean) = delete(listOf(message.id), keepForPartner)

    /**
     * An empty id list sends nothing. Local copies are removed only after the server confirms.
     */
    private fun delete(ids: List<Long>, selfOnly: Boolean) {
        if (ids.isEmpty()) return
        viewModelScope.launch {
            deleteMessage(channelId, ids, selfOnly)
                .onSuccess { deleteLocal(ids) }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Resources are released while the messages can still be found by id, before deleteMessages
     * removes them.
     */
    private suspend fun deleteLocal(ids: List<Long>) {
        ids.mapNotNull { messagesHelper.getById(it) }.forEach { deleteMessageResources(it) }
        messagesHelper.deleteMessages(ids)
        // A failed count request gives 0.
        _unreadCount.value = getUnreadMessageCount(channelId).getOrNull() ?: 0
    }

    /**
     * A deleted message's download stops, its playing audio ends and its cached file goes.
     */
    internal suspend fun deleteMessageResources(message: MessageObject) {
        fileDownloadTaskQueue.cancel(message.id)
        if (audioPlayer.messageId == message.id) audioPlayer.releasePlayer(false)
        message.cachedFile?.delete()
    }

    /**
     * The event is posted with click true, so this instance's own ChatChannelDeletedEvent handler
     * ignores it, and the state is set here instead.
     */
    fun onDeleteChannelClick() {
        viewModelScope.launch {
            deleteChannel(channelId)
                .onSuccess {
                    EventBus.getDefault().post(ChatChannelDeletedEvent(channelId, true))
                    uiState.value = uiState.value?.copy(channelDeleted = true)
                }
                .onFailure { handleError(it) }
        }
    }

    // partner menu

    fun getContextMenuItems(): List<PopupContextMenu.ContextMenuItem> {
        // Empty before load. Partner items appear only when the partner is not the user, and each
        // optional item only when its partnerContext part exists; its exists flag picks the icon
        // and title. For example, a note with exists false gives Add note. Delete dialog needs a
        // channel.
        val items = ArrayList<PopupContextMenu.ContextMenuItem>()
        val data = info ?: return items
        fun add(t: PopupContextMenu.ContextMenuItem.Type, icon: Int, title: String) =
            items.add(PopupContextMenu.ContextMenuItem(t, icon, title))
        if (!data.partner.isMe) {
            add(PopupContextMenu.ContextMenuItem.Type.VIEW_PROFILE, R.drawable.ud_user, "View profile")
            if (data.specialOffer != null) add(PopupContextMenu.ContextMenuItem.Type.SPECIAL_OFFER, R.drawable.ud_paper_plane, "Send special offer")
            data.partnerContext.note?.let { add(PopupContextMenu.ContextMenuItem.Type.NOTE, if (it.exists) R.drawable.ud_notes_full else R.drawable.ud_notes_empty, if (it.exists) "Edit note" else "Add note") }
            data.partnerContext.favourites?.let { add(PopupContextMenu.ContextMenuItem.Type.FAVORITES, if (it.exists) R.drawable.ud_heart_full else R.drawable.ud_heart_empty, if (it.exists) "Remove from favorites" else "Add to favorites") }
            data.partnerContext.block?.let { add(PopupContextMenu.ContextMenuItem.Type.REPORT, R.drawable.ud_report, if (it.exists) "Report or unblock" else "Report or block") }
        }
        if (channelId != 0L) add(PopupContextMenu.ContextMenuItem.Type.DELETE_DIALOG, R.drawable.ic_delete_dialog, "Delete dialog")
        return items
    }

    /**
     * Null before load, or when the partner context has no note.
     */
    fun getNoteEditorArgs(): NoteEditorDialog.NoteEditorArgs? {
        val data = info ?: return null
        val note = data.partnerContext.note ?: return null
        return NoteEditorDialog.NoteEditorArgs(data.partner.uid, data.partner.uidProfile, note.note.orEmpty(), note.maxNoteLength)
    }

    /**
     * Returns early when the partner context has no favourites.
     */
    fun onPartnerFavoriteClick() {
        val favourites = info?.partnerContext?.favourites ?: return
        viewModelScope.launch {
            userRepository.setPartnerFavorite(partnerUid, !favourites.exists)
                .onSuccess {
                    // The flag is flipped only after the server succeeds, so the snackbar text
                    // reflects the new state.
                    favourites.exists = !favourites.exists
                    showSnackbarMessage(if (favourites.exists) "Added to favorites" else "Removed from favorites")
                }
                .onFailure { handleError(it) }
        }
    }

    // files

    fun onImageClick(message: MessageObject) = open(message) { showPhoto.value = Event(message) }

    /**
     * Audio without a cached file is downloaded first, and a later tap then plays it. A tap on the
     * message already loaded in the player toggles playback; any other audio becomes the current
     * one. Every other type goes through open as a video.
     */
    fun onPlayButtonClick(message: MessageObject) {
        if (message.type == MessageObject.TYPE_AUDIO) {
            if (message.cachedFile?.exists() != true) {
                viewModelScope.launch { enqueueFileDownload(message, false) }
            } else if (audioPlayer.messageId == message.id) {
                audioPlayer.togglePlay()
            } else {
                audioPlayer.setCurrentMessage(message)
            }
        } else open(message) { showVideo.value = Event(message) }
    }

    fun onFileClick(message: MessageObject) = open(message) { showFile.value = Event(message) }

    /**
     * Pictures open from their server address; videos (the viewer plays the cached file) and other
     * files must be downloaded first (a second tap cancels a running download).
     */
    private fun open(message: MessageObject, show: () -> Unit) {
        // The checks run in order, so a pending message is ignored even if it is an image.
        when {
            message.isPending -> Unit
            message.type == MessageObject.TYPE_IMAGE -> show()
            message.cachedFile?.exists() == true -> show()
            message.isDownloading -> viewModelScope.launch { fileDownloadTaskQueue.cancel(message.id) }
            else -> viewModelScope.launch { enqueueFileDownload(message, false) }
        }
    }

    /**
     * The row shows 0% only when the queue accepts the task. A false result leaves the message's
     * progress unchanged.
     */
    internal suspend fun enqueueFileDownload(message: MessageObject, saveToDownloads: Boolean) {
        if (fileDownloadTaskQueue.enqueue(FileDownloadTask.fromMessage(fileProvider, message, saveToDownloads))) {
            message.setDownloadProgress(0)
            chatItemViewObservable.onDownloadProgress(message.id, 0)
        }
    }

    fun onSaveToDownloadsClick(message: MessageObject, callback: (String) -> Unit) {
        viewModelScope.launch {
            // A file already cached is copied directly, and only then is callback called with its
            // path. Otherwise the download is queued with saveToDownloads true, and the
            // confirmation comes from onDownloadSavedToStorage without calling callback.
            val saved = message.copyCachedFileToLocalStorage()?.getOrNull()
            if (saved != null) {
                callback(saved.absolutePath)
                showSnackbarMessage("File saved to Downloads.")
            } else {
                enqueueFileDownload(message, true)
            }
        }
    }

    /**
     * The message held by messagesHelper is updated, if present, and the row observer is always
     * told.
     */
    override fun onDownloadProgress(messageId: Long, progress: Int) {
        messagesHelper.getById(messageId)?.setDownloadProgress(progress)
        chatItemViewObservable.onDownloadProgress(messageId, progress)
    }

    override fun onDownloadCancelled(messageId: Long) {
        messagesHelper.getById(messageId)?.cancelLoading()
        chatItemViewObservable.onDownloadCancelled(messageId)
    }

    override fun onDownloadSavedToStorage(messageId: Long) = showSnackbarMessage("File saved to Downloads.")

    /**
     * A failure resets the row the same way as a cancel, then shows the error.
     */
    override fun onDownloadFailure(messageId: Long, error: Throwable) {
        onDownloadCancelled(messageId)
        handleError(error)
    }

    // audio

    fun onAudioControllerClick() {
        // A messageId of 0 means no audio is loaded in the player.
        if (audioPlayer.messageId != 0L) messagesHelper.scrollToMessage(audioPlayer.messageId, true)
    }

    fun onToggleAudioButtonClick() = audioPlayer.togglePlay()

    fun onCloseAudioButtonClick() = audioPlayer.releasePlayer(false)

    fun onAudioSeekTo(progress: Int) = audioPlayer.seekToSeconds(progress)

    /**
     * Called from the view's lifecycle; restoring and pausing are left to audioPlayer.
     */
    fun shouldResumeAudioPlayer() = audioPlayer.restoreState()

    fun shouldPauseAudioPlayer() {
        if (audioPlayer.isPlaying()) audioPlayer.pause()
    }

    /**
     * Shows the controller bar with the file name; the progress argument is not used here.
     */
    override fun onAudioPrepared(messageId: Long, channelId: Long, fileName: String, isPlaying: Boolean, progress: Int) {
        uiAudioState.value = UiAudioState(true, fileName, isPlaying)
        chatItemViewObservable.onAudioPrepared(messageId)
    }

    override fun onAudioPlay(messageId: Long, channelId: Long, isPlaying: Boolean) {
        uiAudioState.value = uiAudioState.value?.copy(isPlaying = isPlaying)
        chatItemViewObservable.onAudioPlaying(messageId, isPlaying)
    }

    override fun onAudioProgress(messageId: Long, channelId: Long, progress: Int, duration: Int) =
        chatItemViewObservable.onAudioProgress(messageId, progress, duration)

    /**
     * When released because another audio starts, the bar stays up and only the old row is reset.
     */
    override fun onAudioReleased(messageId: Long, channelId: Long, reasonNewAudio: Boolean) {
        if (!reasonNewAudio) uiAudioState.value = UiAudioState()
        chatItemViewObservable.onAudioReleased(messageId)
    }

    override fun onAudioReleased() {
        uiAudioState.value = UiAudioState()
    }

    override fun onError() = showSnackbarMessage("Unable to play the audio file.")

    override fun getCurrentChannelId() = channelId

    // realtime events of this channel

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageCreatedEvent) {
        // For this channel, the message is fetched again by id rather than taken from the event.
        if (event.channelId == channelId) upsertFromServer(event.messageId)
        // the partner's first message opens the channel: load it
        else if (channelId == 0L && event.authorId == info?.partner?.id) load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageUpdatedEvent) {
        if (event.channelId == channelId) upsertFromServer(event.messageId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageDeletedEvent) {
        if (event.channelId == channelId) viewModelScope.launch { deleteLocal(event.messageIds.orEmpty()) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageReadEvent) {
        // Events without a read date are ignored. Only the partner reading in this channel passes
        // the date to messagesHelper.readMessages.
        val date = event.readDate ?: return
        if (event.channelId == channelId && event.idUserAuthor == info?.partner?.id) {
            viewModelScope.launch { messagesHelper.readMessages(date) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatChannelDeletedEvent) {
        if (event.channelId == channelId && !event.click) uiState.value = uiState.value?.copy(channelDeleted = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClientTypingEvent) {
        // Only typing events from the partner's id count.
        if (event.id != info?.partner?.id) return
        partnerTyping.value = true
        typingJob?.cancel()
        // Each event restarts the timer, so the flag clears three seconds after the last event.
        // For example, events at 0 s and 2 s keep it on until about 5 s.
        typingJob = viewModelScope.launch {
            delay(3000)
            partnerTyping.value = false
        }
    }

    /**
     * Back online: messages that came while the network was down are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkAvailableEvent) {
        hasNetwork = true
        shouldUpdateRecentMessages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserSubscribedEvent) {
        if (event.channelId == channelId && event.userId == info?.partner?.id) online.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserUnsubscribedEvent) {
        if (event.channelId == channelId && event.userId == info?.partner?.id) online.value = false
    }

    /**
     * Needs the loaded chat info for the partner; a failed fetch is ignored silently.
     */
    private fun upsertFromServer(id: Long) {
        val partner = info?.partner ?: return
        viewModelScope.launch {
            getMessageById(partner, id).onSuccess {
                messagesHelper.upsertMessage(it)
                // The unread count is refetched only for messages not written by the user.
                if (!it.isOwn) _unreadCount.value = getUnreadMessageCount(channelId).getOrNull() ?: 0
            }
        }
    }

    /**
     * An active job means the delayed save has not run, so the draft is saved now instead of
     * waiting.
     */
    fun onStop() {
        draftJob?.let { if (it.isActive) viewModelScope.launch { saveDraft(draft) } }
    }

    internal fun showSnackbarMessage(message: String) {
        snackbarMessage.value = Event(message)
    }

    internal fun handleError(error: Throwable) {
        // Validation errors go to an alert. Other errors show the server text, or a fixed message
        // while hasNetwork is false.
        val err = ApiErrorHandler(error)
        if (err.isValidationError) alertMessage.value = Event(err.message.orEmpty())
        else snackbarMessage.value = Event(if (hasNetwork) err.message.orEmpty() else "No internet connection")
    }

    /**
     * Undoes each registration from init.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        sendMessageHandler.removeObserver(this)
        downloadObservable.removeObserver(this)
        audioPlayer.removeListener(this)
        // Presence was subscribed to only when a channel existed, so the unsubscribe is
        // conditional too.
        if (channelId != 0L) pusherController.unsubscribeFromPresenceChannel(channelId)
        messagesHelper.removeObserver()
        super.onCleared()
    }
}
