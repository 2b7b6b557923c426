/*
 * Hosts one chat channel's screen. It turns user input into ChatViewModel calls and reflects the
 * view model's LiveData and MessagesHelper callbacks back into the views. Messages reach the
 * screen through setItems, which posts an adapter submission and then scrolls or highlights once
 * the new list is committed. The scroll listener drives paging, the floating scroll-down button
 * and the reporting of the message seen at the bottom edge. Long-press menus, the reply and edit
 * panels, the audio controller and voice recording all work on the same binding. That binding
 * exists only between onCreateView and onDestroyView, so late callbacks check _binding or defer
 * their work through pendingScrollToPosition.
 */
package com.ixnotor.chat.chat

import android.Manifest
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Browser
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.ixnotor.chat.ChatNavigator
import com.ixnotor.chat.NetworkUtil
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatDialogDeleteChannelBinding
import com.ixnotor.chat.databinding.ChatDialogDeleteMessageBinding
import com.ixnotor.chat.databinding.ChatFragmentBinding
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.chat.util.ContextMenuView
import com.ixnotor.chat.util.chat_cell.ChatItemView
import com.ixnotor.core.BaseFragment
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.R as CoreR
import com.ixnotor.core.ui.PopupContextMenu
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.FileHelper
import com.ixnotor.core.util.getStatusBarHeight
import com.ixnotor.core.util.hasFlag
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.setTextIfChanged
import com.ixnotor.core.util.getImageSize
import com.ixnotor.core.util.getVideoSize
import com.ixnotor.core.util.intoOneLine
import com.ixnotor.core.util.isMimeImage
import com.ixnotor.core.util.isMimeVideo
import com.ixnotor.core.util.launchShareFileActivity
import com.ixnotor.core.util.show
import com.ixnotor.core.util.hide
import com.ixnotor.data.prefs.AppPreferences
import com.vanniktech.emoji.EmojiPopup

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Implements MessagesHelper.Observer so that viewModel.messagesHelper can push list contents,
 * selection state, scroll targets and highlight requests into this fragment. It registers itself
 * at the start of observeViewModel.
 */
