/*
 * Hosts a SolosFragment in the shared drawer layout and hands it the "link" string from the
 * launching intent. An error handler from Koin follows the activity's lifecycle.
 */
package com.ixnotor.udimiapp.new_api.solos

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.solos.SolosFragment
import com.ixnotor.solos.SolosNavigator
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class SolosActivity : ActivityDrawerNavigation(), SolosNavigator {

    /**
     * Resolved lazily from the Koin scope with this activity as a parameter, then registered as a
     * lifecycle observer in onCreate.
     */
    private val errorEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<UdErrorEventHandler> { parametersOf(this) }
    }

    private lateinit var binding: ActivityBaseBinding
    private lateinit var fragmentController: AppFragmentController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)

        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)

        lifecycle.addObserver(errorEventHandler)

        // Runs on every onCreate, with or without saved state, and rebuilds the argument bundle
        // from the current intent each time.
        createFragment()
    }

    private fun createFragment() {
        // Uses the same "link" key that SoloDealsActivity keeps in its LINK constant.
        fragmentController.setFragment(SolosFragment(), bundleOf("link" to intent.getStringExtra("link")))
    }

    /**
     * Overrides a supertype member with an empty body, so a refresh request has no effect on this
     * screen.
     */
    override fun updateData() {
    }

}
