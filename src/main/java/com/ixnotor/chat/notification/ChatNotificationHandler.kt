/*
 * Turns chat push payloads into one Android notification per chat channel, backed by a local store
 * of unread items and per-channel last-read times. onMessageReceived refreshes the action names
 * from preferences, applies channel-read events at once, then queues saveData. saveData changes
 * the store for the given action and calls showNotification, which rebuilds the whole notification
 * from the channel's unread items. Posting and cancelling go through the same DispatchQueue with a
 * 500 ms delay, alongside a group summary with id 0 on Android N and later. The person cache and
 * the active channel id are state shared between these calls.
 */
package com.ixnotor.chat.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.LocusIdCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.ixnotor.chat.data.ChatBroadcastReceiver
import com.ixnotor.core.util.DispatchQueue
import com.ixnotor.core.util.PendingIntentFlags
import com.ixnotor.core.util.drawableToBitmap
import com.ixnotor.core.util.getEmptyPic
import com.ixnotor.core.util.isSdkVersionN
import com.ixnotor.core.util.isSdkVersionO
import com.ixnotor.core.util.round
import com.ixnotor.data.prefs.AppPreferences
import java.net.URL
import java.util.concurrent.atomic.AtomicLong
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

class ChatNotificationHandler internal constructor(
    private val context: Context,
    private val preferences: AppPreferences,
    private val dao: NotificationDao,
    private val lastReadDateDao: LastReadDateDao,
    private val notificationUtil: ChatNotificationUtil,
    private val chatLaunchIntent: (String) -> Intent
) {
    /**
     * Looked up on each access rather than cached, so every use goes back to the Context.
     */
    private val notificationManager: NotificationManager
        get() {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

    /**
     * Keys and action values of the push payload map; the same key names are also used as Intent
     * extras for the reply and mark-read broadcasts.
     */
    companion object {
        const val ID_CHANNEL = "id_channel"
        const val UID_AUTHOR = "uid_author"
        const val ID_MESSAGE = "id_message"
        const val ID_USER_AUTHOR = "id_user_author"
        const val FULLNAME_AUTHOR = "fullname_author"
        const val AVATAR_URL_AUTHOR = "avatar_url_author"
        const val SNIPPET_MESSAGE = "snippet_message"
        const val DTA_MESSAGE = "dta_message"
        const val DTA_READ = "dta_read"
        const val ACTION_NAME = "name"
        const val ACTION_REPLY = "reply"
        const val ACTION_CANCEL_REPLY = "cancel_reply"
        const val ACTION_DISMISS = "dismiss"
        const val IDS_MESSAGE = "ids_message"
    }

    /**
     * Server-defined action names, empty until the first onMessageReceived loads them from
     * preferences.
     */
    private var ACTION_MESSAGE_CREATED = ""
    private var ACTION_MESSAGE_UPDATED = ""
    var ACTION_CHANNEL_READ = ""
        private set
    private var ACTION_MESSAGE_DELETED = ""

    /**
     * Maps author id to a Person with its avatar already loaded, so a notification rebuild needs
     * no new download for a known author.
     */
    private val personCache = HashMap<Long, Person>()

    /**
     * Holds the channel the user has open, or 0 for none; created-message pushes for this channel
     * are dropped in saveData.
     */
    private val activeChannelId = AtomicLong()

    private val dispatchQueue = DispatchQueue()

    /**
     * Serializes the read-date updates made by readChannel and by both updateLastReadDate
     * overloads.
     */
    private val lock = Any()

    private var loggingEnabled = true

    /**
     * Sends a dismiss action through the normal pipeline, so the open channel's notification is
     * cancelled on the dispatch queue after the id is stored.
     */
    fun setActiveChannelId(channelId: Long) {
        activeChannelId.set(channelId)
        onMessageReceived(
            mapOf(
                ACTION_NAME to ACTION_DISMISS,
                ID_CHANNEL to channelId.toString()
            )
        )
    }

    fun resetActiveChannelId() {
        activeChannelId.set(0)
    }

    /**
     * Clears every notification at once, then marks every channel and every stored item read under
     * the lock.
     */
    fun updateLastReadDate(dtaRead: DateTime) {
        notificationManager.cancelAll()
        synchronized(lock) {
            val timestamp = dtaRead.withZone(DateTimeZone.UTC).millis
            lastReadDateDao.markReadAll(timestamp)
            dao.markReadAll()
        }
    }

    /**
     * Wraps the date as a channel-read payload so readChannel applies it; toString gives an ISO
     * string in UTC, which readChannel parses back with DateTime(String).
     */
    fun updateLastReadDate(channelId: Long, dtaRead: DateTime) {
        synchronized(lock) {
            readChannel(
                mapOf(
                    ID_CHANNEL to channelId.toString(),
                    DTA_READ to dtaRead.withZone(DateTimeZone.UTC).toString()
                )
            )
        }
    }

    internal fun getLastPartnerMessage(channelId: Long): NotificationItem? {
        return dao.getLastPartnerMessage(channelId)
    }

    /**
     * Action names are reloaded on every call, so a change in the stored constants takes effect on
     * the next push. A missing type maps to an empty string.
     */
    fun onMessageReceived(data: Map<String, String>) {
        log(("onMessageReceived=$data"))

        val notificationTypes = preferences.appInitData?.constants?.pushes?.notificationTypes ?: emptyMap()
        ACTION_MESSAGE_CREATED = notificationTypes["CHAT_MESSAGE_CREATED"] ?: ""
        ACTION_MESSAGE_UPDATED = notificationTypes["CHAT_MESSAGE_UPDATED"] ?: ""
        ACTION_MESSAGE_DELETED = notificationTypes["CHAT_MESSAGE_DELETED"] ?: ""
        ACTION_CHANNEL_READ = notificationTypes["CHAT_CHANNEL_READ"] ?: ""

        val action = data[ACTION_NAME]

        // Channel-read events update the read state right away on the caller's thread, under the
        // lock. Other actions wait for the queue.
        synchronized(lock) {
            if (action == ACTION_CHANNEL_READ) {
                readChannel(data)
            }
        }

        // For a created message, the author's Person is built here, on the queue, before saveData.
        // That way the avatar download happens once per author id and showNotification finds it in
        // the cache.
        dispatchQueue.post({
            if (action == ACTION_MESSAGE_CREATED) {
                val authorId = data[ID_USER_AUTHOR]?.toLongOrNull()
                val fullnameAuthor = data[FULLNAME_AUTHOR]
                val avatarUrlAuthor = data[AVATAR_URL_AUTHOR]

                if (authorId != null && fullnameAuthor != null && personCache[authorId] == null) {
                    personCache[authorId] = createPerson(
                        name = fullnameAuthor,
                        uid = authorId.toString(),
                        avatar = avatarUrlAuthor
                    )
                }
            }
            saveData(data)
        })
    }

    /**
     * Returns without change if the channel id is not a number or the read date is missing. A
     * last-read value of 0 is treated as no row and inserted. Otherwise the stored time only moves
     * forward: for a stored 1000, a read at 900 is ignored and a read at 1200 replaces it.
     */
    private fun readChannel(data: Map<String, String>) {
        val idChannel = data[ID_CHANNEL]?.toLongOrNull() ?: return
        val dtaRead = data[DTA_READ] ?: return
        val timestamp = DateTime(dtaRead).withZone(DateTimeZone.UTC).millis
        log("ACTION_CHANNEL_READ timestamp=${timestamp}")
        dao.setRead(idChannel, timestamp)

        val lastReadDate = lastReadDateDao.get(idChannel)
        if (lastReadDate == 0L) {
            lastReadDateDao.insert(LastReadDate(idChannel, timestamp))
        } else if (timestamp > lastReadDate) {
            lastReadDateDao.update(idChannel, timestamp)
        }

        // If no unread item left in the channel has a non-zero author (only the user's own replies
        // remain), those replies are marked read too, so the channel's notification empties.
        val list = dao.selectUnread(idChannel)
        if (list.count { it.authorId != 0L } == 0) {
            list.forEach {
                dao.setRead(it.messageId)
            }
        }
    }

    /**
     * The payload needs both an action and a numeric channel id, or nothing happens. Each branch
     * that finds a required field missing returns before showNotification, so the notification is
     * refreshed only for complete payloads.
     */
    internal fun saveData(data: Map<String, String>) {
        val action = data[ACTION_NAME] ?: return
        val idChannel = data[ID_CHANNEL]?.toLongOrNull() ?: return

        var disableActions = false
        var shouldAlert = false
        var shouldDismiss = false

        when {
            // The user's own reply is stored with author id 0 and an empty uid. That is how
            // showNotification tells own messages apart and labels them "You".
            action == ACTION_REPLY -> {
                val messageId = data[ID_MESSAGE]?.toLongOrNull() ?: return
                val snippet = data[SNIPPET_MESSAGE] ?: return
                val dtaMessage = data[DTA_MESSAGE] ?: return

                val timestamp = DateTime(dtaMessage).withZone(DateTimeZone.UTC).millis
                dao.insert(
                    NotificationItem(
                        messageId = messageId,
                        channelId = idChannel,
                        snippet = snippet,
                        authorId = 0,
                        authorUid = "",
                        authorName = "",
                        authorAvatar = null,
                        timestamp = timestamp,
                        isRead = false,
                        isUpdated = false
                    )
                )
                // After a reply the rebuilt notification shows no Reply or Mark as read buttons.
                disableActions = true
            }
            // Falls through to showNotification with every flag false, so the notification is
            // rebuilt with its actions and without a new alert.
            action == ACTION_CANCEL_REPLY -> {
                // only refreshes the notification
            }
            action == ACTION_DISMISS -> {
                shouldDismiss = true
            }
            action == ACTION_MESSAGE_CREATED -> {
                // No notification for the channel the user has open.
                if (idChannel == activeChannelId.get()) return

                val messageId = data[ID_MESSAGE]?.toLongOrNull() ?: return
                val authorId = data[ID_USER_AUTHOR]?.toLongOrNull() ?: return
                val authorUid = data[UID_AUTHOR] ?: return
                val fullnameAuthor = data[FULLNAME_AUTHOR] ?: return
                val avatarUrlAuthor = data[AVATAR_URL_AUTHOR]
                val snippet = data[SNIPPET_MESSAGE] ?: return
                val dtaMessage = data[DTA_MESSAGE] ?: return

                val timestamp = DateTime(dtaMessage).withZone(DateTimeZone.UTC).millis

                // Cleanup runs before the last-read check, so it still happens for messages that
                // are then dropped.
                dao.setOwnRead(idChannel, timestamp)
                dao.deleteRead(idChannel)

                // A message at or before the channel's last read time is already seen and is not
                // stored. With last read 5000, a message at 5000 is dropped and one at 5001 is
                // kept.
                if (timestamp <= lastReadDateDao.get(idChannel)) return

                dao.insert(
                    NotificationItem(
                        messageId = messageId,
                        channelId = idChannel,
                        snippet = snippet,
                        authorId = authorId,
                        authorUid = authorUid,
                        authorName = fullnameAuthor,
                        authorAvatar = avatarUrlAuthor,
                        timestamp = timestamp,
                        isRead = false,
                        isUpdated = false
                    )
                )

                // Only a new partner message sets shouldAlert. Every other action rebuilds the
                // notification silently.
                shouldAlert = true
            }
            action == ACTION_CHANNEL_READ -> {
                readChannel(data)
            }
            action == ACTION_MESSAGE_UPDATED -> {
                val messageId = data[ID_MESSAGE]?.toLongOrNull() ?: return
                val snippet = data[SNIPPET_MESSAGE] ?: return
                dao.updateSnippet(messageId, snippet)
            }
            action == ACTION_MESSAGE_DELETED -> {
                // Ids are a comma-separated list. Any part that is not a number, including the
                // single empty part of an empty string, becomes 0 and is still passed to
                // deleteByMessageId.
                val messages = data[IDS_MESSAGE] ?: return

                val ids = messages.split(",")
                    .map { it.toLongOrNull() ?: 0L }

                for (id in ids) {
                    dao.deleteByMessageId(id)
                }
            }
        }

        showNotification(idChannel, disableActions, shouldAlert, shouldDismiss)
    }

    /**
     * Rebuilds the channel's notification from all of its unread items, or cancels it when none
     * remain.
     */
    private fun showNotification(
        channelId: Long,
        disableActions: Boolean,
        shouldAlert: Boolean,
        shouldDismiss: Boolean = false
    ) {
        // The Long id is cut to its low 32 bits, so the notification id matches the channel id
        // only while it fits in an Int.
        val notificationId = channelId.toInt()

        val list = dao.selectUnread(channelId)

        log("showNotification=$list")

        if (list.isEmpty()) {
            postCancelNotification(notificationId)
            return
        }

        val channelIdString: String
        val builder: NotificationCompat.Builder

        // From Android O on, sound, vibration, lights and importance come from the notification
        // channel. Below O they are set on each notification.
        if (isSdkVersionO) {
            channelIdString = notificationUtil.notificationChannel.id
            builder = NotificationCompat.Builder(context, channelIdString)
        } else {
            channelIdString = "Ixnotor"
            builder = NotificationCompat.Builder(context, channelIdString)
                .setLights(Color.BLUE, 1000, 1000)
                .setPriority(NotificationCompat.PRIORITY_MAX)

            val sound = preferences.notificationSound
            // No stored sound uses the bundled chat sound, "push_silent" means no sound, and any
            // other value is resolved by notificationUtil.
            val ringtone = when {
                sound == null -> {
                    Uri.parse("android.resource://" + context.packageName + "/" + com.ixnotor.chat.R.raw.chat_notif_sound)
                }
                sound != "push_silent" -> {
                    notificationUtil.getNotificationSoundUri(sound)
                }
                else -> {
                    null
                }
            }

            ringtone?.let {
                builder.setSound(it, AudioManager.STREAM_NOTIFICATION)
            }

            val sequence = notificationUtil.getVibrationPattern(preferences.notificationVibration)

            if (sequence.isNotEmpty()) {
                builder.setVibrate(sequence)
            }
        }

        builder.setColor(-14326080)
        builder.setSmallIcon(com.ixnotor.core.R.drawable.ic_logo)
        builder.setGroup("chat")
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        builder.setGroupSummary(false)
        builder.setAutoCancel(true)

        // When not alerting, an update to a notification already shown stays silent.
        if (!shouldAlert) {
            builder.setOnlyAlertOnce(true)
        }

        // style

        var addReplyActions = true
        val style = NotificationCompat.MessagingStyle("")

        var setShortcut = true

        // Items are added to the style in list order. A missing Person is created and cached only
        // for non-zero authors, and own replies (author 0) get none.
        list.forEach {
            val person = personCache[it.authorId]
                ?: if (it.authorId != 0L) {
                    createPerson(it.authorName ?: "", it.authorUid, it.authorAvatar)
                        .also { p -> personCache[it.authorId] = p }
                } else {
                    null
                }

            // Items without a person, which are the user's own replies, are labelled with a
            // bold "You".
            val message = if (person != null) {
                NotificationCompat.MessagingStyle.Message(
                    it.snippet,
                    it.timestamp,
                    person
                )
            } else {
                val builder = SpannableStringBuilder()
                // The start argument is read before append runs, so the span covers exactly the
                // appended text: 0 to 3 for "You".
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    builder.length,
                    builder.append("You").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                NotificationCompat.MessagingStyle.Message(
                    it.snippet,
                    it.timestamp,
                    builder
                )
            }

            style.addMessage(message)

            // add reply actions
            if (it.authorUid.isNotEmpty()) {
                val uidAuthor = it.authorUid

                // Reply, mark-read and tap target come from the first partner item only, so a
                // rebuild never adds duplicate buttons.
                if (addReplyActions) {
                    builder.addAction(createReplyAction(notificationId, channelId, uidAuthor))
                    builder.addAction(createMarkReadAction(notificationId, channelId))
                    builder.setContentIntent(createContentIntent(notificationId, uidAuthor))

                    addReplyActions = false
                }

                // The first partner item with a Person publishes a long-lived dynamic shortcut
                // keyed by the author uid. The notification is linked to it through the shortcut
                // id and locus id, which Android uses for conversation notifications.
                if (person != null && setShortcut) {
                    val shortcut = ShortcutInfoCompat.Builder(context, uidAuthor)
                        .setLongLived(true)
                        .setShortLabel(it.authorName ?: "")
                        .setPerson(person)
                        .setIntent(chatLaunchIntent(uidAuthor))
                        .setIcon(person.icon)
                        .setLocusId(LocusIdCompat(uidAuthor))
                        .build()
                    ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)

                    builder.setLocusId(LocusIdCompat(uidAuthor))
                    builder.setShortcutId(shortcut.id)
                    builder.addPerson(person)

                    setShortcut = false
                }
            }
        }

        if (disableActions) {
            builder.clearActions()
        }

        builder.setStyle(style)

        // Latest timestamp among the shown items, for example 250 from 100, 250 and 180. The list
        // is never empty here because of the early return above.
        val maxDate = list.fold(0L) { acc, item ->
            maxOf(item.timestamp, acc)
        }

        // The channel-based request code with FLAG_UPDATE_CURRENT keeps one delete intent per
        // channel and replaces its extras on each rebuild.
        builder.setDeleteIntent(
            PendingIntent.getBroadcast(
                context,
                notificationId,
                Intent(context, NotificationDismissReceiver::class.java)
                    .putExtra("maxDate", maxDate)
                    .putExtra("channelId", channelId),
                PendingIntentFlags.getFlagMutable() or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        if (shouldDismiss) {
            postCancelNotification(notificationId)
        } else {
            // If the list holds any own reply, the notification is posted and then a cancel for
            // the same id is queued right after it.
            if (hasOwnMessages(list)) {
                val notification: Notification = builder.build()
                postNotify(notificationId, channelIdString, notification)
                postCancelNotification(notificationId)
            } else {
                val notification: Notification = builder.build()
                postNotify(notificationId, channelIdString, notification)
            }
        }
    }

    /**
     * Own messages are the ones stored with author id 0.
     */
    private fun hasOwnMessages(list: List<NotificationItem>): Boolean {
        return list.any { it.authorId == 0L }
    }

    /**
     * Runs 500 ms later on the dispatch queue. On Android N and later the group summary is
     * reposted with the fixed id 0 each time.
     */
    private fun postNotify(id: Int, channelId: String, notification: Notification) {
        dispatchQueue.post({
            log("postNotify=$id notification=$notification")
            notificationManager.notify(id, notification)

            if (isSdkVersionN) {
                notificationManager.notify(0, buildSummaryNotification(channelId))
            }
        }, 500)
    }

    /**
     * After cancelling, the summary (id 0) is removed once no other notification of the app is
     * still active.
     */
    private fun postCancelNotification(id: Int) {
        dispatchQueue.post({
            log("postCancelNotification=$id")
            notificationManager.cancel(id)
            if (isSdkVersionN) {
                val collection = notificationManager.activeNotifications
                    .filter { n -> n.id != 0 }
                if (collection.isEmpty()) {
                    log("cancelSummary")
                    notificationManager.cancel(0)
                }
            }
        }, 500)

        postDismissSummaryNotification()
    }

    /**
     * Repeats the summary check as a separate queued task, 500 ms later.
     */
    private fun postDismissSummaryNotification() {
        if (isSdkVersionN) {
            dispatchQueue.post({
                val collection = notificationManager.activeNotifications.filter { n -> n.id != 0 }
                if (collection.isEmpty()) {
                    log("cancelSummary")
                    notificationManager.cancel(0)
                }
            }, 500)
        }
    }

    private fun log(msg: String) {
        if (loggingEnabled) {
            Timber.d(msg)
        }
    }

    /**
     * The channel-based request code gives each channel its own PendingIntent for the chat screen.
     */
    private fun createContentIntent(notificationId: Int, uidAuthor: String): PendingIntent {
        return PendingIntent.getActivity(
            context,
            notificationId,
            chatLaunchIntent(uidAuthor),
            notificationUtil.pendingIntentFlag
        )
    }

    private fun createReplyAction(
        id: Int,
        channelId: Long,
        uidAuthor: String
    ): NotificationCompat.Action {
        // When the user sends a reply, the typed text arrives in the intent's RemoteInput results
        // under this key.
        val KEY_TEXT_REPLY = "key_reply_message"
        val replyLabel = "Reply"
        val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY)
            .setLabel(replyLabel)
            .build()
        val replyPendingIntent = getReplyPendingIntent(
            id,
            channelId,
            uidAuthor,
            PendingIntentFlags.getFlagMutable() or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The action does not open any UI, so the user can reply inline from the notification
        // shade.
        val replyAction =
            NotificationCompat.Action.Builder(
                com.ixnotor.core.R.drawable.ic_send_white_24dp,
                replyLabel,
                replyPendingIntent
            )
                .addRemoteInput(remoteInput)
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
                .setShowsUserInterface(false)
                .build()

        return replyAction
    }

    private fun createMarkReadAction(
        id: Int,
        channelId: Long
    ): NotificationCompat.Action {
        val replyLabel = "Mark as read"
        val markReadPendingIntent = getMarkReadPendingIntent(
            id,
            channelId,
            PendingIntentFlags.getFlagMutable() or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val markAsReadAction = NotificationCompat.Action.Builder(
            com.ixnotor.core.R.drawable.ic_read_all,
            replyLabel,
            markReadPendingIntent
        ).setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
            .setShowsUserInterface(false)
            .build()

        return markAsReadAction
    }

    private fun getReplyPendingIntent(
        id: Int,
        channelId: Long,
        uidAuthor: String,
        flags: Int
    ): PendingIntent {
        // On N and later the reply goes to a broadcast receiver that can take inline text. Below
        // that it opens the chat screen instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PendingIntent.getBroadcast(
                context,
                id,
                getReplyIntent(channelId, uidAuthor),
                flags
            )
        } else {
            PendingIntent.getActivity(
                context,
                id,
                getReplyIntent(channelId, uidAuthor),
                flags
            )
        }
    }

    /**
     * Only the N and later version carries the channel id and author uid as extras and the
     * REPLY_ACTION action.
     */
    private fun getReplyIntent(channelId: Long, uidAuthor: String): Intent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent(context, ChatBroadcastReceiver::class.java)
                .putExtra(UID_AUTHOR, uidAuthor)
                .putExtra(ID_CHANNEL, channelId)
                .setAction("com.ixnotor.udimiapp.REPLY_ACTION")
        } else {
            chatLaunchIntent(uidAuthor)
        }
    }

    private fun getMarkReadPendingIntent(
        id: Int,
        channelId: Long,
        flags: Int
    ): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            id,
            getMarkReadIntent(channelId),
            flags
        )
    }

    /**
     * The receiver gets only the channel id, under the ID_CHANNEL key.
     */
    private fun getMarkReadIntent(channelId: Long): Intent {
        return Intent(context, ChatBroadcastReceiver::class.java)
            .putExtra(ID_CHANNEL, channelId)
            .setAction("com.ixnotor.udimiapp.MARK_READ")
    }

    /**
     * Used as the group summary for the "chat" group, so child notifications appear bundled.
     */
    private fun buildSummaryNotification(channelId: String): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(com.ixnotor.core.R.drawable.ic_logo)
            .setColor(-14326080)
            .setGroup("chat")
            .setGroupSummary(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)

        return builder.build()
    }

    /**
     * Downloads the avatar synchronously on the calling thread. Any failure or missing URL falls
     * back to a generated picture built from the name. The image is rounded for the icon, the name
     * is shown in bold, and the uid becomes the Person key.
     */
    internal fun createPerson(
        name: String,
        uid: String,
        avatar: String?
    ): Person {
        // The Elvis fallback applies to the whole try expression, so both a null URL and a thrown
        // error lead to the placeholder.
        val bitmap = try {
            if (avatar != null) {
                URL(avatar).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        } ?: drawableToBitmap(getEmptyPic(name, context))

        val roundedBitmap = bitmap?.round()
        val icon: IconCompat? = roundedBitmap?.let {
            IconCompat.createWithBitmap(it)
        }

        val builder = Person.Builder()

        val spannableName = SpannableStringBuilder()
        // As with "You" above, the span runs from 0 to the length of the appended name.
        spannableName.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableName.length,
            spannableName.append(name).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val person = builder
            .setName(spannableName)
            .setKey(uid)
            .setIcon(icon)
            .build()

        return person
    }
}