class ChatFragment :
    BaseFragment(),
    MessagesHelper.Observer {

    /**
     * Throws when read outside the onCreateView..onDestroyView window. Callbacks that can run
     * after the view is gone (popup listeners, helper callbacks, snackbars) use _binding or
     * runCatching instead.
     */
    internal val binding: ChatFragmentBinding get() = _binding!!
    private var _binding: ChatFragmentBinding? = null

    /**
     * Null when the host activity does not implement ChatNavigator. Every navigation call goes
     * through ?. and does nothing in that case.
     */
    private val navigator: ChatNavigator? get() = activity as? ChatNavigator

    private val viewModel: ChatViewModel by viewModel()
    /**
     * Both adapters belong to the fragment instance rather than the view, so they outlive view
     * recreation and are attached again to the new RecyclerViews in onViewCreated.
     */
    private val chatAdapter = ChatAdapter()
    private val restrictionsAdapter = RestrictionsAdapter()
    /**
     * Keeps the running FAB slide animation so that showFabAnim and hideFabAnim can cancel each
     * other's animation before starting their own.
     */
    private var fabAnimator: ViewPropertyAnimator? = null
    /**
     * Set when the FAB appeared because of downward scrolling or unread messages. Hiding it by
     * scrolling upward is allowed only while this is true.
     */
    private var fabShowedByScroll = false
    /**
     * True while the unread count is above zero. An upward scroll then resets the accumulated
     * distance but leaves the FAB visible.
     */
    private var shouldAlwayShowFab = false
    /**
     * Mirrors the voice recorder's layout state. While recording, downward scrolling must not
     * bring the FAB back over the record controls.
     */
    private var recordLayoutVisible = false
    private var actionSnackbar: Snackbar? = null
    private var voiceRecorder: VoiceRecorder? = null
    /**
     * Registered as a property initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires. A null uri means nothing was picked, and then nothing is
     * sent.
     */
    private val resultGetContentLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> if (uri != null) processFileBeforeSend(uri) }
    /**
     * Remembers which message the Save item targeted, so the permission result callback below can
     * still save it after the system dialog returns.
     */
    private var messageToSave: MessageObject? = null
    /**
     * When the permission is granted, the remembered message is saved and the result text is shown
     * as a snackbar. When it is declined, only an explanatory snackbar appears.
     */
    private val resultRequestStorageLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            messageToSave?.let {
                viewModel.onSaveToDownloadsClick(it) { result -> showSnackbar(result) }
            }
        } else {
            showSnackbar("Saving to Downloads is unabailable due to declined permission")
        }
    }

    /**
     * Non-null exactly while a message context menu is open. Its dismiss listener clears it, and
     * contextMenuVisible reads it to block taps on list items.
     */
    private var contextMenuView: ContextMenuView? = null
    internal val contextMenuVisible: Boolean get() = contextMenuView != null
    /**
     * Main-looper handler used to defer the reply form after a swipe and to defer adapter
     * submissions in setItems.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onViewCreated before observeViewModel runs. The uiState observer calls
     * setHasRestrictions on it, so that order must be kept.
     */
    private lateinit var itemSwipeCallback: ItemSwipeCallback
    private val preferences: AppPreferences by inject()
    private val chatItemObservable: ChatItemViewObservable by inject()
    private val chatNotificationHandler: ChatNotificationHandler by inject()
    /**
     * The lambda runs on first access, so requireContext() is evaluated when a link is opened,
     * while the fragment is attached, not at construction.
     */
    private val linkNavigator: LinkNavigator by inject { parametersOf(requireContext()) }
    private val fileHelper: FileHelper by inject()

    /**
     * When smoothScrollTo is called without a view, the target is stored here. observeViewModel
     * replays it on the next view and resets it to NO_POSITION.
     */
    private var pendingScrollToPosition = RecyclerView.NO_POSITION
    private var pendingScrollIsLast = false
    /**
     * False from the moment setItems is called until the adapter commits the new list. The scroll
     * listener skips paging meanwhile, so positions measured against the old list cannot trigger
     * loads.
     */
    private var listSubmitted = false

    private var hasRestrictions = false
    /**
     * The cast holds only after onViewCreated installs a ChatLayoutManager; reading this earlier
     * fails.
     */
    private val chatLayoutManager: ChatLayoutManager
        get() = binding.rvChatMessages.layoutManager as ChatLayoutManager

    /**
     * Message id to hightlight after list is submitted
     */
    private var messageIdToHighlight: Long = 0

    /**
     * Seeds the view model's network flag once and installs a back handler bound to this
     * fragment's lifecycle, so the handler is removed automatically when the fragment is
     * destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // ConnectivityManager.activeNetwork needs API 23. Older devices fall back to
        // NetworkUtil.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewModel.setHasNetwork(connectivityManager.activeNetwork != null)
        } else {
            viewModel.setHasNetwork(NetworkUtil.isConnected(requireContext()))
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed in priority order: first leave selection mode,
                    // then cancel an active voice recording, and only then perform the normal back
                    // action.
                    if (viewModel.messagesHelper.inSelectionMode) {
                        viewModel.onCloseSelectionClick()
                    } else if (voiceRecorder?.isRecording == true) {
                        voiceRecorder?.cancelRecording()
                    } else {
                        // Handle the back button event
                        if (isEnabled) {
                            // The callback is disabled before the activity's onBackPressed runs.
                            // Otherwise the dispatcher would route the same press straight back
                            // into this enabled callback and loop.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ChatFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Wires the views in a fixed order: emoji popup, voice recorder, swipe and scroll handling,
     * adapters, click listeners, and finally observeViewModel. Observers can fire immediately with
     * current values, so they must be registered only after everything they touch exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val popup =
            EmojiPopup.Builder.fromRootView(binding.root)
                .setIconColor(Color.parseColor("#777777"))
                .setOnEmojiPopupShownListener {
                    // Uses _binding because the popup can report show or dismiss after the view
                    // has been destroyed. In that case the icon update is skipped.
                    _binding?.apply {
                        btnToggleEmoji.setImageResource(CoreR.drawable.ic_keyboard)
                    }
                }
                .setOnEmojiPopupDismissListener {
                    _binding?.apply {
                        btnToggleEmoji.setImageResource(CoreR.drawable.ic_emoji)
                    }
                }
                .build(binding.etMessage)
        binding.btnToggleEmoji.setOnClickListener {
            popup.toggle()
        }

        // A new recorder is built for each view because it holds this view's binding.
        // onDestroyView drops it. The recording limit comes from preferences.
        voiceRecorder =
            VoiceRecorder(
                requireActivity(),
                binding,
                preferences.getMaxVoiceMessageSeconds(),
            )
        voiceRecorder?.onDoneListener = { file -> processVoiceMessageFileBeforeSend(file) }
        // Starting a recording hides the FAB and sets recordLayoutVisible, which stops the scroll
        // listener from showing the FAB again until onStopListener clears it.
        voiceRecorder?.onStartListener = {
            hideFabAnim(binding.fabScrollContainer)
            recordLayoutVisible = true
        }
        voiceRecorder?.onStopListener = { recordLayoutVisible = false }

        // With no item animator, adapter changes appear at once, and inserted or changed rows do
        // not animate.
        binding.rvChatMessages.itemAnimator = null

        // A completed swipe opens the reply form 300 ms later. The message is looked up by
        // position only when the delayed block runs, and the ?.let skips the call when no message
        // comes back.
        val swipeControllerActions =
            ItemSwipeCallback.ISwipeControllerActions { position ->
                handler.postDelayed(
                    {
                        chatAdapter.getMessageAt(position)?.let {
                            viewModel.onShowReplyFormClick(it)
                        }
                    },
                    300,
                )
            }
        itemSwipeCallback = ItemSwipeCallback(requireContext(), swipeControllerActions)

        val itemTouchHelper = ItemTouchHelper(itemSwipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvChatMessages)

        // Pull-to-refresh starts disabled. The swipeLayoutEnabled observer turns it on and chooses
        // the allowed direction.
        binding.swipeRefreshMessages.isEnabled = false
        binding.swipeRefreshMessages.setOnRefreshListener { direction ->
            when (direction) {
                // TOP calls onRefreshPage(true) and BOTTOM calls onRefreshPage(false). The spinner
                // is cleared immediately afterwards, so it never waits for the page load to
                // finish.
                SwipyRefreshLayoutDirection.TOP -> viewModel.onRefreshPage(true)
                SwipyRefreshLayoutDirection.BOTTOM -> viewModel.onRefreshPage(false)
                else -> {}
            }
            binding.swipeRefreshMessages.isRefreshing = false
        }

        // The layout manager is given floatingDateView so that it can drive the floating date
        // itself.
        binding.rvChatMessages.layoutManager = ChatLayoutManager(requireContext(), binding.floatingDateView)
        binding.rvChatMessages.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // scrolled sums dy toward the FAB threshold of 100 dp converted to pixels. At a
                // density of 2.0 the threshold is 200 px, so three downward deltas of 60, 70 and
                // 80 px add up to 210 and show the FAB.
                private var scrolled = 0
                private val scrollValue = Dimension.dpToPx(100)
                private var isScrolling = false

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Every ChatItemView currently attached is told whether the list is moving.
                    // Any state other than SCROLL_STATE_IDLE counts as scrolling.
                    val isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                    this.isScrolling = isScrolling
                    recyclerView.children
                        .forEach { child ->
                            if (child is ChatItemView) {
                                child.setIsScrolling(isScrolling)
                            }
                        }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // canScrollVertically(1) is true while content remains below the viewport. The
                    // result is passed to messagesHelper on every scroll callback.
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    viewModel.messagesHelper.setCanScrollDown(canScrollDown)
                    // dy is 0 on layout-driven callbacks such as a list change. At the very bottom
                    // the FAB is hidden, because nothing remains to scroll to.
                    if (dy == 0) {
                        if (!canScrollDown) {
                            hideFabAnim(binding.fabScrollContainer)
                        }
                    } else {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        val totalCount = layoutManager.itemCount

                        // Paging fires only once the list is committed. Scrolling with negative dy
                        // within 25 positions of index 0 calls onLoadNextChatHistory. Scrolling
                        // with positive dy within 10 of the end calls onLoadPrevChatHistory. For
                        // example, with totalCount 100 and last visible 90, 90 + 10 >= 100
                        // triggers the call.
                        if (listSubmitted) {
                            if (dy < 0 && firstVisibleItemPosition <= 25) {
                                viewModel.onLoadNextChatHistory()
                            }
                            if (dy > 0 && lastVisibleItemPosition + 10 >= totalCount) {
                                viewModel.onLoadPrevChatHistory()
                            }
                        }

                        if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                            // When the last adapter item is visible and the view model reports the
                            // last page, the FAB is hidden on any non-upward scroll, because the
                            // newest content is on screen.
                            if ((lastVisibleItemPosition == totalCount - 1) && viewModel.isLastPage()) {
                                if (dy >= 0) {
                                    hideFabAnim(binding.fabScrollContainer)
                                }
                            } else if (!recordLayoutVisible) {
                                if (dy > 0) {
                                    // A null tag means the FAB is hidden, since showFabAnim sets
                                    // it to 1 and hideFabAnim clears it. Only downward distance
                                    // gathered while hidden counts toward showing it.
                                    if (binding.fabScrollContainer.tag == null) {
                                        scrolled += dy
                                        if (scrolled > scrollValue) {
                                            scrolled = 0
                                            showFabAnim(binding.fabScrollContainer)
                                            fabShowedByScroll = true
                                        }
                                    }
                                } else if (fabShowedByScroll && binding.fabScrollContainer.tag != null) {
                                    scrolled += dy
                                    if (scrolled < -scrollValue) {
                                        scrolled = 0
                                        if (!shouldAlwayShowFab) {
                                            hideFabAnim(binding.fabScrollContainer)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The child under x = 0 and y = the RecyclerView's bottom value is taken as
                    // the message being viewed. When no ChatItemView is there and the list cannot
                    // scroll further down, the adapter's last message is reported instead.
                    val child = recyclerView.findChildViewUnder(0f, recyclerView.bottom.toFloat())
                    val message = (child as? ChatItemView)?.message
                    if (message != null) {
                        viewModel.onMessageShownInViewPort(message)
                    } else if (!canScrollDown) {
                        chatAdapter.findLastMessage()?.let { lastMessage ->
                            viewModel.onMessageShownInViewPort(lastMessage)
                        }
                    }
                }
            })
        // Adapters are attached after the layout manager is set, because chatLayoutManager assumes
        // a ChatLayoutManager is already installed.
        binding.rvChatMessages.adapter = chatAdapter
        binding.rvRestrictions.adapter = restrictionsAdapter

        binding.inputMessagePanelLayout.setOnClickListener { viewModel.onReplyContainerClick() }

        // Returning true consumes every touch on the mic button, so VoiceRecorder receives the
        // full press, move and release sequence and no regular click fires.
        binding.btnMic.setOnTouchListener { view, event ->
            voiceRecorder?.onTouch(view, event)
            return@setOnTouchListener true
        }

        binding.toolbar.setNavigationOnClickListener {
            navigator?.navigateUp()
        }

        binding.btnOpenPartnerMenu.setOnClickListener {
            showPopupContextMenu(it)
        }

        binding.fabScrollDown.setOnClickListener {
            viewModel.onScrollDownClick()
        }
        binding.btnAttachFile.setOnClickListener {
            showFilePicker()
        }
        binding.btnCloseSelectionLayout.setOnClickListener {
            viewModel.onCloseSelectionClick()
        }
        // The trimmed text goes to the view model first. updateInputFormButtons then reads the
        // button flags from inputMessageFormData, so the send, mic and attach buttons follow the
        // view model's reaction to the text.
        binding.etMessage.afterTextChanged {
            viewModel.onMessageTextChanged(binding.etMessage.provideText().trim().toString())
            updateInputFormButtons()
        }
        binding.btnSend.setOnClickListener {
            viewModel.onSendTextMessageClick(binding.etMessage.provideText().trim().toString())
        }
        binding.btnSaveCaption.setOnClickListener {
            viewModel.onSaveCaptionClick(binding.etMessage.provideText().trim().toString())
        }
        binding.audioPlayerController.setOnClickListener {
            viewModel.onAudioControllerClick()
        }
        binding.btnAudioPlay.setOnClickListener {
            viewModel.onToggleAudioButtonClick()
        }
        binding.btnCloseAudioController.setOnClickListener {
            viewModel.onCloseAudioButtonClick()
        }
        binding.btnCloseInputMessagePanel.setOnClickListener {
            viewModel.onCloseInputMessagePanelClick()
        }
        binding.tvReplaceFile.setOnClickListener {
            showFilePicker()
        }
        binding.btnDeleteMessages.setOnClickListener {
            // A null partnerIsMe is treated as false, so the "also delete for" checkbox is shown.
            // The dialog wording uses the current selection count.
            showConfirmDeleteMessagesDialog(
                viewModel.partnerIsMe ?: false,
                viewModel.partnerName,
                viewModel.messagesHelper.selectedCount,
            )
        }
        binding.btnEdit.setOnClickListener {
            // If a message is selected, its edit form is opened. Selection mode is closed
            // afterwards in every case, even when nothing was selected.
            viewModel.messagesHelper.selectedMessage?.let {
                viewModel.onShowEditFormClick(it)
            }
            viewModel.onCloseSelectionClick()
        }
        binding.btnReply.setOnClickListener {
            viewModel.messagesHelper.selectedMessage?.let {
                viewModel.onShowReplyFormClick(it)
            }
            viewModel.onCloseSelectionClick()
        }
        binding.floatingDateView.setOnClickListener {
            val currentDate = binding.floatingDateView.dateText
            // Tapping the floating date jumps without animation to the first adapter index of that
            // date. An index of 25 or less also requests the next history page, mirroring the
            // scroll listener's threshold, because a jump produces no scroll deltas.
            if (currentDate.isNotEmpty()) {
                val pos = chatAdapter.getIndexOfDate(currentDate)
                if (pos != -1) {
                    binding.rvChatMessages.scrollToPosition(pos)
                    if (pos <= 25) { /** approximate position to trigger loading next page **/
                        viewModel.onLoadNextChatHistory()
                    }
                }
            }
        }
        binding.btnCopyMessages.setOnClickListener {
            viewModel.onCopySelectedMessagesClick()
        }
        chatAdapter.delegate = (
            object : ChatItemView.ClickListener {
                // Each handler below checks canClick first. While a context menu is open, taps on
                // list items are therefore ignored instead of stacking actions under the menu.
                val canClick: () -> Boolean = { !contextMenuVisible }

                override fun onReplyClick(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    // A pending message whose upload failed opens its context menu instead of its
                    // normal action, so the user gets the retry and delete items.
                    if (message.isPending && message.uploadError) {
                        showContextMenu(view, message)
                        return
                    }
                    // A null replyOnId is passed on as 0.
                    viewModel.scrollToMessage(message.replyOnId ?: 0)
                }

                override fun onPlayButtonClick(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    if (message.isPending && message.uploadError) {
                        showContextMenu(view, message)
                        return
                    }
                    viewModel.onPlayButtonClick(message)
                }

                override fun onFileClick(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    if (message.isPending && message.uploadError) {
                        showContextMenu(view, message)
                        return
                    }
                    viewModel.onFileClick(message)
                }

                override fun onMenuClick(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    showContextMenu(view, message)
                }

                override fun onImageClick(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    if (message.isPending && message.uploadError) {
                        showContextMenu(view, message)
                        return
                    }
                    viewModel.onImageClick(message)
                }

                override fun onCardClick(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    showContextMenu(view, message)
                }

                override fun onOutsideOfCardClick(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    showContextMenu(view, message)
                }

                override fun onPaySpecialOfferClick(message: MessageObject) {
                    if (!canClick()) return
                    navigator?.let {
                        val uid = viewModel.partnerUidProfile
                        // The payment uid comes from the message's JSON template parameters. If
                        // any part of that chain is missing, it becomes an empty string.
                        val paymentUid = message.jsonTemplate?.params?.uid.orEmpty()
                        it.showProfile(uid, paymentUid)
                    }
                }

                override fun onToggleSelection(message: MessageObject) {
                    if (!canClick()) return
                    viewModel.toggleSelection(message)
                }

                override fun onAudioSeekTo(
                    message: MessageObject,
                    progress: Int,
                ) {
                    if (!canClick()) return
                    viewModel.onAudioSeekTo(progress)
                }

                override fun onUrlLongClick(url: String) {
                    if (!canClick()) return
                    showUrlBottomSheetDialog(url)
                }

                override fun onLongPress(
                    view: ChatItemView,
                    message: MessageObject,
                ) {
                    if (!canClick()) return
                    viewModel.onLongPress(message)
                }
            }
        )
        observeViewModel()
    }

    /**
     * The content is measured with UNSPECIFIED specs so its natural width is known before showing.
     * The x offset lines up the popup's right edge with the anchor's right edge and then moves it
     * 8 dp further left. For example, content 300 px and anchor 48 px give -(252) - 8 dp.
     */
    private fun showPopupContextMenu(anchor: View) {
        val popupContextMenu = PopupContextMenu(requireContext())
        popupContextMenu.setItems(viewModel.getContextMenuItems())
        popupContextMenu.setItemClickListener { item ->
            popupContextMenu.dismiss()
            onContextMenuItemClick(item)
        }
        popupContextMenu.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupContextMenu.showAsDropDown(
            anchor,
            -(popupContextMenu.contentView.measuredWidth - anchor.measuredWidth) - Dimension.dpToPx(8),
            Dimension.dpToPx(4),
        )
    }

    /**
     * Opens the action for the chosen partner-menu item. NOTE opens the editor only when
     * getNoteEditorArgs returns non-null, and unlisted types do nothing.
     */
    internal fun onContextMenuItemClick(item: PopupContextMenu.ContextMenuItem) {
        when (item.type) {
            PopupContextMenu.ContextMenuItem.Type.VIEW_PROFILE ->
                navigator?.showProfile(viewModel.partnerUidProfile, "")
            PopupContextMenu.ContextMenuItem.Type.SPECIAL_OFFER ->
                navigator?.showSendSpecialOffer(viewModel.partnerUid)
            PopupContextMenu.ContextMenuItem.Type.NOTE ->
                viewModel.getNoteEditorArgs()?.let { navigator?.showNoteEditorDialog(it) }
            PopupContextMenu.ContextMenuItem.Type.FAVORITES ->
                viewModel.onPartnerFavoriteClick()
            PopupContextMenu.ContextMenuItem.Type.REPORT ->
                navigator?.showReportOrBlock(viewModel.partnerUid)
            PopupContextMenu.ContextMenuItem.Type.DELETE_DIALOG -> showConfirmDeleteChannelDialog()
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // While the screen is started, a non-zero channelId is registered with the notification
        // handler as the active channel. onStop resets it.
        viewModel.shouldUpdateRecentMessages()
        if (viewModel.channelId != 0L) {
            chatNotificationHandler.setActiveChannelId(viewModel.channelId)
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
        // Turning focusability off makes etMessage lose its current focus. Turning it straight
        // back on leaves the field usable when the screen returns.
        binding.etMessage.apply {
            isFocusableInTouchMode = false
            isFocusable = false

            isFocusableInTouchMode = true
            isFocusable = true
        }
        chatNotificationHandler.resetActiveChannelId()
    }

    override fun onResume() {
        super.onResume()
        viewModel.shouldResumeAudioPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground cancels any recording in progress and pauses playback. onResume
        // asks the view model to resume playback.
        voiceRecorder?.cancelRecording()
        viewModel.shouldPauseAudioPlayer()
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the activity is still reachable. Scroll listeners are
        // removed and the recorder is dropped because both capture the binding that is nulled
        // next.
        hideKeyboard(requireActivity())
        _binding?.rvChatMessages?.clearOnScrollListeners()
        _binding = null
        voiceRecorder = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The Retry snackbar is indefinite, so it is dismissed explicitly when the fragment is
        // destroyed.
        actionSnackbar?.dismiss()
        super.onDestroy()
    }

    override fun setItems(
        items: List<Any>,
        scrollTo: Int,
        isLast: Boolean,
        highlightId: Long,
    ) {
        // listSubmitted drops to false at once, so paging stops immediately. The submission itself
        // is posted, and in DiffUtil's commit callback the highlight id is stored before
        // scrolling. That order lets the scroll's completion consume it. A scrollTo of -1 means
        // the list is committed without any scroll.
        listSubmitted = false
        handler.post {
            chatAdapter.submitList(items) {
                listSubmitted = true
                messageIdToHighlight = highlightId
                if (scrollTo != -1) {
                    smoothScrollTo(scrollTo, isLast)
                }
            }
        }
    }

    override fun setSelectionModeEnabled(isEnabled: Boolean) {
        // Helper callbacks can arrive while no view exists, and these view-only updates are then
        // skipped.
        if (_binding == null) return
        binding.selectionLayout.isVisible = isEnabled
    }

    override fun setSelectedCount(count: Int) {
        _binding?.tvSelectedCount?.text = count.toString()
    }

    override fun setSelectionModeItems(
        edit: Boolean,
        copy: Boolean,
        reply: Boolean,
    ) {
        if (_binding == null) return
        binding.btnCopyMessages.isVisible = copy
        binding.btnEdit.isVisible = edit
        binding.btnReply.isVisible = reply
        binding.btnDeleteMessages.show()
    }

    override fun highlight(messageIdToHighlight: Long) {
        // Only stores the id. The next smoothScrollTo, or the stop of its smooth scroller,
        // triggers the highlight and resets it to 0.
        this.messageIdToHighlight = messageIdToHighlight
    }

    override fun scrollToPosition(
        position: Int,
        isLast: Boolean,
    ) {
        smoothScrollTo(position, isLast)
    }

    override fun onMessagesDeleted(ids: List<Long>) {
        if (_binding == null) return
        // An open context menu is hidden when its message is among the deleted ids. Other
        // deletions leave it open.
        contextMenuView?.let {
            if (ids.contains(it.messageId)) {
                contextMenuView?.hide()
            }
        }
    }

    override fun dismissContextMenu() {
        contextMenuView?.hide()
    }

    /**
     * While audio plays, FLAG_KEEP_SCREEN_ON keeps the display awake. It is cleared when playback
     * stops.
     */
    private fun keepScreenOn(on: Boolean) {
        if (on) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * mailto links are copied without their prefix and labelled as an email, and they open through
     * an email intent. Every other link is copied as a link and opened by linkNavigator.
     */
    private fun showUrlBottomSheetDialog(link: String) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.chat_url_bottom_sheet_dialog)
        val tvUrl = bottomSheetDialog.findViewById<TextView>(R.id.tvUrl)
        tvUrl?.text = link
        val btnCopy = bottomSheetDialog.findViewById<TextView>(R.id.btnCopy)
        btnCopy?.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (link.startsWith("mailto:")) {
                copyTextToClipboard(link.substringAfter("mailto:"), isEmail = true)
            } else {
                copyTextToClipboard(link, isLink = true)
            }
        }
        val btnOpen = bottomSheetDialog.findViewById<TextView>(R.id.btnOpen)
        btnOpen?.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (link.startsWith("mailto:")) {
                openEmail(link)
            } else {
                linkNavigator.navigate(link)
            }
        }
        bottomSheetDialog.show()
    }

    private fun openEmail(link: String) {
        val email = link.toUri()
        val mailerIntent = Intent(Intent.ACTION_VIEW, email)
        // Browser.EXTRA_APPLICATION_ID carries this app's package name with the view intent. When
        // no activity can handle the intent, the error is logged and nothing else happens.
        mailerIntent.putExtra(Browser.EXTRA_APPLICATION_ID, requireContext().packageName)
        try {
            startActivity(mailerIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e("Actvity was not found for intent = $mailerIntent")
        }
    }

    /**
     * The view's tag serves as the visible flag, so a repeated show returns early and never
     * restarts the animation. The FAB starts 200 dp below its place and slides up to 0. The end
     * action resets translationY to 0 in case the slide was interrupted.
     */
    private fun showFabAnim(view: View) {
        if (view.tag != null) return
        view.tag = 1
        cancelFabAnimator()
        view.translationY = Dimension.dpToPx(200f)
        view.visibility = View.VISIBLE
        val animator =
            view.animate()
                .translationY(0f)
                .withEndAction {
                    fabAnimator = null
                    view.translationY = 0f
                }
        animator.start()
        fabAnimator = animator
    }

    /**
     * The reverse of showFabAnim: the tag is cleared at once, so a show requested during the
     * slide-out proceeds. The view becomes INVISIBLE only after sliding 200 dp down, and it keeps
     * its layout space.
     */
    private fun hideFabAnim(view: View) {
        if (view.tag == null) return
        view.tag = null
        cancelFabAnimator()
        val animator =
            view.animate()
                .translationY(Dimension.dpToPx(200f))
                .withEndAction {
                    fabAnimator = null
                    view.visibility = View.INVISIBLE
                }
        animator.start()
        fabAnimator = animator
    }

    private fun cancelFabAnimator() {
        fabAnimator?.cancel()
        fabAnimator = null
    }

    /**
     * Without a view, the target is kept for replay in observeViewModel. Otherwise the list jumps
     * to the position first. A last-item target stops there, hides the FAB on the last page and
     * highlights at once. Any other target gets a smooth scroll posted after the jump's layout, to
     * centre the item.
     */
    private fun smoothScrollTo(
        targetPosition: Int,
        isLast: Boolean,
    ) {
        if (_binding == null) {
            pendingScrollToPosition = targetPosition
            pendingScrollIsLast = isLast
            return
        }
        binding.rvChatMessages.stopScroll()
        chatLayoutManager.scrollToPosition(targetPosition)
        if (isLast) {
            if (viewModel.isLastPage()) {
                hideFabAnim(binding.fabScrollContainer)
            }
            if (messageIdToHighlight != 0L) { /** hightlight after scroll finished */
                chatItemObservable.onHightlight(messageIdToHighlight)
                messageIdToHighlight = 0
            }
        } else {
            binding.rvChatMessages.post {
                chatLayoutManager.startSmoothScroll(
                    createSmoothScroller(targetPosition),
                )
            }
        }
    }

    /**
     * Centres the target instead of the usual edge snapping. dt is the box centre minus the view
     * centre. For example, box 0..1000 (centre 500) and view 1200..1300 (centre 1250) give dt =
     * -750, which moves the item up by 750 px into the middle.
     */
    private fun createSmoothScroller(targetPosition: Int) =
        object : LinearSmoothScroller(requireContext()) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int,
            ): Int =
                /** Place item to the center of list **/
                boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)

            override fun onStop() {
                super.onStop()
                // Highlighting waits until the smooth scroll stops, so the target is on screen and
                // settled. The id is then reset to 0 so it fires once.
                if (messageIdToHighlight != 0L) { /** hightlight after scroll finished */
                    chatItemObservable.onHightlight(messageIdToHighlight)
                    messageIdToHighlight = 0
                }
            }
        }.also { it.targetPosition = targetPosition }

    private fun copyTextToClipboard(
        text: CharSequence,
        isLink: Boolean = false,
        isEmail: Boolean = false,
    ) {
        // Empty text is ignored without a snackbar. The label checks isLink before isEmail, and
        // "Text" is used when neither is set.
        if (text.isEmpty()) return
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied text", text)
        clipboard.setPrimaryClip(clip)
        showSnackbar((if (isLink) "Link" else if (isEmail) "Email" else "Text") + " copied to clipboard")
    }

    private fun setUnreadCount(count: Int): Boolean {
        val binding = binding
        // A count above zero shows the badge and forces the FAB to stay. The check is posted so
        // that canScrollVertically runs after layout, and the FAB appears only if content remains
        // below. The return value is the result of View.post.
        binding.tvUnreadCount.text = count.toString()
        binding.tvUnreadCount.isVisible = count > 0
        shouldAlwayShowFab = count > 0
        return binding.rvChatMessages
            .post {
                val shouldScrollDown = binding.rvChatMessages.canScrollVertically(1)
                if (shouldAlwayShowFab && shouldScrollDown) {
                    showFabAnim(binding.fabScrollContainer)
                    fabShowedByScroll = true
                }
            }
    }

    private fun showFilePicker() {
        resultGetContentLauncher.launch("*/*")
    }

    private fun observeViewModel() {
        // Registering as the helper's observer comes first, so list and selection callbacks can
        // arrive while the LiveData observers below are still being attached.
        viewModel.messagesHelper.setObserver(this)

        viewModel.swipeLayoutEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.swipeRefreshMessages.isEnabled = isEnabled
        }
        viewModel.swipeLayoutDirection.observe(viewLifecycleOwner) { prefsDirection ->
            val direction =
                when (prefsDirection) {
                    // Preference values 0, 1 and 2 map to BOTH, TOP and BOTTOM. Any other value
                    // leaves the current direction unchanged.
                    0 -> SwipyRefreshLayoutDirection.BOTH
                    1 -> SwipyRefreshLayoutDirection.TOP
                    2 -> SwipyRefreshLayoutDirection.BOTTOM
                    else -> null
                }
            direction?.let {
                binding.swipeRefreshMessages.setDirection(it)
            }
        }
        // This is the second observer on swipeLayoutEnabled and runs after the one above. When
        // refresh is enabled, it sets TOP on the last page and BOTH otherwise, replacing any
        // direction chosen from swipeLayoutDirection.
        viewModel.swipeLayoutEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.swipeRefreshMessages.isEnabled = isEnabled
            if (isEnabled) {
                binding.swipeRefreshMessages.setDirection(
                    if (viewModel.isLastPage()) {
                        SwipyRefreshLayoutDirection.TOP
                    } else {
                        SwipyRefreshLayoutDirection.BOTH
                    },
                )
            }
        }
        viewModel.partnerStatus.observe(viewLifecycleOwner) { status ->
            binding.tvPartnerStatus.text = status
        }
        viewModel.isOnline().observe(viewLifecycleOwner) { isOnline ->
            binding.ivStatusOnline.isVisible = isOnline
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.ivAvatar.apply {
                isInvisible = state.savedMessagesIconVisible
                loadAvatar(state.partnerAvatarUrl)
            }
            binding.tvPartnerName.text = state.partnerName

            binding.ivSavedMessages.isInvisible = !state.savedMessagesIconVisible
            binding.tvPartnerStatus.isVisible = state.partnerStatusVisible
            // Any restriction makes etMessage unfocusable, hides the keyboard and disables
            // swipe-to-reply, and the input layout is replaced by the restriction list. That list
            // stays hidden for chat-bot partners. A deleted channel closes the screen.
            hasRestrictions = state.restrictions.isNotEmpty()
            if (hasRestrictions) {
                binding.etMessage.isFocusable = false
                binding.etMessage.isFocusableInTouchMode = false
                hideKeyboard(requireActivity())
            }
            itemSwipeCallback.setHasRestrictions(hasRestrictions)
            restrictionsAdapter.replaceItems(state.restrictions)
            binding.inputMessageLayout.isVisible = state.restrictions.isEmpty()
            binding.rvRestrictions.isVisible = state.restrictions.isNotEmpty() && !viewModel.isPartnerChatBotAccount()
            binding.btnOpenPartnerMenu.isVisible = state.contextMenuEnabled
            hasRestrictions = state.restrictions.isNotEmpty()
            if (state.channelDeleted) {
                navigator?.navigateUp()
            }
        }
        viewModel.uiAudioState.observe(viewLifecycleOwner) { state ->
            setAudioControllerShown(state.isVisible)
            binding.tvAudioFileName.text = state.fileName
            keepScreenOn(state.isPlaying)
            // The view's tag stores the drawable id last applied. The play/pause transition is set
            // and started only when the state flips, so repeated updates with the same state do
            // not replay it.
            val animationId =
                if (state.isPlaying) R.drawable.chat_play_to_pause_animation else R.drawable.chat_pause_to_play_animation
            val prevAnimationId = binding.playPauseIcon.tag as? Int
            if (prevAnimationId == null || animationId != prevAnimationId) {
                binding.playPauseIcon.tag = animationId
                binding.playPauseIcon.setImageResource(animationId)
                (binding.playPauseIcon.drawable as? Animatable)?.start()
            }
        }
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.loadingProgressBar.isVisible = isLoading
        }
        viewModel.messageSnackbar.observe(viewLifecycleOwner) { value ->
            value.consume()?.let {
                showSnackbar(it)
            }
        }
        viewModel.unreadCount.observe(viewLifecycleOwner) { value ->
            setUnreadCount(value)
        }
        viewModel.alertMessage.observe(viewLifecycleOwner) { value ->
            value.consume()?.let {
                showAlertMessage(it)
            }
        }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) { value ->
            value.consume()?.let {
                showSnackbar(it)
            }
        }
        viewModel.showFile.observe(viewLifecycleOwner) { value ->
            value.consume()?.let {
                openFile(it)
            }
        }
        viewModel.showPhoto.observe(viewLifecycleOwner) { value ->
            value.consume()?.let {
                navigator?.showPhotoViewer(it, viewModel.partnerIsMe ?: false)
            }
        }
        viewModel.showVideo.observe(viewLifecycleOwner) { value ->
            value.consume()?.let {
                navigator?.showVideoViewer(it, viewModel.partnerIsMe ?: false)
            }
        }
        viewModel.inputMessageFormData.observe(viewLifecycleOwner) { formData ->
            binding.etMessage.filters = arrayOf(InputFilter.LengthFilter(formData.maxLength))
            binding.etMessage.setHint(formData.hint)
            binding.etMessage.setTextIfChanged(formData.currentText)
            updateInputFormButtons()
            when (formData.state) {
                InputMessageForm.State.DEFAULT -> {
                    hideInputMessagePanel()
                }
                InputMessageForm.State.REPLY -> {
                    formData.replyMessage?.let { showReplyForm(it) }
                }
                InputMessageForm.State.EDIT -> {
                    formData.editedMessage?.let { showEditMessageForm(it) }
                }
                else -> {}
            }
        }
        viewModel.clipData.observe(viewLifecycleOwner) { value ->
            value.consume()?.let {
                copyTextToClipboard(it)
            }
        }
        viewModel.actionSnackbarMessage.observe(viewLifecycleOwner) { value ->
            value.consume()?.let { showActonSnackbar(it) }
        }
        viewModel.confirmDeleteMessageDialog.observe(viewLifecycleOwner) { value ->
            value.consume()?.let { message ->
                showConfirmDeleteMessageDialog(message, viewModel.partnerIsMe ?: false, viewModel.partnerName)
            }
        }
        viewModel.partnerTyping.observe(viewLifecycleOwner) { isTyping ->
            if (viewModel.partnerIsMe == false) {
                binding.tvPartnerTyping.isVisible = isTyping
                binding.tvPartnerStatus.isInvisible = isTyping
            }
        }

        // Replays a scroll requested while there was no view. The post makes it run after the
        // RecyclerView's first layout, and the pending fields are reset afterwards.
        if (pendingScrollToPosition != RecyclerView.NO_POSITION) {
            binding.rvChatMessages.post {
                smoothScrollTo(pendingScrollToPosition, pendingScrollIsLast)
                pendingScrollToPosition = RecyclerView.NO_POSITION
                pendingScrollIsLast = false
            }
        }
    }

    private fun updateInputFormButtons() {
        // Uses !!, so inputMessageFormData must already hold a value whenever the text listener or
        // the form observer calls this. Each button's visibility follows its bit in buttonFlags.
        val buttonFlags = viewModel.inputMessageFormData.value!!.buttonFlags
        binding.btnSaveCaption.isVisible = buttonFlags.hasFlag(InputMessageForm.BTN_SAVE)
        binding.btnMic.isVisible = buttonFlags.hasFlag(InputMessageForm.BTN_MIC)
        binding.btnAttachFile.isVisible = buttonFlags.hasFlag(InputMessageForm.BTN_ATTACH)
        binding.btnSend.isVisible = buttonFlags.hasFlag(InputMessageForm.BTN_SEND)
    }

    private fun setAudioControllerShown(shown: Boolean) {
        val binding = binding
        val audioControllerHeight = binding.audioPlayerController.measuredHeight
        // A height of 0 means the controller has not been measured yet. The margin is then set
        // without animation just before the first draw, using the measured height.
        if (audioControllerHeight == 0) {
            binding.audioPlayerController.doOnPreDraw { view ->
                val layoutParams = binding.audioPlayerController.layoutParams as MarginLayoutParams
                layoutParams.topMargin = if (shown) 0 else -view.measuredHeight
                binding.audioPlayerController.layoutParams = layoutParams
            }
        } else {
            val margin = if (shown) 0 else -audioControllerHeight
            val marginLayoutParams = binding.audioPlayerController.layoutParams as? MarginLayoutParams
            // Animates only when the target margin differs from the current one. For example, with
            // a height of 120 px, showing animates the value from 120 to 0, so topMargin goes from
            // -120 to 0 over 200 ms and the controller slides in from above.
            if (margin != marginLayoutParams?.topMargin ?: 0) {
                val valueAnimator =
                    ValueAnimator.ofInt(
                        if (shown) audioControllerHeight else 0,
                        if (shown) 0 else audioControllerHeight,
                    )
                valueAnimator.addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    val layoutParams =
                        binding.audioPlayerController.layoutParams as MarginLayoutParams
                    layoutParams.topMargin = -animatedValue
                    binding.audioPlayerController.layoutParams = layoutParams
                }
                valueAnimator.duration = 200L
                valueAnimator.start()
            }
        }
    }

    private fun setInputMessagePanelShown(shown: Boolean) {
        val binding = binding
        val marginLayoutParams = binding.inputMessagePanelLayout.layoutParams as? MarginLayoutParams
        // Elvis binds tighter than ==, so this compares the bottom margin (0 when absent) with 0.
        // A margin of 0 means the panel is fully in place, so a show request returns. A non-zero
        // margin makes a hide request return.
        val isHidden = marginLayoutParams?.bottomMargin ?: 0 == 0
        if (isHidden && shown) {
            return
        }
        if (!isHidden && !shown) {
            return
        }
        // The running animator is kept in the view's tag. It is cancelled before a new one starts,
        // so two animations never fight over the margin. For example, with a height of 80, showing
        // moves bottomMargin from -80 to 0.
        val previousValueAnimator = binding.inputMessagePanelLayout.tag as? ValueAnimator
        previousValueAnimator?.cancel()
        val valueAnimator =
            if (shown) {
                ValueAnimator.ofInt(binding.inputMessagePanelLayout.measuredHeight, 0)
            } else {
                ValueAnimator.ofInt(0, binding.inputMessagePanelLayout.measuredHeight)
            }
        binding.inputMessagePanelLayout.tag = valueAnimator
        valueAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            val layoutParams = binding.inputMessagePanelLayout.layoutParams as MarginLayoutParams
            layoutParams.bottomMargin = -animatedValue
            binding.inputMessagePanelLayout.layoutParams = layoutParams
        }
        valueAnimator.doOnEnd {
            binding.inputMessagePanelLayout.tag = null
        }
        valueAnimator.duration = 200L
        valueAnimator.start()
    }

    private fun openFile(message: MessageObject) {
        // Only a cached file that still exists can be opened. Images and videos go to the in-app
        // viewers, and anything else is offered through a FileProvider content URI with read
        // permission granted and an app chooser.
        val file = message.cachedFile ?: return
        if (!file.exists()) return
        val mimeType = message.fileMimeType
        if (mimeType.isMimeImage()) {
            navigator?.showPhotoViewer(message, viewModel.partnerIsMe ?: false)
            return
        }
        if (mimeType.isMimeVideo()) {
            navigator?.showVideoViewer(message, viewModel.partnerIsMe ?: false)
            return
        }
        val fileUri = FileProvider.getUriForFile(requireContext(), "com.ixnotor.udimiapp.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).also { it.setDataAndType(fileUri, mimeType) }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Choose an app"))
    }

    private fun showContextMenu(
        anchorView: ChatItemView,
        message: MessageObject,
    ) {
        val binding = binding
        val context = context ?: return
        // A pending message still uploading gets no menu. A failed upload does get one, with retry
        // items.
        if (message.isPending && !message.uploadError) return
        // Before the menu appears, scrolling is frozen through the scrim, stopScroll and
        // scrollable = false. The floating date is hidden when its tag is null. The dismiss
        // listener undoes these steps and clears contextMenuView.
        binding.rvChatMessages.setScrimMessageId(message.id)
        binding.rvChatMessages.stopScroll()
        chatLayoutManager.scrollable = false
        if (binding.floatingDateView.tag == null) {
            binding.floatingDateView.isInvisible = true
        }
        // The menu needs the bottom view that is actually shown, which is the input layout or,
        // under restrictions, the restriction list.
        val inputMessageLayout =
            if (binding.inputMessageLayout.isVisible) {
                binding.inputMessageLayout
            } else {
                binding.rvRestrictions
            }
        val dimView = binding.dimView
        contextMenuView =
            ContextMenuView(context)
                .setStatusBarHeight(requireActivity().getStatusBarHeight())
                .setFab(binding.fabScrollContainer)
                .setToolbarView(binding.toolbar)
                .setAudioControllerView(binding.audioPlayerController)
                .setMessageContainerView(inputMessageLayout)
                .setAnchorView(
                    anchorView,
                    dimView,
                    message,
                    hasRestrictions,
                ).setOnDismissListener {
                    contextMenuView = null
                    binding.rvChatMessages.disableScrim()
                    chatLayoutManager.scrollable = true
                    binding.audioPlayerController.show()
                }.setOnItemClickListener { view, item ->
                    when (item) {
                        is ContextMenuView.ItemReply -> {
                            viewModel.onShowReplyFormClick(message)
                        }
                        is ContextMenuView.ItemDelete -> {
                            // A failed pending message is deleted without confirmation. A
                            // delivered message goes through the confirmation dialog with the
                            // partner checkbox.
                            if (message.isPending && message.uploadError) {
                                viewModel.onDeletePendingMessageClick(message)
                            } else {
                                showConfirmDeleteMessageDialog(message, viewModel.partnerIsMe ?: false, viewModel.partnerName)
                            }
                        }
                        is ContextMenuView.ItemShare -> {
                            message.cachedFile?.let { file ->
                                if (file.exists()) {
                                    requireContext().launchShareFileActivity(file)
                                }
                            }
                        }
                        is ContextMenuView.ItemSave -> {
                            // The message is remembered before the permission check. When storage
                            // access is already available, the save happens here. Otherwise the
                            // permission launcher's callback performs it.
                            messageToSave = message
                            if (requestWriteStoragePermission()) {
                                viewModel.onSaveToDownloadsClick(message) { result -> showSnackbar(result) }
                            }
                        }
                        is ContextMenuView.ItemEdit -> {
                            viewModel.onShowEditFormClick(message)
                        }
                        is ContextMenuView.ItemCopy -> {
                            message.text?.let { copyTextToClipboard(it) }
                        }
                        is ContextMenuView.ItemRetrySend, is ContextMenuView.ItemRetryReplace -> {
                            viewModel.onRetryUploadClick(message)
                        }
                        is ContextMenuView.ItemCancelReplace -> {
                            viewModel.onCancelReplaceFileClick(message.uid, message.id)
                        }
                    }
                    // Every item closes the menu after its action runs, which also triggers the
                    // dismiss listener's cleanup.
                    view.hide()
                }
        val menu = contextMenuView!!
        // Added as a lifecycle observer of the view's lifecycle, and the RecyclerView's scrim draw
        // listener is bound to this menu before it is shown.
        viewLifecycleOwner.lifecycle.addObserver(menu)
        binding.rvChatMessages.scrimDrawListener = ChatFragmentScrimFunction(menu)
        menu.show()
    }

    private fun showReplyForm(message: MessageObject) {
        val binding = binding
        binding.ivReplyStatus.show()
        binding.ivReplyStatus.setImageResource(CoreR.drawable.ic_reply_blue)
        binding.ivRepliedPhoto.hide()
        var replyText: CharSequence? = message.text
        // Message type codes pick the preview: 0 uses its text, 1 and 2 show the thumbnail with
        // "Photo" or "Video", 3 is voice or audio, 4 is the file's original name and 5 is "Special
        // Offer".
        when (message.type) {
            0 -> {
                replyText = message.text
            }
            1 -> {
                binding.ivRepliedPhoto.show()
                replyText = "Photo"
            }
            2 -> {
                binding.ivRepliedPhoto.show()
                replyText = "Video"
            }
            3 -> {
                replyText =
                    if (message.isVoiceMessage) {
                        "Voice message"
                    } else {
                        "Audio"
                    }
            }
            4 -> {
                replyText = message.fileClientOriginalName
            }
            5 -> {
                replyText = "Special Offer"
            }
            else -> {}
        }
        var replyIcon: Drawable? = null
        // Non-empty message text overrides the label chosen above. Types 3 and 4 also get an 18 dp
        // attachment icon. For example, a photo captioned "hi" shows "hi" with its thumbnail and
        // no icon.
        if (!message.text.isNullOrEmpty()) {
            replyText = message.text
            if (message.type == 3 || message.type == 4) {
                replyIcon =
                    ContextCompat.getDrawable(
                        requireContext(),
                        CoreR.drawable.baseline_attach_file_black_18dp,
                    )
            }
            replyIcon?.setBounds(0, 0, Dimension.dpToPx(18), Dimension.dpToPx(18))
        }
        if (binding.ivRepliedPhoto.isVisible) {
            binding.ivRepliedPhoto.load(message.thumbSmallUrl)
        }
        binding.tvRepliedCommentAuthor.show()
        binding.tvRepliedCommentAuthor.text = message.authorName
        binding.tvRepliedCommentText.show()
        // intoOneLine is applied to the reply text before display. The panel then slides in and
        // the keyboard opens on etMessage.
        binding.tvRepliedCommentText.text = replyText?.intoOneLine()
        binding.tvRepliedCommentText.setCompoundDrawables(replyIcon, null, null, null)
        binding.tvReplaceFile.hide()
        setInputMessagePanelShown(true)
        binding.etMessage.showKeyboard()
    }

    private fun showEditMessageForm(message: MessageObject) {
        val binding = binding
        binding.ivRepliedPhoto.hide()
        // File messages show only the "Replace ..." link, and their caption stays editable in
        // etMessage. Type 0 shows an "Edit message" header with a one-line copy of the text.
        binding.ivReplyStatus.isVisible = !message.contentIsFile
        binding.ivReplyStatus.setImageResource(CoreR.drawable.ic_edit_filled)
        binding.tvRepliedCommentAuthor.isVisible = !message.contentIsFile
        binding.tvRepliedCommentText.isVisible = !message.contentIsFile
        binding.tvReplaceFile.isVisible = message.contentIsFile
        when (message.type) {
            0 -> {
                binding.tvRepliedCommentAuthor.show()
                binding.tvRepliedCommentAuthor.text = "Edit message"
                binding.tvRepliedCommentText.show()
                binding.tvRepliedCommentText.text = message.text?.intoOneLine()
                binding.tvReplaceFile.hide()
            }
            1 -> {
                binding.tvReplaceFile.text = "Replace photo"
            }
            2 -> {
                binding.tvReplaceFile.text = "Replace video"
            }
            3 -> {
                binding.tvReplaceFile.text = "Replace audio file"
            }
            4 -> {
                binding.tvReplaceFile.text = "Replace file"
            }
            else -> {}
        }
        // Editing swaps Send for Save caption, whose click passes the trimmed text to
        // onSaveCaptionClick.
        binding.btnSaveCaption.show()
        binding.btnSend.hide()
        setInputMessagePanelShown(true)
        binding.etMessage.showKeyboard()
    }

    private fun hideInputMessagePanel() {
        val binding = binding
        setInputMessagePanelShown(false)
        binding.btnSaveCaption.hide()
        // Moving the cursor to the end leaves it after any text restored by the form.
        binding.etMessage.setSelection(binding.etMessage.length())
    }

    private fun showConfirmDeleteChannelDialog() {
        val context = context ?: return
        // alertDialog is assigned only at the end of the apply block. The button listeners run
        // after the dialog is shown, so by then it is always initialised.
        lateinit var alertDialog: AlertDialog
        ChatDialogDeleteChannelBinding.inflate(
            LayoutInflater.from(context), null, false,
        ).apply {
            ivAvatar.apply {
                isVisible = viewModel.partnerIsMe == false
                loadAvatar(viewModel.partnerAvatarUrl)
            }
            tvMessage.text =
                SpannedString(
                    SpannableStringBuilder().apply {
                        // Partners other than yourself get the name in bold.
                        // SPAN_INCLUSIVE_EXCLUSIVE makes the span cover just the appended name.
                        when (viewModel.partnerIsMe) {
                            true -> {
                                append("Permanently delete the dialog?")
                            }
                            else -> {
                                append("Permanently delete the dialog with ")
                                val text = StyleSpan(Typeface.BOLD)
                                append(viewModel.partnerName, text, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                append("?")
                            }
                        }
                    },
                )
            btnCancel.setOnClickListener {
                alertDialog.dismiss()
            }
            btnDelete.setOnClickListener {
                viewModel.onDeleteChannelClick()
                alertDialog.dismiss()
            }
            alertDialog =
                AlertDialog.Builder(context)
                    .setView(root)
                    .show()
        }
    }

    private fun showConfirmDeleteMessagesDialog(
        isPartnerMe: Boolean,
        partnerName: String,
        count: Int,
    ) {
        val context = context ?: return
        val binding = ChatDialogDeleteMessageBinding.inflate(LayoutInflater.from(context), null, false)
        // The wording switches between singular and plural. For example, a count of 3 gives
        // "Delete 3 messages".
        binding.tvTitle.text = if (count == 1) "Delete message" else "Delete $count messages"
        binding.tvMessage.text = if (count == 1) "Are you sure you want to delete this message?" else "Are you sure you want to delete these messages?"
        binding.cbDeleteForPartner.isVisible = !isPartnerMe
        binding.cbDeleteForPartner.text = getString(R.string.also_delete_for, partnerName)
        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton("Delete") { _, _ ->
                val keepForPartner = !binding.cbDeleteForPartner.isChecked
                viewModel.onDeleteSelectedMessagesClick(keepForPartner)
            }
            .setNegativeButton("Cancel") { _, _ -> }
            .show()
    }

    private fun showConfirmDeleteMessageDialog(
        message: MessageObject,
        isPartnerMe: Boolean,
        partnerName: String,
    ) {
        val context = context ?: return
        val binding = ChatDialogDeleteMessageBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvTitle.text = "Delete message"
        binding.tvMessage.text = "Are you sure you want to delete this message?"
        binding.cbDeleteForPartner.isVisible = !isPartnerMe
        binding.cbDeleteForPartner.text = getString(R.string.also_delete_for, partnerName)
        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton("Delete") { _, _ ->
                val keepForPartner = !binding.cbDeleteForPartner.isChecked
                viewModel.onDeleteMessageClick(message, keepForPartner)
            }
            .setNegativeButton("Cancel") { _, _ -> }
            .show()
    }

    private fun showSnackbar(msg: String) {
        // runCatching swallows the exception that binding throws once the view is gone, so a late
        // event shows nothing instead of crashing.
        runCatching {
            Snackbar
                .make(
                    binding.content,
                    msg,
                    Snackbar.LENGTH_SHORT,
                )
                .setAnchorView(R.id.anchorView)
                .show()
        }
    }

    private fun showActonSnackbar(msg: String) {
        runCatching {
            // Indefinite, so it stays until Retry or dismissal. Retry calls retryInit. It is kept
            // in actionSnackbar so onDestroy can dismiss it.
            actionSnackbar =
                Snackbar
                    .make(
                        binding.content,
                        msg,
                        Snackbar.LENGTH_INDEFINITE,
                    )
                    .setAnchorView(R.id.anchorView)
                    .setAction("Retry") {
                        viewModel.retryInit()
                    }
            actionSnackbar?.show()
        }
    }

    private fun requestWriteStoragePermission(): Boolean {
        // From API 30 the method returns true at once. Below that, a missing
        // WRITE_EXTERNAL_STORAGE permission starts the request and returns false, and the launcher
        // callback finishes the save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            resultRequestStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return false
        }
        return true
    }

    private fun processVoiceMessageFileBeforeSend(file: File) {
        // Files are checked against 99% of the server limit. For example, 10,000,000 bytes gives
        // 9,900,000. A non-null validation message is shown as an alert and the send is dropped.
        val maxFileSize = (viewModel.maxUploadFileSize * 0.99).toLong()
        fileHelper.validateFile(file, maxFileSize)?.let { message ->
            showAlertMessage(message)
        } ?: run {
            val fileName = file.name
            viewModel.onSendFileMessage(file, fileName)
        }
    }

    private fun processFileBeforeSend(uri: Uri) {
        val maxFileSize = (viewModel.maxUploadFileSize * 0.99).toLong()
        fileHelper.validateFileFromUri(uri, maxFileSize)?.let { message ->
            showAlertMessage(message)
        } ?: run {
            // The picked content is copied to a temp file, and the method returns silently if the
            // file or its name is missing. MIME comes from the extension, or is empty when
            // unknown.
            val (createdFile, fileName) = fileHelper.createTempFile(uri)
            if (createdFile == null || fileName == null) return
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(createdFile.extension) ?: ""
            var compressedWidth = 0
            var compressedHeight = 0
            // Width and height are read from the original uri for images and videos. Other files
            // send 0 for both.
            if (mime.isMimeImage()) {
                uri.getImageSize(requireContext()).apply {
                    compressedWidth = this.first
                    compressedHeight = this.second
                }
            } else if (mime.isMimeVideo()) {
                uri.getVideoSize(requireContext()).apply {
                    compressedWidth = this.first
                    compressedHeight = this.second
                }
            }
            viewModel.onSendFileMessage(createdFile, fileName, compressedWidth, compressedHeight)
        }
    }
}
