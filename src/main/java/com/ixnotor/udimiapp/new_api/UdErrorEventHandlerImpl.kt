/*
 * Turns app-wide EventBus events into actions on one Activity: redirects to the home, login or
 * maintenance screens, alert dialogs and short snackbars. The handler follows a lifecycle,
 * subscribing in onCreate and unsubscribing in onDestroy, so events posted outside that window
 * reach no method here. Every subscriber runs on the main thread. Only the login redirect touches
 * shared state: it logs out, clears notifications, shortcuts and the database, then opens the auth
 * screen.
 */
package com.ixnotor.udimiapp.new_api

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.installations.FirebaseInstallations
import com.ixnotor.auth.AuthActivity
import com.ixnotor.core.AppController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.events.RedirectHome
import com.ixnotor.data.events.RedirectLogin
import com.ixnotor.data.events.RedirectMaintenance
import com.ixnotor.data.events.ShowAlertEvent
import com.ixnotor.data.events.ShowMessageEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.udimiapp.data.AppDatabase
import com.ixnotor.udimiapp.maintenance.ActivityMaintenance
import com.ixnotor.udimiapp.new_api.home.HomeActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class UdErrorEventHandlerImpl(
    private val db: AppDatabase,
    val context: Activity,
) : UdErrorEventHandler,
    KoinComponent {

    /**
     * Both are lazy Koin injections, resolved the first time an event handler reads them.
     */
    private val preferences: AppPreferences by inject()
    private val appController: AppController by inject()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Must stay paired with the unregister in onDestroy, since EventBus throws if the same
        // instance is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectHome(event: RedirectHome) {
        // Skips the launch once the Activity is already closing.
        if (!context.isFinishing) {
            HomeActivity.launch(context, true)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectLogin(event: RedirectLogin) {
        // With an empty token nothing runs at all, including the redirect to the auth screen.
        if (preferences.authToken.isNotEmpty()) {
            appController.logOut()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
            // Cleanup leaves the main thread because Room refuses clearAllTables there.
            GlobalScope.launch {
                // Any exception ends the remaining cleanup steps early and is swallowed; the also
                // block runs either way, so the auth screen opens even when clearing fails.
                runCatching {
                    db.clearAllTables()
                    // The result is only logged, and the redirect does not wait for it.
                    FirebaseInstallations.getInstance().delete().addOnCompleteListener { task ->
                        if (task.isSuccessful) Timber.d("Installation deleted")
                        else Timber.d("Unable to delete Installation")
                    }
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                    GoogleSignIn.getClient(context, gso).signOut()
                }.also {
                    // Activities must be started from the main thread; the flags replace the whole
                    // task so only the auth screen remains.
                    withContext(Dispatchers.Main) {
                        context.startActivity(
                            Intent(context, AuthActivity::class.java)
                                .putExtra("com.ixnotor.auth.AuthActivity.init_login", true)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectMaintenance(event: RedirectMaintenance) {
        if (!context.isFinishing) {
            context.startActivity(Intent(context, ActivityMaintenance::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // Also closes the Activities below this one in the task, leaving maintenance alone.
            context.finishAffinity()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAlert(event: ShowAlertEvent) {
        showAlertDialog(context, event.message)
    }

    /**
     * The message is dropped when the Activity has no content view to anchor the snackbar.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMessage(event: ShowMessageEvent) {
        (context.findViewById(android.R.id.content) as View?)?.let {
            Snackbar
                .make(it, event.message, Snackbar.LENGTH_SHORT)
                .show()
        }
    }
}
