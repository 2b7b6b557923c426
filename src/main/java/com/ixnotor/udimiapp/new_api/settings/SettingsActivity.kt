/*
 * Hosts the settings flow in the shared drawer shell and implements the SettingsNavigator
 * callbacks. Each callback maps to a fragment push, another activity, or a helper from the parent
 * navigation class. onCreate always shows the section list first and pushes the tabs screen on top
 * when the launch link has a deep enough path, so Back returns to the list. Identity verification
 * runs through the Veriff SDK under request code 255, and onActivityResult matches that code to
 * log the outcome.
 */
package com.ixnotor.udimiapp.new_api.settings

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.section_list.SettingsSectionListFragment
import com.ixnotor.settings.tabs.SettingsTabsFragment
import com.ixnotor.settings.tech_features.TechFeaturesFragment
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import com.ixnotor.udimiapp.settings.ActivityPushSettings
import com.veriff.Configuration
import com.veriff.Result
import com.veriff.Sdk
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Locale

class SettingsActivity : ActivityDrawerNavigation(), SettingsNavigator {
    private val errorEventHandler: UdErrorEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get { parametersOf(this) } }
    private lateinit var binding: ActivityBaseBinding
    private lateinit var fragmentController: AppFragmentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)

        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)

        // The link is null when the extra is absent or is not a parseable HTTP(S) URL, and both
        // cases leave only the section list.
        val link = intent.getStringExtra("link")
        val url = link?.toHttpUrlOrNull()

        // Set unconditionally, even on recreation, so the list is always the base beneath any tabs
        // screen.
        fragmentController.setFragment(SettingsSectionListFragment())

        (url?.pathSegments ?: emptyList()).run {
            // For example, a path of /settings/profile has two segments and opens the tabs screen
            // with the full URL, while /settings alone has one segment and stays on the list.
            if (size > 1) showSettingsTabsScreen(url.toString())
        }
    }

    override fun updateData() = Unit

    override fun showSettingsTabsScreen(link: String) {
        // Pushed onto the back stack with the link in its arguments under "link", so Back pops it
        // off to reveal the list.
        fragmentController.addFragmentToBackStack(
            SettingsTabsFragment(),
            bundleOf("link" to link)
        )
    }

    override fun showLoginScreen() {
        goToStart()
    }

    override fun logOut() {
        cleanAndLogout(this)
    }

    override fun showPushSettingsScreen() {
        startActivity(Intent(this, ActivityPushSettings::class.java))
    }

    override fun showTechFeaturesScreen() {
        fragmentController.addFragmentToBackStack(TechFeaturesFragment())
    }

    override fun submitAccessToken(token: String) {
        setAdminToken(token)
    }

    override fun submitApiUrl(url: String) {
        setApiUrl(url)
    }

    override fun startVeriffSession(sessionUrl: String) {
        val configuration = Configuration.Builder()
            .locale(Locale.ENGLISH)
            .build()
        Sdk.setLogger { p, m, t -> Timber.e("p=$p m=$m $t") }
        startActivityForResult(Sdk.createLaunchIntent(this, sessionUrl, configuration), 255)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for the Veriff launch code is read; its status and error are logged at
        // error level, and nothing else reacts to them.
        if (requestCode == 255) {
            val result: Result? = Result.fromResultIntent(data)
            if (result != null) {
                val status = result.status
                val err = result.error
                Timber.e("status=$status err=$err")
            }
        }
    }
}
