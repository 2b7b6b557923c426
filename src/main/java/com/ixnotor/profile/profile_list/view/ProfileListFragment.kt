/*
 * Hosts a profile screen as one RecyclerView of section views, with a tab strip that tracks and
 * jumps between those sections. ProfileModel drives it: between onStart and onStop the fragment is
 * the model's observer, and each onModelChanged pushes loading state, tabs and the item list into
 * the views. Touch and back events go first to the buy form and payment layer, and only then to
 * the model's link stack or the activity. Link and FAQ editor dialogs report back through fragment
 * result keys, which this class routes to the shared TinyEditor or the FAQ model. resetItems
 * rebuilds the adapter and layout manager, so adapter listeners are reattached after every
 * rebuild.
 */
package com.ixnotor.profile.profile_list.view

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ui.UdToolbar
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getScreenRect
import com.ixnotor.core.video_player.FloatVideoPlayerHelper
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.ProfileNavigator
import com.ixnotor.profile.R
import com.ixnotor.profile.about_my_offer.model.AboutMyOfferModel
import com.ixnotor.profile.about_my_offer.view.AboutMyOfferView
import com.ixnotor.profile.buy_form.model.BuyFormModel
import com.ixnotor.profile.buy_form.view.BuyFormView
import com.ixnotor.profile.buy_form.view.util.TinyEditor
import com.ixnotor.profile.databinding.ProfileFragmentBinding
import com.ixnotor.profile.faq.model.ProfileFaqModel
import com.ixnotor.profile.faq.view.ProfileFaqView
import com.ixnotor.profile.latest_buy.LatestBuyView
import com.ixnotor.profile.profile_header.ProfileHeaderModel
import com.ixnotor.profile.profile_header.ProfileHeaderView
import com.ixnotor.profile.profile_list.model.ProfileModel
import com.ixnotor.profile.profile_list.model.data.ProfileTabItem
import com.ixnotor.profile.profile_list.view.list.ProfileAdapter
import com.ixnotor.profile.ratings.model.RatingItem
import com.ixnotor.profile.ratings.view.RatingView
import com.ixnotor.profile.telemetry.model.TelemetryModel
import com.ixnotor.profile.telemetry.view.TelemetryView
import com.ixnotor.profile.video_ratings.view.VideoRatingView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ProfileModel.Observer so the model can push state and navigation requests to it, and
 * TinyEditor.ShowLinkDialogListener so the rich text editor can open the link dialog through the
 * navigator.
 */
class ProfileListFragment : Fragment(), ProfileModel.Observer, TinyEditor.ShowLinkDialogListener {
    private val viewModel: ProfileModel by viewModel<ProfileModel>()
    private var binding: ProfileFragmentBinding? = null
    /**
     * This is a var because resetItems swaps in a fresh adapter, so other code must read this
     * field each time and not keep the old instance.
     */
    private var adapter = ProfileAdapter()
    /**
     * Holds the last list instance applied to the tab strip; onModelChanged compares by identity,
     * so tabs are rebuilt only when the model hands over a new list object.
     */
    private var tabItems: List<ProfileTabItem> = emptyList()
    /**
     * While true, the root layout intercepts every touch, so no child sees it; the adapter toggles
     * this through lockClicksListener.
     */
    private var lockClicks = false
    private val screenRect = Rect()
    private lateinit var gestureDetector: GestureDetectorCompat

    /**
     * Looked up by id on each access, so it is null before the view exists or when no buy form
     * child is attached to the list.
     */
    private val buyFormView: BuyFormView? get() = view?.findViewById(R.id.buyFormView)

    private val profileNavigator: ProfileNavigator? get() = activity as? ProfileNavigator

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so these
     * getters must only be read while attached.
     */
    private val videoPlayerHelper: FloatVideoPlayerHelper? get() = ProfileDataHolder.getVideoPlayerHelper(requireContext())

