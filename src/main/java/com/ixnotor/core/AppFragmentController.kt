/*
 * Swaps fragments inside one container of the given FragmentManager. setFragment starts a fresh
 * screen with the back stack emptied, while addFragmentToBackStack pushes a screen that Back can
 * return from.
 */
package com.ixnotor.core

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class AppFragmentController(
    private val supportFragmentManager: FragmentManager,
    @IdRes private val contentId: Int,
) {
    fun setFragment(fragment: Fragment, arguments: Bundle? = null) {
        clearBackStack()
        arguments?.let { fragment.arguments = it }

        supportFragmentManager
            .beginTransaction()
            .replace(contentId, fragment)
            .commit()
    }

    /**
     * The back stack entry is named after the fragment's simple class name.
     */
    fun addFragmentToBackStack(fragment: Fragment, arguments: Bundle? = null) {
        arguments?.let { fragment.arguments = it }

        supportFragmentManager
            .beginTransaction()
            .replace(contentId, fragment)
            .addToBackStack(fragment::class.simpleName)
            .commit()
    }

    fun clearBackStack() {
        // The count is read once because popBackStack is asynchronous; the loop queues one pop for
        // each entry present now.
        val count = supportFragmentManager.backStackEntryCount

        for (i in count downTo 1) {
            supportFragmentManager.popBackStack()
        }
    }
}
