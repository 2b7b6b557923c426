/*
 * Holds the list state and calls every observer after each change, through notifyChanged. loadPage
 * replaces the list for page 1 and appends only unseen ids for later pages. The last ten channels
 * carry a callback that asks for the next page. EventBus events and successful uploads refetch
 * single channels and re-sort them, while deletions are applied locally. One Job tracks list
 * loads, so a new fetch cancels the previous one. The bus registration in init must be paired with
 * the unregister in onCleared.
 */
package com.ixnotor.chat.channel_list.channel.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.data.SendMessageHandler
import com.ixnotor.chat.domain.chat.channel.GetChannelByIdUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelsUseCase
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.data.chat.ChatRepository
import com.ixnotor.data.events.AllChannelsReadEvent
import com.ixnotor.data.events.ChatChannelDeletedEvent
import com.ixnotor.data.events.ChatChannelUndoDeleteEvent
import com.ixnotor.data.events.ChatContactChangeOnlineEvent
import com.ixnotor.data.events.ChatMessageCreatedEvent
import com.ixnotor.data.events.ChatMessageDeletedEvent
import com.ixnotor.data.events.ChatMessageReadEvent
import com.ixnotor.data.events.ChatMessageUpdatedEvent
import com.ixnotor.data.events.Event
import com.ixnotor.data.events.NetworkAvailableEvent
import com.ixnotor.data.events.NetworkLostEvent
import com.ixnotor.data.events.SyncAllDraftsEvent
import com.pusher.client.connection.ConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * The conversation list: pages of channels, newest first, kept current by realtime events and by
 * messages this device sends.
 */
