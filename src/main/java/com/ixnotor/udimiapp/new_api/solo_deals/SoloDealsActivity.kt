/*
 * Hosts a WtsFragment in the shared drawer layout and passes it an optional link from the
 * launching intent. Later links arriving through onNewIntent are forwarded to the same fragment
 * instance. When the fragment asks to open a solo deal post, a profile link is built from the post
 * and ProfileActivity is started. The companion launcher can also place HomeActivity beneath this
 * screen in a fresh task.
 */
package com.ixnotor.udimiapp.new_api.solo_deals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.data.wts.SoloDealPost
import com.ixnotor.profile.profile_list.model.ProfileLinkBuilder
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity
import com.ixnotor.wts.WtsFragment
import com.ixnotor.wts.WtsNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class SoloDealsActivity : ActivityDrawerNavigation(), WtsNavigator {

    companion object {
        const val LINK = "link"

        /**
         * Returns without doing anything when context is null. With clearTask, startActivities
         * puts HomeActivity at the bottom of a new, cleared task and this activity on top, so Back
         * lands on home instead of the caller's task.
         */
        fun launchByLink(context: Context?, link: String? = null, clearTask: Boolean = false) {
            if (context == null)
                return

            val intent = Intent(context, SoloDealsActivity::class.java).putExtra(LINK, link)
            if (clearTask) {
                val home = Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivities(arrayOf(home, intent))
            } else
                context.startActivity(intent)
        }
    }

    /**
     * Resolved lazily from the Koin scope with this activity as a parameter, then registered as a
     * lifecycle observer in onCreate.
     */
    private val errorEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<UdErrorEventHandler> { parametersOf(this) }
    }

    private lateinit var binding: ActivityBaseBinding
    private lateinit var fragmentController: AppFragmentController
    /**
     * Assigned only when onCreate creates the fragment. After recreation from saved state it stays
     * null, so onNewIntent then has no fragment to pass the link to.
     */
    private var fragment: WtsFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)

        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)

        lifecycle.addObserver(errorEventHandler)

        // On recreation the fragment manager restores the existing fragment, so a new one is
        // created only on first launch.
        if (savedInstanceState == null)
            setContentFragment()
    }

    private fun setContentFragment() {
        fragment = WtsFragment()
        // The link is null when the launcher was called without one, and the bundle then holds
        // null under LINK.
        fragmentController.setFragment(fragment!!, bundleOf(LINK to intent.getStringExtra(LINK)))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updates the existing fragment in place rather than replacing it.
        fragment?.setLink(intent?.getStringExtra(LINK))
    }

    override fun updateData() {
        appController.fetch(true)
    }

    override fun openSoloDealPost(post: SoloDealPost) {
        val link = ProfileLinkBuilder()
            .setUidProfile(post.userUidProfile)
            .setSoloDealId(post.id)
            .setSoloDealUid(post.uid)
            .setEditMode(post.isOwn && !post.isOpen)
            .build()

        ProfileActivity.launchByLink(this, link)
    }

}
