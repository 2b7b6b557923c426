/*
 * Binds the channel-list fragment view to ChannelListViewModel and redraws it from the model on
 * each change callback. setView must be called first: it registers this object as lifecycle
 * observer and model observer, attaches the adapter and swipe refresh, and routes the model's
 * LiveData messages into dialogs and snackbars. onModelChanged reads model state to set progress,
 * the empty state, the menu button, list items and the mark-all-read confirmation dialog.
 * onDestroy detaches the model and clears the binding, dialog and snackbar, after which methods
 * that need the binding return early.
 */
package com.ixnotor.chat.channel_list.channel.view

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.chat.R
import com.ixnotor.chat.channel_list.channel.model.ChannelListViewModel
import com.ixnotor.chat.databinding.ChatFragmentChannelListBinding
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.databinding.CoreDialogConfirmIxnotorBinding
import com.ixnotor.core.ui.UdButton
import com.ixnotor.core.ui.showAlertDialog
import timber.log.Timber

internal class ChannelListViewController(
    private val viewModel: ChannelListViewModel,
) : DefaultLifecycleObserver, ChannelListViewModel.Observer {

    private val adapter = ChannelsAdapter()
    /**
     * Main-looper handler, used only to delay the loading indicator on the dialog's OK button.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds only the indefinite Retry snackbar, so it can be dismissed on Retry, when the list
     * changes, or on destroy.
     */
    private var snackbar: Snackbar? = null
    private var binding: ChatFragmentChannelListBinding? = null

    /**
     * Non-null while the confirm dialog is open, which keeps a second one from being shown.
     */
    private var markReadDialog: AlertDialog? = null

    var onChannelClickListener: ((ChatInfo.Channel) -> Unit)? = null

    fun setView(view: View, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
        binding = ChatFragmentChannelListBinding.bind(view)
        binding?.rvChannels?.adapter = adapter
        // Pull-to-refresh fetches with true, while the Retry action fetches with false.
        binding?.swipeChannels?.setOnRefreshListener {
            viewModel.fetch(true)
        }

        adapter.onItemClickListener = { _, channel -> onChannelClickListener?.invoke(channel) }
        viewModel.setObserver(this)

        viewModel.alertMessage.observe(owner) {
            // A null from consume() means there is no message to show, so nothing is displayed.
            it.consume()?.let { msg -> view.context.showAlertDialog(msg) }
        }

        viewModel.snackbarMessage.observe(owner) {
            it.consume()?.let { msg ->
                makeSnackbar(msg, Snackbar.LENGTH_SHORT)?.show()
            }
        }

        viewModel.actionSnackbarMessage.observe(owner) {
            it.consume()?.let { msg ->
                makeSnackbar(msg, Snackbar.LENGTH_INDEFINITE)
                    ?.setAction("Retry") {
                        // The reference is cleared before refetching, so a later list change does
                        // not dismiss a snackbar that is already gone.
                        snackbar?.dismiss()
                        snackbar = null
                        viewModel.fetch(false)
                    }
                    ?.also { snackbar = it }
                    ?.show()
            }
        }
    }

    private fun showConfirmMarkAllAsReadDialog() {
        if (markReadDialog != null) return
        // Without a bound view, before setView or after onDestroy, no dialog is built.
        val context: Context = binding?.root?.context ?: return
        val dialogBinding = CoreDialogConfirmIxnotorBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context, com.ixnotor.core.R.style.CustomAlert)
            .setView(dialogBinding.root)
            .setOnDismissListener { dismissMarkReadDialog() }
            .show()

        dialogBinding.tvTitle.text = "Are you sure you want to mark all unread messages as read?"
        dialogBinding.btnOk.apply {
            text = "Yes"
            // OK only tells the model; the dialog stays open until a model change with
            // confirmMarkAllRead false dismisses it.
            setOnClickListener { viewModel.markReadAllConfirmed() }
        }
        dialogBinding.btnCancel.apply {
            text = "No"
            setOnClickListener { dialog.dismiss() }
        }
        markReadDialog = dialog
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        viewModel.shouldUpdateRecentChannels()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismissMarkReadDialog()
        // Detaching the observer stops further onModelChanged calls before the binding is dropped.
        viewModel.setObserver(null)
        snackbar?.dismiss()
        snackbar = null
        binding = null
    }

    private fun dismissMarkReadDialog() {
        markReadDialog?.dismiss()
        markReadDialog = null
    }

    private fun makeSnackbar(msg: String, length: Int): Snackbar? {
        val root = binding?.root ?: return null
        return Snackbar.make(root, msg, length)
            .setAnchorView(R.id.anchorView)
    }

    private fun <T : View> findMarkReadDialogButton(@IdRes id: Int): T? {
        // Searches the dialog's window; returns null when no dialog is open.
        return markReadDialog?.findViewById(id)
    }

    override fun showUndoDeleteChannelSnackbar(channelId: Long) {
        val bnd = binding ?: return
        // The undo view is a nullable binding field, so a layout without it just skips the undo
        // prompt.
        val snackbar = bnd.undoDeleteSnackbar ?: return
        Timber.e("showUndoDeleteChannelSnackbar")
        snackbar.start()
        // The listener captures channelId, so undo restores the channel this snackbar was started
        // for.
        snackbar.onUndoClickListener = { viewModel.undoDeleteChannel(channelId) }
    }

    override fun onModelChanged(model: ChannelListViewModel) {
        val bnd = binding ?: return

        bnd.swipeChannels.isRefreshing = viewModel.isRefreshing

        bnd.progressBar.isVisible = viewModel.isFetching
        // noChannels is a nullable Boolean: null hides both the empty view and the menu button,
        // since the button needs an explicit false.
        bnd.noChannels.isVisible = viewModel.noChannels == true

        bnd.toolbar.findViewById<View>(R.id.btnMenu)?.apply {
            visibility = if (viewModel.noChannels == false) View.VISIBLE else View.GONE
        }

        // Identity check: items are replaced only when the model supplies a new list instance, and
        // that also dismisses any Retry snackbar; a change that keeps the same list object leaves
        // both untouched.
        if (adapter.items !== viewModel.channelList) {
            snackbar?.dismiss()
            snackbar = null
            adapter.items = viewModel.channelList
        }
        adapter.setSelectedChannelById(viewModel.selectedChannelId)

        if (viewModel.confirmMarkAllRead) {
            showConfirmMarkAllAsReadDialog()
        } else {
            dismissMarkReadDialog()
        }

        // While progress is on, both buttons are disabled and the OK spinner appears only after
        // 500 ms; the delayed task looks the button up again, so nothing happens if the dialog was
        // dismissed meanwhile.
        if (viewModel.markReadAllProgress) {
            findMarkReadDialogButton<UdButton>(com.ixnotor.core.R.id.btnOk)?.apply {
                this.isEnabled = false
                // The tag marks that the delayed loading indicator has already been scheduled
                if (tag == null) {
                    tag = 1
                    handler.postDelayed({
                        findMarkReadDialogButton<UdButton>(com.ixnotor.core.R.id.btnOk)?.setLoading(true)
                    }, 500L)
                }
            }
            findMarkReadDialogButton<View>(com.ixnotor.core.R.id.btnCancel)?.isEnabled = false
        }
    }
}
