/*
 * Loads the help init data once, builds a flat contents menu from it, and turns help links into
 * page objects for the embedded browser. The init block registers this object as page provider and
 * back-stack listener before fetching. The fetch navigates to the saved "link" argument only after
 * the menu and link lists are filled, because provide reads them. Links under /help map to the
 * help center or search page (empty second segment), an article ("a") or a category, and other
 * links yield null. The current page's plink is republished on every back-stack change.
 */
package com.ixnotor.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.data.help.HelpRepository
import com.ixnotor.data.help.model.HelpPageApiModel
import com.ixnotor.data.help.model.InitPageApiModel
import com.ixnotor.data.help.model.LinkItem
import com.ixnotor.help.article.ArticlePage
import com.ixnotor.help.article.ArticlePageViewModel
import com.ixnotor.help.help_category.HelpCategoryPage
import com.ixnotor.help.help_category.HelpCategoryViewModel
import com.ixnotor.help.help_center.HelpCenterPage
import com.ixnotor.help.help_center.HelpCenterPageViewModel
import com.ixnotor.help.help_center.SearchResultsPage
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class HelpViewModel(private val savedStateHandle: SavedStateHandle): ViewModel(), KoinComponent, UdPageBrowser.PageProvider {

    private val repository: HelpRepository by inject()

    val contentsMenuItems = MutableLiveData<List<ContentsMenuItem>>()

    private var initData: InitPageApiModel? = null

    val currentPlink = MutableLiveData<String?>()

    val browser = UdPageBrowser()

    /**
     * Menu pages in display order across all categories; article prev/next neighbours are looked
     * up here.
     */
    private val _menuItems = arrayListOf<LinkItem>()
    /**
     * The init data's links; provide checks category plinks against them, and this same list is
     * passed to HelpCenterPageViewModel.
     */
    private val linkItems = arrayListOf<LinkItem>()

    init {
        browser.setPageProvider(this)
        browser.addOnBackStackChangeListener(object : UdPageBrowser.OnBackStackChangeListener {
            override fun onBackStackChanged(count: Int) = updateCurrentPlink()
        })
        fetchInitData()
    }

    private fun fetchInitData() {
        viewModelScope.launch {
            repository.getInitPage().onSuccess { data ->
                initData = data
                _menuItems.clear()
                val result = arrayListOf<ContentsMenuItem>()
                // The fixed first entry points at the help center, matching the "help_center"
                // value that updateCurrentPlink reports for that page.
                result += CategoryItem(name = "Help center", plink = "help_center")

                linkItems.clear()
                data.links?.let {
                    linkItems.addAll(it)
                }

                data.menu?.forEach { menuItem ->
                    menuItem.cat?.let {
                        result += CategoryItem(name = it.name)
                    }
                    menuItem.pages?.also { pages ->
                        pages.forEachIndexed { index, linkItem ->
                            val isLastItem = index == pages.lastIndex
                            result += PageItem(data = linkItem, isLastItem = isLastItem)
                            _menuItems += linkItem
                        }
                    }
                }
                contentsMenuItems.value = result

                val link = savedStateHandle.get<String>("link") ?: "/"
                // A saved link that does not parse as an absolute URL, including a relative one
                // like "/help/a/x", falls back to "/", which provide resolves to the help center.
                if (link.toHttpUrlOrNull() == null) {
                    browser.navigate("/", true)
                } else {
                    browser.navigate(link, true)
                }
            }
        }
    }

    override suspend fun provide(link: String): UdPage? {
        var url: HttpUrl? = link.toHttpUrlOrNull()
        // Relative links are resolved against the help site root
        if (url == null && link.startsWith("/")) {
            url = "https://helpdesk.example/help$link".toHttpUrlOrNull()
        }
        Timber.e("provide=$url")
        // Example: "/help/a/intro?q=x" yields segments help, a, intro and query "x".
        val firstSegment = url?.pathSegments?.firstOrNull() ?: ""
        // Unparseable links and URLs outside the help path return null.
        if (firstSegment != "help") return null
        val pagePlink = url?.pathSegments?.getOrNull(1) ?: ""
        val query = url?.queryParameter("q")
        when (pagePlink) {
            "" -> {
                val viewModel = HelpCenterPageViewModel(
                    browser = browser,
                    scope = viewModelScope,
                    _linkItems = linkItems,
                    initQuery = query
                )
                // A non-empty q parameter selects the search results page, otherwise the help
                // center; both use the same view model type.
                return if (query.isNullOrEmpty()) {
                    HelpCenterPage(viewModel = viewModel, browser = browser)
                } else {
                    SearchResultsPage(viewModel = viewModel, browser = browser)
                }
            }

            "a" -> {
                val plink = url?.pathSegments?.getOrNull(2) ?: ""
                // A failed repository call makes the whole page null.
                val data = fetchArticlePageData(plink) ?: return null
                val pageVm = ArticlePageViewModel(
                    browser = browser,
                    apiModel = data.data,
                    prevPage = data.prevPage,
                    nextPage = data.nextPage
                )
                return ArticlePage(viewModel = pageVm, browser = browser).also {
                    // Storing the article plink as uid lets updateCurrentPlink report it.
                    it.uid = plink
                }
            }

            else -> {
                // Only plinks listed in the init links are accepted as categories.
                val isExists = linkItems.map { it.plink }.contains(pagePlink)
                if (!isExists) return null

                var catName: String? = null
                // The predicate assigns catName while scanning, so after a match it holds that
                // category's name; with no match it keeps the last entry's name and pages is null,
                // giving empty items.
                val pages = initData?.menu?.find {
                    catName = it.cat?.name
                    it.cat?.plink == pagePlink
                }

                val viewModel = HelpCategoryViewModel(
                    browser = browser,
                    title = catName,
                    items = pages?.pages?: emptyList()
                )
                return HelpCategoryPage(viewModel = viewModel, browser = browser)
            }
        }
    }

    private suspend fun fetchArticlePageData(plink: String): ArticlePageData? {
        // Example: with menu pages [x, y, z], plink y gives index 1, prev x and next z; an unknown
        // plink gives -1, and nextPageIndex is forced to -1 so both neighbours are null.
        val pageIndex = _menuItems.indexOfFirst { it.plink == plink }
        val prevPageIndex = pageIndex - 1
        val nextPageIndex = if (pageIndex < 0) -1 else pageIndex + 1
        val prevPage = _menuItems.getOrNull(prevPageIndex)
        val nextPage = _menuItems.getOrNull(nextPageIndex)
        // The return inside onSuccess leaves the function with the data; on failure control falls
        // through to null.
        repository.viewPage(plink).onSuccess {
            return ArticlePageData(it, prevPage, nextPage)
        }
        return null
    }

    private data class ArticlePageData(
        val data: HelpPageApiModel,
        val prevPage: LinkItem?,
        val nextPage: LinkItem?
    )

    private fun updateCurrentPlink() {
        /**
         * Other page types, and no current page, give null.
         */
        currentPlink.value = when (val page = browser.currentPageLink?.page) {
            is HelpCenterPage -> "help_center"
            is ArticlePage -> page.uid
            else -> null
        }
    }

}
