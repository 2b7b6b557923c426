/*
 * Drives the search mode of the channel list screen. It forwards tab, query and input events from
 * the search box to ChannelSearchViewModel, and redraws the whole search UI from the model each
 * time modelChanged fires. setView must run before anything renders, and it registers the
 * controller as a lifecycle observer so onDestroy can drop the view references. Contact clicks and
 * the mark-all-read action go out through Listener, and back presses are intercepted only while
 * search is enabled.
 */
package com.ixnotor.chat.channel_list.search.view

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.chat.R
import com.ixnotor.chat.channel_list.search.model.ChannelSearchViewModel
import com.ixnotor.chat.channel_list.search.ui.ChatSearchBox
import com.ixnotor.chat.databinding.ChatFragmentChannelListBinding
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChannelSearchViewController(private val viewModel: ChannelSearchViewModel) : DefaultLifecycleObserver, KoinComponent {
    var listener: Listener? = null

    private val preferences: AppPreferences by inject()
    private var binding: ChatFragmentChannelListBinding? = null
    private var searchBox: ChatSearchBox? = null
    private val adapter = ContactListAdapter()
    /**
     * Starts disabled, and onModelChanged keeps it enabled only while search is on, so a back
     * press turns off the search box input instead of reaching other handlers.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            searchBox?.setInputEnabled(false, true)
        }
    }

    /**
     * Binding is assigned before setupSearchUi, which returns early on null. The final
     * onModelChanged call renders the current state without waiting for the first modelChanged
     * emission.
     */
    fun setView(view: View, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)

        binding = ChatFragmentChannelListBinding.bind(view)

        setupSearchUi()

        viewModel.modelChanged.observe(owner) { onModelChanged() }
        viewModel.alertMessage.observe(owner) { view.context.showAlertDialog(it) }
        viewModel.snackbarMessage.observe(owner) {
            // Null or empty messages are skipped, so no blank snackbar appears.
            if (it.isNullOrEmpty()) return@observe
            Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
        }

        onModelChanged()
    }

    fun showSearchView() {
        // Guarded so calling it while search is already open does not set the model again.
        if (!viewModel.isEnabled) {
            viewModel.setEnabled(true)
        }
    }

    private fun setupSearchUi() {
        val binding = binding ?: return

        binding.tabs.setOnTabSelectedListener { viewModel.setCurrentTab(it) }
        searchBox = binding.root.findViewById(R.id.searchBox)
        searchBox?.setListener(object : ChatSearchBox.Listener {
            override fun onInputEnabled(isEnabled: Boolean) { viewModel.setEnabled(isEnabled) }
            override fun onQueryChanged(query: String) { viewModel.setQuery(query) }
            override fun onMarkAllAsRead() { listener?.onMarkReadAllClick() }
        })

        binding.rvContacts.adapter = adapter
        val initData = preferences.getAppInitData()
        adapter.userTimeZone = initData?.user?.customTimezone
        // Picking a contact closes search first, then hands the user to the outside listener.
        adapter.onItemClickListener = {
            viewModel.setEnabled(false)
            listener?.onContactClick(it)
        }
    }

    /**
     * Every field is read from the model on each change, so the view keeps no search state of its
     * own. The channel list and the search results swap visibility on isEnabled.
     */
    private fun onModelChanged() {
        val binding = binding ?: return
        binding.channelsContainer.visibility = if (viewModel.isEnabled) View.GONE else View.VISIBLE
        binding.searchContactsContainer.visibility = if (viewModel.isEnabled) View.VISIBLE else View.GONE
        binding.searchProgress.visibility = if (viewModel.progress) View.VISIBLE else View.GONE
        binding.tabs.selectTab(viewModel.currentTab)
        adapter.setItems(viewModel.list)
        binding.tvContactsNotFound.visibility = if (viewModel.nothingFound) View.VISIBLE else View.GONE

        searchBox?.isVisible = viewModel.isEnabled
        searchBox?.setQuery(viewModel.query)
        searchBox?.setInputEnabled(viewModel.isEnabled, false)

        backPressedCallback.isEnabled = viewModel.isEnabled
    }

    /**
     * With the references cleared, later model callbacks hit the null-binding early return instead
     * of touching destroyed views.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        searchBox = null
        binding = null
    }

    interface Listener {
        fun onContactClick(user: ChatInfo.User)
        fun onMarkReadAllClick()
    }
}
