/*
 * Keeps one realtime socket client for the signed-in user and turns its pushes into EventBus
 * events for the rest of the app. init stores the server clock gap and presence event names from
 * the app-init data, then builds the client once: it connects, subscribes to the user's private
 * channel and a public channel, and routes each private notification through handleEvent by its
 * type. onStart and onStop tie the connection to the app's foreground state, and onStop defers the
 * disconnect by STOP_TIMEOUT_MILLIS so a quick return keeps the socket. Presence channels for
 * single chats are joined and left on demand by id. The members share the nullable pusher field,
 * so calls that use the client do nothing until init has built it and after logOut has cleared it.
 */
package com.ixnotor.chat.data

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.ixnotor.chat.NetworkChangeReceiver
import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.ixnotor.chat.model.NotificationPusherEvent
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.events.AllChannelsReadEvent
import com.ixnotor.data.events.ChatChannelDeletedEvent
import com.ixnotor.data.events.ChatChannelUndoDeleteEvent
import com.ixnotor.data.events.ChatContactChangeOnlineEvent
import com.ixnotor.data.events.ChatMessageCreatedEvent
import com.ixnotor.data.events.ChatMessageDeletedEvent
import com.ixnotor.data.events.ChatMessageReadEvent
import com.ixnotor.data.events.ChatMessageUpdatedEvent
import com.ixnotor.data.events.ClientTypingEvent
import com.ixnotor.data.events.NewsCreatedEvent
import com.ixnotor.data.events.SyncAllDraftsEvent
import com.ixnotor.data.events.UserSubscribedEvent
import com.ixnotor.data.events.UserUnsubscribedEvent
import com.ixnotor.data.events.VeriffStatusChangedEvent
import com.ixnotor.data.prefs.AppPreferences
import androidx.preference.PreferenceManager
import com.ixnotor.udimiapp.new_api.koin.getBaseUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

interface PusherController {

    companion object {
        /**
         * Ten minutes, i.e. 600,000 ms: the grace period onStop waits before it calls
         * stopImmediate.
         */
        val STOP_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }

    /**
     * Gap in milliseconds between device and server clocks, taken as an absolute value, so it is
     * never negative; it stays 0 until init sees a server time.
     */
    val timeDiff: Long

    /**
     * Id the server gave the current connection; it is null while there is no client or no
     * connection, and handleEvent compares it with incoming events to skip ones this connection
     * caused.
     */
    val socketId: String?

    fun init(data: AppInit)

    /**
     * Drops the client as well as disconnecting it, so the next init builds a fresh one for
     * whichever user is then stored.
     */
    fun logOut()

    fun onStart()

    fun onStop()

    /**
     * Disconnects at once and unregisters the network receiver; the delayed job from onStop ends
     * up here too.
     */
    fun stopImmediate()

    fun onNetworkAvailable()

    fun onNetworkLoss()

    /**
     * Returns the joined channel with the typing listener already bound, or null when there is no
     * client or the subscription throws.
     */
    fun subscribeOnPresenceChannel(channelId: Long): PresenceChannel?

    fun unsubscribeFromPresenceChannel(channelId: Long)

    fun currentState(): ConnectionState?

