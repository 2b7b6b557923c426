package com.ixnotor.search

import com.ixnotor.test.waitFor
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.core.RecommendedSellerItem
import com.ixnotor.core.search_popup.UdSearchPopupModel
import com.ixnotor.search.filter_box.FilterBoxViewModel
import com.ixnotor.search.save_filters.SaveFiltersDialog
import com.ixnotor.search.simple_pagination.SimplePaginationItem
import com.ixnotor.search.tabs.TabsViewModel
import com.ixnotor.test.AppTestSupport
import com.ixnotor.udimiapp.new_api.search.SearchActivity
import com.ixnotor.udimiapp.search.ActivitySearch
import com.ixnotor.udimiapp.search.list.AdapterRecommendedSellers
import com.ixnotor.udimiapp.search.list.AdapterSearchSellers
import com.ixnotor.udimiapp.R as U
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var t: AppTestSupport
    private val s get() = t.server
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"me","fullname":"Me"}""")

    @Before
    fun setUp() {
        t = AppTestSupport()
        s.table("users").add(me)
        s.table("users").add(json("""{"id":2,"uid":"u2","uid_profile":"rich","fullname":"Rich","is_seller":true,"click_price":"0.9","aboutme":"Premium","sales_percent":{"value":90}}"""))
        for (i in 1..10) s.table("users").add(json("""{"id":${10 + i},"uid_profile":"c$i","fullname":"Cheap $i","is_seller":true,"click_price":"0.4","sales_percent":{"value":$i}}"""))
        t.signIn(me)
    }

    @After
    fun tearDown() = t.stop()

    private fun items(a: FragmentActivity): List<Any> {
        val adapter = a.findViewById<RecyclerView>(R.id.recyclerView).adapter as SearchListAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it)!! }
    }

    private fun sellers(a: FragmentActivity) = items(a).filterIsInstance<RecommendedSellerItem>().map { it.data.user?.fullname }

    private inline fun <reified T> item(a: FragmentActivity) = waitFor { items(a).filterIsInstance<T>().firstOrNull() }

    @Test
    fun searchFiltersAndPagesTheServersSellers() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertEquals("Rich", waitFor { sellers(a).takeIf { it.size == 10 } }.first())
        item<SimplePaginationItem>(a).onNextClick()
        assertEquals(listOf("Cheap 1"), waitFor { sellers(a).takeIf { it.size == 1 } })
        val box = item<FilterBoxViewModel>(a)
        box.getFilters().first { it.name == "price" }.run { selectOptionAt(options!!.indexOfFirst { it.key == "0.5" }) }
        box.saveFilters()
        assertEquals("Cheap 10", waitFor { sellers(a).takeIf { it.size == 10 && "Rich" !in it } }.first())
        assertEquals("0.5", s.table("search_last").single().getAsJsonObject("filters").get("price").asString)
        s.table("profile_favorites").add(json("""{"from":"me","to":"rich"}"""))
        item<TabsViewModel>(a).selectTab(TabsViewModel.TAB_MY_FAVORITES)
        assertEquals(listOf("Rich"), waitFor { sellers(a).takeIf { it == listOf("Rich") } })
        item<TabsViewModel>(a).selectTab(TabsViewModel.TAB_BY_KEYWORDS)
        item<UdSearchPopupModel>(a).run { setQuery("cheap 1", false); search() }
        assertEquals(listOf("Cheap 10", "Cheap 1"), waitFor { sellers(a).takeIf { it.size == 2 } })
    }

    @Test
    fun searchRowHeartAddsTheSellerToFavorites() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val pos = waitFor { items(a).indexOfFirst { it is RecommendedSellerItem && it.fullname == "Rich" }.takeIf { it >= 0 } }
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        val heart = waitFor { list.apply { scrollToPosition(pos) }.findViewHolderForAdapterPosition(pos) }.itemView.findViewById<android.widget.ImageView>(R.id.favorite)
        assertTrue(heart.isShown)
        heart.performClick()
        waitFor { s.table("profile_favorites").firstOrNull { it["from"].asString == "me" && it["to"].asString == "rich" } }
        waitFor { shadowOf(heart.drawable).createdFromResId.takeIf { it == com.ixnotor.core.R.drawable.ud_heart_full } }
    }

    @Test
    fun saveFiltersStoresTheSearchAsANewTab() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val box = item<FilterBoxViewModel>(a)
        box.getFilters().first { it.name == "price" }.run { selectOptionAt(options!!.indexOfFirst { it.key == "0.5" }) }
        box.saveFilters()
        waitFor { s.table("search_last").firstOrNull() }
        waitFor { a.findViewById<android.view.View>(R.id.btnFilters) }.performClick()
        waitFor { a.findViewById<android.view.View>(R.id.btnSaveSearch).takeIf { it.isShown } }.performClick()
        val dialog = waitFor { a.supportFragmentManager.fragments.filterIsInstance<SaveFiltersDialog>().firstOrNull()?.dialog }
        val slots = waitFor { dialog.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 0 } }
        slots.getChildAt(0).findViewById<EditText>(R.id.etName).setText("Cheap")
        slots.getChildAt(0).findViewById<android.view.View>(R.id.btnSave).performClick()
        val v = waitFor { s.table("search_versions").firstOrNull() }
        assertEquals("0.5", v.getAsJsonObject("filters").get("price").asString)
        val tabs = waitFor { item<TabsViewModel>(a).takeIf { it.selectedTabId == v.get("id").asInt } }
        assertEquals("Cheap", tabs.tabs.last().name)
    }

    private fun next(a: android.app.Activity) = shadowOf(a).nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(android.app.Activity::class.java), it).setup().get()
    }

    private fun RecyclerView.click(pos: Int) = waitFor { scrollToPosition(pos); findViewHolderForAdapterPosition(pos) }.itemView.performClick()

    @Test
    fun oldSearchFiltersByValueAndKeywordAndOpensFavoritesAndRecommended() {
        s.table("profile_favorites").add(json("""{"from":"me","to":"rich"}"""))
        s.table("orders").add(json("""{"id_buyer":1,"id_seller":11,"rating":"got_sales"}"""))
        val a = Robolectric.buildActivity(ActivitySearch::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(U.id.listSearchSellers)
        fun names(n: Int) = waitFor { (list.adapter as AdapterSearchSellers).users.takeIf { it.size == n } }.map { it.personFullname }
        names(10)
        a.findViewById<android.view.View>(U.id.imageViewShowFilter).performClick()
        waitFor { a.findViewById<RecyclerView>(U.id.listFilters) }.click(4)
        waitFor { a.findViewById<RecyclerView>(U.id.listSubFilters) }.click(1)
        assertEquals(listOf("Rich", "Cheap 10"), names(2))
        a.findViewById<android.view.View>(U.id.imageViewShowFilter).performClick()
        waitFor { a.findViewById<android.view.View>(U.id.buttonKeyword) }.performClick()
        val d = waitFor { a.supportFragmentManager.findFragmentByTag("KEYWORD")?.view }
        d.findViewById<EditText>(U.id.editTextSearchQuery).setText("premium")
        d.findViewById<android.view.View>(U.id.containerApply).performClick()
        assertEquals(listOf("Rich"), names(1))
        a.findViewById<android.view.View>(U.id.imageViewShowFilter).performClick()
        waitFor { a.findViewById<android.view.View>(U.id.buttonMyFavorites) }.performClick()
        val fav = next(a).findViewById<RecyclerView>(U.id.listFavorites).adapter as AdapterSearchSellers
        assertEquals("Rich", waitFor { fav.users.singleOrNull() }.personFullname)
        a.findViewById<android.view.View>(U.id.buttonMyRecommended).performClick()
        val rec = next(a).findViewById<RecyclerView>(U.id.listRecommended).adapter as AdapterRecommendedSellers
        assertEquals("Cheap 1", waitFor { rec.users.singleOrNull() }.personFullname)
    }

    @Test
    fun searchCallsNeedASignedInUser() {
        val r = java.net.URL(s.url() + "api/v1/memberarea/search/filters/list?page=1").openConnection() as java.net.HttpURLConnection
        assertEquals(401, r.responseCode)
    }
}
