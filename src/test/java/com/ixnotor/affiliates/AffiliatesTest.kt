/*
 * Robolectric tests of the affiliates screens, new and old, run against a fake server from
 * AppTestSupport. setUp seeds the signed-in user, one user referred by them, a $100 order by that
 * user, three clicks on the user's link and one click for another affiliate. The expected totals
 * come from these rows. Each test opens a screen, waits until rows or texts appear, and compares
 * what is drawn. The helpers force a tall layout so that the list creates a view for every row,
 * not only the first screenful.
 */
package com.ixnotor.affiliates

import com.ixnotor.test.waitFor
import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.core.AppController
import com.ixnotor.core.LinkNavigator
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.test.AppTestSupport
import com.ixnotor.udimiapp.affiliates.ActivityAffiliates
import com.ixnotor.udimiapp.affiliates.ActivityReferrals
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import com.ixnotor.udimiapp.utility.MyDateTime
import com.ixnotor.home.dashboard.DashboardFragment
import com.ixnotor.home.R as H
import com.ixnotor.udimiapp.R as U
import com.ixnotor.udimiapp.new_api.affiliates.AffiliatesActivity
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AffiliatesTest {
    private lateinit var t: AppTestSupport
    /**
     * A getter, so it always reads the server of the AppTestSupport that setUp built for the
     * current test.
     */
    private val s get() = t.server
    /**
     * ISO date, for example 2024-05-01, put into the seeded rows so they fall on the current day.
     */
    private val today = LocalDate.now().toString()
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"ann","uid_aff":"ann","fullname":"Ann"}""")

    @Before
    fun setUp() {
        t = AppTestSupport()
        s.table("users").add(me)
        // id_referrer 1 links this user to the signed-in one, and dta_reg today makes it the one
        // signup.
        s.table("users").add(json("""{"id":2,"uid_profile":"bob","fullname":"Bob","id_referrer":1,"dta_reg":"$today","referrer":"https://blog.example"}"""))
        s.table("orders").add(json("""{"id":5,"id_buyer":2,"id_seller":3,"dta":"${today}T10:00:00Z","amount":100,"order_clicks":200}"""))
        // i = 0, 1, 2 gives addresses ending .0, .1, .0: three clicks, two of them unique.
        for (i in 0..2) s.table("affiliate_clicks").add(json("""{"id":$i,"id_aff":1,"dta":"${today}T09:00:00Z","ip":"1.1.1.${i % 2}","referrer":"https://blog.example","abr":"US","country":"USA","city":"NY","latitude":40.7,"longitude":-74}"""))
        // This click belongs to affiliate 7, so it must be left out of every total and of the
        // click log.
        s.table("affiliate_clicks").add(json("""{"id":9,"id_aff":7,"dta":"${today}T09:00:00Z","ip":"2.2.2.2"}"""))
        // Signs in only after the tables are filled.
        t.signIn(me)
    }

    @After
    fun tearDown() = t.stop()

    /** The first row that the list draws with the view [id] shown, on a screen tall enough for all rows. */
    private fun row(a: FragmentActivity, id: Int) = waitFor { rows(a, id).firstOrNull() }

    private fun rows(a: FragmentActivity, id: Int) = rows(a, a.window.decorView, id)

    /**
     * A row counts only if it holds a view with this id and that view is shown, so header and
     * other row types drop out.
     */
    private fun rows(a: FragmentActivity, root: View, id: Int) = drawn(a, root).filter { it.findViewById<View>(id)?.isShown == true }

    /** Every row that the list draws. */
    private fun drawn(a: FragmentActivity, root: View = a.window.decorView): List<View> {
        // Always measures and lays out the whole window at exactly 480×6000 px, even when root is
        // a fragment's view. With that height the RecyclerView lays out every row, and childCount
        // then reaches all of them.
        a.window.decorView.run { measure(exactly(480), exactly(6000)); layout(0, 0, 480, 6000) }
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** As at the app's start (HomeActivity), the init data is fetched before the drawer (or a link) opens the section. */
    private fun open(intent: Intent? = null): FragmentActivity {
        // Forces a fetch and waits for the stored init data before the activity is built.
        GlobalContext.get().get<AppController>().fetch(true)
        waitFor { GlobalContext.get().get<AppPreferences>().getAppInitData() }
        return Robolectric.buildActivity(AffiliatesActivity::class.java, intent).setup().get()
    }

    @Test
    fun mainPageShowsLinksTrafficReferralsAndEarningsOfTheRange() {
        val a = open()
        assertEquals("https://app.example/a/ann", row(a, R.id.mainLink).findViewById<View>(R.id.mainLink).text(R.id.link))
        val ref = row(a, R.id.signups)
        // 3 clicks leaves out affiliate 7's click, 2 is the number of distinct addresses, and 1 is
        // the referred user. The referrer is shown as a host without its scheme.
        assertEquals(listOf("blog.example", "3", "2", "1"), listOf(R.id.url, R.id.clicks, R.id.unique, R.id.signups).map { ref.text(it) })
        val labels = listOf(R.id.num, R.id.labelClicks, R.id.labelUnique, R.id.labelSignups, R.id.labelProfit)
        // Each value's left edge must lie past its label's right edge, so no column overlaps the
        // one before it.
        assertTrue(labels.zip(listOf(R.id.url, R.id.clicks, R.id.unique, R.id.signups, R.id.profit)).all { (l, v) -> ref.findViewById<View>(v).left > ref.findViewById<View>(l).right })
        val chart = drawn(a).first { it is com.ixnotor.core.ui.ud_chart.UdLineChart }
        // The chart is 160 dp tall, converted to pixels with the screen density.
        assertEquals(160 * a.resources.displayMetrics.density, chart.height.toFloat())
        // The cut is 5% of the $100 order: $5.00.
        assertEquals("\$5.00", row(a, R.id.cut).text(R.id.cut))
        assertEquals("\$5.00", row(a, R.id.earn).text(R.id.earn))
    }

    @Test
    fun newAffiliateSeesNoDataUnderTheHeaders() {
        s.table("affiliate_clicks").clear()
        // With no clicks and no referred users, both lists show their empty text, so exactly two
        // such views are expected.
        s.table("users").forEach { it.remove("id_referrer") }
        val a = open()
        waitFor { drawn(a).filter { (it as? TextView)?.text == "No data for this period" }.takeIf { it.size == 2 } } // under the referrers' and the referrals' headers
    }

    @Test
    fun lastDaysEarningsArePendingAndPrimePaymentsEarnThePrimeShare() {
        // An order 40 days old, for $40. The test expects it counted as earned rather than
        // pending.
        s.table("orders").add(json("""{"id":6,"id_buyer":2,"id_seller":3,"dta":"${LocalDate.now().minusDays(40)}T10:00:00Z","amount":40}"""))
        s.table("payments").add(json("""{"hash":"p1","user_id":2,"product":"subscription","total_amount":"29.00","status":"success","made":true,"dta_made":"${today}T10:00:00Z"}"""))
        val a = open()
        val summary = row(a, R.id.earningsPending)
        fun shown(id: Int) = summary.text(id)
        assertEquals("\$12.25", shown(R.id.earningsPending)) // 5% of today's $100 order and 25% of the $29 Prime payment
        assertEquals("\$2.00", shown(R.id.earnings)) // 5% of the $40 order of 40 days ago
    }

    @Test
    fun statsLinkShowsTheClickLogOfOnlyMyClicks() {
        val app = RuntimeEnvironment.getApplication()
        // The navigator turns the stats path into an intent, and the started activity is then
        // opened with the init data in place.
        KoinJavaComponent.get<LinkNavigator>(LinkNavigator::class.java, null) { parametersOf(app) }.navigate("/affiliates/stats")
        val a = open(shadowOf(app).nextStartedActivity)
        // Three rows, one for each of the user's own clicks; affiliate 7's click does not appear.
        assertEquals(listOf("NY", "NY", "NY"), waitFor { rows(a, R.id.cityName).takeIf { it.size == 3 } }.map { it.text(R.id.cityName) })
    }

    @Test
    fun clickLogThatFailsToLoadSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        KoinJavaComponent.get<LinkNavigator>(LinkNavigator::class.java, null) { parametersOf(app) }.navigate("/affiliates/stats")
        val link = shadowOf(app).nextStartedActivity
        GlobalContext.get().get<AppController>().fetch(true)
        waitFor { GlobalContext.get().get<AppPreferences>().getAppInitData() }
        // The server stops only after the init data is stored, so only the section's own requests
        // fail.
        s.stop() // the network goes away
        val a = Robolectric.buildActivity(AffiliatesActivity::class.java, link).setup().get()
        // Walks the whole view tree, because the error text may sit outside the list.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        waitFor { all(a.window.decorView).firstOrNull { (it as? TextView)?.text == "Network error. Check your Internet connection." } }
    }

    private fun next(a: Activity, id: Int): Activity {
        a.findViewById<View>(id).performClick()
        val i = shadowOf(a).nextStartedActivity
        // Builds whatever activity the click started, using the class named in its intent.
        return Robolectric.buildActivity(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i).setup().get()
    }

    private fun text(a: Activity, id: Int) = waitFor { a.findViewById<TextView>(id)?.text?.toString()?.takeIf { it.isNotEmpty() } }

    /** The rows drawn once more than [shownBefore] rows (a header drawn before the data arrives) are on screen. */
    private fun count(a: Activity, id: Int, shownBefore: Int = 0) = waitFor { a.findViewById<RecyclerView>(id).childCount.takeIf { it > shownBefore } }

    @Test
    fun oldDashboardAndHomeBoxShowThePagesDiscountAndEarnings() {
        s.table("payments").add(json("""{"hash":"p1","user_id":2,"product":"subscription","total_amount":"29.00","status":"success","made":true,"dta_made":"${today}T10:00:00Z"}"""))
        // $5 from the order plus $7.25 from the Prime payment.
        assertEquals("\$12.25", row(open(), R.id.earn).text(R.id.earn)) // 5% of the $100 order and 25% of the $29 Prime payment
        val old = Robolectric.buildActivity(ActivityAffiliates::class.java).setup().get()
        assertTrue(text(old, U.id.tvMyAffiliateInfo).contains("get \$10 discount")) // the constant, as the home intro says
        assertEquals("\$0.00 + \$12.25 (clearance) = \$12.25", text(old, U.id.tvTotalEarned))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val earned = waitFor { home.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
            ?.let { rows(home, it.requireView(), H.id.earned) }?.firstOrNull()?.text(H.id.earned)?.takeIf { it.isNotEmpty() } }
        // The CPC is $12.25 spread over the 3 clicks: 4.083, shown as $4.08.
        assertEquals("\$12.25 (\$4.08 CPC)", earned)
    }

    @Test
    fun oldDashboardOpensItsStatsBannersAndReferrals() {
        // The payment is dated 40 days back; it still shows as the referral's Prime amount below.
        s.table("payments").add(json("""{"hash":"p1","user_id":2,"product":"subscription","total_amount":"29.00","status":"success","made":true,"dta_made":"${LocalDate.now().minusDays(40)}T10:00:00Z"}"""))
        s.table("affiliate_banners").add(json("""{"url":"https://img.example/b.png","width":468,"height":60}"""))
        val a = Robolectric.buildActivity(ActivityAffiliates::class.java).setup().get()
        assertEquals("https://app.example/a/ann", text(a, U.id.tvAffiliateLink))
        // One registration: the referred user.
        assertEquals("1", text(next(a, U.id.tvTrafficStatsMoreDetails), U.id.tvRegsTotal))
        assertTrue(text(next(a, U.id.tvEarningStatsMoreDetails), U.id.tvEarningEarned).startsWith("$5"))
        // A count of 1 would be the header alone, so the test waits for more and expects the
        // header plus the one seeded banner.
        assertEquals(2, count(next(a, U.id.tvMoreBanners), U.id.rvBanners, shownBefore = 1))
        val refs = a.findViewById<TextView>(U.id.tvMyReferrals)
        (refs.text as Spanned).getSpans(0, refs.text.length, ClickableSpan::class.java)[1].onClick(refs)
        val i = shadowOf(a).nextStartedActivity
        val list = Robolectric.buildActivity(ActivityReferrals::class.java, i).setup().get()
        assertEquals(1, count(list, U.id.rvReferrals))
        val bob = list.findViewById<RecyclerView>(U.id.rvReferrals).getChildAt(0)
        assertEquals("\$29", bob.text(U.id.tvReferralPrime)) // Bob's Prime payment
        // The last order date, today, in the format the old screen uses.
        assertEquals(MyDateTime.get_d_MMM_yyyy_from_yyyy_MM_dd(today), bob.text(U.id.tvReferralLastSoloDate))
    }

    @Test
    fun affiliateCallsNeedASignedInUser() {
        // A bare connection carries no sign-in token, so the server must answer 401.
        val r = java.net.URL(s.url() + "api/v1/memberarea/affiliates/general/totals").openConnection() as java.net.HttpURLConnection
        assertEquals(401, r.responseCode)
    }
}
