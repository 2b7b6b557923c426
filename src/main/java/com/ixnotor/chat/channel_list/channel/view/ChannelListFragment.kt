/*
 * Shows the channel list screen by wiring a search controller and a list controller to
 * Koin-provided view models, and routing clicks to the hosting activity when it is a
 * ChatNavigator. onCreate builds both controllers, registers the search back-press callback and
 * reports network availability to the list view model. onViewCreated binds the layout, hands the
 * view to each controller and sets their click handlers. A toolbar menu button opens a popup for
 * contact search or mark-all-read.
 */
package com.ixnotor.chat.channel_list.channel.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixnotor.chat.ChatNavigator
import com.ixnotor.chat.NetworkUtil
import com.ixnotor.chat.R
import com.ixnotor.chat.channel_list.channel.model.ChannelListViewModel
import com.ixnotor.chat.channel_list.search.model.ChannelSearchViewModel
import com.ixnotor.chat.channel_list.search.view.ChannelSearchViewController
import com.ixnotor.chat.databinding.ChatFragmentChannelListBinding
import com.ixnotor.chat.databinding.ChatSearchboxPopupBinding
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.util.Dimension
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChannelListFragment : Fragment(R.layout.chat_fragment_channel_list) {

    private val searchViewModel: ChannelSearchViewModel by viewModel()
    private val viewModel: ChannelListViewModel by viewModel()

    /**
     * Resolved on each access, so it is null when detached or when the activity isn't a
     * ChatNavigator, and navigation calls then do nothing.
     */
    private val navigator: ChatNavigator?
        get() = activity as? ChatNavigator

    /**
     * Held only between onViewCreated and onDestroyView so the destroyed view hierarchy is not
     * retained.
     */
    private var binding: ChatFragmentChannelListBinding? = null
    /**
     * Created in onCreate rather than with the view, so setView must run again for every new view.
     */
    private lateinit var channelSearchViewController: ChannelSearchViewController
    private lateinit var channelListViewController: ChannelListViewController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        channelSearchViewController = ChannelSearchViewController(searchViewModel)
        channelListViewController = ChannelListViewController(viewModel)

        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, channelSearchViewController.backPressedCallback)

        // older APIs have no activeNetwork, so fall back to NetworkUtil there
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checked once at creation; later connectivity changes are not observed here.
            viewModel.setHasNetwork(connectivityManager.activeNetwork != null)
        } else {
            viewModel.setHasNetwork(NetworkUtil.isConnected(requireContext()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ChatFragmentChannelListBinding.bind(view).also {
            binding = it
        }

        binding.toolbar.apply {
            this.addLayoutRes(R.layout.chat_toolbar_menu)
            findViewById<View>(R.id.btnMenu)?.setOnClickListener { showChannelListPopupMenu(it) }
        }

        with(binding.sendToolbar) {
            visibility = View.GONE
        }

        // the window doesn't adjust for the keyboard while this screen is shown
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        channelSearchViewController.setView(view, viewLifecycleOwner)
        // Both this contact click and the channel click below open a chat by user uid.
        channelSearchViewController.listener = object : ChannelSearchViewController.Listener {
            override fun onContactClick(user: ChatInfo.User) {
                navigator?.showChat(user.uid)
            }

            override fun onMarkReadAllClick() {
                viewModel.markReadAll()
            }
        }

        channelListViewController.setView(view, viewLifecycleOwner)
        channelListViewController.onChannelClickListener = {
            // navigate to channel
            navigator?.showChat(it.partner.uid)
        }
    }

    private fun showChannelListPopupMenu(anchor: View) {
        val context = anchor.context
        // Measured with unspecified specs so measuredWidth is known before showing, for the x
        // offset.
        val popupBinding = ChatSearchboxPopupBinding.inflate(LayoutInflater.from(context)).apply {
            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
        // The last argument makes the popup focusable, so it takes focus and receives touches and
        // key events while shown.
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true)
        // The popup is placed left of the anchor by its measured width plus 8dp and 8dp below it.
        with(popupWindow) {
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.chat_searchbox_popup))
            elevation = Dimension.dpToPx(8f)
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

            // Set popup position
            showAsDropDown(anchor,
                -popupBinding.root.measuredWidth - Dimension.dpToPx(8),
                Dimension.dpToPx(8),
                Gravity.END)
        }

        // Each menu action dismisses the popup first so it does not stay over the search view or
        // list.
        popupBinding.findContact.setOnClickListener {
            popupWindow.dismiss()
            channelSearchViewController.showSearchView()
        }

        popupBinding.markAsRead.setOnClickListener {
            popupWindow.dismiss()
            viewModel.markReadAll()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // restore resizing for the keyboard before leaving
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = null
    }
}
