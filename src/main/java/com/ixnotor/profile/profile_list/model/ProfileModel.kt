/*
 * Drives a profile screen: it turns a navigation link into a page fetch, then builds a flat, mixed
 * list of item models for the view to render. Visited links sit on a LinkedList used as a stack.
 * pushLink, popLink and refresh all go through fetchMainPage, which parses the URL into a profile
 * uid, a deal id and a PageType, loads the page in viewModelScope and, on success, hands the
 * result to setMainPage. setMainPage recreates the child models (except for checkout), settles the
 * visitor/editor mode and assembles profileItems and tabItems. Child models get this class as
 * their delegate and call back to show messages, push links or splice their own rows into
 * profileItems. One Observer receives every UI notification, and the EventBus and AppController
 * subscriptions made in init are removed in onCleared.
 */
package com.ixnotor.profile.profile_list.model

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.bump.BumpRepository
import com.ixnotor.data.events.BlockMeToUserChangedEvent
import com.ixnotor.data.events.ExpiredPage
import com.ixnotor.data.events.UpdateAboutMyOfferEvent
import com.ixnotor.data.events.UserNoteChangedEvent
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.payment.wts.SoloDealForm
import com.ixnotor.payment.wts_bump.SoloDealBumpForm
import com.ixnotor.profile.about_my_offer.model.AboutMyOfferModel
import com.ixnotor.profile.buy_form.model.BuyFormModel
import com.ixnotor.profile.faq.model.ProfileFaqModel
import com.ixnotor.profile.favorites.FavoritesModel
import com.ixnotor.profile.latest_buy.LatestBuyItem
import com.ixnotor.profile.latest_buy.LatestBuyModelImpl
import com.ixnotor.profile.latest_buy.LatestSaleModelImpl
import com.ixnotor.profile.profile_header.ProfileHeaderModel
import com.ixnotor.profile.profile_history.ProfileHistoryModel
import com.ixnotor.profile.profile_list.model.data.ProfileTabItem
import com.ixnotor.profile.profile_list.model.data.ProfileToolbarItem
import com.ixnotor.profile.profile_list.model.data.ProfileUnavailableItem
import com.ixnotor.profile.profile_mode.ProfileModeItem
import com.ixnotor.profile.profile_subheader.ProfileSubheaderItem
import com.ixnotor.profile.ratings.model.RatingItem
import com.ixnotor.profile.ratings.model.RatingsModel
import com.ixnotor.profile.solo_deal_stats.SoloDealStatsModel
import com.ixnotor.profile.solo_settings.model.SoloSettingsModel
import com.ixnotor.profile.telemetry.model.TelemetryModel
import com.ixnotor.profile.video_ratings.model.VideoRatingItem
import com.ixnotor.profile.video_ratings.model.VideoRatingsModel
import com.ixnotor.profile.visibility_boost.VisibilityBoostModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.LinkedList

/**
 * Serves as the ProfileModelDelegate for every child model it creates, and as an
 * AppControllerObserver so it can react when app init data is fetched again.
 */
