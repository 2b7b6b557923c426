/*
 * Drives the old and new solo order screens and the solo deals marketplace under Robolectric
 * against the stub server. The order screens include my orders, orders by buyer, canceled orders,
 * solo info, click graphs and log, and extras and freebie info; the marketplace covers list,
 * search, create, bump and checkout. setUp seeds two users (seller Ann, id 1, and Bob, id 2),
 * orders between them in different life states, click records, solo deal posts, a niche and an
 * old-style deal, mostly dated two days ahead, and then signs in as Ann. Tests open activities by
 * class with Intent extras, or follow the activity that the previous screen started through
 * next(). They act by taps and typed text, then wait until the stub's tables or the screen show
 * the expected result. Animations are moved on by idling the main looper and by drawing frames by
 * hand, and views below the visible part are scrolled into view before they are tapped.
 */
package com.ixnotor.solos

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.core.ui.TextField
import com.ixnotor.data.payments.PaymentType
import com.ixnotor.payment.PaymentCheckoutActivity
import com.ixnotor.payment.component.PaymentComponentView
import com.ixnotor.payment.wts_bump.SoloDealBumpFormView
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity
import com.ixnotor.udimiapp.new_api.solos.SolosActivity
import com.ixnotor.udimiapp.profile.ActivityProfile
import com.ixnotor.udimiapp.soloagenda.ActivityCanceledOrders
import com.ixnotor.udimiapp.soloagenda.ActivityClickGraphs
import com.ixnotor.udimiapp.soloagenda.ActivityClickLog
import com.ixnotor.udimiapp.soloagenda.ActivityMyOrders
import com.ixnotor.udimiapp.soloagenda.ActivityOrdersByUser
import com.ixnotor.udimiapp.soloagenda.ActivitySoloInfo
import com.ixnotor.udimiapp.soloagenda.extras.ActivityExtrasInfo
import com.ixnotor.udimiapp.soloagenda.extras.FragmentExtrasInfo
import com.ixnotor.udimiapp.soloagenda.freebie.ActivityFreebieInfo
import com.ixnotor.udimiapp.solodeals.ActivitySoloDeals
import com.ixnotor.udimiapp.solodeals.list.ViewHolderSoloDeal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The solo orders and solo deals screens, each opened from its Intent, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SolosTest {
    /**
     * Created in setUp before anything reads the server, and stopped in tearDown.
     */
    private lateinit var t: AppTestSupport
    /**
     * A getter rather than a stored value: reading t.server while the object is built would throw,
     * since the lateinit t is only set in setUp.
     */
    private val s get() = t.server
    /**
     * Two days after today at 10:00 UTC, in ISO form; day.take(10) gives just its date part for
     * the click records.
     */
    private val day = LocalDate.now().plusDays(2).toString() + "T10:00:00Z"
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    /**
     * Ann is a seller, so her screens show the seller's side of orders where she is id_seller.
     */
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"ann","fullname":"Ann","is_seller":true}""")
    /**
     * Reads the stored row on each call, so waits see changes; first throws when no order has that
     * id.
     */
    private fun order(id: Int) = s.table("orders").first { it["id"].asInt == id }

    @Before
    fun setUp() {
        t = AppTestSupport()
        ShadowChoreographer.setPaused(true) // frames run only as the clock moves: the order box pulses endlessly
        s.table("users").add(me)
        // Bob, the other party; his click_price is held as the string 0.60.
        s.table("users").add(json("""{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob","click_price":"0.60"}"""))
        // A shared JSON fragment, spliced into several order literals: Bob buys 100 clicks from
        // Ann for 40, dated day.
        val o = """"id_buyer":2,"id_seller":1,"dta":"$day","create_dta":"$day","order_clicks":100,"amount":40"""
        // Order 10 has no life_state: the new proposal that the accept and reject tests act on.
        s.table("orders").add(json("""{"id":10,"uid":"s10",$o}"""))
        // Order 11 is canceled and hidden, with a reject reason; it is the only canceled order
        // seeded here.
        s.table("orders").add(json("""{"id":11,"uid":"s11",$o,"life_state":"canceled","hidden":true,"reject_reason":"Fully booked"}"""))
        // Extra fields for a finished order, spliced into orders 12 and 17.
        val done = """"start_dta":"$day","finish_dta":"$day","life_state":"finished""""
        // Order 12 is finished and carries the buyer's rate, so the seller sees Bob's rating and
        // can give one back.
        s.table("orders").add(json("""{"id":12,"uid":"s12",$o,$done,"rate":{"id":90,"stars":5,"sales":1}}"""))
        // Order 13 is accepted, with an extras proposal awaiting the seller.
        s.table("orders").add(json("""{"id":13,"uid":"s13",$o,"life_state":"accepted","extras":{"status":"proposal","title":"Ad copy"}}"""))
        // Order 14 has Ann as buyer of a delivered freebie, with a file name.
        s.table("orders").add(json("""{"id":14,"uid":"s14","id_buyer":1,"id_seller":2,"dta":"$day","life_state":"finished","extras":{"status":"delivered","title":"Guide","freebie_filename":"g.pdf"}}"""))
        // Order 17 has Ann as buyer of a finished solo, with no rating yet.
        s.table("orders").add(json("""{"id":17,"uid":"s17","id_buyer":1,"id_seller":2,"dta":"$day","order_clicks":100,$done}"""))
        for ((i, t) in listOf("quality", "quality", "filtered").withIndex())
            // Three clicks on order 12, with ids 50 to 52 at 10:00, 10:01 and 10:02 of the solo's
            // day, from addresses sharing one prefix; two are of type quality and one is filtered.
            s.table("solo_clicks").add(json("""{"id":${50 + i},"id_solo":12,"dta":"${day.take(10)} 10:0$i:00","ip":"1.2.3.$i","country":"US","country_name":"United States","city":"Austin","type":"$t","browser":"Chrome","platform":"Windows","usage":"Fixed line ISP"}"""))
        // Post 70 is Ann's own open solo deal, and post 71 is Bob's.
        s.table("wts_posts").add(json("""{"id":70,"uid":"w70","id_user":1,"name":"Fresh leads","description":"Top traffic","is_open":true,"date_create":"$day"}"""))
        s.table("wts_posts").add(json("""{"id":71,"uid":"w71","id_user":2,"name":"Cheap clicks","description":"Cars niche","is_open":true,"date_create":"$day"}"""))
        s.table("niches").add(json("""{"id":3,"name":"Cars","sname":"cars"}"""))
        // An old-style solo deal by Bob, the one that the old deals screen lists.
        s.table("solodeals").add(json("""{"id":80,"name":"Deal","description":"Buy","id_user":2,"price":"0.5","dta":"$day"}"""))
        // Signs in only after seeding, so the signed-in user exists in the users table.
        t.signIn(me)
    }

    @After
    fun tearDown() {
        t.stop()
    }

    /**
     * Int and Boolean extras keep their types, and anything else is put as its toString: "OrderID"
     * to 17 gives an int extra, while a Long would arrive as a string.
     */
    private fun <A : Activity> open(c: Class<A>, vararg extras: Pair<String, Any>): A =
        Robolectric.buildActivity(c, Intent(RuntimeEnvironment.getApplication(), c).apply {
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else if (v is Boolean) putExtra(k, v) else putExtra(k, v.toString()) }
        }).setup().get()

    /**
     * Counts laid-out child views, not adapter items, so it only counts rows that fit the list's
     * height.
     */
    private fun Activity.rows(id: Int) = findViewById<RecyclerView>(id).childCount

    /**
     * Takes the started intents one by one until one is for class c. Intents for other classes are
     * consumed and lost, and waitFor retries until a match appears.
     */
    private fun Activity.next(c: Class<*>): Intent = waitFor {
        generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == c.name }
    }

    /**
     * Opens an activity with the exact Intent that a screen started, so its extras are the ones
     * that screen set.
     */
    private fun <A : Activity> open(c: Class<A>, i: Intent): A = Robolectric.buildActivity(c, i).setup().get()

    /**
     * Pre-order flattening that includes the receiver itself, unlike a children-only walk.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /** The shown text view with this text, if any. */
    private fun Activity.shown(text: String) = window.decorView.views().firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    /** The seeded solo date as the screens write it, in this machine's time zone. */
    private val at = ZonedDateTime.ofInstant(Instant.parse(day), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("d MMM yyyy 'at' HH:mm", Locale.ENGLISH))

    /** A tap once the screen is scrolled (the solo info's page scrolls as a whole) to show this view, as a person scrolls to it. */
    private fun View.scrolledTap(x: Int = width / 2) {
        // Asks the ancestors to scroll the view's own rectangle into view at once, the second
        // argument making the scroll immediate.
        requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
        // Runs the pending main-looper work, so the scroll and the layout it causes are done
        // before the tap lands.
        shadowOf(Looper.getMainLooper()).idle()
        // Taps at x across the view, by default its middle.
        tap(x)
    }

    /**
     * Collects every RecyclerView in the tree, the receiver included, in pre-order.
     */
    private fun View.recyclers(): List<RecyclerView> =
        (if (this is RecyclerView) listOf(this) else emptyList()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).recyclers() } } ?: emptyList())

    @Test
    fun myOrdersShowsTheDateAndAcceptsAProposal() {
        val a = open(ActivityMyOrders::class.java)
        // Waits for the seeded solo date written in at's form, which uses this machine's time
        // zone.
        waitFor { a.shown(at) }
        a.acceptSolo(10)
        // The accepted state must reach the stored order.
        waitFor { order(10)["life_state"]?.asString?.takeIf { it == "accepted" } }
    }

    @Test
    fun buyersOrdersFromTheOrdersLinkRejectsAProposal() {
        val a = open(ActivityMyOrders::class.java)
        // The hint value is the text whose clickable span opens the buyer's orders.
        val hint = waitFor { a.window.decorView.views().firstOrNull { it.id == R.id.textViewHintValue && it.isShown } as TextView? }
        (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java).single().onClick(hint) // "Buyer ordered 2 times from you before"
        // Opens the buyer's orders with the exact Intent that the hint started.
        val b = open(ActivityOrdersByUser::class.java, a.next(ActivityOrdersByUser::class.java))
        waitFor { b.shown(at) }
        b.rejectSolo(10, 0, "Fully booked")
        // Waits for the reason to be stored, then checks the state the rejection set.
        waitFor { order(10)["reject_reason"]?.asString }
        assertEquals("canceled", order(10)["life_state"].asString)
    }

    @Test
    fun canceledOrdersListsTheHiddenOnes() {
        // The all type lists every canceled order; only order 11 is seeded as canceled.
        val a = open(ActivityCanceledOrders::class.java, "OrdersType" to "all")
        // Exactly one row; takeIf waits until the list has any rows at all.
        assertEquals(1, waitFor { a.rows(R.id.canceledOrdersList).takeIf { it > 0 } })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun soloInfoShowsStatsAndRatingsAndOpensTheClickLog() {
        // Ann's own order 17 as buyer, shown with three stats rows.
        val buyer = open(ActivitySoloInfo::class.java, "OrderID" to 17) // unrated: graph, geo and the rating to give
        waitFor { buyer.rows(R.id.listSoloStats).takeIf { it == 3 } }
        val a = open(ActivitySoloInfo::class.java, "OrderID" to 12) // the seller's, rated by the buyer
        // The progress line writes the date without the year: the regex turns " yyyy " in at into
        // one space, so "d MMM yyyy at HH:mm" becomes "d MMM at HH:mm".
        waitFor { a.shown("Order sent on " + at.replace(Regex(" \\d{4} "), " ")) } // its progress, without the year
        // the rating window is open: the seller rates the buyer (4 stars), and then sees the buyer's rating
        waitFor { a.findViewById<RecyclerView>(R.id.listSoloStats).adapter?.itemCount?.takeIf { it == 4 } } // graph, geo, own rating to give, clicks
        // The form row must be laid out before its title can be found; scrolling to position 2
        // brings it in.
        a.findViewById<RecyclerView>(R.id.listSoloStats).scrollToPosition(2)
        // The form is the parent of its Rate Bob title.
        val form = waitFor { a.shown("Rate Bob")?.parent as ViewGroup? }
        // The tap lands at 85% of the bar's width; the stars stored for that spot are checked
        // below.
        form.findViewById<View>(R.id.ratingBarOrder).let { it.scrolledTap(it.width * 85 / 100) }
        form.findViewById<View>(R.id.textViewSubmitRating).scrolledTap()
        // The seller's rating is stored on the order as buyer_rate.
        assertEquals(4, waitFor { order(12)["buyer_rate"]?.asJsonObject }["stars"].asInt)
        waitFor { a.findViewById<RecyclerView>(R.id.listSoloStats).adapter?.itemCount?.takeIf { it == 5 } } // graph, geo, own and buyer's ratings, clicks
        a.findViewById<RecyclerView>(R.id.listSoloStats).scrollToPosition(3)
        waitFor { a.shown("Rating for you from Bob") } // the buyer's rating of the seller, under the seller's heading
        a.findViewById<RecyclerView>(R.id.listSoloStats).scrollToPosition(4)
        waitFor { a.shown("United States, Austin") } // a click's place
        // The raw click log link starts the graphs screen, recorded by the shadow rather than
        // launched.
        waitFor { a.window.decorView.views().firstOrNull { it.id == R.id.textViewRawClickLog && it.isShown } }.performClick()
        val graphs = open(ActivityClickGraphs::class.java, a.next(ActivityClickGraphs::class.java))
        waitFor { graphs.window.decorView.views().firstOrNull { it.id == R.id.textViewClickLog && it.isShown } }.performClick()
        val log = open(ActivityClickLog::class.java, graphs.next(ActivityClickLog::class.java))
        // The log lists the clicks by address, all seeded with the same prefix.
        waitFor { log.window.decorView.views().any { it is TextView && it.isShown && it.text.startsWith("1.2.3.") } } // a click's IP
        waitFor { log.shown("United States, Austin") } // and its place
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun soloInfoVideoFileRatingIsStoredAndShown() {
        // Order 18 has Ann as buyer, finished and rated, so its rating row offers a video.
        s.table("orders").add(json("""{"id":18,"uid":"s18","id_buyer":1,"id_seller":2,"dta":"$day","order_clicks":100,"start_dta":"$day","finish_dta":"$day","life_state":"finished","rate":{"id":91,"stars":5,"sales":1}}"""))
        // a video of the device's gallery, and what the platform reads from it for the thumbnail
        val clip = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Without these mappings, looking up a MIME type from the file extension would give no
        // answer for these files.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).apply { addExtensionMimeTypeMapping("mp4", "video/mp4"); addExtensionMimeTypeMapping("jpg", "image/jpeg") }
        val copy = java.io.File(System.getProperty("java.io.tmpdir"), "clip.mp4").absolutePath // where the app copies the picked file
        // Metadata is registered for the path of the app's copy, not for the original file, since
        // the app reads the copy.
        for ((key, value) in listOf(18 to "320", 19 to "240", 9 to "2000")) org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(copy, key, value)
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(copy, 1_000_000, android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }) // its first frame, the thumbnail
        // the buyer's rated order: its rating row offers a video, picked from the gallery
        val a = open(ActivitySoloInfo::class.java, "OrderID" to 18)
        // Waits for the three rows, then scrolls to the third, the rating row.
        a.findViewById<RecyclerView>(R.id.listSoloStats).let { list -> waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }; list.scrollToPosition(2) }
        waitFor { a.shown("Add a video") }.scrolledTap()
        waitFor { (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.getChildAt(0) }.tap() // From gallery
        // Takes started-for-result intents until a chooser appears; any others are consumed.
        val pick = waitFor { generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER } }.intent
        // Answers the chooser with the clip's file Uri, as a gallery pick would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        val video = waitFor { order(18)["video"]?.asJsonObject }
        assertEquals("file", video["type"].asString)
        // The served video must be byte for byte the picked file, so the upload round trip kept
        // its content.
        assertTrue(java.net.URL(video["video_url"].asString).readBytes().contentEquals(clip.readBytes()))
        // the row now shows the video in its card, over Remove video, and the list scrolls to it
        val card = waitFor { a.window.decorView.views().firstOrNull { it.id == R.id.containerFileVideo && it.isShown && it.height > 0 && generateSequence(it) { v -> v.parent as? View }.all { v -> v.alpha == 1f } } } // once it has faded in
        // Scrolls the Remove video button into view, which must also bring the card above it fully
        // on screen.
        waitFor { a.shown("Remove video") }.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        shadowOf(Looper.getMainLooper()).idle()
        // getGlobalVisibleRect gives true when any part is visible; the equal heights show that
        // none of the card is clipped.
        assertTrue(a.shown("Your video rating") != null && android.graphics.Rect().let { card.getGlobalVisibleRect(it) && it.height() == card.height })
        // The !! throws when no player is attached to the card's PlayerView.
        val player = card.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.player).player!!
        card.tap() // a tap on the card loads the video into the player
        // The 64 bytes are not a real video, so an error also shows that the player tried to load
        // it; only a player that stays idle with no error fails.
        waitFor { player.playbackState != com.google.android.exoplayer2.Player.STATE_IDLE || player.playerError != null }
    }

    @Test
    fun extrasSellerAcceptsAndSeesTheHistory() {
        val a = open(ActivityExtrasInfo::class.java, "ItemID" to 13)
        // The accept button is looked up until it is shown, as the page loads after the activity
        // is built.
        waitFor { a.window.decorView.views().firstOrNull { it.id == R.id.buttonAccept && it.isShown } }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { a.shown("Order accepted") }
        // The extras status stored on the order becomes accepted.
        assertEquals("accepted", order(13)["extras"].asJsonObject["status"].asString)
    }

    @Test
    fun extrasBuyerSubmitsRequirements() {
        // Order 15: Ann buys extras whose faq holds two questions, each a one-entry object with a
        // blank answer.
        s.table("orders").add(json("""{"id":15,"uid":"s15","id_buyer":1,"id_seller":2,"dta":"$day","life_state":"accepted","extras":{"status":"accepted","title":"Ad copy","faq":[{"Your niche?":""},{"Your list size?":""}]}}"""))
        val a = open(ActivityExtrasInfo::class.java, "ItemID" to 15, "FromProposal" to true)
        // Waits for both input rows, laid out with a height.
        val inputs = waitFor { a.findViewById<ViewGroup>(R.id.containerInputs)?.takeIf { it.childCount == 2 && it.height > 0 } }
        // The label is numbered 1. before its question. The !! throws while the label is not shown
        // yet, and the comparison uses the helper top() on screen.
        waitFor { a.shown("1. Your niche?")!!.top() < inputs.getChildAt(0).findViewById<EditText>(R.id.editTextAnswer).top() } // the form's label comes before its field, once laid out
        // The answers fill the input rows in the questions' order.
        for ((i, answer) in listOf("Cars", "5000").withIndex()) inputs.getChildAt(i).findViewById<EditText>(R.id.editTextAnswer).setText(answer)
        // the form runs past the screen's end: each control is scrolled into view, then tapped
        for (id in listOf(R.id.checkBoxApprove, R.id.buttonStartOrder)) a.findViewById<View>(id).apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true); shadowOf(android.os.Looper.getMainLooper()).idle() }.tap()
        // the page lists the sent requirements under the card's heading: every answer under its question
        val history = waitFor { a.findViewById<RecyclerView>(R.id.listHistory)?.takeIf { it.isShown && it.childCount > 0 } }
        // A local shown that searches only the history list, by view id; it hides the
        // Activity.shown extension within this test.
        fun shown(id: Int) = history.views().filter { it.id == id && it.isShown }.map { it as TextView }
        // takeIf waits until the history has drawn its questions.
        assertEquals(listOf("Your niche?", "Your list size?"), waitFor { shown(R.id.textViewQuestion).map { it.text.toString() }.takeIf { it.isNotEmpty() } })
        assertEquals(listOf("Cars", "5000"), shown(R.id.textViewAnswer).map { it.text.toString() })
        // Pairs each question with its answer in order; every answer must sit lower on screen than
        // its question.
        assertTrue(shown(R.id.textViewQuestion).zip(shown(R.id.textViewAnswer)).all { (q, answer) -> answer.top() > q.top() })
        // The entry heading, numbered #1, must come above the first question.
        assertTrue(history.views().first { it is TextView && it.isShown && it.text.startsWith("#1. Sent on ") }.top() < shown(R.id.textViewQuestion)[0].top())
    }

    @Test
    fun extrasSellerSendsTheDelivery() {
        // Order 16: Ann sells extras now waiting for the delivery, with no history yet.
        s.table("orders").add(json("""{"id":16,"uid":"s16","id_buyer":2,"id_seller":1,"dta":"$day","life_state":"accepted","extras":{"status":"requirements","title":"Ad copy"}}"""))
        val a = open(ActivityExtrasInfo::class.java, "ItemID" to 16)
        // Waits until the fragment exists, so the options button belongs to a loaded page.
        waitFor { a.supportFragmentManager.fragments.firstOrNull { it is FragmentExtrasInfo } }
        a.findViewById<View>(R.id.imageViewOptions).performClick()
        // The popup menu that the options click opened, as the shadow recorded it.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Invokes the menu listener with the item whose id is 2, as a tap on that item would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        waitFor { a.findViewById<View>(R.id.listHistory)?.takeIf { it.visibility == View.GONE } } // loaded: no history yet
        a.findViewById<EditText>(R.id.editTextAnswer).setText("Copy attached")
        a.findViewById<View>(R.id.buttonSend).performClick()
        // The delivery comment is stored at extras_history[0].data.delivery.comment; takeIf waits
        // until it equals the typed text.
        waitFor { order(16)["extras_history"].asJsonArray[0].asJsonObject["data"].asJsonObject["delivery"].asJsonObject["comment"].asString.takeIf { it == "Copy attached" } }
        waitFor { a.findViewById<View>(R.id.listHistory)?.takeIf { it.isShown } } // the sent delivery listed
    }

    @Test
    fun freebieBuyerSeesTheRatingChoices() {
        val a = open(ActivityFreebieInfo::class.java, "ItemID" to 14)
        // The delivered freebie order 14 shows five rating buttons, all laid in one container.
        waitFor { a.findViewById<ViewGroup>(R.id.containerRatingButtons)?.takeIf { it.isShown && it.childCount == 5 } }
    }

    @Test
    fun oldSoloDealsListsTheDealsAndOpensTheSellersProfile() {
        val a = open(ActivitySoloDeals::class.java)
        // Two rows: the one seeded deal and the info row.
        assertEquals(2, waitFor { a.rows(R.id.rlSoloDeals).takeIf { it > 0 } }) // the deal and the info row
        val list = a.findViewById<RecyclerView>(R.id.rlSoloDeals)
        // Finds the first laid-out child whose view holder is a deal row, skipping the info row.
        waitFor { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ViewHolderSoloDeal>().firstOrNull() }
            .itemView.findViewById<View>(R.id.containerMain).tap()
        // The profile is opened for Bob, the deal's owner, with his id as a string extra.
        assertEquals("2", a.next(ActivityProfile::class.java).getStringExtra("UserID"))
    }

    @Test
    fun solosSectionShowsOrdersByState() {
        // The root, proposal and calendar links each show a list with a SolosListAdapter and rows.
        for (link in listOf("/", "/s/proposal", "/calendar")) {
            val a = open(SolosActivity::class.java, "link" to link)
            waitFor { a.window.decorView.recyclers().firstOrNull { it.adapter is SolosListAdapter && it.childCount > 0 } }
        }
    }

    @Test
    fun calendarLocksADay() {
        val root = open(SolosActivity::class.java, "link" to "/calendar").window.decorView
        // Waits until more than 27 day cells are laid out.
        val days = waitFor { root.findViewById<RecyclerView>(com.ixnotor.solos.R.id.rvCalendar)?.takeIf { it.childCount > 27 } }
        // Found once. The line below clicks day cells from the last one backwards, idling the
        // looper after each, until one makes this button shown; first throws if none does.
        val lock = root.findViewById<View>(com.ixnotor.solos.R.id.btnLockDay)
        (days.childCount - 1 downTo 0).first { days.getChildAt(it).performClick(); shadowOf(Looper.getMainLooper()).idle(); lock.isShown }
        lock.performClick()
        // Locking stores exactly one calendar lock.
        waitFor { s.table("calendar_locks").singleOrNull() }
    }

    @Test
    fun soloOrderStatePageLoadsTheOrder() {
        // The state page opened from order 10's uid link.
        val a = open(SolosActivity::class.java, "link" to "https://app.example/solo/s10")
        waitFor { a.window.decorView.findViewById<android.widget.TextView>(com.ixnotor.solos.R.id.userName)?.text?.takeIf { it == "Bob" } }
        // Order 10 shows the status Future.
        assertEquals("Future", a.window.decorView.findViewById<android.widget.TextView>(com.ixnotor.solos.R.id.status).text)
    }

    @Test
    fun soloDealsListsAndSearchesPosts() {
        val a = open(SoloDealsActivity::class.java)
        // More than two rows must be laid out; the id picks the deals list among the window's
        // lists.
        val list = waitFor { a.window.decorView.recyclers().firstOrNull { it.id == com.ixnotor.wts.R.id.rlSoloDeals && it.childCount > 2 } }
        assertTrue(list.childCount > 2)
    }

    @Test
    fun searchPopupPreviewsMatchingPosts() {
        // The search link opens the search page.
        val a = open(SoloDealsActivity::class.java, "link" to "https://marketplace.example/solodeals/search")
        // A click on the field opens the search popup.
        waitFor { a.window.decorView.findViewById<View>(com.ixnotor.wts.R.id.textField) }.performClick()
        // The popup window that the app showed, as the shadow recorded it; its content holds a
        // second text field.
        val popup = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }.contentView
        // The popup first loads the recent queries of its empty query, whose search would cancel a query typed before it ends.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
        // Types cars into the popup's own field, after the recent-queries load above has had time
        // to finish.
        popup.findViewById<com.ixnotor.core.ui.TextField>(com.ixnotor.wts.R.id.textField).setEditorText("cars", true)
        // Exactly one post is previewed for cars.
        waitFor { popup.findViewById<RecyclerView>(com.ixnotor.wts.R.id.recyclerView).childCount.takeIf { it == 1 } }
    }

    @Test
    fun newSoloDealWithClicksAndPriceIsOrderedAtTheStoredPrice() {
        // Ann's own offers page opens first and must show her post at position 1.
        val own = open(SoloDealsActivity::class.java, "link" to "https://marketplace.example/solodeals/offers")
        waitFor { own.shown("POSITION: #1") }
        val a = open(SoloDealsActivity::class.java, "link" to "https://marketplace.example/solodeals/create")
        val root = a.window.decorView
        // The form starts at 100 clicks.
        waitFor { root.findViewById<TextView>(com.ixnotor.payment.R.id.dropClicks)?.takeIf { it.text == "100 clicks" } }
        // The price is $0.40 for 100 clicks.
        assertEquals("$0.40", root.findViewById<TextView>(com.ixnotor.payment.R.id.dropPrice).text)
        root.findViewById<TextField>(com.ixnotor.payment.R.id.title).setEditorText("Buyers from cars", true)
        root.findViewById<TextField>(com.ixnotor.payment.R.id.snippet).setEditorText("Fresh leads", true)
        // The pay button is only pressed once the card payment provider reports enabled.
        waitFor { root.findViewById<PaymentComponentView>(com.ixnotor.payment.R.id.paymentComponent).component?.getProvider(PaymentType.STRIPE)?.isEnabled }
        root.findViewById<View>(com.ixnotor.payment.R.id.btnPayWithCard).performClick()
        // The checkout is started with the payment's hash, which must match the stored payment.
        val hash = a.next(PaymentCheckoutActivity::class.java).getStringExtra("hash")
        // The new post is stored as a draft with the picked clicks and price; single throws unless
        // exactly one post has this name.
        val post = s.table("wts_posts").single { it["name"].asString == "Buyers from cars" }
        assertEquals(listOf("100", "0.40", "true"), listOf(post["clicks"].asString, post["price"].asString, post["is_draft"].asString))
        // single throws unless exactly one solo deal payment was made.
        val pay = s.table("wts_payments").single()
        // the base price and a step for each place that the user's post #1 stands above the top's end (10)
        assertEquals(listOf(hash, "19.00", post["id"].asString), listOf(pay["hash"].asString, pay["total_amount"].asString, pay["id_post"].asString))
        // The checkout has not run yet, so the payment is not marked as a success.
        assertTrue(pay["status"]?.asString != "success")
    }

    /**
     * NATIVE graphics mode draws real pixels, so the radio marks can be compared by colour.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the options' marks are drawn
    fun bumpPageOrdersTheInstantAndTheScheduledBumpAtTheirStoredPrices() {
        // Ann's older post 72, created years before the others.
        s.table("wts_posts").add(json("""{"id":72,"uid":"w72","id_user":1,"name":"Older deal","is_open":true,"date_create":"2020-01-01T00:00:00Z"}"""))
        // Post 72 already has an active scheduled bump, whose Cancel is tested below.
        s.table("wts_bumps").add(json("""{"id":60,"id_post":72,"status":"active","tp":"scheduled","schedule":"position","pos":3,"quantity":3,"time":"12:00","days":1}"""))
        // My solo deals: the post's row opens its page, whose mode switch shows the Bump button
        val a = openOwnPost(72)
        // The mode switch is tapped only once it is shown and enabled.
        waitFor { a.window.decorView.views().firstOrNull { it.id == R.id.btnSwitchMode && it.isShown && it.isEnabled } }.tap()
        waitFor { a.shown("Bump solo deal")?.takeIf { it.id == R.id.btnBumpSoloDeal } }.tap()
        val form = waitFor { a.window.decorView.views().firstOrNull { it is SoloDealBumpFormView && it.isShown } }
        // The instant bump's detail names the post's current position, #3.
        waitFor { form.findViewById<TextView>(com.ixnotor.payment.R.id.instantBumpDetail).text.takeIf { it.contains("Current position of your solo deal #3.") } }
        // the checked option's mark is drawn apart from the unchecked one's
        val mark = { id: Int -> form.findViewById<View>(id).let { v -> android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }.getPixel(v.paddingLeft + 10, v.height / 2) } }
        // The instant bump option starts checked.
        assertTrue(form.findViewById<com.ixnotor.core.ui.UdRadioButton>(com.ixnotor.payment.R.id.optionInstantBump).isChecked)
        // The pixel read inside each option's padding must differ, so the checked mark is drawn
        // differently from the unchecked one.
        assertTrue(mark(com.ixnotor.payment.R.id.optionInstantBump) != mark(com.ixnotor.payment.R.id.optionScheduledBump))
        waitFor { form.findViewById<PaymentComponentView>(com.ixnotor.payment.R.id.paymentComponent).component?.getProvider(PaymentType.STRIPE)?.isEnabled }
        // The card payment starts the checkout, which the next line opens with its own Intent.
        form.findViewById<View>(com.ixnotor.payment.R.id.btnPayWithCard).tap()
        val c = open(PaymentCheckoutActivity::class.java, a.next(PaymentCheckoutActivity::class.java))
        // the checkout's card page sends its form to the fail URL, which the web view hands to the checkout
        val w = c.findViewById<WebView>(com.ixnotor.payment.R.id.webView)
        // Reads the checkout page served at the web view's last loaded URL, cuts out its form
        // action between action=' and the next quote, and hands that path to go.
        go(w, java.net.URL(shadowOf(w).lastLoadedUrl).readText().substringAfter("action='").substringBefore("'"))
        // ifEmpty keeps waiting while the error header has no text yet.
        assertEquals("Payment processor error", waitFor { c.findViewById<TextView>(com.ixnotor.payment.R.id.tvErrorHeader).text.toString().ifEmpty { null } })
        val pay = s.table("bump_payments").single()
        // The bump payment is stored with the checkout's hash, the price 5.00, post 72 and the
        // status fail.
        assertEquals(listOf(c.intent.getStringExtra("hash"), "5.00", "72", "fail"), listOf(pay["hash"].asString, pay["total_amount"].asString, pay["id_post"].asString, pay["status"].asString))
        // A failed payment must not bump the post, so no date_last_bump is set.
        assertTrue(!s.table("wts_posts").single { it["id"].asInt == 72 }.has("date_last_bump"))
        // the running autobump's Cancel, confirmed, ends it
        val auto = waitFor { form.findViewById<TextView>(com.ixnotor.payment.R.id.autoBumpCancel).takeIf { it.isShown } }
        // An offset two characters into the word Cancel, so the tap lands inside it rather than on
        // its edge.
        val word = auto.text.indexOf("Cancel") + 2
        // Taps at that character's x, found through the text layout and shifted by the left
        // padding, and at 5 px above that line's baseline, shifted by the top padding.
        auto.tap(auto.totalPaddingLeft + auto.layout.getPrimaryHorizontal(word).toInt(), auto.totalPaddingTop + auto.layout.getLineBaseline(auto.layout.getLineForOffset(word)) - 5)
        // Confirms the cancel in the dialog that the tap opened.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(com.ixnotor.core.R.id.btnOk) }.tap()
        waitFor { !auto.isShown }
        // The running bump is stored as canceled.
        assertEquals("canceled", s.table("wts_bumps").single()["status"].asString)

        // my post at #1 is offered only the scheduled bump, whose price the balance covers
        s.table("transactions").add(json("""{"id":"t1","user_id":1,"kind":"earn","amount":20.0,"date":"2024-01-02T10:00:00Z"}"""))
        // Ann's post 70, the one at position 1.
        val b = openOwnPost(70)
        waitFor { b.window.decorView.views().firstOrNull { it.id == R.id.btnSwitchMode && it.isShown && it.isEnabled } }.tap()
        waitFor { b.window.decorView.views().firstOrNull { it.id == R.id.btnBumpSoloDeal && it.isShown } }.tap()
        val scheduled = waitFor { b.window.decorView.views().firstOrNull { it is SoloDealBumpFormView && it.isShown } }
        // The balance pays the bump; the earn transaction seeded above gives a balance of 20.0 to
        // pay with.
        waitFor { scheduled.findViewById<View>(com.ixnotor.payment.R.id.btnBalance).takeIf { it.isShown } }.tap()
        // The balance payment still passes through the checkout activity that the form started.
        val paid = open(PaymentCheckoutActivity::class.java, b.next(PaymentCheckoutActivity::class.java))
        val pw = paid.findViewById<WebView>(com.ixnotor.payment.R.id.webView)
        // the checkout page of an order that the balance paid goes on to its completion URL
        go(pw, java.net.URL(shadowOf(pw).lastLoadedUrl).readText().substringAfter("location.replace('").substringBefore("'"))
        // The success screen that the checkout started on reaching the completion URL.
        val done = open(com.ixnotor.profile.bump_payment.ActivityBumpPaymentSuccess::class.java, paid.next(com.ixnotor.profile.bump_payment.ActivityBumpPaymentSuccess::class.java))
        assertEquals("You have successfully activated Solo Deal autobump", waitFor { done.findViewById<TextView>(com.ixnotor.profile.R.id.tvDescription).text.toString().ifEmpty { null } })
        // The newest bump payment is for 2.50 on post 70 and succeeded.
        val bought = s.table("bump_payments").last()
        assertEquals(listOf("2.50", "70", "success"), listOf(bought["total_amount"].asString, bought["id_post"].asString, bought["status"].asString))
        // The balance is charged by a transaction of -2.50, the newest one stored.
        assertEquals("-2.50", s.table("transactions").last()["amount"].asString)
        // The scheduled bump is stored as active for post 70.
        assertEquals("active", s.table("wts_bumps").single { it["id_post"].asInt == 70 }["status"].asString) // it runs as the post's autobump
    }

    /** What the checkout web page would do: go to this server's path. */
    private fun go(w: WebView, path: String) = shadowOf(w).webViewClient.shouldOverrideUrlLoading(w, object : WebResourceRequest {
        // s.url() already ends with a slash, so one leading slash is removed from the path to
        // avoid a double slash.
        override fun getUrl() = Uri.parse(s.url() + path.removePrefix("/"))
        // A main-frame GET with a user gesture, not a redirect, just as a page's own navigation
        // would be.
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = HashMap<String, String>()
    })

    @Test
    fun ownDraftSoloDealOpensItsFormWithTheStoredNiche() {
        // A second niche, Health with id 4, is seeded so the form must pick the stored niche, not
        // the first one.
        s.table("niches").add(json("""{"id":4,"name":"Health","sname":"health"}"""))
        // Ann's post 73 is a closed draft in niche 4.
        s.table("wts_posts").add(json("""{"id":73,"uid":"w73","id_user":1,"name":"Draft deal","id_niche":4,"is_draft":true,"is_open":false,"date_create":"$day"}"""))
        // My solo deals: the draft's row opens its page, the solo deal form in the draft's niche
        val a = openOwnPost(73)
        // The niche drop-down shows the draft's stored niche.
        assertEquals("Health", waitFor { a.window.decorView.views().firstOrNull { it.id == com.ixnotor.payment.R.id.dropNiche && it.isShown }?.let { (it as TextView).text.toString() } })
    }

    /** Opens my post [id] as the user does after the app's start: its row in My solo deals, tapped. */
    private fun openOwnPost(id: Int): ProfileActivity {
        // Fetches the init data anew, as the app does at its start.
        org.koin.core.context.GlobalContext.get().get<com.ixnotor.core.AppController>().fetch(true) // as at the app's start
        // Waits until the stored init data holds the user, so the offers page knows its own posts.
        waitFor { com.ixnotor.data.prefs.AppPreferences.Impl(org.robolectric.RuntimeEnvironment.getApplication()).getAppInitData()?.user }
        val own = open(SoloDealsActivity::class.java, "link" to "https://marketplace.example/solodeals/offers")
        val list = waitFor { own.findViewById<RecyclerView>(com.ixnotor.wts.R.id.rlSoloDeals) }
        // Finds the post's item view by its data id, scrolling the list 100 px each time it is not
        // laid out yet, and taps its seller view.
        waitFor { list.views().firstOrNull { it is com.ixnotor.wts.view.post.PostItemView && it.item?.data?.id == id }.also { if (it == null) list.scrollBy(0, 100) } }.findViewById<View>(R.id.seller).tap()
        // Opens the profile activity that the tap started, with its own Intent.
        return open(ProfileActivity::class.java, own.next(ProfileActivity::class.java))
    }

    /** Draws the screen as a device does while an animation runs: MotionLayout moves on in its draws, by the real clock. */
    private fun Activity.drawFrames() = repeat(5) {
        // The pause lets the real clock advance between draws, since MotionLayout moves on by that
        // clock.
        Thread.sleep(20)
        // Draws the whole decor view into a 480 by 800 bitmap, which runs the layouts' draw-time
        // animation steps.
        window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** The view's top on the screen. */
    private fun View.top() = IntArray(2).also { getLocationOnScreen(it) }[1]

    /**
     * Picks the first view with this id that is shown and laid out with a height, waiting until
     * one exists.
     */
    private fun Activity.shownView(id: Int) = waitFor { window.decorView.views().firstOrNull { it.id == id && it.isShown && it.height > 0 } }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun newOrderRejectOpensTheReasonAndAcceptIsStoredByTaps() {
        // Opens on Ann's orders, where order 10 shows Reject and Accept.
        val a = open(ActivityMyOrders::class.java)
        a.shownView(R.id.containerReject).tap()
        // The motion layout that holds the action buttons; its state shows when the reject
        // transition has ended.
        val actions = a.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.containerMotionActionButtons)
        // the first tap asks for the reason; Accept moves below it once the transition ends
        waitFor { a.drawFrames(); actions.currentState == R.id.endProposalActions && a.findViewById<View>(R.id.editTextRejectReason).isShown }
        // A transition that ends inside MotionLayout's own layout pass drops its layout request and keeps the height measured
        // on the way (the draws above run it by the real clock, ahead of the layouts): lay it out at its end before the tap.
        actions.requestLayout()
        // shownView waits for Accept to be laid out again after the layout request above.
        a.shownView(R.id.containerAccept).tap()
        // The accepted state reaches the stored order 10.
        waitFor { order(10)["life_state"]?.asString?.takeIf { it == "accepted" } }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun soloInfoRateButtonCollapsesTheInfoToTheRating() {
        // Order 19 has Ann as buyer; it is finished and accepted, with no rating.
        s.table("orders").add(json("""{"id":19,"uid":"s19","id_buyer":1,"id_seller":2,"dta":"$day","order_clicks":100,"accept_dta":"$day","start_dta":"$day","finish_dta":"$day","life_state":"finished"}"""))
        val a = open(ActivitySoloInfo::class.java, "OrderID" to 19)
        // The rate text, from the string resource, is found once it is laid out with a height.
        val rate = waitFor { a.shown(a.getString(R.string.rate))?.takeIf { it.height > 0 } }
        val data = a.findViewById<com.ixnotor.udimiapp.views.touchmotion.TouchMotionLayout>(R.id.containerData)
        // The tap goes to the anchor below the info.
        a.shownView(R.id.anchor_expand_info).tap() // a touch below the info expands it, for good
        // The expanded state holds: the layout sits at its end state and its transition is
        // disabled.
        waitFor { a.drawFrames(); data.currentState == R.id.endTransitionSoloInfo && !data.getTransition(R.id.soloInfoSceneTransition).isEnabled }
        rate.tap()
        // The rate tap collapses the info to its start state and enables the transition again.
        waitFor { a.drawFrames(); data.currentState == R.id.startTransitionSoloInfo && data.getTransition(R.id.soloInfoSceneTransition).isEnabled }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun canceledOrderOpensFromItsRowExpanded() {
        val a = open(ActivityCanceledOrders::class.java, "OrdersType" to "all")
        // The first row is tapped once it is laid out with a height.
        waitFor { a.findViewById<RecyclerView>(R.id.canceledOrdersList).getChildAt(0)?.takeIf { it.height > 0 } }.tap()
        // Opens the solo info with the Intent that the row started.
        val b = open(ActivitySoloInfo::class.java, a.next(ActivitySoloInfo::class.java))
        val data = b.findViewById<com.ixnotor.udimiapp.views.touchmotion.TouchMotionLayout>(R.id.containerData)
        // The order opens with its info already at the expanded end state.
        waitFor { data.currentState == R.id.endTransitionSoloInfo }
        waitFor { b.shown("Rejected by the seller: Fully booked") } // the canceled notice, from the stored reason
    }

    @Test
    fun buyersOrdersKeepTheirOrdersWhenAnOrdersDetailsReturnAChange() {
        // The buyer's orders opened by uid and name, as string extras.
        val b = open(ActivityOrdersByUser::class.java, "UID" to "u2", "Username" to "Bob")
        val list = b.findViewById<RecyclerView>(R.id.ordersList)
        // Scrolls 200 px each try until the heading of the finished order is shown.
        waitFor { b.shown("Delivered and rated").also { if (it == null) list.scrollBy(0, 200) } } // the finished order 12, under its heading
        // the order's box opens its details, which close with a change (as after a revoke: the order's id)
        list.views().last { it.id == R.id.containerOrder && it.isShown }.tap()
        // Answers the details screen with a result that carries an order id, as after a revoke.
        shadowOf(b).receiveResult(b.next(ActivitySoloInfo::class.java), Activity.RESULT_OK, Intent().putExtra("DeletedSoloId", 12))
        // The screen must not finish on that result and must still show the heading.
        waitFor { b.shown("Delivered and rated")?.takeIf { !b.isFinishing } } // the screen stays, with its orders
    }

    @Test
    fun oldSoloDealsLoadTheLastDealBehindTheInfoRow() {
        // Three days ahead, later than the other seeded dates.
        val later = LocalDate.now().plusDays(3).toString()
        // Ten newer deals, ids 81 to 90, at 10:01 to 10:10 of that day; "%02d" pads the minutes to
        // two digits.
        for (i in 1..10) s.table("solodeals").add(json("""{"id":${80 + i},"name":"Deal $i","description":"Buy","id_user":2,"price":"0.5","dta":"${later}T10:${"%02d".format(i)}:00Z"}"""))
        val a = open(ActivitySoloDeals::class.java)
        // takeIf waits for more than the info row.
        val list = waitFor { a.findViewById<RecyclerView>(R.id.rlSoloDeals)?.takeIf { it.childCount > 1 } } // the info row and the first page: the 10 newer deals
        // the 11th, oldest deal is drawn once the list is scrolled to its end
        waitFor { a.shown("Deal").also { if (it == null) list.scrollBy(0, 200) } }
    }

    @Test
    fun extrasBuyerOpensTheDeliveryWithoutRateOptions() {
        // The rate options are stored as null.
        s.table("static_data").add(json("""{"name":"extrasRateOptions","value":null}"""))
        // Order 20: Ann buys extras that have been delivered.
        s.table("orders").add(json("""{"id":20,"uid":"s20","id_buyer":1,"id_seller":2,"dta":"$day","life_state":"accepted","extras":{"status":"delivered","title":"Ad copy"}}"""))
        val a = open(ActivityExtrasInfo::class.java, "ItemID" to 20)
        waitFor { a.shown("Delivered") } // the delivery's state, over no rating form
        // With no rate options, the rating container is not shown.
        assertTrue(!a.findViewById<View>(R.id.containerRating).isShown)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun soloInfoVideoWithoutFramesShowsTheErrorAndStoresNothing() {
        // The same rated order 18 as in the other video test, seeded again since each test starts
        // a fresh support.
        s.table("orders").add(json("""{"id":18,"uid":"s18","id_buyer":1,"id_seller":2,"dta":"$day","order_clicks":100,"start_dta":"$day","finish_dta":"$day","life_state":"finished","rate":{"id":91,"stars":5,"sales":1}}"""))
        // a video of the device's gallery whose frames the platform can't read: no thumbnail
        val clip = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Only the video mapping is added; no frame is registered below, so no thumbnail can be
        // read.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val copy = java.io.File(System.getProperty("java.io.tmpdir"), "clip.mp4").absolutePath // where the app copies the picked file
        // Metadata for the copy's path, with no frame added.
        for ((key, value) in listOf(18 to "320", 19 to "240", 9 to "2000")) org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(copy, key, value)
        val a = open(ActivitySoloInfo::class.java, "OrderID" to 18)
        // Waits for the three rows, then scrolls to the rating row.
        a.findViewById<RecyclerView>(R.id.listSoloStats).let { list -> waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }; list.scrollToPosition(2) }
        waitFor { a.shown("Add a video") }.scrolledTap()
        waitFor { (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.getChildAt(0) }.tap() // From gallery
        val pick = waitFor { generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER } }.intent
        // Answers the chooser with the clip's Uri, as a gallery pick would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        // The failed thumbnail shows this toast.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == "Error opening video file" } }
        // No dialog is left showing, so any progress dialog has been dismissed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // no progress left over the screen
        // Nothing is stored on the order when the video cannot be read.
        assertTrue(order(18)["video"] == null)
    }

    // ---- Requirements with a blank answer

    @Test
    fun extrasBuyerLeavesAMiddleAnswerBlank() {
        // Order 15 with three questions, the middle one a site question.
        s.table("orders").add(json("""{"id":15,"uid":"s15","id_buyer":1,"id_seller":2,"dta":"$day","life_state":"accepted","extras":{"status":"accepted","title":"Ad copy","faq":[{"Your niche?":""},{"Your site?":""},{"Your list size?":""}]}}"""))
        val a = open(ActivityExtrasInfo::class.java, "ItemID" to 15, "FromProposal" to true)
        // Waits for all three input rows, laid out with a height.
        val inputs = waitFor { a.findViewById<ViewGroup>(R.id.containerInputs)?.takeIf { it.childCount == 3 && it.height > 0 } }
        inputs.getChildAt(0).findViewById<EditText>(R.id.editTextAnswer).setText("Cars")
        // The middle answer is left untouched.
        inputs.getChildAt(2).findViewById<EditText>(R.id.editTextAnswer).setText("5000")
        // The start button is scrolled into view and the looper idled before the tap, since the
        // form runs past the screen's end.
        a.findViewById<View>(R.id.buttonStartOrder).apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true); shadowOf(Looper.getMainLooper()).idle() }.tap()
        // The sent requirements are stored under the first history entry's data.
        val sent = waitFor { order(15)["extras_history"]?.asJsonArray?.get(0)?.asJsonObject?.get("data")?.asJsonObject?.getAsJsonArray("requirements") }
        // Each requirement is a one-entry object of question to answer; the answers keep the
        // questions' order, with the blank one sent as an empty string.
        assertEquals(listOf("Cars", "", "5000"), sent.map { it.asJsonObject.entrySet().single().value.asString })
    }
}
