/*
 * Keeps a chat's message list and the flat list of display rows built from it, and pushes the
 * results to an optional Observer on the main dispatcher. Each public suspend method switches to
 * the injected dispatcher and takes one Mutex. It then changes `messages`, `idMap` (nonzero ids
 * only) and `pendingMap` (pending messages by uid), re-sorts, calls groupMessages and rebuilds
 * `items` through createItemsFromMessages. Selection lives in selectedMap and the three action
 * flags, and every list reset or deletion clears it. Partner status is held in atomics and drawn
 * as the last row, or as a SpaceItem when it is hidden or empty.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.groupMessages
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.removeBy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

internal class MessagesHelper(
    private val dispatcher: CoroutineDispatcher,
    private val chatItemViewObservable: ChatItemViewObservable,
    internal val audioPlayer: ChatAudioPlayer
) {
    /**
     * Set and cleared through setObserver and removeObserver; while it is null every callback is
     * skipped, so those updates are dropped.
     */
    internal var observer: Observer? = null
    /**
     * Source of truth for row order: sorted by dtaCreate, with unsent pending messages (id 0)
     * moved to the end.
     */
    private val messages = mutableListOf<MessageObject>()
    /**
     * Rows handed to the observer: date strings, the Int 1 unread marker, MessageObjects,
     * PageLoader, and one trailing SpaceItem or PartnerStatusItem. scrollToMessage and
     * scrollToLastMessage read it without taking the mutex.
     */
    internal val items = mutableListOf<Any>()
    /**
     * A kotlinx Mutex is not reentrant, so the private helpers that expect it held must be called
     * directly, never through the public wrappers that lock again.
     */
    private val mutex = Mutex()
    /**
     * insertToIdMap skips id 0, so unsent messages never appear here; addMessages and
     * toggleSelection rely on it for lookups.
     */
    private val idMap = ConcurrentHashMap<Long, MessageObject>()
    /**
     * Filled only for messages whose isPending is true.
     */
    private val pendingMap = ConcurrentHashMap<String, MessageObject>()

    // selection
    private val selectionModeActive = AtomicBoolean(false)
    /**
     * Only the keys matter: a present key means selected. toggleSelection caps its size at
     * maxMessagesToDeletePerRequest.
     */
    private val selectedMap = ConcurrentHashMap<Long, Boolean>()
    /**
     * These three flags are recomputed on each toggleSelection and sent to the observer as the
     * available actions.
     */
    internal val editAction = AtomicBoolean(false)
    internal val copyAction = AtomicBoolean(false)
    internal val replyAction = AtomicBoolean(false)
    /**
     * When true, toggleSelection forces edit and reply off, whatever is selected.
     */
    var hasRestrictions = false
    val inSelectionMode get() = selectionModeActive.get()
    val selectedCount get() = selectedMap.size
    val selectedIds get() = selectedMap.keys.toList()
    /**
     * Non-null only when exactly one id is selected and that id is still in idMap.
     */
    val selectedMessage get() = if (selectedMap.size == 1) idMap[selectedMap.keys.first()] else null

    // state
    private val canScrollDown = AtomicBoolean(false)

    // logging
    private var loggingEnabled = true

    // counts
    var maxMessagesToDeletePerRequest: Int = 200

    // partner status
    private val partnerStatusRef = AtomicReference<String?>()
    private val partnerStatusInfoRef = AtomicReference<String?>()
    /**
     * Cleared by setInitMessages with clear, by setMessages for a fragment and by upsertMessage
     * when it adds a message; only setInitMessages without clear sets it again. While false,
     * status updates are dropped and a SpaceItem ends the rows.
     */
    private val partnerStatusVisible = AtomicBoolean(true)

    /**
     * Read by upsertMessage and replacePending to choose between scrolling to the end and showing
     * the unread marker.
     */
    fun setCanScrollDown(value: Boolean) {
        canScrollDown.set(value)
    }

    fun setObserver(observer: Observer) {
        log("setObserver=$observer")
        this.observer = observer
    }

    fun removeObserver() {
        log("removeObserver")
        observer = null
    }

    /**
     * Returns before locking when status is hidden, so the new value is not stored at all. An
     * unchanged pair also returns early; for example, ("x", null) after ("x", null) does nothing.
     * Otherwise only the trailing row is swapped, without rebuilding message rows.
     */
    suspend fun updatePartnerStatus(status: String?, info: String?) = withContext(dispatcher) {
        if (!partnerStatusVisible.get()) return@withContext
        mutex.withLock {
            val currentStatus = partnerStatusRef.get()
            val currentInfo = partnerStatusInfoRef.get()
            if (currentStatus == status && currentInfo == info) return@withContext
            partnerStatusRef.set(status)
            partnerStatusInfoRef.set(info)
            // Drops any existing trailing row so that exactly one status or space row stays at the
            // end.
            items.removeBy { it is SpaceItem || it is PartnerStatusItem }
            items.add(
                if (status.isNullOrEmpty()) SpaceItem()
                else PartnerStatusItem(status, info)
            )
            // A scrollTo of -1 passes no scroll target, the same value createItemsFromMessages
            // uses when it has none.
            withContext(Dispatchers.Main) {
                observer?.dismissContextMenu()
                observer?.setItems(items.toList(), -1, false, -1)
            }
        }
    }

    fun getById(id: Long) = idMap[id]

    fun getPending(uid: String): MessageObject? {
        log("getPending uid=$uid")
        return pendingMap[uid]
    }

    /**
     * A message as the last row goes through scrollToMessage, so highlight applies. A status or
     * space row scrolls to the last index without highlight, and any other row does nothing.
     */
    fun scrollToLastMessage(highlight: Boolean) {
        log("scrollToLastMessage highlight=$highlight")
        val item = items.lastOrNull()
        if (item != null) {
            if (item is MessageObject) {
                scrollToMessage(item.id, highlight)
            } else if (item is PartnerStatusItem || item is SpaceItem) {
                observer?.scrollToPosition(items.lastIndex, true)
            }
        }
    }

    /**
     * Returns false when no message row has this id. isLast is true only when the row is the final
     * index.
     */
    fun scrollToMessage(id: Long, highlight: Boolean = false): Boolean {
        log("scrollToMessage id=$id highlight=$highlight")
        items.indexOfFirst { it is MessageObject && it.id == id }.let {
            return if (it != -1) {
                val isLast = it == items.lastIndex
                observer?.let { observer ->
                    if (highlight) observer.highlight(id)
                    observer.scrollToPosition(it, isLast)
                }
                true
            } else false
        }
    }

    /**
     * Copies under the lock so the caller's list does not change with later rebuilds.
     */
    suspend fun getItems(): List<Any> {
        log("getItems")
        return mutex.withLock {
            items.toList()
        }
    }

    /**
     * With clear, replaces all messages and hides partner status. Without it, drops earlier
     * pending entries and merges list by id. Pending messages are merged after that, the result is
     * sorted, both maps are rebuilt, and the rows scroll to the end with the selection UI reset.
     */
    suspend fun setInitMessages(
        list: List<MessageObject>,
        pending: List<MessageObject>,
        clear: Boolean
    ) = withContext(dispatcher) {
        log("setInitMessages clear=$clear list=${list.size} pending=$pending")
        mutex.withLock {
            // Runs before the list changes so the selection flags of the old messages are cleared
            // too.
            if (inSelectionMode) disableSelectionModeInternal()
            // messages map
            if (clear) {
                partnerStatusVisible.set(false)
                idMap.clear()
                messages.clear()
                messages.addAll(list)
            } else {
                partnerStatusVisible.set(true)
                // Pending entries are removed here because the pending list below brings back
                // their current state.
                messages.removeBy { it.isPending }
                list.forEach {
                    // idMap is not cleared in this branch, so it still holds ids from the earlier
                    // load; a known id replaces its entry in place, an unknown one is appended.
                    if (idMap[it.id] == null) messages.add(it)
                    else {
                        messages.indexOfFirst { m -> m.id == it.id }.let { index ->
                            if (index != -1) messages[index] = it
                            else messages.add(it)
                        }
                    }
                }
            }
            // pending map
            pendingMap.clear()
            // Unsent pending messages have no server id to match on, so they are appended.
            messages.addAll(pending.filter { m -> m.id == 0L })
            // A sent pending message replaces the entry with its id; if no entry matches, it is
            // not added.
            pending.filter { m -> m.id != 0L }.forEach {
                messages.indexOfFirst { m -> m.id == it.id }
                    .let { index -> if (index != -1) messages[index] = it }
            }
            // sort
            if (messages.size > 1) messages.sortBy { m -> m.dtaCreate }
            // sortBy is stable, so the date order from the previous line survives within each
            // group. Because false sorts before true, unsent pending messages (id 0) come last.
            if (messages.size > 1) messages.sortBy { m -> m.isPending && m.id == 0L }
            // push parts
            messages.forEach {
                // Also copies the current selection flags onto each message and restores audio
                // state for the message the player is tied to.
                insertToIdMap(it)
                insertToPendingMap(it)
            }
            // create items
            groupMessages(messages)
            // scrollToLast makes the target items.lastIndex with isLast true.
            createItemsFromMessages(scrollToLast = true)
            withContext(Dispatchers.Main) {
                observer?.setSelectionModeEnabled(false)
                observer?.setSelectedCount(0)
                observer?.setSelectionModeItems(edit = false, copy = false, reply = false)
                audioPlayer.restoreState()
            }
        }
    }

    /**
     * Replaces everything with list and clears both maps. highlightId is also the scroll target: a
     * value of 0 or less gives scrollTo -1, and an id that is not found also gives -1 from
     * indexOfFirst.
     */
    suspend fun setMessages(
        list: List<MessageObject>,
        highlightId: Long,
        isFragment: Boolean
    ) = withContext(dispatcher) {
        log("setMessages list=${list.size} highlightId=$highlightId")
        mutex.withLock {
            idMap.clear()
            if (inSelectionMode) disableSelectionModeInternal()
            // Status is hidden for fragments; otherwise visibility keeps its earlier value.
            if (isFragment) {
                partnerStatusVisible.set(false)
            }
            pendingMap.clear()
            // messages map
            messages.clear()
            messages.addAll(list)
            // sort
            if (messages.size > 1) messages.sortBy { m -> m.dtaCreate }
            // The second stable sort keeps date order inside each group. For example, [pending id
            // 0 at 10:00, sent at 10:05] becomes [sent at 10:05, pending at 10:00].
            if (messages.size > 1) messages.sortBy { m -> m.isPending && m.id == 0L }
            // push parts
            messages.forEach {
                insertToIdMap(it)
                insertToPendingMap(it)
            }
            // create items
            groupMessages(messages)
            createItemsFromMessages(
                scrollId = highlightId,
                highlightId = highlightId
            )
            withContext(Dispatchers.Main) {
                observer?.setSelectionModeEnabled(false)
                observer?.setSelectedCount(0)
                observer?.setSelectionModeItems(edit = false, copy = false, reply = false)
                audioPlayer.restoreState()
            }
        }
    }

    /**
     * Appends only messages whose id is not in idMap, so a page loaded twice is not duplicated; id
     * 0 is never in idMap, so such messages are appended each time. pendingMap is not touched. The
     * default arguments mean no scroll and the unread marker shown.
     */
    suspend fun addMessages(
        list: List<MessageObject>
    ) = withContext(dispatcher) {
        log("addMessages list=${list.size}")
        mutex.withLock {
            // messages map
            list.forEach {
                if (idMap[it.id] == null) {
                    messages.add(it)
                    insertToIdMap(it)
                }
            }
            // sort
            if (messages.size > 1) messages.sortBy { m -> m.dtaCreate }
            if (messages.size > 1) messages.sortBy { m -> m.isPending && m.id == 0L }
            // create items
            groupMessages(messages)
            createItemsFromMessages()
        }
    }

    /**
     * A new own message, or a new message while the list cannot scroll down, scrolls to the end. A
     * new partner message while it can scroll down shows the unread marker instead. Example:
     * isAdded true, isOwn false, canScrollDown true gives scrollToLast false and showUnreadItem
     * true; updates never scroll.
     */
    suspend fun upsertMessage(message: MessageObject) = withContext(dispatcher) {
        log("upsertMessage message=$message")
        mutex.withLock {
            upsertMessageInternal(message).let { isAdded ->
                if (isAdded) partnerStatusVisible.set(false)
                // sort
                if (messages.size > 1) messages.sortBy { m -> m.dtaCreate }
                if (messages.size > 1) messages.sortBy { m -> m.isPending && m.id == 0L }
                // create items
                groupMessages(messages)
                createItemsFromMessages(
                    scrollToLast = isAdded && (message.isOwn || !canScrollDown.get()),
                    showUnreadItem = !isAdded || !message.isOwn && canScrollDown.get()
                )
            }
        }
    }

    /**
     * Ids that are not found are skipped. Only when at least one message was removed does
     * selection end, the rows rebuild and onMessagesDeleted fire, and it gets the full requested
     * list.
     */
    suspend fun deleteMessages(ids: List<Long>) = withContext(dispatcher) {
        log("deleteMessages ids=$ids")
        mutex.withLock {
            var isDeleted = false
            ids.forEach {
                if (deleteMessageInternal(it)) {
                    isDeleted = true
                }
            }
            if (isDeleted) {
                if (inSelectionMode) disableSelectionModeInternal()
                groupMessages(messages)
                createItemsFromMessages()
                withContext(Dispatchers.Main) { observer?.onMessagesDeleted(ids) }
            }
        }
    }

    // do not use directly
    private fun deleteMessageInternal(id: Long): Boolean {
        messages.indexOfFirst { it.id == id }.let { index ->
            if (index != -1) {
                val message = messages.removeAt(index)
                messages.forEach {
                    // A replyOnId of 0 means no reply, so this check keeps an id-0 message from
                    // matching every message that is not a reply.
                    if (it.replyOnId != 0L && it.replyOnId == message.id) {
                        it.replyOnId = 0
                        it.replyOn = null
                        it.contentChanged = true
                    }
                }
                idMap.remove(message.id)
                selectedMap.remove(message.id)
                pendingMap.remove(message.uid)
                return true
            }
            return false
        }
    }

    /**
     * Matches on uid; an unknown uid changes nothing and triggers no rebuild.
     */
    suspend fun deletePendingMessage(uid: String) = withContext(dispatcher) {
        log("deletePendingMessage uid=$uid")
        mutex.withLock {
            messages.indexOfFirst { it.uid == uid }.let { index ->
                if (index != -1) {
                    val message = messages.removeAt(index)
                    messages.forEach {
                        if (it.replyOnId != 0L && it.replyOnId == message.id) {
                            it.replyOnId = 0
                            it.replyOn = null
                            it.contentChanged = true
                        }
                    }
                    pendingMap.remove(uid)
                    // create items
                    groupMessages(messages)
                    createItemsFromMessages()
                }
            }
        }
    }

    /**
     * Marks every unread message created at or before readDate as read, comparing UTC millis cut
     * to whole seconds, so 12:00:00.900 counts as read by 12:00:00.100. The rows are not rebuilt:
     * the current rows hold the same MessageObjects and are sent again.
     */
    suspend fun readMessages(readDate: DateTime) = withContext(dispatcher) {
        log("readMessages readDate=$readDate")
        mutex.withLock {
            val readMillis = readDate.withZone(DateTimeZone.UTC).withMillisOfSecond(0).millis
            messages
                .filter { it.dtaCreate.withZone(DateTimeZone.UTC).withMillisOfSecond(0).millis <= readMillis }
                .filter { !it.isRead }
                .forEach {
                    it.isRead = true
                    if (it.isOwn) it.contentChanged = true
                }
            withContext(Dispatchers.Main) {
                observer?.let {
                    it.setItems(items.toList(), -1, false, -1)
                }
            }
        }
    }

    /**
     * Ignores ids of 0 or less and ids missing from idMap, and silently refuses to add beyond the
     * cap. The first selection turns selection mode on, removing the last turns it off, and any
     * other toggle updates only that message and the count. The action flags are then recomputed.
     */
    suspend fun toggleSelection(selectedId: Long) = withContext(dispatcher) {
        log("toggleSelection selectedId=$selectedId")
        if (selectedId <= 0) return@withContext
        mutex.withLock {
            val oldCount = selectedMap.size
            val selectedMessage = idMap[selectedId] ?: return@withContext
            val isSelected = if (selectedMap[selectedId] == null) {
                // The == check holds the cap because only this method adds keys, one at a time.
                if (oldCount == maxMessagesToDeletePerRequest) return@withContext
                selectedMap[selectedId] = true
                true
            } else {
                selectedMap.remove(selectedId)
                false
            }
            val newCount = selectedMap.size
            // update counter
            when {
                // Clears every message's flags and tells the observer and chatItemViewObservable.
                oldCount > 0 && newCount == 0 -> disableSelectionModeInternal()
                oldCount == 0 && newCount > 0 -> {
                    // set observable state
                    log("enableSelectionMode")
                    selectionModeActive.set(true)
                    // The toggled message gets isSelected inside this loop, since the else branch
                    // below is not run here.
                    messages.forEach {
                        it.selectionModeActive = true
                        if (it.id == selectedId) it.isSelected = true
                    }
                    withContext(Dispatchers.Main) {
                        observer?.setSelectionModeEnabled(true)
                        observer?.setSelectedCount(newCount)
                    }
                    chatItemViewObservable.onSelectionModeEnabled(true)
                    chatItemViewObservable.onSelect(selectedId, true)
                }
                else -> {
                    selectedMessage.isSelected = isSelected
                    withContext(Dispatchers.Main) { observer?.setSelectedCount(newCount) }
                    chatItemViewObservable.onSelect(selectedId, isSelected)
                }
            }

            // edit action
            var edit = false
            var copy = false
            // Edit needs exactly one own selected message whose type is not 5; copy needs any
            // selected message with text. Example: two selected with one having text gives edit
            // false, copy true, reply false.
            selectedMap.keys.toList().forEach {
                idMap[it]?.let { item ->
                    if (newCount == 1 && item.isOwn && item.type != 5) {
                        edit = true
                    }
                    if (!item.text.isNullOrEmpty()) {
                        copy = true
                    }
                }
            }
            // hasRestrictions turns off edit and reply only; copy still follows the selection.
            if (hasRestrictions) {
                editAction.set(false)
                replyAction.set(false)
            } else {
                editAction.set(edit)
                replyAction.set(newCount == 1)
            }
            copyAction.set(copy)
            withContext(Dispatchers.Main) {
                observer?.setSelectionModeItems(
                    edit = editAction.get(),
                    copy = copyAction.get(),
                    reply = replyAction.get()
                )
            }
        }
    }

    /**
     * Locking wrapper; code that already holds the mutex calls disableSelectionModeInternal
     * instead.
     */
    suspend fun disableSelectionMode() = withContext(dispatcher) {
        mutex.withLock {
            disableSelectionModeInternal()
        }
    }

    /**
     * isNext puts the loader first, otherwise after the trailing status or space row. A copy is
     * built, then items is swapped on main while the lock is still held. Any later
     * createItemsFromMessages drops the loader.
     */
    suspend fun addPageLoader(isNext: Boolean) = withContext(dispatcher) {
        log("addPageLoader")
        mutex.withLock {
            items.toMutableList().let {
                if (isNext) it.add(0, PageLoader) else it.add(PageLoader)
                withContext(Dispatchers.Main) {
                    items.clear()
                    items.addAll(it)
                    observer?.let { observer ->
                        observer.dismissContextMenu()
                        observer.setItems(it, -1, false, -1)
                    }
                }
            }
        }
    }

    /**
     * Removes every PageLoader row and keeps the order of the rest.
     */
    suspend fun removePageLoaders() = withContext(dispatcher) {
        log("removePageLoaders")
        mutex.withLock {
            items.toMutableList().let {
                it.removeBy { item -> item is PageLoader }
                withContext(Dispatchers.Main) {
                    items.clear()
                    items.addAll(it)
                    observer?.let { observer ->
                        observer.dismissContextMenu()
                        observer.setItems(it, -1, false, -1)
                    }
                }
            }
        }
    }

    /**
     * Swaps the pending message with this uid for message, which inherits the uid and is marked
     * changed. Every partner-unread message becomes read, the uid leaves pendingMap and the new id
     * enters idMap. An unknown uid returns with no rebuild; otherwise the rows rebuild without
     * scrolling.
     */
    suspend fun replacePending(uid: String, message: MessageObject) = withContext(dispatcher) {
        log("replacePending uid=$uid message=$message")
        mutex.withLock {
            // real messages
            messages.indexOfFirst { it.uid == uid }.let {
                if (it == -1) return@withContext
                messages[it].id = message.id
                message.uid = uid
                message.contentChanged = true
                messages[it] = message
                messages.forEach { m ->
                    if (m.isPartnerUnreadMessage) m.isRead = true
                    if (m.replyOnId != 0L && m.replyOnId == message.id) {
                        m.replyOnId = message.id
                        m.replyOn = message
                        m.contentChanged = true
                    }
                }
                pendingMap.remove(uid)
                insertToIdMap(message)
            }
            // sort
            if (messages.size > 1) messages.sortBy { m -> m.dtaCreate }
            if (messages.size > 1) messages.sortBy { m -> m.isPending && m.id == 0L }
            // create items
            groupMessages(messages)
            createItemsFromMessages(
                showUnreadItem = canScrollDown.get(),
                scrollToLast = false
            )
        }
    }

    /**
     * Caller holds the mutex. An unsent pending message makes the predicate false for every
     * element, so it is always appended; otherwise the first entry with the same id is replaced.
     * Returns true when the message was appended.
     */
    private suspend fun upsertMessageInternal(message: MessageObject): Boolean {
        // real messages
        val isAdding = messages
            .indexOfFirst { !(message.isPending && message.id == 0L) && it.id == message.id }
            .let {
                if (it == -1) {
                    messages.add(message)
                    true
                } else {
                    messages[it] = message
                    false
                }
            }
        message.contentChanged = true
        insertToIdMap(message)
        insertToPendingMap(message)
        messages.forEach { m ->
            if (m.replyOnId != 0L && m.replyOnId == message.id) {
                m.replyOnId = message.id
                m.replyOn = message
                m.contentChanged = true
            }
        }
        return isAdding
    }

    /**
     * Caller holds the mutex. editAction, copyAction and replyAction keep their values here.
     */
    private suspend fun disableSelectionModeInternal() {
        log("disableSelectionMode")
        // set observable state
        selectionModeActive.set(false)
        selectedMap.clear()
        messages.forEach {
            it.selectionModeActive = false
            it.isSelected = false
        }
        withContext(Dispatchers.Main) {
            observer?.setSelectionModeEnabled(false)
            observer?.setSelectedCount(0)
            chatItemViewObservable.onSelectionModeEnabled(false)
        }
    }

    /**
     * Skips id 0. Copies the current selection state onto the incoming object so that a replaced
     * message keeps its checkbox. If it is the audio player's message, restores the player's state
     * on main.
     */
    private suspend fun insertToIdMap(message: MessageObject) {
        if (message.id == 0L) return
        message.selectionModeActive = inSelectionMode
        message.isSelected = selectedMap[message.id] != null
        if (message.id == audioPlayer.messageId) {
            withContext(Dispatchers.Main) { audioPlayer.restoreState() }
        }
        idMap[message.id] = message
    }

    /**
     * Adds only; a message that stops being pending keeps its entry until it is removed elsewhere.
     */
    private fun insertToPendingMap(message: MessageObject) {
        if (message.isPending) {
            pendingMap[message.uid] = message
        }
    }

    /**
     * Rebuilds items from scratch. Before the first partner-unread message it adds the Int 1
     * marker when showUnreadItem is true, adds a date row whenever dateFormatted changes, then
     * adds the message. It always ends with one status or space row. The scroll target is
     * lastIndex for scrollToLast, else the row of scrollId, else -1.
     */
    private suspend fun createItemsFromMessages(
        showUnreadItem: Boolean = true,
        scrollToLast: Boolean = false,
        scrollId: Long = -1,
        highlightId: Long = -1
    ) {
        log("createItemsFromMessages showUnreadItem=$showUnreadItem scrollToLast=$scrollToLast scrollId=$scrollId highlightId=$highlightId")
        items.clear()
        var previousDate = ""
        // The marker is placed at most once, and this flag is spent even when showUnreadItem is
        // false.
        var mustShowUnreadItem = true
        for (item in messages) {
            val createdDate = item.dateFormatted
            if (item.isPartnerUnreadMessage && mustShowUnreadItem) {
                if (showUnreadItem) {
                    log("showUnreadItem")
                    items.add(1)
                }
                mustShowUnreadItem = false
            }
            if (previousDate != createdDate) {
                items.add(createdDate)
                previousDate = createdDate
            }
            items.add(item)
        }
        if (partnerStatusVisible.get()) {
            val status = partnerStatusRef.get()
            if (!status.isNullOrEmpty()) {
                log("addPartnerStatus=$status")
                items.add(PartnerStatusItem(status, partnerStatusInfoRef.get()))
            } else {
                log("addSpaceItem")
                items.add(SpaceItem())
            }
        } else {
            log("addSpaceItem")
            items.add(SpaceItem())
        }
        // calc
        var scrollTo = if (scrollToLast) items.lastIndex
        else if (scrollId > 0) items.indexOfFirst { it is MessageObject && it.id == scrollId }
        else -1
        // An unresolved target of -1 never equals lastIndex, because items always holds at least
        // the trailing row.
        var isLast = scrollTo == items.lastIndex
        if (scrollToLast && !isLast) {
            isLast = true
        }
        // set data
        withContext(Dispatchers.Main) {
            log("setItems size=${items.size} scrollTo=$scrollTo isLast=$isLast highlightId=$highlightId")
            // toList hands the observer a snapshot that later rebuilds do not change.
            observer?.setItems(items.toList(), scrollTo, isLast, highlightId)
        }
    }

    private fun log(message: String) {
        if (loggingEnabled) {
            Timber.i(message)
        }
    }

    /**
     * Most calls come on Dispatchers.Main, but scrollToPosition and highlight from the two scroll
     * methods run on the caller's thread.
     */
    interface Observer {
        fun setItems(items: List<Any>, scrollTo: Int, isLast: Boolean, highlightId: Long)
        fun dismissContextMenu()
        fun setSelectionModeEnabled(isEnabled: Boolean)
        fun setSelectedCount(count: Int)
        fun setSelectionModeItems(edit: Boolean, copy: Boolean, reply: Boolean)
        fun scrollToPosition(position: Int, isLast: Boolean)
        fun highlight(id: Long)
        fun onMessagesDeleted(ids: List<Long>)
    }

    /**
     * The random id makes each new SpaceItem unequal to the one before under data-class equality.
     */
    data class SpaceItem(val id: String = UUID.randomUUID().toString())
    data class PartnerStatusItem(val status: String, val info: String?)
    /**
     * A single shared instance; removePageLoaders matches it by type.
     */
    object PageLoader
}
