/*
 * Hosts the search screen inside the shared drawer-and-bottom-bar shell. onCreate inflates the
 * base layout and hands the drawer, main container and bottom bar to the parent navigation class.
 * It then registers a lifecycle-bound error handler and places a SearchFragment in the content
 * container through AppFragmentController.
 */
package com.ixnotor.udimiapp.new_api.search

import android.os.Bundle
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.search.SearchFragment
import com.ixnotor.search.SearchNavigator
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class SearchActivity : ActivityDrawerNavigation(), SearchNavigator {
    /**
     * Resolved lazily from the Koin scope with this activity as its parameter, and first used when
     * onCreate registers it as a lifecycle observer.
     */
    private val errorEventHandler: UdErrorEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get { parametersOf(this) } }

    private lateinit var binding: ActivityBaseBinding
    private lateinit var fragmentController: AppFragmentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)

        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)
        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) setContentFragment()
    }

    private fun setContentFragment() {
        fragmentController.setFragment(SearchFragment())
    }

    override fun updateData() = Unit
}
