/*
 * Hosts the home section, with the dashboard as the base fragment and the awards and
 * profile-visits screens pushed onto the back stack above it. Both onCreate and onNewIntent pass
 * the intent to handleIntent. It resets to the dashboard, then pushes at most one detail screen,
 * chosen by which extra key is present. A back-stack listener shows the bottom bar and its shadow
 * only when the stack is empty. The companion's launch starts the activity and can clear the task.
 */
package com.ixnotor.udimiapp.new_api.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.dashboard.DashboardFragment
import com.ixnotor.home.my_awards.MyAwardsFragment
import com.ixnotor.home.profile_visits.ProfileVisitsFragment
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityHomeBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HomeActivity : ActivityDrawerNavigation(), HomeNavigator {

    private lateinit var fragmentController: AppFragmentController

    private lateinit var binding: ActivityHomeBinding
    private val errorEventHandler: UdErrorEventHandler by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)
        // The bottom bar is only shown on the root screen
        supportFragmentManager.addOnBackStackChangedListener {
            binding.bottomNavigationBar.isVisible = supportFragmentManager.backStackEntryCount == 0
            binding.bottomBarShadow.isVisible = supportFragmentManager.backStackEntryCount == 0
        }
        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)
        // The back-stack listener is registered before this call, so a detail screen pushed from
        // the first intent also hides the bottom bar.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // The dashboard is set first on every intent. Profile visits is checked before awards, so
        // an intent carrying both keys opens only profile visits.
        fragmentController.setFragment(DashboardFragment())
        if (hasFlag(intent, ARG_PROFILE_VISITS)) {
            showProfileVisits()
        } else if (hasFlag(intent, ARG_AWARDS)) {
            showMyAwards()
        }
    }

    /**
     * Only the key's presence counts, not its value; e.g. "awards" set to false still matches. A
     * null intent or null extras gives false.
     */
    private fun hasFlag(intent: Intent?, flag: String) =
        intent?.extras?.containsKey(flag) == true

    override fun updateData() {
        // A refresh rebuilds the dashboard with a new fragment instance rather than reloading the
        // existing one.
        fragmentController.setFragment(DashboardFragment())
    }

    override fun showMyAwards() {
        fragmentController.addFragmentToBackStack(MyAwardsFragment())
    }

    override fun showProfileVisits() {
        fragmentController.addFragmentToBackStack(ProfileVisitsFragment())
    }

    override fun logOut() {
        cleanAndLogout(this)
    }

    companion object {
        const val ARG_PROFILE_VISITS = "profile_visits"
        const val ARG_AWARDS = "awards"

        /**
         * A null context makes this return without starting anything.
         */
        fun launch(context: Context?, clearTask: Boolean = false) {
            if (context == null) return
            Intent(context, HomeActivity::class.java)
                .apply {
                    if (clearTask) {
                        // With clearTask, NEW_TASK together with CLEAR_TASK starts HomeActivity in
                        // a new task after finishing the task's existing activities.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }
                .also { context.startActivity(it) }
        }
    }
}