    private val profileViewProvider: ProfileViewProvider? get() = ProfileDataHolder.getViewProvider(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireContext().getScreenRect(screenRect)

        // Single taps are offered to the buy form first; returning true from handleTap lets the
        // root intercept the tap.
        gestureDetector = GestureDetectorCompat(requireContext(), object :
            GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                val buyForm = buyFormView ?: return false
                return buyForm.handleTap(event)
            }
        })

        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback before calling activity.onBackPressed stops the
                    // dispatcher from looping back here, so the press reaches the next handler or
                    // the activity default.
                    if (handleBackPress() || !isEnabled) return

                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        )

        // The FAQ payload travels through the shared ProfileDataHolder map, not the result bundle,
        // and is removed right away so a later result cannot reuse stale data.
        setFragmentResultListener("ProfileFaqEditorDialog.data") { _, _ ->
            val faqData = ProfileDataHolder.map["ProfileFaqEditorDialog.data"]
            ProfileDataHolder.map.remove("ProfileFaqEditorDialog.data")

            (faqData as? ProfileFaq)?.items?.let {
                viewModel.faqModel.setQuestions(it)
            }
        }

        setFragmentResultListener("LinkEditorDialog.remove_link") { _, _ ->
            profileViewProvider?.tinyEditor?.removeLink()
        }
        setFragmentResultListener("LinkEditorDialog.dismiss") { _, _ ->
            profileViewProvider?.tinyEditor?.requestFocus()
        }
        setFragmentResultListener("LinkEditorDialog.save") { _, bundle ->
            val title = bundle.getString("LinkEditorDialog.extra_text")
            val url = bundle.getString("LinkEditorDialog.extra_url")
            // Missing extras are passed as empty strings.
            profileViewProvider?.tinyEditor?.saveLink(title ?: "", url ?: "")
        }
    }

    /**
     * Returns true when the press was consumed. The order matters: an open payment sheet closes
     * first, then the buy form's own back handling runs, and only then is a link popped from the
     * model.
     */
    private fun handleBackPress(): Boolean {
        if (viewModel.buyFormModel.currentMode == BuyFormModel.Mode.PAYMENT) {
            viewModel.buyFormModel.closePaymentMethods()
            return true
        }

        if (buyFormView?.handleBackPress() == true) return true

        return viewModel.popLink()
    }

    @Suppress("RedundantNullableReturnType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileFragmentBinding.bind(view)

        setupUi()
        // Registered on the view lifecycle, not the fragment lifecycle, so the provider follows
        // view creation and destruction.
        profileViewProvider?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear listeners
        adapter.buyFormListener = null
        adapter.lockClicksListener = null

        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The observer is set only while started, so model changes arriving after onStop are not
        // rendered; the model must notify again after onStart.
        viewModel.observer = this
    }

    override fun onStop() {
        super.onStop()
        viewModel.observer = null
    }

    private fun setupUi() {
        val binding = binding ?: return
        lockClicks = false

        // The provider keeps a reference to this WebView, and setupUi runs again for each new
        // view.
        profileViewProvider?.telemetryWebView = binding.telemetryWebView

        // Returning true intercepts the event. While lockClicks is set, every touch is swallowed;
        // otherwise the gesture detector decides, which in practice routes single taps to the buy
        // form.
        binding.root.onInterceptTouchListener = { ev ->
            if (lockClicks) true else gestureDetector.onTouchEvent(ev)
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        resetAdapter()
        // With no item animator, replacing adapter items on each model change redraws rows in
        // place without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.aboutMyOfferModel.onScroll()

                // With no tabs to show, the top bar stays gone; otherwise scrolling keeps the
                // selected tab and the bar visibility in sync.
                if (viewModel.tabItems.isEmpty()) binding.topBar.visibility = View.GONE
                else updateTopBar()
            }
        })

        binding.btnMessanger.setOnClickListener {
            viewModel.profileHeaderModel.userUid?.let { profileNavigator?.showChat(it) }
        }

        binding.tabs.onTabClickListener = ::onTabClick
    }

    private fun resetAdapter() {
        adapter.buyFormListener = object : BuyFormView.BuyFormListener {
            // Pull to refresh is turned off while the buy form shows a popup or the discount
            // entry, so swipes inside them do not start a refresh.
            override fun setSwipePopupVisible(visible: Boolean) {
                binding?.swipeRefresh?.isEnabled = !visible
            }

            override fun setDiscountEnterVisible(visible: Boolean) {
                binding?.swipeRefresh?.isEnabled = !visible
            }
        }

        adapter.lockClicksListener = { lockClicks = it }
    }

    private fun updateTopBar() {
        val binding = binding ?: return
        val topBar = binding.topBar
        val recyclerView = binding.recyclerView
        val tabs = binding.tabs

        // The list child under the top bar's bottom edge decides the selected tab. For example,
        // when a BuyFormView sits under that edge, SOLO is selected; video rating and latest buy
        // rows clear the selection.
        val view = recyclerView.findChildViewUnder(0f, topBar.bottom.toFloat())
        if (view is ProfileHeaderView) tabs.selectTab(ProfileTabItem.TOP)
        else if (view is AboutMyOfferView) tabs.selectTab(ProfileTabItem.ABOUT)
        else if (view is BuyFormView) tabs.selectTab(ProfileTabItem.SOLO)
        else if (view is ProfileFaqView) tabs.selectTab(ProfileTabItem.FAQ)
        else if (view is TelemetryView) tabs.selectTab(ProfileTabItem.TELEMETRY)
        else if (view is RatingView) tabs.selectTab(ProfileTabItem.RATINGS)
        else if (view is VideoRatingView) tabs.deselectTabs()
        else if (view is LatestBuyView) tabs.deselectTabs()


        var hasToolbarOnTop = false
        for (i in 0 until recyclerView.childCount) {
            if (recyclerView.getChildAt(0) is UdToolbar) {
                hasToolbarOnTop = true
                break
            }
        }

        // After this inversion, true means the first child is not a UdToolbar, so the floating top
        // bar should be shown.
        hasToolbarOnTop = !hasToolbarOnTop
        val isTopBarVisible = topBar.visibility == View.VISIBLE
        if (isTopBarVisible != hasToolbarOnTop) {
            if (hasToolbarOnTop) {
                // The tag marks that this branch slid the bar in. Each slide runs 200 ms from
                // minus its height to 0.
                topBar.tag = "drawer_clipTrue"
                topBar.visibility = View.VISIBLE
                topBar.translationY = -topBar.height.toFloat()
                topBar.animate().setDuration(200).translationY(0f).start()
            } else if (topBar.tag != null) {
                topBar.tag = null
                topBar.animate()
                    .setDuration(200)
                    .translationY(-topBar.height.toFloat())
                    .withEndAction { topBar.visibility = View.INVISIBLE }
                    .start()
            }
        }
    }

    private fun onTabClick(type: ProfileTabItem) {
        val binding = binding ?: return
        val recyclerView = binding.recyclerView

        // Maps the tab to the first adapter item of the matching model type; -1 means the section
        // is absent, and then nothing scrolls.
        val position: Int = when (type) {
            ProfileTabItem.TOP -> {
                adapter.items.indexOfFirst { it is ProfileHeaderModel }
            }
            ProfileTabItem.ABOUT -> {
                adapter.items.indexOfFirst { it is AboutMyOfferModel }
            }
            ProfileTabItem.SOLO -> {
                adapter.items.indexOfFirst { it is BuyFormModel }
            }
            ProfileTabItem.FAQ -> {
                adapter.items.indexOfFirst { it is ProfileFaqModel }
            }
            ProfileTabItem.TELEMETRY -> {
                adapter.items.indexOfFirst { it is TelemetryModel }
            }
            ProfileTabItem.RATINGS -> {
                adapter.items.indexOfFirst { it is RatingItem }
            }
        }

        if (position != -1) {
            // Stopping any fling first keeps the old scroll from overriding the jump; the target
            // lands 56 dp below the top.
            recyclerView.stopScroll()
            val layoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(
                position,
                Dimension.dpToPx(56)
            )

            val topBar = binding.topBar
            // For any section other than the first item, the bar is shown at once with no
            // animation. The posted updateTopBar then runs after layout to fix the tab selection
            // and the bar for the new position.
            if (position > 0) {
                topBar.visibility = View.VISIBLE
                topBar.translationY = 0f
            }
            recyclerView.post { updateTopBar() }
        }
    }

    // from ProfileModel.Observer
    override fun onModelChanged(model: ProfileModel) {
        // Finishing does not return early, so the views below still take this final state while
        // the binding exists.
        if (model.shouldFinish) activity?.finish()

        val binding = binding ?: return

        if (tabItems !== model.tabItems) {
            tabItems = model.tabItems
            binding.tabs.setVisibleTabs(tabItems)
        }

        binding.ivAvatar.loadAvatar(model.profileHeaderModel.avatarUrl)

        // Loading state 1 shows the full loader and hides the refresh layout; state 2 keeps the
        // layout and shows its refresh spinner.
        binding.loader.visibility = if (model.loadingState == 1) View.VISIBLE else View.GONE

        binding.swipeRefresh.isRefreshing = (model.loadingState == 2)
        binding.swipeRefresh.visibility = if (model.loadingState != 1) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (model.profileItems.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.items = model.profileItems

        binding.toolbar.visibility = if (model.fixedToolbarVisible) View.VISIBLE else View.GONE
    }


    override fun onModelChanged(model: BuyFormModel) {
        val binding = binding ?: return

        val isPayment = model.currentMode == BuyFormModel.Mode.PAYMENT
        // INVISIBLE, not GONE, keeps both layers measured, so switching between payment and
        // content does not change layout size.
        binding.paymentLayout.visibility = if (isPayment) View.VISIBLE else View.INVISIBLE
        binding.paymentLayout.setModel(model)
        binding.content.visibility = if (isPayment) View.INVISIBLE else View.VISIBLE
    }

    override fun showMessage(message: String) {
        val view = view ?: return
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showAlert(message: String) {
        showAlertDialog(context, message)
    }

    override fun setRefreshed() {
        // Called after a refresh completes; the floating video player is released.
        videoPlayerHelper?.release()
    }

    override fun resetItems() {
        // The editor is recreated first and this fragment is registered as its link dialog
        // listener; dialog results come back through the LinkEditorDialog result keys set in
        // onCreate.
        createTinyEditor()

        binding?.topBar?.visibility = View.INVISIBLE

        // A new adapter and a new LinearLayoutManager drop the old view holders and scroll
        // position. The top bar is hidden first because the list restarts from its top.
        adapter = ProfileAdapter()
        resetAdapter()

        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    override fun scrollToBuyForm() {
        binding?.recyclerView?.let {
            it.stopScroll()
            it.postScrollToView(R.id.buyFormView)
        }
    }

    override fun scrollToViewWithId(id: Int) {
        binding?.recyclerView?.postScrollToView(id)
    }

    override fun showSoloDeals() {
        profileNavigator?.showSoloDeals()
    }

    override fun showMySoloDeals() {
        profileNavigator?.showMySoloDeals()
    }

    override fun addFaqItem() {
        profileNavigator?.showFaqEditor()
    }

    override fun editFaqItem(item: ProfileFaq.Faq) {
        profileNavigator?.showFaqEditor(item)
    }

    override fun showDashboard() {
        profileNavigator?.showDashboard()
    }

    override fun openNavigationMenu() {
        profileNavigator?.openNavigationMenu()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onShowLinkDialog(
        text: String,
        link: String,
        hasTitleInput: Boolean,
        hasRemoveLinkButton: Boolean
    ) {
        profileNavigator?.showLinkEditor(text, link, hasTitleInput, hasRemoveLinkButton)
    }

    private fun createTinyEditor() {
        profileViewProvider?.createTinyEditor()
        profileViewProvider?.tinyEditor?.setShowLinkDialogListener(this)
    }

    companion object {
        const val ARG_LINK = "link"
    }
}