    class Impl(
        private val context: Context,
        private val preferences: AppPreferences,
        private val chatNotificationHandler: ChatNotificationHandler,
        private val gson: Gson
    ) : PusherController {

        // Written only by setInitData and exposed read-only through timeDiff.
        private var _timeDiff: Long = 0L

        override val timeDiff: Long
            get() = _timeDiff

        // Built once by initPusher and cleared only by logOut; all connect, subscribe and
        // socket-id calls go through it.
        private var pusher: Pusher? = null
        // Pending deferred stop from onStop; onStart cancels it.
        private var stopJob: Job? = null
        // Name pattern for presence channels; each "{id}" is replaced with a channel id, and
        // initPusher overwrites it from the socket constants.
        private var presenceChannelTemplate: String = "presence-chat.{id}"
        // Non-null exactly while the receiver is registered with the context, which keeps
        // registration and unregistration paired.
        private var networkChangeReceiver: NetworkChangeReceiver? = null

        // Repeated calls refresh the clock gap and event names each time, but the client is built
        // only while pusher is null; a failure is logged rather than thrown.
        override fun init(data: AppInit) {
            setInitData(data)
            if (pusher == null) {
                // Without socket constants no client is built, and a later init can try again.
                data.constants?.sockets?.let { sockets ->
                    initPusher(sockets).onFailure(Timber::e)
                }
            }
        }

        private fun setInitData(data: AppInit) {
            // Example: server time 12:00:00.000 and device time 12:00:02.500 give 2,500; a device
            // 2.5 s behind gives the same 2,500.
            data.now?.withZone(DateTimeZone.UTC)?.millis?.let { serverTimeMillis ->
                val localeTimeMillis = DateTime.now().withZone(DateTimeZone.UTC).millis
                _timeDiff = abs(localeTimeMillis - serverTimeMillis)
            }
            // Names go into the shared EventName object; a missing key falls back to an empty
            // name. subscribeOnPresenceChannel binds with clientTypingEventName, so init has to
            // run before it.
            data.constants?.sockets?.presenceChatEvents?.let { presenceChatEvents ->
                EventName.clientTypingEventName = presenceChatEvents["CLIENT_TYPING"] ?: ""

                EventName.memberAddedEventName = presenceChatEvents["MEMBER_ADDED"] ?: ""

                EventName.memberRemovedEventName = presenceChatEvents["MEMBER_REMOVED"] ?: ""
            }
        }

        override fun logOut() {
            runCatching {
                pusher?.disconnect()
                pusher = null
            }
        }

        override val socketId: String?
            get() = pusher?.connection?.socketId

        // Cancelling the pending stop means a return within ten minutes of onStop keeps the same
        // connection and receiver.
        override fun onStart() {
            Timber.d("onStart")
            stopJob?.cancel()
            stopJob = null
            pusher?.connect()?.also { Timber.d("connect") }
            // While the client runs, a lost network disconnects it and a returning one reconnects
            // it (through NetworkLostEvent / NetworkAvailableEvent).
            if (networkChangeReceiver == null) networkChangeReceiver = NetworkChangeReceiver().also {
                context.registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        }

        override fun onStop() {
            Timber.d("onStop")
            // Runs on GlobalScope so the wait outlives the caller; once ten minutes pass without
            // onStart cancelling it, stopImmediate runs.
            stopJob = GlobalScope.launch {
                delay(PusherController.STOP_TIMEOUT_MILLIS)
                stopImmediate()
            }
        }

        override fun stopImmediate() {
            // Only the reference is cleared, because this method may be running inside that very
            // job.
            stopJob = null
            pusher?.disconnect()?.also { Timber.d("disconnect") }
            // Unregisters only when a receiver is held; Android throws when asked to unregister a
            // receiver that is not registered.
            networkChangeReceiver?.let(context::unregisterReceiver)
            networkChangeReceiver = null
        }

        // Only reconnects an existing client; receiver registration is left as it is.
        override fun onNetworkAvailable() {
            pusher?.connect()
        }

        override fun onNetworkLoss() {
            pusher?.disconnect()
        }

        // Everything runs inside runCatching. When no user id is stored, nothing is built and the
        // result is still a success with pusher left null, so the next init tries again.
        private fun initPusher(socketConstants: AppInit.Constants.SocketConstants): Result<Unit> =
            runCatching {
                Timber.d("initPusher=$socketConstants")
                preferences.appInitData?.user?.id?.run {
                    // For user id 42, each "{id}" in the template becomes "42"; a missing template
                    // leaves the channel name null.
                    val privateUserChannel = socketConstants.privateUserChannel?.replace("{id}", toString())
                    // A missing presence template becomes empty and replaces the default pattern.
                    presenceChannelTemplate = socketConstants.presenceChatChannel ?: ""
                    // The service's addresses are settings (new_api_url, pusher_url): with them set, the
                    // channel auth endpoint and the socket are on those hosts, without TLS for http.
                    val base = getBaseUrl(context, "https://api.chat-service.example/")
                    val authorizer = IxnotorPusherAuthorizer(preferences, "${base}broadcasting/auth")
                    val options = PusherOptions()
                        .setCluster("us2")
                    (PreferenceManager.getDefaultSharedPreferences(context).getString("pusher_url", null) ?: base)
                        .toHttpUrlOrNull()?.takeIf { !it.isHttps }?.let {
                        options.setHost(it.host).setWsPort(it.port).setUseTLS(false)
                    }
                    options
                        .setChannelAuthorizer(authorizer)
                        .setMaxReconnectionAttempts(Int.MAX_VALUE)
                    // Looked up once here, so the listener below compares against a fixed name.
                    val veriffStatusChangedEvent = socketConstants.privateUserEvents?.get("VERIFF_STATUS_CHANGED")
                    Pusher("YOUR_PUSHER_APP_KEY", options).also {
                        // Stored before connect so socketId and currentState can see the client
                        // while connection callbacks arrive.
                        pusher = it
                        it.connect(object : ConnectionEventListener {
                            override fun onConnectionStateChange(change: ConnectionStateChange?) {
                                change?.currentState?.also {
                                    Timber.d("onConnectionStateChange=$it")
                                }
                            }

                            override fun onError(message: String?, code: String?, e: java.lang.Exception?) {
                                Timber.d("onError = $message $code $e")
                            }
                        })
                        // Only the two event names passed at the end reach this listener. The
                        // status event is posted as its own event without parsing; every other
                        // payload goes to handleEvent.
                        it.subscribePrivate(
                            privateUserChannel,
                            object : PrivateChannelEventListener {
                                override fun onEvent(event: PusherEvent?) {
                                    Timber.d("data=${event?.data}")

                                    if (event?.eventName == veriffStatusChangedEvent) {
                                        EventBus.getDefault().post(VeriffStatusChangedEvent())
                                        return
                                    }
                                    event?.data?.let { data ->
                                        handleEvent(data, socketConstants)
                                    }
                                }

                                override fun onSubscriptionSucceeded(channelName: String?) {
                                    Timber.d("onSubscriptionSucceeded")
                                }

                                override fun onAuthenticationFailure(message: String?, e: java.lang.Exception?) {
                                    Timber.d("onAuthenticationFailure=$message e=$e")
                                }

                                override fun onError(message: String?, e: java.lang.Exception?) {
                                    Timber.d("onError message=$message e=$e")
                                }
                            },
                            socketConstants.privateUserNotificationEvent,
                            veriffStatusChangedEvent
                        )
                        // Listens only for the NEWS_CREATED event name; a payload that fails to
                        // parse as NewsCreatedEvent is dropped silently by runCatching.
                        it.subscribe("public-default", object : ChannelEventListener {
                            override fun onEvent(event: PusherEvent?) {
                                Timber.d("public onPublicEvent=$event")
                                event?.data?.let { jsonStr ->
                                    runCatching {
                                        gson.fromJson(jsonStr, NewsCreatedEvent::class.java).also {
                                            EventBus.getDefault().post(it)
                                        }
                                    }
                                }
                            }

                            override fun onSubscriptionSucceeded(channelName: String?) {
                                Timber.d("public onSubscriptionSucceeded=$channelName")
                            }
                        }, socketConstants.publicDefaultEvents?.get("NEWS_CREATED"))
                    }
                }
            }

        override fun subscribeOnPresenceChannel(channelId: Long): PresenceChannel? {
            Timber.d("subscribeOnPresenceChannel=$channelId")
            return runCatching {
                // With the default pattern and id 7 the channel is "presence-chat.7".
                val channelName = presenceChannelTemplate.replace("{id}", channelId.toString())
                val presenceChannel = pusher?.subscribePresence(
                    channelName,
                    object : PresenceChannelEventListener {
                        override fun onEvent(event: PusherEvent?) {
                            Timber.d("presence event=$event")
                            event?.data?.let { data ->
                                Timber.d("presence event=$data")
                            }
                        }

                        override fun onSubscriptionSucceeded(channelName: String?) {
                            Timber.d("onSubscriptionSucceeded channelName=$channelName")
                        }

                        override fun onAuthenticationFailure(message: String?, e: java.lang.Exception?) {
                            Timber.d("onAuthenticationFailure=$message e=$e")
                        }

                        override fun onError(message: String?, e: java.lang.Exception?) {
                            Timber.d("onError=$message e=$e")
                        }

                        override fun onUsersInformationReceived(
                            channelName: String?,
                            users: MutableSet<User>?,
                        ) {
                            Timber.d("onUsersInformationReceived channelName=$channelName users=$users")
                        }

                        override fun userSubscribed(channelName: String?, user: User?) {
                            // The member id arrives as a string; one that is missing or not
                            // numeric is posted as 0.
                            EventBus.getDefault().post(UserSubscribedEvent(channelId, user?.id?.toLongOrNull() ?: 0L))
                            Timber.d("userSubscribed channelName=$channelName user=$user")
                        }

                        override fun userUnsubscribed(channelName: String?, user: User?) {
                            EventBus.getDefault().post(UserUnsubscribedEvent(channelId, user?.id?.toLongOrNull() ?: 0L))
                            Timber.d("userUnsubscribed channelName=$channelName user=$user")
                        }
                    }
                )
                // Typing events are bound separately from the main listener and use the name
                // stored by setInitData; a payload that fails to parse posts nothing.
                presenceChannel?.bind(
                    EventName.clientTypingEventName,
                    SimplePresenceChannelEventListener { event ->
                        event?.data?.let { jsonStr ->
                            runCatching {
                                gson.fromJson(jsonStr, ClientTypingEvent::class.java)?.also {
                                    EventBus.getDefault().post(it)
                                }
                            }
                        }
                    }
                )
                presenceChannel
            }.getOrNull()
        }

        override fun unsubscribeFromPresenceChannel(channelId: Long) {
            // Leaving rebuilds the name from the current template, so it matches the joined
            // channel only if init has not changed the template in between.
            val channel = presenceChannelTemplate.replace("{id}", channelId.toString())
            pusher?.unsubscribe(channel)
            Timber.d("unsubscribeFromPresenceChannel=$channel")
        }

        override fun currentState(): ConnectionState? = pusher?.connection?.state

        // Parses a private-channel payload as NotificationPusherEvent. A parse error is logged and
        // the event dropped; without a type map nothing is posted. The type is matched against the
        // map values in the order of the branches below.
        private fun handleEvent(data: String, socketConstants: AppInit.Constants.SocketConstants) {
            val pusherEvent = try {
                gson.fromJson(data, NotificationPusherEvent::class.java)
            } catch (e: Exception) {
                null.also {
                    Timber.e(e)
                }
            } ?: return

            val events = socketConstants.privateUserNotificationTypes ?: return
            when (pusherEvent.type) {
                events["CHAT_MESSAGE_CREATED"] -> {
                    // An event whose clientSocketId equals this connection's socket id was caused
                    // by this client, so it is skipped. For example, a message sent over
                    // connection A comes back tagged A and is ignored here, while other devices
                    // post it.
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return
                    EventBus.getDefault().post(
                        ChatMessageCreatedEvent(
                            pusherEvent.idMessage,
                            pusherEvent.idChannel,
                            pusherEvent.idUserAuthor,
                        )
                    )
                }
                events["CHAT_MESSAGE_UPDATED"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return
                    EventBus.getDefault().post(
                        ChatMessageUpdatedEvent(
                            pusherEvent.idChannel,
                            pusherEvent.idMessage,
                            pusherEvent.idUserAuthor
                        )
                    )
                }
                events["CHAT_MESSAGES_DELETED"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return
                    EventBus.getDefault().post(
                        ChatMessageDeletedEvent(
                            pusherEvent.idChannel,
                            pusherEvent.idsMessage,
                            pusherEvent.idUserAuthor
                        )
                    )
                }
                // After posting, a read done by the signed-in user also passes the read time for
                // that channel to chatNotificationHandler; with no stored user the id is taken as
                // 0 for the comparison.
                events["CHAT_CHANNEL_READ"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return
                    EventBus.getDefault().post(
                        ChatMessageReadEvent(
                            pusherEvent.dtaRead,
                            pusherEvent.idChannel,
                            pusherEvent.idUserAuthor
                        )
                    )
                    (preferences.appInitData?.user?.id ?: 0L)
                        .takeIf { it == pusherEvent.idUserAuthor }?.run {
                            pusherEvent.dtaRead?.let {
                                chatNotificationHandler.updateLastReadDate(pusherEvent.idChannel, it)
                            }
                        }
                }
                events["CHAT_CHANNEL_DELETED"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return
                    EventBus.getDefault().post(
                        ChatChannelDeletedEvent(
                            pusherEvent.idChannel,
                            false,
                        )
                    )
                }
                events["CHAT_CHANNEL_DELETED_UNDO"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return
                    EventBus.getDefault().post(
                        ChatChannelUndoDeleteEvent(
                            pusherEvent.idChannel,
                        )
                    )
                }
                events["MAIN_MENU_UPDATED"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return

                }
                events["USER_ROLE_CHANGED"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return

                }
                // Posts the contact's online flag along with the user and channel it applies to.
                events["CHAT_CONTACT_CHANGE_ONLINE"] -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return

                    EventBus.getDefault().post(ChatContactChangeOnlineEvent(
                        userId = pusherEvent.idUser,
                        isOnline = pusherEvent.isOnline,
                        channelId = pusherEvent.idChannel
                    ))
                }
                // Unlike the other branches this one does not skip the client's own echoes; both
                // socket ids go into the event so subscribers can compare them.
                events["CHAT_SYNC_ALL_DRAFTS"]  -> {
                    EventBus.getDefault().post(SyncAllDraftsEvent(
                        idUserAuthor = pusherEvent.idUserAuthor,
                        date = pusherEvent.date,
                        idsChannel = pusherEvent.idsChannel,
                        uidsPartner = pusherEvent.uids_partner,
                        clientSocketId = pusherEvent.clientSocketId,
                        pusherSocketId = pusher?.connection?.socketId
                    ))
                }
                // The notification handler is updated for all channels before subscribers hear
                // about it; a missing read time skips the update but still posts the event.
                events["CHAT_ALL_CHANNELS_READ"]  -> {
                    if (pusherEvent.clientSocketId == pusher?.connection?.socketId) return

                    pusherEvent.dtaRead?.let {
                        chatNotificationHandler.updateLastReadDate(it)
                    }

                    EventBus.getDefault().post(
                        AllChannelsReadEvent(
                            pusherEvent.dtaRead
                        )
                    )
                }
            }
        }
    }
}
