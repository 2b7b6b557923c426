/*
 * Builds the item list for a solo deals screen and keeps it in step with the app fetch, the
 * selected niche, search, paging and the create form. The app controller's fetch ends in
 * onSuccessFetch, which hands the niches to nichesItem. Selecting a niche reaches updateList
 * through that item's callback. updateList starts fetch, and setPostList builds the rows, while
 * loadNextPage appends more rows to the same list. Each change is made in the private items list
 * and then published through updateUi as the adapterItems snapshot to the observer. Calls must be
 * paired: onStart with onStop for the controller, and init with onCleared for EventBus and the
 * repository.
 */
package com.ixnotor.wts.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.events.ExpiredPage
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.wts.SoloDealPost
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.data.wts.data_source.remote.model.Niche
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.payment.wts.SoloDealForm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class SoloDealsModel(savedStateHandle: SavedStateHandle,
                     private val preferences: AppPreferences,
                     internal val wtsRepository: WtsRepository,
                     private val paymentsRepository: PaymentsRepository,
                     private val appController: AppController)
    : ViewModel(), AppControllerObserver, WtsRepository.Observer {

    /**
     * Main-thread handler used only to delay the loading indicator on the placeholder post row.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Working list that is mutated in place; adapterItems is the copy the observer reads,
     * refreshed only by updateUi.
     */
    private val items = mutableListOf<Any>()
    var adapterItems: List<Any> = listOf()

    private val compositeCoroutines = CompositeCoroutines()

    /**
     * Calling updateUi in the setter makes a newly attached observer receive the current list at
     * once.
     */
    var observer: SoloDealsModel.Observer? = null
        set(value) {
            field = value
            updateUi()
        }

    var isRefreshing = false
        private set
    var initLoading = false
        private set
    private var page = 1
    private var isLoadingNextPage = false
    /**
     * Set by onSuccessFetch and read then reset by onCompleteFetch, to decide whether the refresh
     * flag must be cleared there.
     */
    private var fetchSucceeded = false

    private val nichesItem = ItemNiches {
        updateList(it)
    }
    /**
     * Each submitted query is saved through the repository, but the list is reloaded only when the
     * query differs from the current one.
     */
    private val searchItem = ItemSearch(viewModelScope, wtsRepository, ::openPost, ::errorHandler) { q ->
        compositeCoroutines.add(viewModelScope.launch { wtsRepository.saveQuery(q) })
        if (searchQuery != q) {
            searchQuery = q
            updateList(SEARCH_NICHE)
        }
    }
    private var searchQuery = ""
    // -3 - search, -2 - own offers, -1 - all niches, > 0 - selected niche
    private var startNicheId = SELECT_ALL
    private var startNicheName: String? = null
    var createMode = false
        private set
    private var createNiche: Niche? = null

    private var soloDealForm: SoloDealForm? = null

    init {
        EventBus.getDefault().register(this)

        wtsRepository.addObserver(this)

        // Applies a link passed in the saved state; a missing key gives null, which setLink
        // ignores.
        setLink(savedStateHandle["link"])
    }

    /**
     * Only URLs of the expected host whose first path segment is solodeals are used. For example,
     * /solodeals/niche/fitness leaves startNicheId at SELECT_ALL and sets startNicheName to
     * fitness, and onSuccessFetch resolves both later.
     */
    fun setLink(link: String?) {
        if (link == null) return
        val url = link.toHttpUrlOrNull() ?: return
        if (url.host != "marketplace.example") return
        val segments = url.pathSegments
        if (segments.size < 2 || segments[0] != "solodeals") return
        // Any recognised link resets the target first, so a second segment not matched below still
        // means all niches.
        startNicheId = SELECT_ALL
        when (segments[1]) {
            "offers" -> {
                startNicheId = SELECT_OFFERS
            }
            "niche" -> {
                startNicheName = segments.getOrNull(2)
            }
            "search" -> {
                startNicheId = SEARCH_NICHE
            }
            "create" -> {
                createMode = true
                startNicheId = SELECT_OFFERS
            }
        }
    }

    /**
     * Falls back to false when init data or its user is missing.
     */
    private fun isSeller(): Boolean = preferences.getAppInitData()?.user?.isSeller ?: false

    fun onStart() {
        appController.addObserver(this)
        // Matches the flag to a fetch that may already be running when the screen starts, and
        // updates the UI only if the flag changed.
        if (initLoading != appController.isFetching) {
            initLoading = appController.isFetching
            updateUi()
        }
    }

    fun onStop() {
        appController.removeObserver(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExpiredPage(event: ExpiredPage) {
        // A page-expired event leaves create mode and forces a new app fetch, which rebuilds the
        // niches and the list.
        if (createMode) {
            createMode = false
        }
        appController.fetch(true)
    }

    override fun onCleared() {
        super.onCleared()

        EventBus.getDefault().unregister(this)
        wtsRepository.removeObserver(this)
    }

    /**
     * Passed as a function reference to the post and search items, so their taps reach the
     * observer.
     */
    internal fun openPost(post: SoloDealPost) {
        observer?.openPost(post)
    }

    private fun createSoloDealForm() = SoloDealForm(
        viewModelScope, wtsRepository, paymentsRepository, appController, ::errorHandler
    )

    /**
     * Disposes the form, clears the create state and returns to the own-offers view.
     */
    fun dismissCreatePost() {
        soloDealForm?.dispose()
        soloDealForm = null
        createMode = false
        createNiche = null
        nichesItem.selectNiche(SELECT_OFFERS, true)
        updateUi()
    }

    /**
     * Keeps the selected niche only if it is a real one (id > 0), so the form can start from it.
     * Because createMode is already true, updateList for SELECT_OFFERS keeps create mode and adds
     * the form.
     */
    fun createPost() {
        createMode = true
        createNiche = null
        nichesItem.selectedNiche?.takeIf { it.id > 0 }?.let { niche ->
            createNiche = niche
        }
        nichesItem.selectNiche(SELECT_OFFERS, true)
    }

    fun refresh() {
        // isRefreshing is cleared by setPostList, errorHandler, an early return in updateList or a
        // failed app fetch.
        if (isRefreshing) return
        // Set before the fetch so onStartFetch does not show the initial loading state for a
        // pull-to-refresh.
        isRefreshing = true
        appController.fetch(true)
    }

    override fun onStartFetch(controller: AppController) {
        if (!isRefreshing) {
            initLoading = true
        }
        updateUi()
    }

    /**
     * With no pending start target (id 0 and no name), the current selection is kept. Otherwise
     * the target is applied once niches exist, matched by sname if a name was given and falling
     * back to the current id. Example: a fitness link with a niche whose sname is fitness and
     * whose id is 7 selects 7. The target is then cleared so later fetches keep the user's choice;
     * with an empty niche list it stays pending.
     */
    override fun onSuccessFetch(controller: AppController) {
        fetchSucceeded = true
        val niches = controller.niches
        var nicheId = nichesItem.selectedNicheId
        if (startNicheId == 0 && startNicheName.isNullOrEmpty()) {
            nichesItem.setData(niches, isSeller(), nicheId)
            return
        }
        if (niches.isNotEmpty()) {
            if (!startNicheName.isNullOrEmpty()) {
                nicheId = niches.firstOrNull { it.sname == startNicheName }?.id ?: nicheId
            } else {
                nicheId = startNicheId
            }
            startNicheId = 0
            startNicheName = null
        }
        nichesItem.setData(niches, isSeller(), nicheId)
    }

    /**
     * On failure no list load follows to clear the refresh flag, so it is cleared here.
     */
    override fun onCompleteFetch(controller: AppController) {
        initLoading = false
        if (!fetchSucceeded) isRefreshing = false
        fetchSucceeded = false
        updateUi()
    }

    /**
     * Leaving own offers ends create mode. Every call resets paging, drops the form and rebuilds
     * items, starting with the niche selector.
     */
    private fun updateList(nicheId: Int) {
        if (createMode) {
            if (nicheId != SELECT_OFFERS) {
                createMode = false
                createNiche = null
            }
        }
        page = 1
        isLoadingNextPage = false
        compositeCoroutines.clear()
        soloDealForm?.dispose()
        soloDealForm = null
        items.clear()
        items.add(nichesItem)

        if (createMode) {
            soloDealForm = createSoloDealForm().also { form ->
                form.init(createNiche)
                items.add(form)
            }
            isRefreshing = false
            updateUi()
            return
        } else if (nicheId == SEARCH_NICHE) {
            items.add(searchItem)
            // With an empty query only the search box is shown and nothing is fetched, so the
            // refresh flag is cleared here.
            val justInit = searchQuery.isEmpty()
            if (justInit) isRefreshing = false
            updateUi()
            if (justInit) return
        } else {
            if (isSeller()) {
                val title = if (nicheId == SELECT_OFFERS)
                    "Create your solo deal"
                else "Grab this spot. Create your solo deal"
                items.add(ItemCreatePost(this, title))
            }
            // Leaving search clears the query, so returning to search starts empty.
            if (searchQuery.isNotEmpty()) {
                searchQuery = ""
            }
            searchItem.clearQuery()
        }

        // A post row with a null post serves as the loading placeholder until setPostList replaces
        // the list.
        val itemPost = ItemPost(null, false, ::openPost)
        items.add(itemPost)
        updateUi()

        // The indicator is switched on only after 500 ms; by then a fast response has already
        // replaced this row.
        handler.postDelayed({ itemPost.initLoading = true }, 500)

        compositeCoroutines.add(viewModelScope.launch {
            fetch(nicheId, 1).onSuccess { setPostList(nicheId, it) }
                .onFailure {
                    // On failure the placeholder is removed so no loading row is left behind.
                    items.remove(itemPost)
                    updateUi()
                    errorHandler(it)
                }
        })
    }

    /**
     * Maps the niche id to its endpoint; only own posts are mapped with isOwn set.
     */
    private suspend fun fetch(nicheId: Int, page: Int): Result<PagingList<SoloDealPost>> = when {
        nicheId == SEARCH_NICHE -> wtsRepository.searchPosts(searchQuery, page).mapPost()
        nicheId == SELECT_OFFERS -> wtsRepository.getSoloDealOwnPosts(page).mapPost(isOwn = true)
        nicheId == SELECT_ALL -> wtsRepository.getSoloDealAllPosts(page).mapPost()
        else -> wtsRepository.getSoloDealNichePosts(nicheId, page).mapPost()
    }

    private fun Result<PagingList<SoloDealPostApiModel>>.mapPost(isOwn: Boolean = false,
                                                                 highlightPreview: Boolean = false)
            : Result<PagingList<SoloDealPost>> =
        map {
            PagingList(it.data.map { post -> SoloDealPost.from(post, isOwn, highlightPreview) }.toMutableList(),
                it.meta)
        }

    /**
     * Builds the new rows in a local list and swaps them into items at the end, so the niche,
     * create and search items come before the posts. An empty page shows the niche-specific text
     * only for real niches (id > 0).
     */
    private fun setPostList(nicheId: Int, list: PagingList<SoloDealPost>) {
        val items = mutableListOf<Any>()
        items.add(nichesItem)
        if (isSeller() && nicheId != SEARCH_NICHE) {
            val title = if (nicheId == SELECT_OFFERS)
                "Create your solo deal"
            else "Grab this spot. Create your solo deal"
            items.add(ItemCreatePost(this, title))
        }
        if (nicheId == SEARCH_NICHE) {
            items.add(searchItem)
        }
        if (list.data.isEmpty()) {
            val title = if (nicheId > 0)
                "There are no solo deals in this niche"
            else "There are no solo deals"
            items.add(ItemNoPosts(title))
        } else if (nicheId == SELECT_OFFERS) {
            addPostsWithSections(items, list)
        } else {
            items.addAll(list.data.map { ItemPost(it, false, ::openPost) })
        }

        this.items.clear()
        this.items.addAll(items)

        // The paging callback is attached only to the last row, and only when the page reports
        // more pages.
        if (list.meta?.hasMorePages == true) doOnLastPost {
            it.loadNextPageCallback = ::loadNextPage
        }

        isRefreshing = false
        updateUi()
    }

    /**
     * The flag lets repeated triggers start a single request. The niche is read from nichesItem at
     * call time, and page is advanced only after a successful fetch.
     */
    internal fun loadNextPage() {
        if (isLoadingNextPage) return
        isLoadingNextPage = true

        doOnLastPost { it.isLoadingNextPage = true }

        val nicheId = nichesItem.selectedNicheId
        compositeCoroutines.add(viewModelScope.launch {
            delay(500)
            fetch(nicheId, page + 1).onSuccess {
                page++
                var sectionName = ""
                // Detaches the callback from the old last row and takes its section name, so the
                // appended posts continue that section.
                doOnLastPost {
                    it.loadNextPageCallback = null
                    it.isLoadingNextPage = false
                    if (nicheId == SELECT_OFFERS) {
                        sectionName = it.data?.sectionName ?: ""
                    }
                }
                // Example: if the previous page ended in section A and this one holds A, A, B,
                // only a header for B is added.
                if (nicheId == SELECT_OFFERS) {
                    addPostsWithSections(items, it, sectionName)
                } else {
                    items.addAll(it.data.map { ItemPost(it, false, ::openPost) })
                }
                if (it.meta?.hasMorePages == true) {
                    doOnLastPost { it.loadNextPageCallback = ::loadNextPage }
                }
                updateUi()
            }.onFailure {
                doOnLastPost { it.isLoadingNextPage = false }
                errorHandler(it)
            }
            // Reached after either outcome, so a failed page can be retried by the next trigger.
            isLoadingNextPage = false
        })
    }

    // Adds a section header whenever the section changes, starting from initSection
    private fun addPostsWithSections(items: MutableList<Any>, list: PagingList<SoloDealPost>,
                                     initSection: String = "") {
        // Example: with initSection empty and posts in sections X, X, Y, this adds header X, two
        // posts, header Y, one post.
        var section = initSection
        for (post in list.data) {
            val sectionName = post.sectionName
            if (section != sectionName) {
                items.add(ItemPostSection(sectionName))
                section = sectionName
            }
            items.add(ItemPost(post, true, ::openPost))
        }
    }

    /**
     * Does nothing when items is empty or ends with a non-post row such as the no-posts message.
     */
    private fun doOnLastPost(block: (ItemPost) -> Unit) {
        (items.lastOrNull() as? ItemPost)?.let { block(it) }
    }

    private fun updateUi() {
        // A copy, so later changes to items do not reach the adapter until the next call.
        adapterItems = items.toList()
        observer?.onModelChanged(this)
    }

    override fun onSoloDealDraftDeleted(id: Int) {
        observer?.showMessage("Draft has been successfully deleted")
    }

    override fun onSoloDealPostUpdated(post: SoloDealPostApiModel) {
    }

    /**
     * Clears the refresh flag first so the spinner stops on any failure. An ApiError is shown only
     * when it asks for it, as an alert for validation errors and as a message otherwise.
     * Connection errors get a fixed text, and other errors show their own message or a fallback.
     */
    internal fun errorHandler(e: Throwable) {
        if (isRefreshing) {
            isRefreshing = false
            updateUi()
        }
        Timber.e(e)
        when {
            e is ApiError -> {
                if (e.shouldShowMessage) {
                    if (e.isValidationError) {
                        showAlert(e.message)
                    } else {
                        showMessage(e.message)
                    }
                }
            }
            e.isConnectionError() -> {
                showMessage("Network error")
            }
            else -> {
                showMessage(e.message ?: "Error")
            }
        }
    }

    private fun showMessage(message: String) {
        observer?.showMessage(message)
    }

    private fun showAlert(message: String) {
        observer?.showAlert(message)
    }

    /**
     * All calls go through the nullable observer field, so events are dropped while no view is
     * attached.
     */
    interface Observer : ModelObserver<SoloDealsModel> {

        fun showMessage(message: String)

        fun showAlert(message: String)

        fun openPost(post: SoloDealPost)
    }

    companion object {

        /**
         * Pseudo-niches are negative so they cannot clash with real niche ids, which this code
         * treats as positive; startNicheId 0 means no pending start target.
         */
        private const val SEARCH_NICHE = -3
        private const val SELECT_OFFERS = -2
        private const val SELECT_ALL = -1

    }
}
