/*
 * A screen for picking a chat and sending shared text into it, built on the channel list layout
 * and its controller. The list's own toolbar and search box are hidden and a send toolbar takes
 * their place. Tapping a channel only selects it in the list view model, and this fragment, as
 * that model's observer, shows the message field and send button once something is selected. The
 * send button passes the selected channel and the text to the send view model, whose live data
 * drive the progress state, messages, the jump to the chat and finishing the activity.
 */
package com.ixnotor.chat.channel_list.channel_send

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.chat.ChatNavigator
import com.ixnotor.chat.NetworkUtil
import com.ixnotor.chat.R
import com.ixnotor.chat.channel_list.channel.model.ChannelListViewModel
import com.ixnotor.chat.channel_list.channel.view.ChannelListViewController
import com.ixnotor.chat.databinding.ChatFragmentChannelListBinding
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.formatLinks
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.vanniktech.emoji.EmojiPopup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ChannelSendFragment : Fragment(R.layout.chat_fragment_channel_list),
    ChannelListViewModel.Observer {

    private val listViewModel: ChannelListViewModel by viewModel()
    private val viewModel: ChannelSendViewModel by viewModel()
    /**
     * Resolved lazily with the fragment's context, so it is first built when a link callback runs
     * during a send.
     */
    private val linkNavigator: LinkNavigator by inject { parametersOf(requireContext()) }

    /**
     * Null when the host activity does not implement ChatNavigator, and then back navigation and
     * opening the chat do nothing.
     */
    private val navigator: ChatNavigator?
        get() = activity as? ChatNavigator

    private lateinit var channelListViewController: ChannelListViewController

    /**
     * Set only between onViewCreated and onDestroyView, and every use goes through a safe call so
     * late callbacks do nothing.
     */
    private var binding: ChatFragmentChannelListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance; the view is attached later in onViewCreated, each
        // time the view is rebuilt.
        channelListViewController = ChannelListViewController(listViewModel)

        // Check connection
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Checked only once, at creation. API 23 and later count any active network; older
        // versions ask NetworkUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listViewModel.setHasNetwork(connectivityManager.activeNetwork != null)
        } else {
            listViewModel.setHasNetwork(NetworkUtil.isConnected(requireContext()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ChatFragmentChannelListBinding.bind(view)
        binding?.run {
            // The popup's listeners swap the toggle icon: a keyboard icon while emojis show, an
            // emoji icon once dismissed.
            val emojiPopup = EmojiPopup
                .Builder
                .fromRootView(root)
                .setIconColor(Color.parseColor("#777777"))
                .setOnEmojiPopupShownListener {
                    btnToggleEmoji.setImageResource(com.ixnotor.core.R.drawable.ic_keyboard)
                }
                .setOnEmojiPopupDismissListener {
                    btnToggleEmoji.setImageResource(com.ixnotor.core.R.drawable.ic_emoji)
                }
                .build(etMessage)

            btnToggleEmoji.setOnClickListener {
                emojiPopup.toggle()
            }

            toolbar.visibility = View.GONE
            sendToolbar.visibility = View.VISIBLE

            sendToolbar.setNavigationIcon(com.ixnotor.core.R.drawable.baseline_arrow_back_white_24dp)
            sendToolbar.title = "Select chat"
            sendToolbar.setNavigationOnClickListener { navigator?.navigateUp() }

            // Shared text waits in the message field, to be sent once a chat is picked.
            if (savedInstanceState == null) etMessage.setText(arguments?.getString(ARG_SEND_TEXT))

            root.findViewById<View>(R.id.searchBox)?.visibility = View.GONE

            // The selection is read at click time, and links in the text get a callback that opens
            // them through linkNavigator.
            btnSend.setOnClickListener {
                viewModel.send(
                    listViewModel.selectedChannel,
                    etMessage.provideText().formatLinks { _, link ->
                        linkNavigator.navigate(link)
                    })
            }
        }

        // Set on the activity's window, so the resize mode stays after this fragment is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Layout
        channelListViewController.setView(view, viewLifecycleOwner)
        channelListViewController.onChannelClickListener = { channel ->
            listViewModel.selectChannel(channel.id)
        }

        listViewModel.setObserver(this)

        viewModel.sendProgress.observe(viewLifecycleOwner, ::setSendProgress)
        // Pops this screen, then opens the chat with the channel partner's uid; any exception in
        // either step is swallowed.
        viewModel.messageEnqueued.observe(viewLifecycleOwner) { channel ->
            kotlin.runCatching {
                parentFragmentManager.popBackStack()
                navigator?.showChat(channel.partner.uid)
            }
        }

        viewModel.alertMessage.observe(viewLifecycleOwner) {
            showAlertDialog(context, it)
        }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) {
            // Null or empty messages show no snackbar.
            if (!it.isNullOrEmpty()) Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.finish.observe(viewLifecycleOwner) { shouldFinish ->
            if (shouldFinish) activity?.finish()
        }
    }

    /**
     * While a send runs, every input is disabled and the spinner shows; false restores them.
     */
    private fun setSendProgress(progress: Boolean) = binding?.run {
        btnSend.isEnabled = !progress
        sendProgress.visibility = if (progress) View.VISIBLE else View.GONE
        etMessage.isEnabled = !progress
        btnToggleEmoji.isEnabled = !progress
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached here so the list model stops calling onModelChanged for a view that no longer
        // exists.
        listViewModel.setObserver(null)
        binding = null
    }

    /**
     * Deleting channels has no undo here, so this callback does nothing.
     */
    override fun showUndoDeleteChannelSnackbar(channelId: Long) {
        // No-op
    }

    /**
     * With a selected id of 0 the caption field and send button hide and the keyboard closes; any
     * other id shows both. With no binding, visibility compares as null, so the keyboard is left
     * alone.
     */
    override fun onModelChanged(model: ChannelListViewModel) {
        binding?.editCaptionLayout?.visibility =
            if (listViewModel.selectedChannelId != 0L) View.VISIBLE else View.GONE
        binding?.btnSend?.visibility =
            if (listViewModel.selectedChannelId != 0L) View.VISIBLE else View.GONE

        if (binding?.editCaptionLayout?.visibility == View.GONE) {
            hideKeyboard(requireActivity())
        }
    }

    /**
     * Argument keys; the send text prefills the message field only on a fresh start.
     */
    companion object {
        const val ARG_SEND_FILE_URI = "send_file_uri"
        const val ARG_SEND_TEXT = "send_text"
    }
}