class ProfileModel(
    private val context: Application,
    private val savedStateHandle: SavedStateHandle,
    private val preferences: AppPreferences,
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository,
    private val soloRepository: SoloRepository,
    private val wtsRepository: WtsRepository,
    private val paymentsRepository: PaymentsRepository,
    private val settingsRepository: SettingsRepository,
    private val bumpRepository: BumpRepository,
    private val appController: AppController,
) : ViewModel(), ProfileModelDelegate, AppControllerObserver {

    /**
     * Chosen by fetchMainPage from the link path. PROFILE is the default when no other path
     * pattern matches.
     */
    enum class PageType {
        PROFILE, BUYER_RATINGS, SELLER_RATINGS, SOLO_DEALS, BUMP, CHECKOUT
    }

    /**
     * Set by setMainPage from the loaded page's user. showRatingsPage does nothing while it is
     * null.
     */
    private var currentUidProfile: String? = null
    /**
     * When true, it is passed to the profile repository calls and adds a two-second delay before
     * each page fetch.
     */
    private var debugFailure = false
    /**
     * Three states: 0 means no editMode link seen yet, 1 is set when a link carries editMode=true
     * while still 0, and -1 is set after a successful switchMode fetch. setMainPage upgrades
     * VISITOR to EDITOR only while the value is 1, so a manual toggle is not overridden by the
     * original link.
     */
    private var initEditMode = 0

    /**
     * One of the STATE_ constants. fetchMainPage sets it to loading or refreshing only for a fetch
     * made while the link stack is empty, and hideLoader resets it.
     */
    var loadingState = STATE_NONE
        private set

    /**
     * One of the MODE_ constants. It stays NONE except on the current user's own seller page,
     * where switchMode flips it between VISITOR and EDITOR.
     */
    var mode = MODE_NONE
        private set

    /**
     * Pushes the current state to a newly attached observer at once, so a view that attaches after
     * a load still renders it.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * Set by onSuccessFetch alongside observer.finish(), so a view that attaches later can still
     * see that it should close.
     */
    var shouldFinish = false

    /**
     * Child models are created here and replaced by resetModels on every page load except
     * checkout, so views must read them again after each onModelChanged.
     */
    var buyFormModel = createBuyFormModel()
        private set

    var profileHeaderModel = createProfileHeaderModel()
        private set

    private var telemetryModel = createTelemetryModel()

    var faqModel = createFaqModel()
        private set

    private var historyModel = createHistoryModel()
    private var favoritesModel = createFavoritesModel()
    private var soloSettingsModel = createSoloSettingsModel()
    private var videoRatingsModel = createVideoRatingsModel()
    private var ratingsModel = createRatingsModel()

    var aboutMyOfferModel = createAboutMyOfferModel()
        private set

    private var latestBuyModel = createLatestBuyModel()
    private var latestSaleModel = createLatestSaleModel()
    private var soloDealForm = createSoloDealForm()
    /**
     * Unlike soloDealForm, this is a val that resetModels does not touch, so the same bump form
     * instance is reused across pages and re-inited with the deal id on each BUMP page.
     */
    private val bumpForm = createSoloDealBumpForm()

    /**
     * Mixed list of items and models in display order. It is always replaced as a whole: the
     * update methods copy it, edit the copy and reassign it.
     */
    var profileItems: List<Any> = emptyList()
        private set

    var tabItems: List<ProfileTabItem> = emptyList()
        private set

    var pageType = PageType.PROFILE
        private set

    private val compositeCoroutines = CompositeCoroutines()
    /**
     * The head (peek) is the link currently shown. A link is pushed only from a fetch's onSuccess,
     * so a link whose load failed never enters the stack.
     */
    private val linkStack = LinkedList<String>()

    /**
     * True when the list has content but no inline ProfileToolbarItem. For example, a ratings page
     * (header, subheader, ratings rows) gives true, a seller profile whose list starts with
     * ProfileToolbarItem gives false, and an empty list gives false.
     */
    val fixedToolbarVisible: Boolean
        get() = profileItems.isNotEmpty() && profileItems.none { it is ProfileToolbarItem }

    init {
        EventBus.getDefault().register(this)
        appController.addObserver(this)
        // Starts the first load from the "link" entry of the saved state. If that entry is null,
        // pushLink returns and nothing loads.
        pushInitLink()
    }

    /**
     * Each old model is disposed before being replaced. Until setMainPage assigns the new list,
     * profileItems still references the disposed instances.
     */
    private fun resetModels() {
        buyFormModel.dispose()
        buyFormModel = createBuyFormModel()

        profileHeaderModel.dispose()
        profileHeaderModel = createProfileHeaderModel()

        telemetryModel.dispose()
        telemetryModel = createTelemetryModel()

        faqModel.dispose()
        faqModel = createFaqModel()

        historyModel.dispose()
        historyModel = createHistoryModel()

        favoritesModel.dispose()
        favoritesModel = createFavoritesModel()

        soloSettingsModel.dispose()
        soloSettingsModel = createSoloSettingsModel()

        videoRatingsModel.dispose()
        videoRatingsModel = createVideoRatingsModel()

        ratingsModel.dispose()
        ratingsModel = createRatingsModel()

        aboutMyOfferModel.dispose()
        aboutMyOfferModel = createAboutMyOfferModel()

        latestBuyModel.dispose()
        latestBuyModel = createLatestBuyModel()

        latestSaleModel.dispose()
        latestSaleModel = createLatestSaleModel()

        soloDealForm.dispose()
        soloDealForm = createSoloDealForm()
    }

    private fun createBuyFormModel(): BuyFormModel {
        val model = BuyFormModel(viewModelScope, soloRepository, paymentsRepository, this)
        // Only model changes are forwarded to the screen observer. The payment, editor-text,
        // refresh and discount callbacks are empty here.
        model.addObserver(object : BuyFormModel.Observer {
            override fun onModelChanged(model: BuyFormModel) {
                this@ProfileModel.observer?.onModelChanged(model)
            }

            override fun proceedToPayment(model: BuyFormModel, hash: String?, data: PaymentCheckout) {}

            override fun setEditorText(text: String) {}

            override fun setRefreshed(model: BuyFormModel) {}

            override fun showDiscountError(model: BuyFormModel, error: String?) {}
        })
        return model
    }

    private fun createProfileHeaderModel(): ProfileHeaderModel =
        ProfileHeaderModel(viewModelScope, preferences, userRepository, this)

    private fun createTelemetryModel(): TelemetryModel =
        TelemetryModel(viewModelScope, profileRepository, this)

    private fun createFaqModel(): ProfileFaqModel =
        ProfileFaqModel(viewModelScope, profileRepository, this)

    private fun createHistoryModel(): ProfileHistoryModel =
        ProfileHistoryModel(viewModelScope, profileRepository, this)

    private fun createFavoritesModel(): FavoritesModel =
        FavoritesModel(viewModelScope, profileRepository, settingsRepository, this)

    private fun createSoloSettingsModel(): SoloSettingsModel =
        SoloSettingsModel(viewModelScope, soloRepository, this)

    private fun createVideoRatingsModel(): VideoRatingsModel =
        VideoRatingsModel(viewModelScope, profileRepository, this)

    private fun createRatingsModel(): RatingsModel =
        RatingsModel(viewModelScope, profileRepository, wtsRepository, this)

    private fun createAboutMyOfferModel(): AboutMyOfferModel =
        AboutMyOfferModel(viewModelScope, profileRepository, this)

    private fun createLatestBuyModel(): LatestBuyModelImpl =
        LatestBuyModelImpl(context, viewModelScope, profileRepository, this)

    private fun createLatestSaleModel(): LatestSaleModelImpl =
        LatestSaleModelImpl(context, viewModelScope, profileRepository, this)

    private fun createSoloDealBumpForm(): SoloDealBumpForm =
        SoloDealBumpForm(viewModelScope, bumpRepository, paymentsRepository, { link: String ->
            linkStack.clear()
            pushLink(link)
        }, ::errorHandler)

    private fun createSoloDealForm(): SoloDealForm =
        SoloDealForm(viewModelScope, wtsRepository, paymentsRepository, appController, ::errorHandler)

    private fun pushInitLink() {
        // Uses clearBackStack=false, but the stack is empty at this point anyway.
        pushLink(savedStateHandle.get<String>("link"), false)
    }

    override fun onCleared() {
        // Undoes both registrations from init, so the bus and the controller stop calling this
        // model once it is cleared.
        EventBus.getDefault().unregister(this)
        appController.removeObserver(this)
        super.onCleared()
    }

    /**
     * Bus handlers run on the main thread, because they touch child models that feed the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMyOffer(event: UpdateAboutMyOfferEvent) {
        aboutMyOfferModel.updateData(event.data, event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockMeToUserChanged(event: BlockMeToUserChangedEvent) {
        profileHeaderModel.setUserBlocked(event.block)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNoteChanged(event: UserNoteChangedEvent) {
        showMessage("Note has been saved")

        // Reloads the top page to get the saved note. The note is applied only if the header still
        // shows the same profile, because the user may have navigated away while the request ran.
        val job = viewModelScope.launch {
            profileRepository.getTopPage(event.uidProfile)
                .onSuccess { page ->
                    if (event.uidProfile.contentEquals(profileHeaderModel.uidProfile)) {
                        profileHeaderModel.setNote(page.top?.userInfo?.partnerContext?.note?.note)
                    }
                }
                .onFailure { error -> errorHandler(error) }
        }

        // Tracked in compositeCoroutines, which fetchMainPage clears before each new page fetch.
        compositeCoroutines.add(job)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExpiredPage(event: ExpiredPage) {
        // Passes expired=true, so a BUMP page ignores this refresh (see fetchMainPage).
        refresh(true)
    }

    fun refresh(expired: Boolean = false) {
        // With an empty stack, the initial link is loaded again. Otherwise the head is fetched
        // again as a refresh, and its empty onSuccess leaves the stack unchanged.
        if (linkStack.isEmpty()) pushInitLink()
        else fetchMainPage(linkStack.peek(), true, expired) {}
    }

    private fun switchMode() {
        // Ignored on pages with no mode. The mode is flipped before the fetch because
        // fetchMainPage reads it to choose getMainPage (visitor) or getTopPage (editor) for
        // PROFILE pages.
        if (mode == MODE_NONE) return
        mode = if (mode == MODE_VISITOR) MODE_EDITOR else MODE_VISITOR
        fetchMainPage(linkStack.peek(), false, onSuccess = {
            initEditMode = -1
        })
    }

    /**
     * Links are parsed only when their host equals the expected host. Any other or unparseable
     * link leaves uid empty and type PROFILE, so the function returns at the uid check without
     * loading.
     */
    private fun fetchMainPage(
        pageUrl: String?,
        refreshing: Boolean,
        expired: Boolean = false,
        onSuccess: () -> Unit,
    ) {
        // An empty uid and an id of 0 mean "not found in the link". The later checks rely on these
        // defaults.
        var uid = ""
        var id = 0
        var uidSolo: String? = null
        var aff: String? = null
        var soIdArg: String? = null
        var type = PageType.PROFILE
        var prevDeal: SoloDealPostApiModel? = null
        var nextDeal: SoloDealPostApiModel? = null

        Timber.d("fetchMainPage url=$pageUrl")

        if (pageUrl != null) {
            val target = "marketplace.example"
            val parsedUrl = pageUrl.toHttpUrlOrNull()
            if (parsedUrl != null && target == parsedUrl.host) {
                // Only the first editMode=true link arms edit mode. Once initEditMode is -1, it is
                // never set back to 1.
                if (parsedUrl.queryParameter("editMode") == "true" && initEditMode == 0)
                    initEditMode = 1
                aff = parsedUrl.queryParameter("aff")
                val segments = parsedUrl.pathSegments
                // Needs at least two path segments. For "/p/abc/ratings/buyer", uid is "abc" and
                // the type is BUYER_RATINGS. contains() checks every segment, so segment order
                // after the uid does not matter.
                if (segments.size >= 2) {
                    val key = segments.first()
                    if (key == "p") {
                        uid = segments[1]
                        if (segments.contains("ratings")) {
                            type = if (segments.contains("buyer")) PageType.BUYER_RATINGS else PageType.SELLER_RATINGS
                        } else if (segments.contains("checkout")) {
                            type = PageType.CHECKOUT
                        }
                        // An optional "so" query value, handed on to the buy form through
                        // addSoloForm.
                        soIdArg = parsedUrl.queryParameter("so")
                    } else if (key == "solodeals") {
                        type = PageType.SOLO_DEALS
                        // Examples: "solodeals/bump/42" gives BUMP with id 42, "solodeals/17-xyz"
                        // gives id 17 with uidSolo "xyz", "solodeals/17" gives id 17, and
                        // "solodeals/abc" gives id 0.
                        val linkId = segments[1]
                        // solodeals/bump/<id>
                        if (linkId == "bump") {
                            id = segments.getOrNull(2)?.toIntOrNull() ?: 0
                            type = PageType.BUMP
                        }
                        // solodeals/<id> or solodeals/<id>-<uid>
                        else if (linkId.contains("-")) {
                            id = linkId.substringBefore("-", "").toIntOrNull() ?: 0
                            uidSolo = linkId.substringAfter("-", "")
                        } else {
                            id = linkId.toIntOrNull() ?: 0
                        }
                        // A deal link with no usable id opens the deals list instead, and returns
                        // before any loading state or stack change.
                        if (id == 0) {
                            observer?.showSoloDeals()
                            return
                        }
                    }
                }
            }
        }

        // Profile-based types need a uid. Deal and bump types got past the id check above instead.
        if (type != PageType.SOLO_DEALS && uid.isEmpty() && type != PageType.BUMP) return
        // An expired-page refresh of a bump page is skipped, so the bump form keeps its current
        // state.
        if (type == PageType.BUMP && refreshing && expired) return

        pageType = type

        // The full loader appears only when the stack is empty, that is, on a first load. A second
        // request made while that load is pending is dropped. Later navigations keep the current
        // content on screen.
        if (linkStack.isEmpty()) {
            if (loadingState != STATE_NONE) return
            loadingState = if (refreshing) STATE_REFRESHING else STATE_LOADING
            updateUi()
        }

        compositeCoroutines.clear()

        val job = viewModelScope.launch {
            if (debugFailure) {
                delay(2000)
            }
            // For a deal, the surrounding fragment gives the neighbours. With fragment ids [5, 7,
            // 9] and id 7, the index is 1, so prev is 5 and next is 9. If 7 were absent, the index
            // would be -1, so prev would be null and next the first item, 5.
            val showSoloDeal = type == PageType.SOLO_DEALS || type == PageType.BUMP
            val result = if (showSoloDeal) {
                val fragment = wtsRepository.getSoloDealPostFragment(id).getOrNull()?.data?.fragment
                if (fragment != null) {
                    val index = fragment.indexOfFirst { it.id == id }
                    prevDeal = fragment.getOrNull(index - 1)
                    nextDeal = fragment.getOrNull(index + 1)
                }
                wtsRepository.getSoloDealProfile(id)
            } else if (type == PageType.PROFILE && mode != MODE_EDITOR) {
                profileRepository.getMainPage(uid, debugFailure)
            } else {
                profileRepository.getTopPage(uid, debugFailure)
            }

            result.onSuccess { mainPage ->
                mainPage.top?.post?.let { post ->
                    if (!uidSolo.isNullOrEmpty() && !post.uid.contentEquals(uidSolo)) {
                        observer?.showSoloDeals()
                    }
                }
                // Runs before setMainPage, so the link is already on the stack when addSoloForm
                // passes linkStack.peek() to the buy form.
                onSuccess.invoke()
                setMainPage(mainPage, id, prevDeal, nextDeal, soIdArg, aff, type)
            }.onFailure { error ->
                profileItems.filterIsInstance<ProfileModeItem>().firstOrNull()?.dismissLoading()
                errorHandler(error)
                hideLoader()
            }
        }
        compositeCoroutines.add(job)
    }

    private fun createModeItem(soloDealPostApiModel: SoloDealPostApiModel?): ProfileModeItem {
        // The flag is true in visitor mode. Tapping the item toggles the mode and reloads the
        // page.
        return ProfileModeItem(mode == MODE_VISITOR, soloDealPostApiModel) {
            switchMode()
        }
    }

    /**
     * Builds the list for one loaded page. It resets the models, works out the mode, adds items in
     * display order, and then initialises the models that splice in their own rows.
     */
    private fun setMainPage(
        data: ProfileMainPage,
        soloDealId: Int,
        prevSoloDeal: SoloDealPostApiModel?,
        nextSoloDeal: SoloDealPostApiModel?,
        soIdArg: String?,
        aff: String?,
        pageType: PageType,
    ) {
        // Checkout keeps the existing models, so the buy form configured on the profile page
        // carries its state into checkout.
        if (pageType != PageType.CHECKOUT) resetModels()

        currentUidProfile = data.top?.userInfo?.user?.uidProfile
        val uid = currentUidProfile ?: ""
        val available = data.top?.isAvailable ?: false
        val fullname = data.top?.userInfo?.user?.fullname
        val isSeller = data.top?.userInfo?.isSeller ?: false
        val isVideoRatingsLVisible = data.videoRatings?.isVisible ?: false
        val isRatedSellerVisible = data.ratingsSeller?.isVisible ?: false
        val isRatedBuyerVisible = data.ratingsBuyer?.isVisible ?: false

        val userId = data.top?.userInfo?.user?.id
        val myUserId = preferences.appInitData?.user?.id
        val currentUserPage = userId == myUserId
        val isSoloFormVisible = data.soloForm?.isVisible ?: false
        val isTelemetryVisible = data.telemetry?.isVisible ?: false
        val isFaqVisible = data.faq?.isVisible ?: false
        val isHistoryVisible = data.history?.isVisible ?: false
        val isFavouritesVisible = data.favourites?.isVisible ?: false
        val isAboutMyOfferVisible = data.aboutMyOffer?.isVisible ?: false
        val isLatestBuyVisible = data.latestBuy?.isVisible ?: false
        val isLatestSaleVisible = data.latestSale?.isVisible ?: false
        val isRatedTestimonialsVisible = data.testimonials?.isVisible ?: false

        // Mode rules: another user's page gives NONE. The user's own seller PROFILE or SOLO_DEALS
        // page moves NONE to VISITOR. VISITOR becomes EDITOR while initEditMode is 1. An existing
        // VISITOR or EDITOR mode on the user's own pages is kept across reloads.
        if (!currentUserPage) mode = MODE_NONE
        if (mode == MODE_NONE && currentUserPage && isSeller && (pageType == PageType.PROFILE || pageType == PageType.SOLO_DEALS))
            mode = MODE_VISITOR
        if (mode == MODE_VISITOR && initEditMode == 1) mode = MODE_EDITOR

        val items = ArrayList<Any>()
        val tabs = ArrayList<ProfileTabItem>()

        // Cleared here. Only the seller branch assigns it, and it assigns the same ArrayList that
        // later tabs.add calls fill, so tabs added further down still appear.
        tabItems = emptyList()

        val model = data.top?.post

        // Adds nothing when the page has no post. Next and previous buttons show only for a
        // neighbour with a non-zero id. On SOLO_DEALS pages the subheader also observes
        // soloDealForm.
        val addSoloDealSubheader: (ProfileSubheaderItem.Type) -> Unit = { type ->
            data.top?.post?.let { post ->
                val idNext = nextSoloDeal?.id ?: 0
                val idPrev = prevSoloDeal?.id ?: 0

                val builderSubHeaderItem = ProfileSubheaderItem.Builder()
                    .setType(type)
                    .setOnTypeClickListener {
                        if (type == ProfileSubheaderItem.Type.MY_SOLO_DEALS) observer?.showMySoloDeals()
                        else observer?.showSoloDeals()
                    }
                    .setOpen(post.isOpen)
                    .setDraft(post.isDraft)
                    .setTitle(post.name)
                    .setBtnNextVisible(idNext != 0)
                    .setBtnPrevVisible(idPrev != 0)
                    .setOnNextButtonClickListener {
                        showSoloDeal(uid, idNext, nextSoloDeal?.uid)
                    }
                    .setOnPrevButtonClickListener {
                        showSoloDeal(uid, idPrev, prevSoloDeal?.uid)
                    }
                    .setOnDeleteDraftListener {
                        deleteSoloDealDraft(soloDealId)
                    }

                val item = builderSubHeaderItem.build()

                if (pageType == PageType.SOLO_DEALS)
                    soloDealForm.addObserver(item)

                items.add(item)
            }
        }

        // These models deliver rows through updateRatingItems, updateVideoRatingItems and
        // updateLatestBuyItems, which edit profileItems. Their init is therefore deferred until
        // the new list is assigned, and the placeholder init items added below are what those
        // updates later replace.
        var initRatingModel = false
        var initLatestBuyModel = false
        var initLatestSaleModel = false
        var initVideoRatingsModel = false

        if (available) {
            val noDraft = model != null && !model.isDraft
            val soloDeal = pageType == PageType.SOLO_DEALS

            profileHeaderModel.setData(uid, data)
            profileHeaderModel.isSoloDeal = soloDeal

            when (pageType) {
                PageType.PROFILE, PageType.SOLO_DEALS -> {
                    // A draft post shows only its subheader and the deal form, and drops any mode.
                    if (model != null && model.isDraft) {
                        mode = MODE_NONE
                        addSoloDealSubheader(ProfileSubheaderItem.Type.MY_SOLO_DEALS)
                        soloDealForm.init(model)
                        items.add(soloDealForm)
                    } else if (mode == MODE_EDITOR) {
                        items.add(createModeItem(model))
                        if (!soloDeal) items.add(profileHeaderModel)
                        else addSoloDealSubheader(ProfileSubheaderItem.Type.MY_SOLO_DEALS)
                        if (model != null) {
                            // The visibility boost is offered only for published posts and follows
                            // soloDealForm changes.
                            if (noDraft) {
                                val visibilityBoostModel = VisibilityBoostModel(viewModelScope, preferences, wtsRepository, model, this)
                                soloDealForm.addObserver(visibilityBoostModel)
                                items.add(visibilityBoostModel)
                            }
                            soloDealForm.init(model)
                            items.add(soloDealForm)
                            items.add(SoloDealStatsModel(model))
                        }
                        aboutMyOfferModel.init(uid, true, true)
                        items.add(aboutMyOfferModel)
                        if (!soloDeal) {
                            soloSettingsModel.init()
                            items.add(soloSettingsModel)
                        }
                        faqModel.init(uid, true)
                        items.add(faqModel)
                    } else {
                        if (isSeller) {
                            items.add(ProfileToolbarItem())
                            tabs.add(ProfileTabItem.TOP)
                            tabItems = tabs
                            if (currentUserPage) items.add(createModeItem(model))
                        }
                        items.add(profileHeaderModel)
                        addSoloDealSubheader(ProfileSubheaderItem.Type.SOLO_DEALS)
                        if (isSoloFormVisible)
                            addSoloForm(uid, soloDealId, soIdArg, aff, items, tabs)
                        if (isLatestBuyVisible) {
                            initLatestBuyModel = true
                            items.add(latestBuyModel.createInitItem(fullname))
                        }
                        if (isLatestSaleVisible) {
                            initLatestSaleModel = true
                            items.add(latestSaleModel.createInitItem(fullname))
                        }
                        if (isAboutMyOfferVisible) {
                            aboutMyOfferModel.init(uid, isSeller, false)
                            items.add(aboutMyOfferModel)
                            tabs.add(ProfileTabItem.ABOUT)
                        }
                        if (isFaqVisible) {
                            faqModel.init(uid, false)
                            items.add(faqModel)
                            tabs.add(ProfileTabItem.FAQ)
                        }
                        if (isTelemetryVisible) {
                            telemetryModel.init(uid)
                            items.add(telemetryModel)
                            tabs.add(ProfileTabItem.TELEMETRY)
                        }
                        if (isVideoRatingsLVisible) {
                            initVideoRatingsModel = true
                            items.add(videoRatingsModel.createInitItem())
                        }
                        if (isRatedTestimonialsVisible || isRatedSellerVisible || isRatedBuyerVisible) {
                            initRatingModel = true
                            items.add(ratingsModel.createInitItem())
                            // The ratings tab is added only when testimonials are hidden, even
                            // though the ratings rows are added either way.
                            if (!isRatedTestimonialsVisible) tabs.add(ProfileTabItem.RATINGS)
                        }
                        if (isFavouritesVisible) {
                            favoritesModel.init(uid, false)
                            items.add(favoritesModel)
                        }
                        if (isHistoryVisible) {
                            historyModel.init()
                            items.add(historyModel)
                        }
                    }
                }

                PageType.BUYER_RATINGS, PageType.SELLER_RATINGS -> {
                    items.add(profileHeaderModel)
                    items.add(
                        ProfileSubheaderItem.Builder()
                            .setTitle(if (pageType == PageType.SELLER_RATINGS) "Sellers ratings" else "Buyer ratings")
                            .setOnTypeClickListener {
                                // Tapping the ratings title goes back to the rated user's profile.
                                pushUidProfile(uid)
                            }
                            .build()
                    )
                    items.add(ratingsModel.createInitItem())
                    initRatingModel = true
                }

                PageType.BUMP -> {
                    addSoloDealSubheader(ProfileSubheaderItem.Type.MY_SOLO_DEALS)
                    items.add(bumpForm)
                    bumpForm.init(soloDealId)
                }

                // The buy form is not re-inited here. It keeps whatever the preceding profile page
                // set up.
                PageType.CHECKOUT -> {
                    items.add(buyFormModel)
                }
            }
        } else {
            // An unavailable page shows the deal subheader, if there is a post, and the
            // unavailable reason only.
            addSoloDealSubheader(ProfileSubheaderItem.Type.SOLO_DEALS)
            items.add(ProfileUnavailableItem(data.top?.unavailableReason))
        }

        profileItems = items

        if (initVideoRatingsModel) videoRatingsModel.init(uid, fullname)
        if (initRatingModel)
            ratingsModel.init(uid, fullname, pageType, isRatedSellerVisible, soloDealId)
        if (initLatestBuyModel) latestBuyModel.init(uid, fullname)
        if (initLatestSaleModel) latestSaleModel.init(uid, fullname)
        // The observer first rebuilds from the new items and ends any pull-to-refresh. hideLoader
        // then clears loadingState and sends onModelChanged.
        observer?.resetItems()
        observer?.setRefreshed()
        hideLoader()
    }

    private fun addSoloForm(
        uid: String,
        packageId: Int,
        opdIdArg: String?,
        aff: String?,
        items: MutableList<Any>,
        tabs: MutableList<ProfileTabItem>,
    ) {
        // Passes the current stack head, which fetchMainPage's onSuccess has already pushed.
        buyFormModel.init(uid, packageId, opdIdArg, aff, linkStack.peek())
        items.add(buyFormModel)
        tabs.add(ProfileTabItem.SOLO)
    }

    /**
     * ApiErrors appear only when flagged to: validation errors as an alert, others as a message.
     * Connection failures get a fixed text, and any other error shows its own message or a
     * fallback.
     */
    override fun errorHandler(error: Throwable) {
        Timber.e(error)
        if (error is ApiError) {
            if (error.shouldShowMessage) {
                if (error.isValidationError) showAlert(error.message)
                else showMessage(error.message)
            }
        } else if (error.isConnectionError()) {
            showMessage("Network error")
        } else {
            showMessage(error.message ?: "Error")
        }
    }

    override fun showProfile(uidProfile: String?) {
        pushUidProfile(uidProfile)
    }

    override fun showRecommends(uidProfile: String?) {
        pushUidProfileRecommends(uidProfile)
    }

    /**
     * The tag separates the buy and sale lists, which share LatestBuyItem. With [H, A(t), B(t),
     * F], the index is 1, removal leaves [H, F], and the new rows go in at 1. If the old rows were
     * last, or none existed (index -1), the new rows are appended.
     */
    override fun updateLatestBuyItems(list: List<LatestBuyItem>, tag: Any?) {
        val tmpItems = profileItems.toMutableList()
        val index = tmpItems.indexOfFirst { it is LatestBuyItem && it.tag == tag }
        tmpItems.removeBy { it is LatestBuyItem && it.tag == tag }
        if (index >= 0 && index < tmpItems.size) tmpItems.addAll(index, list)
        else tmpItems.addAll(list)
        profileItems = tmpItems
        updateUi()
    }

    /**
     * Same splice as updateLatestBuyItems, keyed on type only. All RatingItem rows are replaced at
     * the position of the first one.
     */
    override fun updateRatingItems(list: List<RatingItem>) {
        val tmpItems = profileItems.toMutableList()
        val index = tmpItems.indexOfFirst { it is RatingItem }
        tmpItems.removeBy { it is RatingItem }
        if (index >= 0 && index < tmpItems.size) tmpItems.addAll(index, list)
        else tmpItems.addAll(list)
        profileItems = tmpItems
        updateUi()
    }

    /**
     * Same splice for VideoRatingItem rows.
     */
    override fun updateVideoRatingItems(list: List<VideoRatingItem>) {
        val tmpItems = profileItems.toMutableList()
        val index = tmpItems.indexOfFirst { it is VideoRatingItem }
        tmpItems.removeBy { it is VideoRatingItem }
        if (index >= 0 && index < tmpItems.size) tmpItems.addAll(index, list)
        else tmpItems.addAll(list)
        profileItems = tmpItems
        updateUi()
    }

    override fun showRatingsPage(asSeller: Boolean) {
        val currentUidProfile = currentUidProfile ?: return
        val url = ProfileLinkBuilder()
            .setUidProfile(currentUidProfile)
            .setRatings(true)
            .setSellerRatings(asSeller)
            .build()
        // Navigates within the current profile and keeps the back stack, so back returns to the
        // profile.
        pushLink(url, false)
    }

    override fun showSoloDeal(uidProfile: String?, id: Int, uid: String?) {
        val url = ProfileLinkBuilder.buildSoloDealLink(uidProfile, id, uid)
        // Deal navigation clears the back stack on success, so back leaves the deal pages instead
        // of walking through every previous and next deal.
        pushLink(url, true)
    }

    private fun pushUidProfile(uidProfile: String?) {
        if (uidProfile.isNullOrEmpty()) return
        val url = ProfileLinkBuilder.buildProfileLink(uidProfile)
        pushLink(url, false)
    }

    private fun pushUidProfileRecommends(uidProfile: String?) {
        if (uidProfile.isNullOrEmpty()) return
        val url = ProfileLinkBuilder()
            .setUidProfile(uidProfile)
            .setRecommends(true)
            .build()
        pushLink(url, false)
    }

    /**
     * Unparseable links are ignored. A link equal to the head is skipped, so the same page is not
     * reloaded, and nothing is pushed while the head is empty. With head B over A: pushing B does
     * nothing, and pushing C gives C, B, A after success.
     */
    override fun pushLink(link: String?, clearBackStack: Boolean) {
        if (link.isNullOrEmpty()) return
        val parsedUrl = link.toHttpUrlOrNull()
        if (parsedUrl != null) {
            val lastLink = linkStack.peek()
            if (linkStack.isNotEmpty() && (lastLink.isNullOrEmpty() || link.contentEquals(lastLink)))
                return
            fetchMainPage(link, false, onSuccess = {
                if (clearBackStack) linkStack.clear()
                linkStack.push(link)
            })
        }
    }

    override fun addFaqItem() {
        observer?.addFaqItem()
    }

    override fun editFaqItem(item: ProfileFaq.Faq) {
        observer?.editFaqItem(item)
    }

    /**
     * Drops the head and shows the new one without pushing it again. Returns false when nothing is
     * left, leaving the caller to decide what to do.
     */
    fun popLink(): Boolean {
        linkStack.poll()
        if (linkStack.isEmpty()) return false
        fetchMainPage(linkStack.peek(), false, onSuccess = {})
        return true
    }

    override fun showDashboard() {
        observer?.showDashboard()
    }

    override fun openNavigationMenu() {
        observer?.openNavigationMenu()
    }

    override fun openSoloDeal() {
        // Only activates the deal form, with no page reload.
        soloDealForm.setActive(true)
    }

    private fun hideLoader() {
        loadingState = STATE_NONE
        updateUi()
    }

    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    override fun showMessage(message: String) {
        observer?.showMessage(message)
    }

    override fun showAlert(message: String) {
        observer?.showAlert(message)
    }

    override fun scrollToBuyForm() {
        observer?.scrollToBuyForm()
    }

    override fun scrollToViewWithId(id: Int) {
        observer?.scrollToViewWithId(id)
    }

    /**
     * Not added to compositeCoroutines, so navigating away does not clear it. The screen is
     * finished only after the draft is deleted.
     */
    private fun deleteSoloDealDraft(id: Int) {
        viewModelScope.launch {
            wtsRepository.deleteSoloDealDraft(id)
                .onSuccess {
                    observer?.finish()
                }
                .onFailure { error -> errorHandler(error) }
        }
    }

    override fun onSuccessFetch(controller: AppController) {
        val isSeller = preferences.appInitData?.user?.isSeller ?: false

        // Refreshed init data showing the user is no longer a seller closes a screen that is in
        // visitor or editor mode.
        if (mode != MODE_NONE && !isSeller) {
            shouldFinish = true
            observer?.finish()
        }
    }

    /**
     * Every UI effect of this model goes through this single observer. A null observer means calls
     * are simply dropped.
     */
    interface Observer : ModelObserver<ProfileModel> {

        fun onModelChanged(model: BuyFormModel)

        fun setRefreshed()

        fun resetItems()

        fun showMessage(message: String)

        fun showAlert(message: String)

        fun scrollToBuyForm()

        fun scrollToViewWithId(id: Int)

        fun addFaqItem()

        fun editFaqItem(item: ProfileFaq.Faq)

        fun finish()

        fun showDashboard()

        fun openNavigationMenu()

        fun showSoloDeals()

        fun showMySoloDeals()
    }

    companion object {
        /**
         * The modes are private and reached only through mode. The loading states are public so
         * the view can compare them with loadingState.
         */
        private const val MODE_NONE = 0
        private const val MODE_VISITOR = 1
        private const val MODE_EDITOR = 2

        const val STATE_NONE = 0
        const val STATE_LOADING = 1
        const val STATE_REFRESHING = 2
    }
}
