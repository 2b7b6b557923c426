/*
 * Loads the app's start-up data (niches and attentions) and the menu items from the repository,
 * keeps them in private lists, and tells registered observers when each load starts, succeeds and
 * completes. onStart registers this object on the default EventBus, may start the start-up fetch,
 * starts the pusher controller and loads menu items; onStop undoes the registration and stops the
 * pusher. Network-available events rerun the fetch, and chat events reload the menu items. Both
 * loads run in MainScope coroutines, so results and observer callbacks arrive on the main thread.
 * clearUserData and logOut wipe local user state in different depths.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.ixnotor.chat.data.PusherController
import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.app.data_source.model.MenuItem
import com.ixnotor.data.events.AllChannelsReadEvent
import com.ixnotor.data.events.ChatChannelDeletedEvent
import com.ixnotor.data.events.ChatMessageCreatedEvent
import com.ixnotor.data.events.ChatMessageDeletedEvent
import com.ixnotor.data.events.ChatMessageReadEvent
import com.ixnotor.data.events.NetworkAvailableEvent
import com.ixnotor.data.events.NetworkLostEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.wts.data_source.remote.model.Niche
import com.ixnotor.udimiapp.data.AppDatabase
import com.ixnotor.udimiapp.utility.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class AppControllerImpl(
    private val context: Context,
    private val appRepository: AppRepository,
    private val pusherController: PusherController,
    private val preferences: AppPreferences,
    private val appDatabase: AppDatabase
) : AppController {
    /**
     * True from the start of a fetch until its coroutine finishes; isFetching exposes it, and
     * non-forced fetch calls are ignored while it is set.
     */
    private var fetching: Boolean = false
    /**
     * The running start-up coroutine; it is cancelled when a new fetch starts or when there is no
     * auth token, and it is set back to null when it finishes.
     */
    private var job: Job? = null
    /**
     * Guards menu loading only; no Job is kept, so a menu load in progress cannot be cancelled.
     */
    private var isFetchingMenuItems: Boolean = false
    private val soloDealNiches = mutableListOf<Niche>()
    private val menuItemList = mutableListOf<MenuItem>()
    private val attentionList = mutableListOf<AppInit.Attention>()
    /**
     * A set, so adding the same observer twice registers it once.
     */
    private val observers: MutableSet<AppControllerObserver> = mutableSetOf()

    /**
     * Each getter returns a new list, so callers get a snapshot and cannot change the stored data.
     */
    override val niches: List<Niche> get() = soloDealNiches.toList()
    override val menuItems: List<MenuItem> get() = menuItemList.toList()
    override val attentions: List<AppInit.Attention> get() = attentionList.toList()
    override fun addObserver(observer: AppControllerObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: AppControllerObserver) {
        observers.remove(observer)
    }

    override val isFetching: Boolean get() = fetching

    /**
     * Without an auth token, any running fetch is stopped and no request is made. A forced call
     * replaces a fetch that is already running instead of being skipped.
     */
    override fun fetch(forced: Boolean) {
        if (preferences.authToken.isEmpty()) {
            fetching = false
            job?.cancel()
            return
        }
        if (fetching && !forced) return
        fetching = true
        observers.forEach { it.onStartFetch(this) }
        // Cancelling the old coroutine first means only the newest result is applied. For example,
        // fetch(true) during a fetch(false) drops the first request.
        job?.cancel()
        job = MainScope().launch {
            val result = appRepository.init()
            result.onSuccess {
                Timber.d("setAppData")
                pusherController.init(it)
                setNiches(it.niches)
                setAttentions(it)
                observers.forEach { it.onSuccessFetch(this@AppControllerImpl) }
            }.onFailure {
                Timber.e(it)
            }
            // These steps run after both success and failure, so observers get onCompleteFetch
            // either way and the guard is cleared.
            job = null
            fetching = false
            observers.forEach { it.onCompleteFetch(this@AppControllerImpl) }
        }
    }

    private fun fetchMenuItems() {
        // A call during a load is dropped, not queued, so chat events that arrive mid-load do not
        // start a second request.
        if (isFetchingMenuItems) return
        isFetchingMenuItems = true
        observers.forEach { it.onStartFetchMenuItems(this) }
        MainScope().launch {
            val result = appRepository.getMenuItems()
            result.onSuccess {
                // The list is replaced only on success; after a failure the previous items stay.
                menuItemList.clear()
                menuItemList.addAll(it)
            }.onFailure {
                Timber.e(it)
            }
            isFetchingMenuItems = false
            observers.forEach { it.onCompleteFetchMenuItems(this@AppControllerImpl) }
        }
    }

    /**
     * A null list leaves the niches empty, and null entries are skipped.
     */
    private fun setNiches(soloDealNiches: List<Niche?>?) {
        this.soloDealNiches.clear()
        soloDealNiches?.let { this.soloDealNiches.addAll(it.filterNotNull()) }
    }

    /**
     * Server attentions, plus a local "app-update" entry when the app is older than the server's
     * obsolete version, compared part by part. For example, obsolete "1.2.3" and app "1.2.2" add
     * the entry. If either value is 0 (missing or not a number), the check is skipped.
     */
    private fun setAttentions(data: AppInit) {
        attentionList.clear()
        data.attentions?.let { attentionList.addAll(it.filterNotNull()) }
        val obsoleteVersionName = data.constants?.system?.obsoleteVersionAndroid
        val obsoleteAndroidVersion = obsoleteVersionName?.toVersion() ?: 0
        val appVersionName = Utils.getAppVersion(context)
        val appVersion = appVersionName.toVersion()
        // toVersion only checks that both values are numeric and non-zero; the order comes from
        // compareVersions. For "2.0" against "1.9.9", joining the digits would give 20 < 199, but
        // a part-by-part comparison correctly finds 2 > 1.
        if (obsoleteAndroidVersion > 0 && appVersion > 0 &&
            compareVersions(appVersionName, obsoleteVersionName.orEmpty()) < 0
        ) {
            attentionList.add(
                AppInit.Attention(
                    "app-update",
                    "Update your Android app for the best experience.",
                    "We've detected that you're using an outdated version of our Android app. Some app features may not function correctly, and you may encounter errors during use. To ensure optimal performance and security, we highly recommend updating your app to the latest version available.",
                    null
                )
            )
        }
    }

    // Drops the dots and any "_" suffix, e.g. "1.2.3_4" -> 123; 0 if not a number
    private fun String.toVersion(): Int =
        this.filterNot { it == '.' }.substringBeforeLast("_").toIntOrNull() ?: 0

    // Compares dotted versions part by part, ignoring any "_" suffix; missing parts count as 0
    private fun compareVersions(a: String, b: String): Int {
        val x = a.substringBeforeLast("_").split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.substringBeforeLast("_").split('.').map { it.toIntOrNull() ?: 0 }
        // For "1.2.10" against "1.2.9", the first two parts are equal and 10 > 9, so the result is
        // positive.
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    override fun onStart(updateAppInitData: Boolean) {
        Timber.d("onStart update=$updateAppInitData")
        val eventBus = EventBus.getDefault()
        // The check avoids registering twice when onStart runs again, because EventBus rejects a
        // duplicate registration.
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        // This is a non-forced fetch, so a fetch already in progress continues.
        if (updateAppInitData) fetch(false)
        pusherController.onStart()
        fetchMenuItems()
    }

    override fun onStop() {
        Timber.d("onStop")
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) eventBus.unregister(this)
        pusherController.onStop()
    }

    override fun clearUserData() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.cancelAll()
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        // The tables are cleared on a separate thread, and runCatching discards any error. The
        // later steps do not wait for this to finish.
        Thread {
            runCatching {
                appDatabase.clearAllTables()
            }
        }.start()
        // The Firebase deletion is asynchronous, and its result is only logged.
        FirebaseInstallations.getInstance().delete()
            .addOnCompleteListener { task: Task<Void?> ->
                if (task.isSuccessful) {
                    Timber.d("Installation deleted")
                } else {
                    Timber.d("Unable to delete Installation")
                }
            }
        val googleSignIn = GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        )
        googleSignIn.signOut()
        preferences.clear()
    }

    /**
     * The default thread mode runs this on the thread that posted the event, unlike the
     * main-thread chat handlers below.
     */
    @Subscribe
    fun onNetworkAvailable(event: NetworkAvailableEvent) {
        Timber.d("onNetworkAvailable")
        fetch(false)
        pusherController.onNetworkAvailable()
    }

    @Subscribe
    fun onNetworkLoss(event: NetworkLostEvent) {
        Timber.d("onNetworkLoss")
        pusherController.onNetworkLoss()
    }

    /**
     * Main-thread delivery keeps the menu-loading flag on one thread, the same thread the load
     * coroutines run on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageCreated(event: ChatMessageCreatedEvent) {
        fetchMenuItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageDeleted(event: ChatMessageDeletedEvent) {
        fetchMenuItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatChannelDeleted(event: ChatChannelDeletedEvent) {
        fetchMenuItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageRead(event: ChatMessageReadEvent) {
        fetchMenuItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllChannelsRead(event: AllChannelsReadEvent) {
        fetchMenuItems()
    }

    /**
     * Clears only the preferences and the pusher session. Notifications, shortcuts, database,
     * Firebase installation and Google sign-in are left as they are, unlike in clearUserData.
     */
    override fun logOut() {
        preferences.clear()
        pusherController.logOut()
    }
}
