/*
 * Hosts PrimeFragment inside the drawer and bottom-navigation shell and passes it the "link"
 * intent extra. onCreate inflates the base layout and creates a fragment controller bound to
 * R.id.content. It then attaches the shell views, registers the error handler and sets the
 * fragment with its arguments.
 */
package com.ixnotor.udimiapp.new_api.prime

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.prime.PrimeFragment
import com.ixnotor.prime.PrimeNavigator
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PrimeActivity : ActivityDrawerNavigation(),
    PrimeNavigator {
    private val errorEventHandler: UdErrorEventHandler by inject { parametersOf(this) }
    private lateinit var binding: ActivityBaseBinding
    private lateinit var fragmentController: AppFragmentController


    override fun updateData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The controller places fragments in R.id.content, so it is created before setFragment is
        // called.
        fragmentController = AppFragmentController(
            supportFragmentManager,
            R.id.content
        )
        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)
        val args = bundleOf().apply {
            // If the intent has no "link" extra, the key is stored with a null value.
            putString("link", intent.getStringExtra("link"))
        }
        fragmentController.setFragment(PrimeFragment(), args)
    }
}
