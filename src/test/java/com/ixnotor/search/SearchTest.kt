/*
 * Robolectric tests drive the new and old seller search screens, the favorites and recommended
 * screens they open, and a forum post, all against the fake server that AppTestSupport starts.
 * setUp seeds that server's users table and signs in as a non-seller, so each test begins with
 * eleven sellers: Rich at 0.8 with sales 90, and Cheap 1 to Cheap 10 at 0.4 with sales equal to
 * their number. Helpers lay each list out at a fixed size, flatten its rows into views and read
 * the shown text. waitFor is always paired with takeIf or a nullable lookup, so null means "not
 * ready yet". Assertions check both what is drawn and what the server tables recorded.
 */
package com.ixnotor.search

import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.search.save_filters.SaveFiltersDialog
import com.ixnotor.test.AppTestSupport
import com.ixnotor.udimiapp.new_api.search.SearchActivity
import com.ixnotor.udimiapp.forum.ActivityPost
import com.ixnotor.udimiapp.search.ActivitySearch
import com.ixnotor.udimiapp.R as U
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var t: AppTestSupport
    /**
     * Read through t on every use, so it always points at the server of the AppTestSupport that
     * the current test's setUp built.
     */
    private val s get() = t.server
    /**
     * Here t is the JSON text and shadows the field; the text must be a JSON object or
     * asJsonObject throws.
     */
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    /**
     * JUnit builds a fresh test instance per test, so a test that changes me does not affect the
     * others.
     */
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"me","fullname":"Me"}""")

    @Before
    fun setUp() {
        t = AppTestSupport()
        s.table("users").add(me)
        s.table("users").add(json("""{"id":2,"uid":"u2","uid_profile":"rich","fullname":"Rich","is_seller":true,"click_price":"0.8","aboutme":"Premium","sales_percent":{"value":90}}"""))
        // Sales values 1 to 10 all sit below Rich's 90, and these rows have no uid field, unlike
        // me and Rich.
        for (i in 1..10) s.table("users").add(json("""{"id":${10 + i},"uid_profile":"c$i","fullname":"Cheap $i","is_seller":true,"click_price":"0.4","aboutme":"Fresh leads","sales_percent":{"value":$i}}"""))
        t.signIn(me)
    }

    @After
    fun tearDown() = t.stop()

    /** The rows that [list] draws, laid out tall enough for a whole page. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact 8000-pixel height makes the RecyclerView bind enough children for a whole page;
        // without measure and layout it may have no children at all.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 8000)
        // Only attached children are returned, so items the adapter holds but did not lay out are
        // missed.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows without the view, or where it or an ancestor is hidden, are skipped rather than giving
     * null.
     */
    private fun drawn(list: RecyclerView, id: Int) = rows(list).mapNotNull { it.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() }

    private fun list(a: FragmentActivity) = a.findViewById<RecyclerView>(R.id.recyclerView)
    private fun sellers(a: FragmentActivity) = drawn(list(a), R.id.fullname)
    /**
     * Waits for an exact count, so a list still showing an earlier, longer page is not accepted.
     */
    private fun sellers(a: FragmentActivity, n: Int) = waitFor { sellers(a).takeIf { it.size == n } }

    /** The drawn view of the search list that shows [text]. */
    private fun shown(a: FragmentActivity, text: String) = waitFor {
        // Exact, whole-text match on any shown TextView, searched depth-first through every row.
        rows(list(a)).flatMap(::views).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
    }

    /**
     * Pre-order flattening: the view itself comes first, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the filters and picks the price filter's $0.50 option from its drop-down. */
    private fun pickMaxPrice(a: FragmentActivity) {
        // The drop-down opens from the content view beside the "Max price" label, found through
        // that label's parent.
        waitFor { a.findViewById<View>(R.id.btnFilters) }.performClick()
        (shown(a, "Max price").parent as View).findViewById<View>(R.id.content).performClick()
        // The drop-down is a PopupWindow rather than part of the activity, so it is found as the
        // application's latest popup.
        val drop = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { views(drop).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("\$0.50") } }.performClick()
    }

    @Test
    fun searchFiltersAndPagesTheServersSellers() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The expected order matches the seeded sales values: Rich (90), then Cheap 10 down to
        // Cheap 2 fill the first page of ten.
        assertEquals("Rich", sellers(a, 10).first())
        waitFor { rows(list(a)).flatMap(::views).firstOrNull { it.id == R.id.btnNextPage && it.isShown } }.performClick()
        // Eleven sellers with ten per page leave one, Cheap 1, on page two.
        assertEquals(listOf("Cheap 1"), sellers(a, 1))
        pickMaxPrice(a)
        // Requiring Rich to be gone separates the filtered page from the unfiltered first page,
        // which is also ten rows long; at $0.50 only the ten cheap sellers at 0.4 remain.
        assertEquals("Cheap 10", waitFor { sellers(a).takeIf { it.size == 10 && "Rich" !in it } }.first())
        // single() also asserts that the server kept exactly one last-search row.
        assertEquals("0.5", s.table("search_last").single().getAsJsonObject("filters").get("price").asString)
        // Added straight to the server after the list loaded, so the favorites tab must fetch it
        // afresh.
        s.table("profile_favorites").add(json("""{"from":"me","to":"rich"}"""))
        shown(a, "My favorites").performClick()
        assertEquals(listOf("Rich"), waitFor { sellers(a).takeIf { it == listOf("Rich") } })
        shown(a, "By keywords").performClick()
        waitFor { rows(list(a)).flatMap(::views).firstOrNull { it.id == R.id.textField && it.isShown } }.performClick()
        // The keyword field opens in a popup window, and its search button is reached through that
        // popup's root view.
        val field = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<com.ixnotor.core.ui.TextField>(R.id.textField) }
        field.setText("cheap 1")
        field.rootView.findViewById<View>(R.id.btnSearch).performClick()
        // "cheap 1" matches both Cheap 10 and Cheap 1 as a case-insensitive substring, and Cheap
        // 10 comes first.
        assertEquals(listOf("Cheap 10", "Cheap 1"), sellers(a, 2))
    }

    @Test
    fun aSellerWithNoAboutMeIsWarnedThatTheyAreNotSearchable() {
        // Makes the signed-in user a seller without about-me text before the activity starts,
        // which is what brings the warning row.
        me.addProperty("is_seller", true)
        // At sales 95 Quiet would rank ahead of Rich if it were listed, so Rich staying first
        // shows Quiet was left out.
        s.table("users").add(json("""{"id":3,"uid":"u3","uid_profile":"quiet","fullname":"Quiet","is_seller":true,"click_price":"0.5","sales_percent":{"value":95}}"""))
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The warning is drawn as a row inside the search list, not as a separate view of the
        // activity.
        val warning = waitFor { rows(list(a)).firstNotNullOfOrNull { it.findViewById<TextView>(R.id.notSearchableWarning)?.takeIf { it.isShown } } }
        assertTrue(warning.text.contains("Please fill \"About me\""))
        // nor does the search list another seller with no about-me
        assertEquals("Rich", sellers(a, 10).first())
    }

    @Test
    fun searchRowHeartAddsTheSellerToFavorites() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val row = waitFor { rows(list(a)).firstOrNull { it.findViewById<TextView>(R.id.fullname)?.text?.toString() == "Rich" } }
        val heart = row.findViewById<android.widget.ImageView>(R.id.favorite)
        assertTrue(heart.isShown)
        heart.performClick()
        // The favorite is keyed by uid_profile values, "me" and "rich", not by numeric ids.
        waitFor { s.table("profile_favorites").firstOrNull { it["from"].asString == "me" && it["to"].asString == "rich" } }
        // The heart's image swaps only after the server call, so the test waits for the drawable's
        // resource id to change.
        waitFor { shadowOf(heart.drawable).createdFromResId.takeIf { it == com.ixnotor.core.R.drawable.ud_heart_full } }
    }

    @Test
    fun saveFiltersStoresTheSearchAsANewTab() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        pickMaxPrice(a)
        // Waits until the server has recorded the filtered search before saving, so the saved
        // version carries the $0.50 price.
        waitFor { s.table("search_last").firstOrNull() }
        waitFor { a.findViewById<android.view.View>(R.id.btnSaveSearch).takeIf { it.isShown } }.performClick()
        val dialog = waitFor { a.supportFragmentManager.fragments.filterIsInstance<SaveFiltersDialog>().firstOrNull()?.dialog }
        val slots = waitFor { dialog.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 0 } }
        slots.getChildAt(0).findViewById<EditText>(R.id.etName).setText("Cheap")
        slots.getChildAt(0).findViewById<android.view.View>(R.id.btnSave).performClick()
        val v = waitFor { s.table("search_versions").firstOrNull() }
        assertEquals("0.5", v.getAsJsonObject("filters").get("price").asString)
        // The new tab named after the saved search appears in the list and is selected.
        waitFor { rows(list(a)).flatMap(::views).firstOrNull { it is TextView && it.text.toString() == "Cheap" && it.isSelected } }
        sellers(a, 10)
    }

    /**
     * Builds whichever activity a carries its last started intent to, passing that intent; the
     * intent must name an explicit component or !! throws.
     */
    private fun next(a: android.app.Activity) = shadowOf(a).nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(android.app.Activity::class.java), it).setup().get()
    }

    /**
     * Scrolls first so the holder gets bound, then waits until the adapter position has a holder
     * before clicking its item.
     */
    private fun RecyclerView.click(pos: Int) = waitFor { scrollToPosition(pos); findViewHolderForAdapterPosition(pos) }.itemView.performClick()

    @Test
    fun oldSearchFiltersByValueAndKeywordAndOpensFavoritesAndRecommended() {
        s.table("profile_favorites").add(json("""{"from":"me","to":"rich"}"""))
        // An order from the signed-in buyer (id 1) to Rich (id 2), so Rich has a purchase history
        // with the signed-in user.
        s.table("orders").add(json("""{"id_buyer":1,"id_seller":2,"rating":"got_sales"}"""))
        val a = Robolectric.buildActivity(ActivitySearch::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(U.id.listSearchSellers)
        fun names(n: Int) = waitFor { drawn(list, U.id.textViewUserName).takeIf { it.size == n } }
        names(10)
        a.findViewById<android.view.View>(U.id.imageViewShowFilter).performClick()
        waitFor { a.findViewById<RecyclerView>(U.id.listFilters) }.click(4)
        waitFor { a.findViewById<RecyclerView>(U.id.listSubFilters) }.click(1)
        // The filter and sub-filter chosen by position leave Rich and Cheap 10, in that order.
        assertEquals(listOf("Rich", "Cheap 10"), names(2))
        a.findViewById<android.view.View>(U.id.imageViewShowFilter).performClick()
        waitFor { a.findViewById<android.view.View>(U.id.buttonKeyword) }.performClick()
        val d = waitFor { a.supportFragmentManager.findFragmentByTag("KEYWORD")?.view }
        d.findViewById<EditText>(U.id.editTextSearchQuery).setText("premium")
        d.findViewById<android.view.View>(U.id.containerApply).tap()
        assertEquals(listOf("Rich"), names(1))
        assertEquals(listOf("\$0.80"), drawn(list, U.id.textViewClickPrice)) // stored at 80 cents
        a.findViewById<android.view.View>(U.id.imageViewShowFilter).performClick()
        waitFor { a.findViewById<android.view.View>(U.id.buttonMyFavorites) }.performClick()
        val favorites = next(a)
        val fav = favorites.findViewById<RecyclerView>(U.id.listFavorites)
        assertEquals(listOf("Rich"), waitFor { drawn(fav, U.id.textViewUserName).takeIf { it.isNotEmpty() } })
        assertEquals(listOf("\$0.80"), drawn(fav, U.id.textViewClickPrice))
        favorites.findViewById<View>(U.id.imageViewBackArrow).tap()
        // Waits for the favorites screen to finish before using the search screen's buttons again.
        waitFor { favorites.isFinishing.takeIf { it } }
        a.findViewById<android.view.View>(U.id.buttonMyRecommended).performClick()
        val recommended = next(a)
        val rec = recommended.findViewById<RecyclerView>(U.id.listRecommended)
        assertEquals(listOf("Rich"), waitFor { drawn(rec, U.id.textViewUserName).takeIf { it.isNotEmpty() } })
        assertEquals(listOf("\$0.80"), drawn(rec, U.id.textViewClickPrice))
        // The info message is a row of its own in the recommended list, picked as the first row
        // holding clInfo.
        val info = rows(rec).first { it.findViewById<View>(U.id.clInfo) != null }
        // the text lies on the card that a swipe moves, and the hints behind it show only while swiping
        assertEquals(a.getString(U.string.my_recommended_list_info_message), info.findViewById<View>(U.id.clInfo).findViewById<TextView>(U.id.tvInfo).text.toString())
        assertTrue(listOf(U.id.tvDismissLeft, U.id.tvDismissRight).all { info.findViewById<View>(it).alpha == 0f })
    }

    @Test
    fun oldSearchKeywordInsideAnEscapedCharacterKeepsTheAboutText() {
        // The keyword "amp" also occurs in the HTML escape of "&", so the test checks the escape
        // is neither bolded nor breaks the text.
        s.table("users").add(json("""{"id":30,"uid_profile":"amy","fullname":"Amy","is_seller":true,"click_price":"0.5","aboutme":"Ads & amplified"}"""))
        val a = Robolectric.buildActivity(ActivitySearch::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(U.id.listSearchSellers)
        waitFor { drawn(list, U.id.textViewUserName).takeIf { it.size == 10 } }
        a.findViewById<android.view.View>(U.id.imageViewShowFilter).performClick()
        waitFor { a.findViewById<android.view.View>(U.id.buttonKeyword) }.performClick()
        val d = waitFor { a.supportFragmentManager.findFragmentByTag("KEYWORD")?.view }
        d.findViewById<EditText>(U.id.editTextSearchQuery).setText("amp")
        d.findViewById<android.view.View>(U.id.containerApply).tap()
        assertEquals(listOf("Ads & amplified"), waitFor { drawn(list, U.id.textViewSellerMessage).takeIf { it.size == 1 } })
        // Collects the exact substring under each StyleSpan; one entry means one bold run.
        val bold = (rows(list)[0].findViewById<TextView>(U.id.textViewSellerMessage).text as android.text.Spanned).let { t -> t.getSpans(0, t.length, android.text.style.StyleSpan::class.java).map { t.subSequence(t.getSpanStart(it), t.getSpanEnd(it)).toString() } }
        assertEquals(listOf("amp"), bold)
    }

    @Test
    fun forumPromotedRowShowsTheSellersClickPrice() {
        // Built from the current time so the promotion always expires a week in the future.
        s.table("promoted").add(json("""{"user_id":2,"expire_date":"${java.time.OffsetDateTime.now().plusDays(7)}"}"""))
        s.table("forum_posts").add(json("""{"id":5,"uid":"hi","type":"main","subject":"Hi","text":"Hi all","user":$me,"dta":"2024-01-02 10:00:00"}"""))
        // Comment 6 is the only starter, and "1$i" gives the times 16:00 to 18:00.
        for (i in 6..8) s.table("forum_comments").add(json("""{"id":$i,"id_post":5,"is_starter":${if (i == 6) 1 else 0},"text":"Hi $i","user":$me,"dta":"2024-01-02 1$i:00:00"}"""))
        val post = Robolectric.buildActivity(ActivityPost::class.java, android.content.Intent().putExtra("PostID", 5)).setup().get()
        val comments = post.findViewById<RecyclerView>(U.id.listPostComments)
        // Other rows show the poster's name, so only the promoted seller's row is kept.
        assertEquals(listOf("Rich"), waitFor { drawn(comments, U.id.textViewUserName).filter { it == "Rich" }.takeIf { it.isNotEmpty() } })
        assertEquals(listOf("\$0.80"), drawn(comments, U.id.textViewPrice))
    }

    @Test
    fun searchCallsNeedASignedInUser() {
        // A bare connection carries no signed-in session, so the server must answer 401.
        val r = java.net.URL(s.url() + "api/v1/memberarea/search/filters/list?page=1").openConnection() as java.net.HttpURLConnection
        assertEquals(401, r.responseCode)
    }
}