class ChannelListViewModel(
    private val getChannelsUseCase: GetChannelsUseCase,
    private val getChannelByIdUseCase: GetChannelByIdUseCase,
    private val sendMessageHandler: SendMessageHandler,
    private val pusherController: PusherController,
    private val chatRepository: ChatRepository,
    private val chatNotificationHandler: ChatNotificationHandler,
) : ViewModel(), SendMessageHandler.Observer {

    /**
     * Observers receive the whole model and read its state; no change details are passed.
     */
    interface Observer {
        fun onModelChanged(model: ChannelListViewModel)
        fun showUndoDeleteChannelSnackbar(channelId: Long)
    }

    val alertMessage = MutableLiveData<Event<String>>()
    val snackbarMessage = MutableLiveData<Event<String>>()
    val actionSnackbarMessage = MutableLiveData<Event<String>>()

    var channelList: List<ChatInfo.Channel> = emptyList()
        private set
    var isRefreshing = false
        private set
    var isFetching = false
        private set
    /** Null until the first page has loaded. */
    var noChannels: Boolean? = null
        private set
    var selectedChannelId = 0L
        private set
    /**
     * A selectedChannelId of 0 means nothing is selected; the getter also returns null when the
     * selected channel is not in the loaded pages.
     */
    val selectedChannel: ChatInfo.Channel? get() = channelList.firstOrNull { it.id == selectedChannelId }
    /**
     * True only during the one notifyChanged in markReadAll, and while the request runs in
     * markReadAllConfirmed, so observers must read it inside the callback.
     */
    var confirmMarkAllRead = false
        private set
    var markReadAllProgress = false
        private set

    // the list's view controller and, in the send screen, the fragment too; null removes them all
    private val observers = LinkedHashSet<Observer>()
    /**
     * Chooses the text of retryable error snackbars in handleError.
     */
    private var hasNetwork = true
    /**
     * page is the last page loaded. totalPages stays 0 until a load succeeds, so loadNextPage does
     * nothing before then.
     */
    private var page = 1
    private var totalPages = 0
    private val perPage = 30
    /**
     * Tracks list loads only; launches from updateChannel and the mark-read calls are not stored
     * here and are not cancelled by fetch.
     */
    private var job: Job? = null

    init {
        EventBus.getDefault().register(this)
        sendMessageHandler.observe(this)
    }

    fun setObserver(observer: Observer?) {
        // Null removes every observer. Adding one twice has no effect, because this is a set. A
        // new observer is called at once so it starts from the current state.
        if (observer == null) observers.clear() else observers.add(observer)
        observer?.onModelChanged(this)
    }

    fun setHasNetwork(value: Boolean) {
        hasNetwork = value
    }

    fun selectChannel(id: Long) {
        selectedChannelId = id
        notifyChanged()
    }

    /**
     * Loads the first page again. A refresh shows the pull-to-refresh spinner, otherwise the
     * progress bar.
     */
    fun fetch(isRefresh: Boolean) {
        // Cancelled so that a slower earlier load cannot overwrite page 1 after the restart; a
        // cancelled load never reaches its flag reset, so the new load clears the flags.
        job?.cancel()
        if (isRefresh) isRefreshing = true else isFetching = true
        notifyChanged()
        job = viewModelScope.launch { loadPage(1) }
    }

    /**
     * On return to the screen: the first load, or a reload when realtime events may have been
     * missed because the socket is not connected.
     */
    fun shouldUpdateRecentChannels() {
        if (noChannels == null) {
            if (!isFetching) fetch(false)
        } else if (pusherController.currentState() != ConnectionState.CONNECTED && job?.isActive != true) {
            job = viewModelScope.launch { loadPage(1) }
        }
    }

    private suspend fun loadPage(p: Int) {
        getChannelsUseCase(p, perPage, null, null, null)
            .onSuccess {
                page = p
                totalPages = it.meta.totalPages
                // The old tail loses its callbacks so only the new last ten can trigger paging.
                channelList.forEach { c -> c.loadNextPage = null }
                // Example: 30 channels are loaded and page 2 returns 30, of which 2 ids are
                // already present; those 2 are dropped and the list grows to 58.
                val list = if (p == 1) it.data else channelList + it.data.filter { c -> channelList.none { o -> o.id == c.id } }
                // Channels among the last 10 ask for the next page when shown.
                if (page < totalPages) list.takeLast(10).forEach { c -> c.loadNextPage = ::loadNextPage }
                channelList = list
                // Reflects the whole list, not the page just fetched.
                noChannels = list.isEmpty()
            }
            .onFailure { handleError(it, true) }
        // Runs after success and failure alike, so the spinners always stop once a load ends
        // without being cancelled.
        isFetching = false
        isRefreshing = false
        notifyChanged()
    }

    private fun loadNextPage() {
        // Example: with page 3 of 3 loaded, or a load still running, the call returns, so at most
        // one page loads at a time.
        if (job?.isActive == true || page >= totalPages) return
        job = viewModelScope.launch { loadPage(page + 1) }
    }

    fun markReadAll() {
        // The question is asked once; the dialog's own buttons answer it.
        confirmMarkAllRead = true
        notifyChanged()
        confirmMarkAllRead = false
    }

    fun markReadAllConfirmed() {
        // A second confirmation while the request runs is ignored.
        if (markReadAllProgress) return
        confirmMarkAllRead = true
        markReadAllProgress = true
        notifyChanged()
        viewModelScope.launch {
            // Only on success is every channel's unread count set to 0; a failure leaves the
            // counts as they were and shows a snackbar.
            chatRepository.markReadAll()
                .onSuccess {
                    chatNotificationHandler.updateLastReadDate(DateTime.now())
                    markAllRead()
                }
                .onFailure { handleError(it, false) }
            confirmMarkAllRead = false
            markReadAllProgress = false
            notifyChanged()
        }
    }

    fun undoDeleteChannel(channelId: Long) {
        viewModelScope.launch {
            chatRepository.undoDeleteChannel(channelId)
                .onSuccess { updateChannel(channelId) }
                .onFailure { handleError(it, false) }
        }
    }

    private fun markAllRead() {
        // Example: a channel with 7 unread becomes 0. copy builds the new object from constructor
        // values only, so copyStateFrom carries over the three mutable fields set outside it.
        channelList = channelList.map { it.copy(cntUnread = 0).also { c -> c.copyStateFrom(it) } }
    }

    private fun ChatInfo.Channel.copyStateFrom(other: ChatInfo.Channel) {
        lastMessage = other.lastMessage
        isSavedMessages = other.isSavedMessages
        loadNextPage = other.loadNextPage
    }

    /**
     * Fetches one channel and puts it in its place by date, first for the newest; a new list
     * instance makes the adapter redraw.
     */
    private fun updateChannel(channelId: Long) {
        viewModelScope.launch {
            // A failed fetch is dropped and the list keeps the old entry.
            getChannelByIdUseCase(channelId).onSuccess { res ->
                val channel = res.data
                val old = channelList.firstOrNull { it.id == channelId }
                // Keeps the paging callback, so a channel in the tail still asks for the next page
                // after it is replaced.
                old?.let { channel.loadNextPage = it.loadNextPage }
                // Example: with dtaSort values 5, 3 and 1 in the list and the fetched channel at
                // 4, the order becomes 5, 4, 3, 1; a channel not yet listed is added the same way.
                channelList = (channelList.filter { it.id != channelId } + channel).sortedByDescending { it.dtaSort }
                noChannels = false
                notifyChanged()
            }
        }
    }

    private fun removeChannel(channelId: Long) {
        channelList = channelList.filter { it.id != channelId }
        noChannels = channelList.isEmpty()
        // Clears the selection so selectedChannel does not keep pointing at a channel that has
        // been removed.
        if (selectedChannelId == channelId) selectedChannelId = 0L
        notifyChanged()
    }

    private fun handleError(error: Throwable, retry: Boolean) {
        val err = ApiErrorHandler(error)
        when {
            err.isValidationError -> alertMessage.value = Event(err.message.orEmpty())
            // Only retryable loads use the action snackbar; while offline a fixed text replaces
            // the server message.
            retry -> actionSnackbarMessage.value = Event(if (hasNetwork) err.message.orEmpty() else "No internet connection")
            else -> snackbarMessage.value = Event(err.message.orEmpty())
        }
    }

    private fun notifyChanged() {
        // Iterates over a copy, so an observer may call setObserver from inside the callback.
        observers.toList().forEach { it.onModelChanged(this) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageCreatedEvent) = updateChannel(event.channelId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageUpdatedEvent) = updateChannel(event.channelId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageDeletedEvent) = updateChannel(event.channelId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatMessageReadEvent) = updateChannel(event.channelId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatChannelUndoDeleteEvent) = updateChannel(event.channelId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncAllDraftsEvent) {
        // Each id gets its own fetch; a null list does nothing.
        event.idsChannel?.forEach { updateChannel(it) }
    }

    /**
     * A channel deleted by this user's click can be restored from the undo snackbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatChannelDeletedEvent) {
        removeChannel(event.channelId)
        if (event.click) observers.forEach { it.showUndoDeleteChannelSnackbar(event.channelId) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AllChannelsReadEvent) {
        markAllRead()
        notifyChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatContactChangeOnlineEvent) {
        channelList.filter { it.partner.id == event.userId }.forEach { it.partner.isOnline = event.isOnline }
        // The online flag is changed in place, so a new list instance is needed for the change to
        // be drawn.
        channelList = channelList.toList()
        notifyChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkAvailableEvent) {
        hasNetwork = true
        // Before the first load, noChannels is null and the load is left to fetch.
        if (noChannels != null) job = viewModelScope.launch { loadPage(1) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkLostEvent) {
        hasNetwork = false
    }

    /**
     * A sent message refreshes its channel; progress, cancel and failure change nothing here.
     */
    override fun onUploadSuccess(uid: String, message: MessageObject) = updateChannel(message.idChannel)

    override fun onUploadProgress(uid: String, progress: Int) = Unit

    override fun onUploadCancelled(uid: String, id: Long) = Unit

    override fun onUploadFailure(uid: String, error: Throwable) = Unit

    override fun onCleared() {
        // Unregistering stops the bus from holding this model and delivering events to it after it
        // is cleared.
        EventBus.getDefault().unregister(this)
        sendMessageHandler.removeObserver(this)
        super.onCleared()
    }
}
