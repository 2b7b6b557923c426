/*
 * Drives the payment flows of the new and old screens end to end against the local server. The app
 * opens a checkout web view, and the test plays the page's part by making the web view's client
 * handle a completion or failure URL. Afterwards the server's payments, transactions, orders and
 * subscriptions tables are checked. Old screens load server pages through a token login; here
 * those pages are fetched over HTTP, and the session cookie and scripted redirect are parsed out
 * of their HTML. Each started activity is captured from Robolectric and reopened with open, so
 * every hop of a flow is its own activity instance.
 */
package com.ixnotor.payment

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.data.payments.PaymentType
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.payment.component.PaymentComponentView
import com.ixnotor.profile.solo_payment.ActivitySoloPaymentSuccess
import com.ixnotor.promoted.payment_success.PromotedPaymentSuccessActivity
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.cart.ActivityCart
import com.ixnotor.udimiapp.money.ActivityMoney
import com.ixnotor.udimiapp.money.ActivityMoneyChargebacks
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import com.ixnotor.udimiapp.new_api.payment.PaymentGeneralCheckoutActivity
import com.ixnotor.udimiapp.new_api.prime.PrimeActivity
import com.ixnotor.udimiapp.new_api.promoted.PromotedActivity
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity
import com.ixnotor.core.ui.TextField
import com.ixnotor.udimiapp.prime.ActivityPayments
import com.ixnotor.udimiapp.prime.ActivityPrime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Checkout, Prime, promoted status and the old cart, money and Prime screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    private lateinit var t: AppTestSupport
    /**
     * The object that signIn returned for user 1. Tests add fields to it, and the promoted test
     * reads the server's change to it from here without another fetch.
     */
    private lateinit var me: JsonObject
    private val s get() = t.server

    @Before
    fun setUp() {
        t = AppTestSupport()
        me = t.signIn(1, "Ann")
        // The device is online: the old screens check the active network's internet capability.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After
    fun tearDown() = t.stop()

    /**
     * Sets the class on the intent, so both an intent captured from a recorded start and a bare
     * intent can build that activity; setup() then runs it to the resumed state.
     */
    private fun <A : Activity> open(c: Class<A>, i: Intent = Intent()): A =
        Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get()

    private fun Activity.next(c: Class<*>): Intent = waitFor {
        // Drains recorded starts until one targets c, dropping any earlier ones, which later calls
        // then can't see. The sequence ends at the first null, and waitFor tries again until the
        // start has been recorded.
        generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == c.name }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun json(t: String) = JsonParser.parseString(t).asJsonObject
    /**
     * The payment row for an order hash; first throws if the server made none.
     */
    private fun pay(hash: String) = s.table("payments").first { it["hash"].asString == hash }
    /**
     * Adds a transaction for user 1 with a fresh server id. extra is spliced in after the title,
     * so callers pass it starting with a comma.
     */
    private fun tx(kind: String, amount: Double, date: String, extra: String = "") =
        s.table("transactions").add(json("""{"id":"${s.nextId()}","user_id":1,"kind":"$kind","amount":$amount,"date":"$date","title":"$kind"$extra}"""))

    /** What the checkout web page would do: navigate, here to the completion or failure URL. */
    private fun go(w: WebView, url: String) = shadowOf(w).webViewClient.shouldOverrideUrlLoading(w, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        // Marked as a redirect of the main frame with no gesture, like a navigation scripted by
        // the page rather than a tap.
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = HashMap<String, String>()
    })

    /** Pays the open form by card: the checkout screen that the app opens, with its order's hash. */
    private fun payByCard(a: Activity): Pair<PaymentCheckoutActivity, String> {
        // The card button is pressed only after the card provider is enabled, which happens once
        // the payment options have loaded.
        waitFor { a.findViewById<PaymentComponentView>(R.id.paymentComponent).component?.getProvider(PaymentType.STRIPE)?.isEnabled }
        a.findViewById<View>(R.id.btnPayWithCard).performClick()
        // The checkout's intent carries the order's hash. Its web view must have loaded this
        // server's card page for that hash.
        val c = open(PaymentCheckoutActivity::class.java, a.next(PaymentCheckoutActivity::class.java))
        val hash = c.intent.getStringExtra("hash")!!
        assertTrue(shadowOf(c.findViewById<WebView>(R.id.webView)).lastLoadedUrl.startsWith(s.url() + "checkout/stripe/$hash"))
        return c to hash
    }

    /** The web page of this server that the web view would load, with the session cookie it is given. */
    private fun page(path: String, form: String, cookie: String = ""): String {
        val c = java.net.URL(s.url() + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Cookie", cookie)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // With doOutput set, writing a body turns the request into a POST. An empty form leaves it
        // a GET.
        if (form.isNotEmpty()) {
            c.doOutput = true
            c.outputStream.write(form.toByteArray())
        }
        // HttpURLConnection gives the body of a 4xx or 5xx reply through errorStream, so error
        // pages are read from there.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /**
     * Takes the value the page's script assigns to document.cookie, up to the first ";". For
     * example, document.cookie='sid=abc; path=/' gives "sid=abc".
     */
    private fun cookie(page: String) = page.substringAfter("document.cookie='").substringBefore(";")
    /**
     * Turns a scripted location.replace('/money/x') into s.url() + "money/x". s.url() ends in a
     * slash, as the "api/" paths built on it show.
     */
    private fun redirect(page: String) = s.url() + page.substringAfter("location.replace('/").substringBefore("'")

    @Test
    fun promotedCardCheckoutEndsOnTheFailurePageWhichOpensTheSupportChat() {
        // The support bot whose uid the chat link must end in.
        s.table("users").add(json("""{"id":9,"uid":"u9","fullname":"Support","is_support_bot":true}"""))
        val (c, hash) = payByCard(open(PromotedActivity::class.java))
        // The server prices the promoted order at 5.00.
        assertEquals("5.00", pay(hash)["total_amount"].asString)
        go(c.findViewById(R.id.webView), "/checkout/fail/$hash")
        // The error header is empty until the failure URL has been handled; ifEmpty turns that
        // into null, so waitFor keeps trying.
        assertEquals("Payment processor error", waitFor { c.text(R.id.tvErrorHeader).ifEmpty { null } })
        assertEquals("fail", pay(hash)["status"].asString)
        org.koin.core.context.GlobalContext.get().get<com.ixnotor.core.AppController>().fetch(true) // as at the app's start
        // The contact button is tapped only after the fetched init data names a support account.
        waitFor { com.ixnotor.data.prefs.AppPreferences.Impl(c).getAppInitData()?.chatBotSupportAccount }
        c.findViewById<View>(R.id.btnContactSupport).performClick()
        assertTrue(c.next(ChatActivity::class.java).getStringExtra("link")!!.endsWith("/messages/u9"))
    }

    @Test
    fun paidPromotionShowsItsConfirmation() {
        val (c, hash) = payByCard(open(PromotedActivity::class.java))
        pay(hash).addProperty("status", "success") // the processor's word, which only a test can give
        // The completion URL first returns to the promoted screen, and that screen then starts the
        // success screen, so the two hops are opened in turn.
        go(c.findViewById(R.id.webView), "/checkout/complete/$hash")
        val host = open(PromotedActivity::class.java, c.next(PromotedActivity::class.java))
        val done = open(PromotedPaymentSuccessActivity::class.java, host.next(PromotedPaymentSuccessActivity::class.java))
        assertTrue(waitFor { done.text(R.id.expireDate).ifEmpty { null } }.startsWith("It will be active until"))
        // the top bar's back arrow leads back to the promoted page
        done.findViewById<android.view.ViewGroup>(R.id.toolbar).let { b -> (0 until b.childCount).map(b::getChildAt).single { it is android.widget.ImageButton } }.tap()
        done.next(PromotedActivity::class.java)
        // The server has set promoted_status in the user's auth_items; it is read here from the
        // object signIn returned.
        assertTrue(me["auth_items"].asJsonObject["promoted_status"].asBoolean)
    }

    @Test
    fun primeFromBenefitsToPlansToThankYouAndCancel() {
        // The Prime badge's profile link must end in this uid_profile.
        me.addProperty("uid_profile", "ann")
        // Ann's solo orders: one with the Prime filter (5 cents a click), one without
        s.table("orders").add(json("""{"id":5,"id_buyer":1,"id_seller":2,"order_clicks":100,"filters":[{"label":"Prime filter","class":"prime-filter","price":"0.05"}]}"""))
        // This order's filter has another class. Only order 5's 100 clicks at 0.05 count, and 100
        // × 0.05 = 5.00 is the "saved you $5.00" checked later.
        s.table("orders").add(json("""{"id":6,"id_buyer":1,"id_seller":2,"order_clicks":200,"filters":[{"label":"No mobile","class":"mobile","price":"0.02"}]}"""))
        org.koin.core.context.GlobalContext.get().get<com.ixnotor.core.AppController>().fetch(true) // as at the app's start
        val a = open(PrimeActivity::class.java)
        // More than one child means the benefits rows are bound past the first, so position 1 has
        // a holder whose button opens the plans.
        val list = waitFor { a.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 1 } }
        waitFor { list.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.btnActivatePrime).performClick()
        // The plans list shows three plans.
        assertEquals(3, waitFor { a.findViewById<RecyclerView>(R.id.productRecyclerView).childCount.takeIf { it > 0 } })
        val (c, hash) = payByCard(a)
        // The order that the card button made is for 29.00.
        assertEquals("29.00", pay(hash)["total_amount"].asString)
        pay(hash).addProperty("status", "success")
        go(c.findViewById(R.id.webView), "/checkout/complete/$hash")
        val thanks = open(PrimeActivity::class.java, c.next(PrimeActivity::class.java))
        // the benefit rows: the Prime filter says what it saved on the orders that used it, the badge leads to one's profile
        val rows = waitFor { thanks.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 2 } }
        // Finds a benefit row by its title among the currently bound children.
        val row = { t: String -> (0 until rows.childCount).map(rows::getChildAt).first { it.findViewById<TextView>(R.id.title)?.text == t } }
        assertTrue(row("Free Prime filter").findViewById<TextView>(R.id.saveAmount).let { it.isShown && it.text == "saved you \$5.00" })
        row("Prime badge").tap()
        assertTrue(thanks.next(com.ixnotor.udimiapp.new_api.profile.ProfileActivity::class.java).getStringExtra("link")!!.endsWith("/p/ann"))
        // A link to the cancel page opens the Prime screen on its cancel view.
        val cancel = open(PrimeActivity::class.java, Intent().putExtra("link", "https://ixnotor.com/prime/cancel"))
        waitFor { cancel.findViewById<View>(R.id.cancelLayout).isShown }
        cancel.findViewById<View>(R.id.btnCancel).performClick()
        // Cancelling asks for confirmation in a dialog, and the dialog's OK button does the
        // cancel.
        waitFor { ShadowDialog.getLatestDialog() }.findViewById<View>(R.id.btnOk).performClick()
        waitFor { cancel.findViewById<View>(R.id.alreadyCancelledLayout).isShown }
        // The cancelled subscription keeps its row but loses date_renewal.
        assertTrue(!s.table("subscriptions").single().has("date_renewal"))
    }

    @Test
    fun welcomeOfferReachedByOtoShowsTheOfferPrice() {
        // LinkNavigator comes from Koin with the application as its parameter. The start it makes
        // is therefore recorded on the application's shadow, not on an activity's.
        org.koin.core.context.GlobalContext.get().get<com.ixnotor.core.LinkNavigator> { org.koin.core.parameter.parametersOf(RuntimeEnvironment.getApplication()) }.navigate("/oto")
        val i = waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == PrimeActivity::class.java.name } }
        val a = open(PrimeActivity::class.java, i)
        // $23.20 is 80% of $29.00: the offer price, shown next to the plain price.
        assertEquals("\$23.20", waitFor { a.findViewById<TextView>(R.id.newPrice)?.text?.toString() })
        assertEquals("\$29.00", a.findViewById<TextView>(R.id.discountedPrice).text.toString())
        // the offer's answers, after its prices: No leaves for home, Yes opens the offer's plans
        val no = a.findViewById<TextView>(R.id.btnNo)
        // The No answer must sit below the prices, with its top at or under the bottom of the
        // price layout.
        assertTrue(no.text == "No, thanks" && no.top >= a.findViewById<View>(R.id.priceLayout).bottom)
        no.tap()
        a.next(com.ixnotor.udimiapp.new_api.home.HomeActivity::class.java)
        a.findViewById<TextView>(R.id.btnYes).also { assertEquals("Yes, I want Prime", it.text.toString()) }.tap()
        val plans = open(PrimeActivity::class.java, a.next(PrimeActivity::class.java))
        waitFor { plans.findViewById<RecyclerView>(R.id.productRecyclerView)?.childCount?.takeIf { it > 0 } }
    }

    @Test
    fun paidSoloOrderAndWtsPostEndOnTheirScreens() {
        // The payment request is already successful and names /solopaymentsuccess as its
        // completion, so no card step is needed.
        s.table("solo_payment_requests").add(json("""{"hash":"h7","uid_buyer":"u1","total_amount":"50.00","status":"success","complete_url":"/solopaymentsuccess"}"""))
        // launchIntent returns a nullable intent, hence !!. The checkout links put the complete
        // and fail paths for hash h7 under /checkout.
        val h7 = open(PaymentCheckoutActivity::class.java, PaymentCheckoutActivity.launchIntent(RuntimeEnvironment.getApplication(), "h7",
            PaymentCheckout(null, "/checkout/complete/h7", s.url() + "checkout/stripe/h7", "/checkout/fail/h7"))!!).also { go(it.findViewById(R.id.webView), "/checkout/complete/h7") }
        val solo = open(ActivitySoloPaymentSuccess::class.java, h7.next(ActivitySoloPaymentSuccess::class.java))
        assertTrue(solo.findViewById<View>(R.id.btnMySolos).isShown)
        // a new solo deal paid from a balance that covers its price: the checkout page goes on to the completion, the post opens
        tx("earn", 20.0, "2024-01-02T10:00:00Z")
        // The solo deal form is used as a seller with a niche to choose. fetch reloads the init
        // data, and the wait is for the stored user to be a seller.
        me.addProperty("is_seller", true)
        s.table("niches").add(json("""{"id":3,"name":"Cars","sname":"cars"}"""))
        org.koin.core.context.GlobalContext.get().get<com.ixnotor.core.AppController>().fetch(true) // as at the app's start
        waitFor { com.ixnotor.data.prefs.AppPreferences.Impl(solo).getAppInitData()?.user?.isSeller }
        val a = open(SoloDealsActivity::class.java, Intent().putExtra("link", "https://marketplace.example/solodeals/create"))
        // The form counts as ready once its clicks drop-down shows "100 clicks".
        waitFor { a.findViewById<TextView>(R.id.dropClicks)?.takeIf { it.text == "100 clicks" } }
        a.findViewById<TextField>(R.id.title).setEditorText("Buyers from cars", true)
        a.findViewById<TextField>(R.id.snippet).setEditorText("Fresh leads", true)
        waitFor { a.findViewById<PaymentComponentView>(R.id.paymentComponent).component?.getProvider(PaymentType.BALANCE) }
        a.findViewById<View>(R.id.btnBalance).tap()
        val c = open(PaymentCheckoutActivity::class.java, a.next(PaymentCheckoutActivity::class.java))
        val w = c.findViewById<WebView>(R.id.webView)
        // The balance payment's page is fetched over HTTP and scripts a redirect. Handing that URL
        // to go plays the page's navigation on to the completion.
        go(w, redirect(java.net.URL(shadowOf(w).lastLoadedUrl).readText()))
        val list = open(SoloDealsActivity::class.java, c.next(SoloDealsActivity::class.java))
        // Waits for a shown post row whose item name is the new deal's title.
        waitFor { list.findViewById<RecyclerView>(com.ixnotor.wts.R.id.rlSoloDeals)?.let { l -> (0 until l.childCount).map(l::getChildAt)
            .firstOrNull { it is com.ixnotor.wts.view.post.PostItemView && it.isShown && it.item?.data?.name?.toString() == "Buyers from cars" } } }
        val post = s.table("wts_posts").single()
        // The paid post is open and not a draft.
        assertEquals(listOf(true, false), listOf(post["is_open"].asBoolean, post["is_draft"].asBoolean))
        // The payment is the newest transaction: a spend of 10.00, paid from the 20.00 earned.
        assertEquals(listOf("spend", "-10.00"), s.table("transactions").last().let { listOf(it["kind"].asString, it["amount"].asString) })
    }

    @Test
    fun generalCheckoutShowsTheOrderTotal() {
        s.table("payments").add(json("""{"hash":"h1","user_id":1,"product":"subscription","total_amount":"29.00","description":"Prime"}"""))
        val a = open(PaymentGeneralCheckoutActivity::class.java, Intent().putExtra("hash", "h1"))
        // Waits for the text to end in "0", which means the amount has been filled in after the
        // label.
        assertEquals("Total: \$29.00", waitFor { a.text(R.id.price).takeIf { it.endsWith("0") } })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun moneyShowsTotalsFromTransactionsAndOpensTheChargeback() {
        // Earned 120.50, topped up 30.00 and charged back 20.00: 120.50 + 30.00 − 20.00 = 130.50,
        // the sum shown.
        tx("earn", 120.5, "2024-01-02T10:00:00Z")
        tx("topup", 30.0, "2024-01-03T10:00:00Z", ""","icon_type":"creditcard"""")
        tx("chargeback", -20.0, "2024-01-04T10:00:00Z", ""","partner":{"fullname":"Bob","uid_profile":"bob","id_partner":"2"}""")
        val a = open(ActivityMoney::class.java)
        assertEquals("\$130.50", waitFor { a.text(com.ixnotor.udimiapp.R.id.textViewSumValue).ifEmpty { null } })
        // The money list settles at four rows.
        assertEquals(4, waitFor { a.findViewById<RecyclerView>(com.ixnotor.udimiapp.R.id.listMoneyData).childCount.takeIf { it == 4 } })
        a.findViewById<View>(com.ixnotor.udimiapp.R.id.containerChargebacksValue).performClick()
        val cb = open(ActivityMoneyChargebacks::class.java, a.next(ActivityMoneyChargebacks::class.java))
        // The chargeback screen shows the partner's full name from the transaction's partner
        // object.
        assertEquals("Bob", waitFor { cb.text(com.ixnotor.udimiapp.R.id.textViewUserName).ifEmpty { null } })
    }

    @Test
    fun oldPrimeListsPlansAndOpensThePurchasePageOfThisServer() {
        val a = open(ActivityPrime::class.java)
        // The plans list shows three subscription plans.
        val list = waitFor { a.findViewById<RecyclerView>(com.ixnotor.udimiapp.R.id.recyclerViewPrimeSubscriptions).takeIf { it.childCount == 3 } }
        // once the menu adds the newsletters page, the top pager still shows this page's title
        val pager = a.findViewById<androidx.viewpager2.widget.ViewPager2>(com.ixnotor.udimiapp.R.id.viewPagerNavigation)
        waitFor { pager.adapter!!.itemCount == 14 }
        // The toolbar bound at the pager's current item must carry the Activate Prime title.
        assertEquals(a.getString(com.ixnotor.udimiapp.R.string.activate_prime), (waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) }.itemView as androidx.appcompat.widget.Toolbar).title)
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Tapping the first plan opens the old payments screen with that plan's product key.
        val p = open(ActivityPayments::class.java, a.next(ActivityPayments::class.java))
        assertEquals("prime_1", p.intent.getStringExtra("key_product"))
        val w = p.findViewById<WebView>(com.ixnotor.udimiapp.R.id.webViewPrime)
        // The web view starts at the server's token login page.
        assertTrue(shadowOf(w).lastLoadedUrl.contains(s.url() + "site/tokenLogin"))
        // what the login script posts, then the plan's pay form
        val plan = page("site/tokenLogin", "user=1&token=${s.tokens.keys.first()}&redirect=prime&product=prime_1")
        assertTrue(plan.contains("Total: \$29.00"))
        // Posts the pay form with the session cookie. The reply's scripted redirect is then handed
        // to the web view.
        go(w, redirect(page("money/subscription/pay", "product=prime_1&card=4242", cookie(plan))))
        // The web view ends on a URL containing "failed".
        val failed = waitFor { shadowOf(w).lastLoadedUrl.takeIf { it.contains("failed") } }
        // Fetched with the same cookie, the failure page shows the processor error, and the single
        // payment row is marked failed.
        assertTrue(page(failed.removePrefix(s.url()), "", cookie(plan)).contains("Payment processor error"))
        assertEquals("fail", s.table("payments").single()["status"].asString)
    }

    @Test
    fun oldCartPagesOfThisServerEndUnpaid() {
        // One cart item: 100 clicks from the seller for 50.00.
        s.table("cart").add(json("""{"user_id":1,"uid_seller":"bob","order_clicks":"100","amount":50.0,"solo_dta":"2030-01-05"}"""))
        val a = open(ActivityCart::class.java)
        val w = a.findViewById<WebView>(com.ixnotor.udimiapp.R.id.webViewCart)
        assertTrue(shadowOf(w).lastLoadedUrl.contains(s.url() + "site/tokenLogin"))
        val cart = page("site/tokenLogin", "user=1&token=${s.tokens.keys.first()}")
        assertTrue(cart.contains("100 clicks from bob: \$50.00"))
        go(w, redirect(page("cart/pay", "card=4242", cookie(cart))))
        // The failed pay created the only payment row, and its hash names the failure page.
        val hash = s.table("payments").single()["hash"].asString
        assertEquals(s.url() + "money/payment/failed/hash/$hash", waitFor { shadowOf(w).lastLoadedUrl.takeIf { it.contains("failed") } })
        assertTrue(page("money/payment/failed/hash/$hash", "", cookie(cart)).contains("You were not charged"))
        assertEquals("fail", s.table("payments").single()["status"].asString)
        // paid at last (marked by the test): the app polls the result, waiting, then shows its success overlay
        s.table("users").add(json("""{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob Seller","is_seller":true}"""))
        // The second pay creates a new payment row; its completion URL is taken before that row is
        // edited.
        val complete = redirect(page("cart/pay", "card=4242", cookie(cart)))
        // Removing status and error leaves the payment pending, so the app shows Processing while
        // it waits for a result.
        val paid = s.table("payments").last().apply { remove("status"); remove("error") }
        go(w, complete)
        assertEquals("Processing", waitFor { a.findViewById<TextView>(R.id.textViewProcessingLabel)?.takeIf { it.isShown }?.text?.toString() })
        paid.addProperty("status", "success")
        // Advances the main looper's clock by eight seconds, so the app's delayed work runs and
        // finds the status now set to success.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8))
        assertEquals("Done! Thank you", waitFor { a.findViewById<TextView>(R.id.textViewDone)?.takeIf { it.isShown }?.text?.toString() })
        a.findViewById<View>(R.id.buttonMySolos).tap()
        val orders = open(com.ixnotor.udimiapp.soloagenda.ActivityMyOrders::class.java, a.next(com.ixnotor.udimiapp.soloagenda.ActivityMyOrders::class.java))
        // Searches the whole view tree for a shown TextView with the seller's full name.
        waitFor { orders.window.decorView.all().firstOrNull { it is TextView && it.isShown && it.text == "Bob Seller" } }
        // The paid cart item became one order of 50.00, and the cart is left empty.
        assertEquals(listOf(50.0), s.table("orders").map { it["amount"].asDouble })
        assertEquals(0, s.table("cart").size)
    }

    /** The shown view [id] in a row of the profile's list, scrolled down to it (rows come in as they load). */
    private fun <V : View> Activity.row(id: Int): V = findViewById<RecyclerView>(R.id.recyclerView).let { l ->
        waitFor { (0 until l.childCount).firstNotNullOfOrNull { l.getChildAt(it).findViewById<V>(id)?.takeIf { v -> v.isShown } }.also { if (it == null) { if (l.canScrollVertically(1)) l.scrollBy(0, 300) else l.scrollToPosition(0) } } }
    }

    /**
     * Every view under this one, this one first, in depth-first order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The row of the solos list whose order box names this partner. */
    private fun Activity.orderBox(partner: String): View = waitFor { window.decorView.all().firstOrNull { it.parent is RecyclerView && it.isShown && it.findViewById<TextView>(R.id.userName)?.text == partner } }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun soloOrderPaidFromTheBalanceBecomesTheBuyersOrderAndTheSellersProposal() {
        me.addProperty("uid_profile", "ann")
        // click_price 0.80 makes 250 clicks cost 250 × 0.80 = 200.00, the spend checked later.
        val bob = json("""{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob Seller","is_seller":true,"click_price":"0.80"}""")
        // Both users are added as server rows, so the seller's profile page can load.
        s.table("users").addAll(listOf(me, bob))
        // The 500.00 earned covers the 200.00 order.
        tx("earn", 500.0, "2024-01-02T10:00:00Z")
        val a = open(com.ixnotor.udimiapp.new_api.profile.ProfileActivity::class.java, Intent().putExtra(com.ixnotor.udimiapp.new_api.profile.ProfileActivity.LINK,
            com.ixnotor.profile.profile_list.model.ProfileLinkBuilder.buildProfileLink("bob")))
        // Opens the clicks drop-down, which shows in a popup window.
        a.row<View>(R.id.tvClicks).tap()
        val drop = waitFor { shadowOf(a.application).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Scrolls the drop-down's list 100 pixels per try until the "250 clicks" entry is bound,
        // then taps it.
        waitFor { drop.all().firstOrNull { it is TextView && it.text == "250 clicks" }.also { if (it == null) drop.scrollBy(0, 100) } }.tap()
        // The chosen date's label, matched later against the order's day and month.
        val day = a.row<TextView>(R.id.tvDates).text.toString()
        a.row<TextField>(R.id.etAdInput).setText("example.com/offer")
        // by card: Checkout shows the payment panel, whose card button opens the checkout page; unpaid, it makes no order
        a.row<View>(R.id.btnCheckout).tap()
        waitFor { a.findViewById<View>(R.id.btnPayWithCard).takeIf { it.isShown } }.tap()
        val card = open(PaymentCheckoutActivity::class.java, a.next(PaymentCheckoutActivity::class.java))
        // Failing the card checkout must leave no order behind.
        go(card.findViewById(R.id.webView), "/checkout/fail/" + card.intent.getStringExtra("hash"))
        assertEquals("Payment processor error", waitFor { card.text(R.id.tvErrorHeader).ifEmpty { null } })
        assertEquals(0, s.table("orders").size)
        // from the balance: the checkout page goes on to the completion, whose link opens My solos
        a.row<View>(R.id.btnUseBalance).tap()
        a.row<View>(R.id.btnCheckout).tap()
        val c = open(PaymentCheckoutActivity::class.java, a.next(PaymentCheckoutActivity::class.java))
        val w = c.findViewById<WebView>(R.id.webView)
        go(w, redirect(java.net.URL(shadowOf(w).lastLoadedUrl).readText()))
        val done = open(ActivitySoloPaymentSuccess::class.java, c.next(ActivitySoloPaymentSuccess::class.java))
        done.findViewById<View>(R.id.btnMySolos).tap()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // a proposal's box pulses endlessly
        val mine = open(com.ixnotor.udimiapp.new_api.solos.SolosActivity::class.java, done.next(com.ixnotor.udimiapp.new_api.solos.SolosActivity::class.java)).orderBox("Bob Seller")
        assertEquals("250", mine.findViewById<TextView>(R.id.clicks).text.toString())
        // The order box's day and month together must begin with the date picked on the profile;
        // day also serves as the assertion message.
        assertTrue(day, (mine.findViewById<TextView>(R.id.day).text.toString() + " " + mine.findViewById<TextView>(R.id.month).text).startsWith(day))
        assertEquals(1, s.table("orders").size)
        // Exactly one balance spend of 200.00.
        assertEquals(listOf("-200.00"), s.table("transactions").filter { it["kind"].asString == "spend" }.map { it["amount"].asString })
        // the seller's new proposals
        t.signIn(bob)
        val theirs = open(com.ixnotor.udimiapp.new_api.solos.SolosActivity::class.java, Intent().putExtra("link", "/s/proposal")).orderBox("Ann")
        assertEquals("250", theirs.findViewById<TextView>(R.id.clicks).text.toString())
    }

    // Rules the checkout rests on.

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun balancePaysWhenItCoversTheOrderAndIsChargedOnce() {
        // 10.00 earned, twice the 5.00 promoted order.
        tx("earn", 10.0, "2024-01-02T10:00:00Z")
        // Opens the promoted screen and, if asked, records a spend after the form has loaded its
        // balance. It then pays from the balance and returns the checkout with its hash.
        fun payFromBalance(spentMeanwhile: Double = 0.0) = Robolectric.buildActivity(PromotedActivity::class.java).setup().get().let { a ->
            waitFor { a.findViewById<PaymentComponentView>(R.id.paymentComponent).component?.getProvider(PaymentType.BALANCE) }
            if (spentMeanwhile != 0.0) tx("spend", -spentMeanwhile, "2024-01-03T10:00:00Z")
            a.findViewById<View>(R.id.btnBalance).tap()
            open(PaymentCheckoutActivity::class.java, a.next(PaymentCheckoutActivity::class.java)).let { it to it.intent.getStringExtra("hash")!! }
        }
        // spent elsewhere while the form was open: refused, the balance told in cents
        val (refused, unpaid) = payFromBalance(8.0)
        go(refused.findViewById(R.id.webView), "/checkout/fail/$unpaid")
        assertEquals("Your balance is \$2.00, the order is \$5.00.", waitFor { refused.text(R.id.tvErrorText).ifEmpty { null } })
        // Another 8.00 brings the balance back to 10.00, enough for the second try.
        tx("topup", 8.0, "2024-01-04T10:00:00Z")
        val (c, hash) = payFromBalance()
        // The balance payment is already marked successful before any page navigation.
        assertEquals("success", pay(hash)["status"].asString)
        // The charge is the newest transaction, −5.00.
        assertEquals(-5.0, s.table("transactions").last()["amount"].asDouble, 0.0)
        go(c.findViewById(R.id.webView), "/checkout/complete/$hash")
        c.next(PromotedActivity::class.java)
        // Four transactions: the earn, the 8.00 spend, the top-up and one −5.00 charge. The
        // completion navigation added none.
        assertEquals(4, s.table("transactions").size)
    }

    @Test
    fun serverRejectsAWrongPriceAndARefundOfSpentMoney() {
        // A plain OkHttp client that sends the server's first token as a bearer token, outside the
        // app's interceptors.
        val http = okhttp3.OkHttpClient()
        fun post(path: String, body: String) = http.newCall(okhttp3.Request.Builder().url(s.url() + path)
            .header("Authorization", "Bearer " + s.tokens.keys.first())
            .post(body.toRequestBody()).header("Content-Type", "application/json").build()).execute()
        // An amount of 1, which does not match the promoted price, is refused with 422.
        assertEquals(422, post("api/v1/memberarea/promoted/request-payment", """{"amount":1,"total_amount":1,"weeks":1}""").code)
        tx("topup", 30.0, "2024-01-03T10:00:00Z")
        tx("spend", -25.0, "2024-01-04T10:00:00Z")
        // The first transaction is the 30.00 top-up. After 25.00 is spent only 5.00 is left, and
        // the refund reply's body carries code 410.
        val id = s.table("transactions").first()["id"].asString
        assertTrue(post("api/money/refund", """{"id":"$id"}""").body!!.string().contains("\"code\":410"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun failurePageRetryAndContactSupportTakeTaps() {
        s.table("users").add(json("""{"id":9,"uid":"u9","fullname":"Support","is_support_bot":true}"""))
        val (c, hash) = payByCard(open(PromotedActivity::class.java))
        go(c.findViewById(R.id.webView), "/checkout/fail/$hash")
        // Waits until the failure page shows its header.
        waitFor { c.text(R.id.tvErrorHeader).ifEmpty { null } }
        org.koin.core.context.GlobalContext.get().get<com.ixnotor.core.AppController>().fetch(true) // as at the app's start
        waitFor { com.ixnotor.data.prefs.AppPreferences.Impl(c).getAppInitData()?.chatBotSupportAccount }
        waitFor { c.findViewById<TextView>(R.id.btnContactSupport).takeIf { it.isShown && it.text.isNotEmpty() } }.tap() // a labelled button
        assertTrue(c.next(ChatActivity::class.java).getStringExtra("link")!!.endsWith("/messages/u9"))
        // The retry button has a label, and tapping it starts another activity.
        c.findViewById<TextView>(R.id.btnRetryPayment).also { assertTrue(it.text.isNotEmpty()) }.tap()
        waitFor { shadowOf(c).nextStartedActivity } // the payment's repeat page
    }
}
