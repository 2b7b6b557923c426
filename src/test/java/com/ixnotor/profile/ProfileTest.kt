/*
 * Robolectric tests that open the profile screens, both the list-based ProfileActivity and the
 * older ActivityProfile with its sub-screens, against a test server. The server's named tables of
 * JSON rows are seeded before a screen opens and read afterwards to see what the screen stored.
 * setUp makes a fresh AppTestSupport, seeds the two user rows and signs in as me, so every test
 * acts as that user. Robolectric only records a launched screen as an intent, so tests take it
 * with started or next and build the following activity themselves. The drawn, row and all helpers
 * find views inside recycler lists whose rows arrive and bind as data loads.
 */
package com.ixnotor.profile

import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.core.ui.TextField
import com.ixnotor.profile.about_my_offer.view.carousel_photo_viewer.CarouselPhotoViewer
import com.ixnotor.profile.about_my_offer.view.video_player.AboutMyOfferVideoPlayer
import com.ixnotor.profile.bump_payment.ActivityBumpPaymentSuccess
import com.ixnotor.profile.solo_payment.ActivitySoloPaymentSuccess
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import com.ixnotor.udimiapp.new_api.report_or_block.ReportOrBlockFragment
import org.robolectric.shadows.ShadowAlertDialog
import com.ixnotor.profile.profile_list.model.ProfileLinkBuilder
import com.ixnotor.profile.profile_list.view.list.ProfileRecyclerView
import com.ixnotor.stub.StubServer
import com.ixnotor.udimiapp.new_api.profile.ProfileActivity
import com.ixnotor.udimiapp.profile.ActivityProfile
import com.ixnotor.udimiapp.profile.ActivityReportOrBlock
import com.ixnotor.udimiapp.profile.ActivityShareMakeMoney
import com.ixnotor.udimiapp.profile.ActivityProfileRatings
import com.ixnotor.udimiapp.profile.ActivityReportSpam
import com.ixnotor.udimiapp.profile.ActivityProfileBuyLinksPicker
import com.ixnotor.udimiapp.profile.ActivityProfileCards
import com.ixnotor.udimiapp.profile.ActivityProfileVideoRatings
import com.ixnotor.udimiapp.profile.network.response.SoloLink
import com.ixnotor.udimiapp.profile.fragments.FragmentProfileExtrasInfo
import com.ixnotor.udimiapp.gallery.ActivityFullscreenGallery
import com.ixnotor.udimiapp.gallery.ActivityProfileCardsGallery
import com.ixnotor.profile.share_make_money.ShareMakeMoneyFragment
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Assigned from t.server in setUp. Each table is a list of JsonObject rows looked up by name;
     * tests seed rows into it and assert on the rows the screens caused it to store.
     */
    private lateinit var s: StubServer
    /**
     * Parses text that must be a JSON object. Gson's asJsonObject throws IllegalStateException for
     * an array or a primitive, so a malformed row fails the test before any screen opens.
     */
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    /**
     * The signed-in user. Its id 1 is the owner id that notes, transactions and deals refer to,
     * its uid_profile is the profile opened in edit mode, and its uid_aff is expected as the
     * affiliate value in a shared link.
     */
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"ann","uid_aff":"a1","fullname":"Ann","email":"ann@x.io","is_seller":true,"click_price":"0.50"}""")
    /**
     * The other seller, id 2 and uid u2; its click_price 0.60 drives the prices checked below,
     * e.g. 50 clicks give a total of 30.00. JUnit builds a new test instance for each test, so the
     * addProperty calls some tests make start from this row each time. Those calls reach the
     * server only if its users table holds this same object.
     */
    private val bob = json("""{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob Seller","is_seller":true,"click_price":"0.60"}""")

    private lateinit var t: AppTestSupport

    @Before
    fun setUp() {
        // A new AppTestSupport for each test; s is taken from it, so every table call below goes
        // to that object's server.
        t = AppTestSupport()
        s = t.server
        s.table("users").add(me)
        s.table("users").add(bob)
        // Every test runs as me: tests that open bob's profile act as a buyer, and those that open
        // the profile "ann" edit their own.
        t.signIn(me)
    }

    /**
     * JUnit runs this after every test, including one that failed, so t is always stopped.
     */
    @After
    fun tearDown() = t.stop()

    /**
     * Opens the list-based profile for a uid_profile through the LINK extra that
     * ProfileLinkBuilder makes. setup() runs the lifecycle up to resumed, but the list fills in
     * later, so callers read its views through drawn rather than at once.
     */
    private fun open(uid: String): ProfileActivity = Robolectric.buildActivity(ProfileActivity::class.java,
        Intent().putExtra(ProfileActivity.LINK, ProfileLinkBuilder.buildProfileLink(uid))).setup().get()

    /** The shown view [id] in a row that the profile list draws, once [ok]; scrolls down while no row holds one, and back to the top at the end (rows come in as they load). */
    private fun <V : View> drawn(a: FragmentActivity, id: Int, ok: (V) -> Boolean = { true }): V = a.findViewById<ProfileRecyclerView>(R.id.recyclerView).let { l ->
        waitFor { (0 until l.childCount).firstNotNullOfOrNull { l.getChildAt(it).findViewById<V>(id)?.takeIf { v -> v.isShown } }
            .also { if (it == null) { if (l.canScrollVertically(1)) l.scrollBy(0, 300) else l.scrollToPosition(0) } }?.takeIf(ok) }
    }

    /**
     * Takes the last DialogFragment in the manager's list, so when two are stacked the newest
     * one's dialog is used. The block gives null while that fragment has no dialog yet.
     */
    private fun dialog(a: FragmentActivity) = waitFor { a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog }

    @Test
    fun sellerProfileShowsHeaderAndSectionsFromServer() {
        // The FAQ row gives the page's FAQ section data; only the header name and the stored visit
        // are checked.
        s.table("profile_faqs").add(json("""{"uid_profile":"bob","items":[{"question":"Lists?","answer":"Yes","index":0}],"max_question_length":200,"max_answer_length":2000,"max_size":20}"""))
        val a = open("bob")
        // The name view can be bound before its data arrives, so the wait is for non-empty text.
        assertEquals("Bob Seller", drawn<TextView>(a, R.id.tvUserName) { it.text.isNotEmpty() }.text.toString())
        // Not waited on: the visit row must already be stored by the time the name shows, with
        // bob's uid_profile under from and me's under to.
        assertTrue(s.table("profile_visits").any { it["from"].asString == "bob" && it["to"].asString == "ann" })
    }

    @Test
    fun oldProfileFromSearchShowsBuyFormAndRatings() {
        s.table("profile_ratings").add(json("""{"uid_to":"bob","role":"seller","tp":"seller","rate":"good","comment":"Great"}"""))
        val a = openOld()
        // Not waited on, because openOld has already waited for the list's first rows, and row 0
        // holds the buy form.
        assertTrue(a.findViewById<View>(R.id.buttonBuySolo).isShown)
        assertEquals("Bob Seller", a.findViewById<TextView>(R.id.textViewToolbarTitle).text.toString())
    }

    /**
     * Opens the older profile screen for bob by his numeric id "2", with a search source. It
     * returns only once profileList has a child; waitFor<Any> gives the type because the block's
     * Int? result is not used.
     */
    private fun openOld() = Robolectric.buildActivity(ActivityProfile::class.java, Intent().putExtra("UserID", "2").putExtra("Source", "SearchSellers")).setup().get()
        .also { a -> waitFor<Any> { a.findViewById<RecyclerView>(R.id.profileList).childCount.takeIf { it > 0 } } }

    /**
     * ShadowActivity hands out each started intent once, so successive calls get successive
     * launches. The block is null until this activity has launched something.
     */
    private fun started(a: FragmentActivity) = waitFor { shadowOf(a).nextStartedActivity }

    @Test
    fun oldRatingsFooterOpensAllRatings() {
        // Twelve ratings, each with its own comment; the footer with the all-ratings link is
        // looked up at adapter position 12.
        repeat(12) { s.table("profile_ratings").add(json("""{"uid_to":"bob","role":"seller","tp":"seller","rate":"good","comment":"r$it"}""")) }
        val a = openOld()
        val list = a.findViewById<RecyclerView>(R.id.profileList)
        // The list is scrolled to position 12 on every try, because its holder exists only once
        // that row is laid out. The click on the link records the launch that started then takes.
        waitFor { list.apply { scrollToPosition(12) }.findViewHolderForAdapterPosition(12) }.itemView.findViewById<View>(R.id.textViewAllRating).performClick()
        val r = Robolectric.buildActivity(ActivityProfileRatings::class.java, started(a)).setup().get()
        // Waits until the ratings list shows more than one row.
        waitFor { r.findViewById<RecyclerView>(R.id.listRatings).childCount.takeIf { it > 1 } }
    }

    /**
     * Clicks the row at adapter position i of the options list, searched from the activity's decor
     * view after scrolling it into place. As the tests below use them, index 1 adds a favorite, 3
     * shares and 4 opens report or block.
     */
    private fun menu(a: FragmentActivity, i: Int) = row(a.window.decorView, R.id.listOptions, i).performClick()

    @Test
    fun oldMenuShareOpensTheAffiliateLink() {
        val a = openOld()
        // A click on the user name opens the options list that menu then picks from.
        a.findViewById<View>(R.id.containerUsername).performClick()
        menu(a, 3)
        val m = Robolectric.buildActivity(ActivityShareMakeMoney::class.java, started(a)).setup().get()
        assertEquals("Bob Seller", m.findViewById<TextView>(R.id.textViewOtherUserName).text.toString())
        // ifEmpty turns an unfilled link into null, so the wait ends only once the affiliate link
        // has loaded.
        waitFor { m.findViewById<TextView>(R.id.textViewAffiliateLink).text.toString().ifEmpty { null } }
    }

    @Test
    fun oldMenuFavoritesBlocksAndReportsSpam() {
        val a = openOld()
        a.findViewById<View>(R.id.containerUsername).performClick()
        // Inside the lambda the local val is not yet in scope, so menu(a, i) there calls the
        // member function; below, menu(1) calls this lambda.
        val menu = { i: Int -> menu(a, i) }
        menu(1)
        // The favorite must be stored with me's uid_profile as from and bob's as to.
        waitFor { s.table("profile_favorites").firstOrNull { it["from"].asString == "ann" && it["to"].asString == "bob" } }
        // Gives true only once no fragment is left, so the options list is closed before the user
        // name is clicked again.
        waitFor { a.supportFragmentManager.fragments.isEmpty().takeIf { it } }
        a.findViewById<View>(R.id.containerUsername).performClick()
        menu(4)
        val r = Robolectric.buildActivity(ActivityReportOrBlock::class.java, started(a)).setup().get()
        waitFor { r.findViewById<View>(R.id.containerBlockForm).takeIf { it.isShown } }
        // Ticking the box alone stores the block; no save button is pressed.
        r.findViewById<CheckBox>(R.id.checkboxBlockMessaging).isChecked = true
        waitFor { s.table("profile_blocks").firstOrNull { it["to"].asString == "bob" } }
        // Report spam is reached from the report-or-block screen, so its launch is taken from r,
        // not from a.
        r.findViewById<View>(R.id.textViewReportSpam).performClick()
        val sp = Robolectric.buildActivity(ActivityReportSpam::class.java, started(r)).setup().get()
        sp.findViewById<EditText>(R.id.editTextRatingComment).setText("Spam")
        sp.findViewById<View>(R.id.textViewSendReport).performClick()
        waitFor { s.table("profile_spam_reports").firstOrNull { it["comment"].asString == "Spam" } }
    }

    @Test
    fun oldBuyFormAddToCartStoresTheOrderAndOpensTheCart() {
        val a = openOld()
        // Row 0 of the old list holds the buy form.
        val form = oldRow(a, 0)
        form.findViewById<EditText>(R.id.editTextLink).setText("example.com/offer")
        form.findViewById<View>(R.id.buttonBuySolo).performClick()
        // Each try consumes the next started intent, so any launch before the cart's is dropped.
        // The wait ends when the cart activity's class name comes up.
        waitFor { shadowOf(a).nextStartedActivity?.component?.className?.takeIf { it == com.ixnotor.udimiapp.cart.ActivityCart::class.java.name } }
        // single() fails on none or on several rows, so exactly one cart row is stored.
        val order = s.table("cart").single()
        assertEquals("example.com/offer", order["track_dest_url"].asString)
        assertEquals("bob", order["uid_seller"].asString)
        // The amount is bob's 0.60 per click times the ordered clicks, e.g. 100 clicks give 60.0,
        // checked within 0.001.
        assertEquals(0.6 * order["order_clicks"].asInt, order["amount"].asDouble, 0.001)
    }

    @Test
    fun buyFormCheckoutChecksTheLinkAndSendsTheAdText() {
        val a = open("bob")
        val checkout = drawn<View>(a, R.id.btnCheckout)
        // Walks up from the checkout button to the view whose parent is the profile list, which is
        // the whole row holding the form.
        val form = generateSequence(checkout) { it.parent as? View }.first { it.parent is ProfileRecyclerView }
        val link = form.findViewById<TextField>(R.id.etAdInput)
        // A link that does not parse, with ad text typed into the editor; the editor has no id of
        // its own and is the first child of its container.
        link.setText("not a link")
        (form.findViewById<android.view.ViewGroup>(R.id.editorContainer).getChildAt(0) as EditText).setText("Buy now")
        checkout.performClick()
        // The unparseable link is refused with this message, shown in the form's error view.
        assertEquals("Invalid link", waitFor { form.findViewById<TextView>(R.id.tvError).takeIf { it.isShown }?.text?.toString() })
        link.setText("example.com/offer")
        checkout.performClick()
        // The stored request carries the link as typed, without a scheme added.
        val order = waitFor { s.table("solo_payment_requests").firstOrNull { it["destUrl"].asString == "example.com/offer" } }
        assertEquals("LINK", order["adType"].asString)
        // The typed ad text goes out as part of the swipe text of a LINK order.
        assertTrue(order["swipeText"].asString.contains("Buy now"))
    }

    @Test
    fun uploadedOfferImageIsShownBack() {
        val a = open("ann")
        drawn<TextView>(a, R.id.tvUserName) { it.text.isNotEmpty() }
        // 10L shl 20 is 10,485,760 bytes, that is 10 MiB. The picker this starts is recorded as an
        // intent for a result.
        a.showUploadFileDialog(null, listOf("image/png"), 10L shl 20, 100)
        // The picker's own intent is answered with RESULT_OK and the picked PNG, as if the user
        // had chosen it.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, pickedPng(a))
        waitFor { dialog(a).findViewById<View>(R.id.btnSubmit) }.performClick()
        // Waits until the offer's image list shows exactly one image.
        val images = drawn<RecyclerView>(a, R.id.rvImages) { it.childCount == 1 }
        assertEquals(1, s.table("profile_offers").single()["images"].asJsonArray.size())
        // What the image's edit button opens: the upload dialog showing the stored picture.
        images.getChildAt(0).findViewById<View>(R.id.btnEdit).performClick()
        val preview = waitFor { dialog(a).findViewById<android.widget.ImageView>(R.id.mediaPreview) }
        // Width 40 is the picked PNG's width, so the preview holds the same 40x30 picture.
        assertEquals(40, waitFor { (preview.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width })
    }

    /** What the file picker gives back: a 40x30 PNG that the user picked. */
    private fun pickedPng(a: FragmentActivity): Intent {
        // Must be an authority the app's manifest declares for a FileProvider;
        // resolveContentProvider returns null otherwise, and !! fails the test.
        val auth = "com.ixnotor.udimiapp.fileprovider"
        // Robolectric registers a content provider only when it is built this way, so the screen's
        // reads of the returned URI reach a provider.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create(a.packageManager.resolveContentProvider(auth, android.content.pm.PackageManager.GET_META_DATA)!!)
        val png = java.io.File(a.cacheDir, "offer.png")
        // A 40x30 bitmap compressed as PNG into the cache dir. getUriForFile throws
        // IllegalArgumentException unless the provider's paths cover that dir.
        png.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The URI goes in the result's data, where a picker's answer carries the chosen file.
        return Intent().setData(androidx.core.content.FileProvider.getUriForFile(a, auth, png))
    }

    @Test
    fun fileThatThePickerGivesBackAfterTheScreenTurnedOpensTheUploadDialog() {
        val c = Robolectric.buildActivity(ProfileActivity::class.java, Intent().putExtra(ProfileActivity.LINK, ProfileLinkBuilder.buildProfileLink("ann"))).setup()
        drawn<TextView>(c.get(), R.id.tvUserName) { it.text.isNotEmpty() }
        c.get().showUploadFileDialog(null, listOf("image/png"), 10L shl 20, 100)
        // The picker intent is taken from the first instance before recreate, because the new
        // instance has a shadow of its own.
        val picker = shadowOf(c.get()).nextStartedActivityForResult.intent
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does.
        val a = c.recreate().get() // turned while the picker is open
        // The result reaches the new instance under the old request's intent, so the upload dialog
        // must come from state that survived the recreate.
        shadowOf(a).receiveResult(picker, android.app.Activity.RESULT_OK, pickedPng(a))
        // lastOrNull and the safe calls keep the block null, rather than throwing, while no dialog
        // fragment or preview exists yet.
        val preview = waitFor { a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.findViewById<android.widget.ImageView>(R.id.mediaPreview) }
        assertEquals(40, waitFor { (preview.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width })
    }

    @Test
    fun faqThatTheServerFailsToGiveStopsItsLoader() {
        // The server fails the FAQ request; the page itself comes.
        s.tables["profile_faqs"] = object : java.util.concurrent.CopyOnWriteArrayList<JsonObject>() {
            override fun iterator(): MutableIterator<JsonObject> = throw IllegalStateException("FAQ store down")
        }
        // The only check is that the no-questions view is found shown.
        drawn<TextView>(open("ann"), R.id.tvNoQuestions) // shown in the loader's place once the request has failed
    }

    @Test
    fun faqEditorStoresTheQuestion() {
        val a = open("ann")
        // null opens the editor for a new item.
        a.showFaqEditor(null)
        val d = dialog(a)
        d.findViewById<EditText>(R.id.etQuestion).setText("How fast?")
        d.findViewById<EditText>(R.id.etAnswer).setText("Same day")
        d.findViewById<TextView>(R.id.btnSave).performClick()
        // Waits until me's FAQ row holds exactly one item.
        waitFor { s.table("profile_faqs").first { it["uid_profile"].asString == "ann" }["items"].asJsonArray.takeIf { it.size() == 1 } }
        // Index 0 holds because the FAQ table was empty before this save.
        assertEquals("How fast?", s.table("profile_faqs")[0]["items"].asJsonArray[0].asJsonObject["question"].asString)
        // An edited item replaces the stored one.
        waitFor { a.supportFragmentManager.fragments.none { it is DialogFragment } }
        // Passes an item with the same question, answer and 0 as the stored one, so saving edits
        // that item.
        a.showFaqEditor(com.ixnotor.data.profile.data_source.model.ProfileFaq.Faq("How fast?", "Same day", 0))
        dialog(a).findViewById<EditText>(R.id.etAnswer).setText("Within an hour")
        dialog(a).findViewById<TextView>(R.id.btnSave).tap()
        // singleOrNull proves the edit replaced the stored item; an appended one would make two
        // items and give null.
        waitFor { s.table("profile_faqs")[0]["items"].asJsonArray.singleOrNull()?.asJsonObject?.get("answer")?.asString == "Within an hour" }
    }

    @Test
    fun tagEditorStoresTheTag() {
        val a = open("ann")
        // The 2 and 30 match the min and max tag length that the tag-deleting test gives in its
        // offer JSON.
        a.showTagEditor(2, 30)
        val d = dialog(a)
        d.findViewById<TextField>(R.id.textField).setText("crypto")
        d.findViewById<TextView>(R.id.btnSave).performClick()
        // profile_offers starts empty, so firstOrNull stays null until the save creates me's offer
        // row with one tag.
        waitFor { s.table("profile_offers").firstOrNull()?.get("tags")?.asJsonArray?.takeIf { it.size() == 1 } }
    }

    @Test
    fun linkEditorFixesTheLinkAndRejectsNonsense() {
        val a = open("bob")
        var saved: String? = null
        // The dialog reports a save as a fragment result under this key, with the URL in the
        // bundle. The listener writes it to saved, which stays null until then.
        a.supportFragmentManager.setFragmentResultListener("LinkEditorDialog.save", a) { _, b -> saved = b.getString("LinkEditorDialog.extra_url") }
        a.showLinkEditor("", "", false, false)
        val d = dialog(a)
        d.findViewById<TextField>(R.id.etUrl).setText("not a link")
        d.findViewById<TextView>(R.id.btnSave).performClick()
        // The error view holds empty text while the link is valid, so ifEmpty gives null until the
        // message is set.
        assertEquals("Invalid link", waitFor { d.findViewById<TextView>(R.id.tvValidationError).text.toString().ifEmpty { null } })
        d.findViewById<TextField>(R.id.etUrl).setText("example.com/offer")
        d.findViewById<TextView>(R.id.btnSave).performClick()
        assertEquals("http://example.com/offer", waitFor { saved })
    }

    @Test
    fun carouselShowsTheOfferPhotosAndVideoPlayerItsCaption() {
        // One file JSON is used twice, so the carousel gets two identical images.
        val file = """{"id":5,"size":1,"caption":"Proof","url":"http://127.0.0.1/x.png","conversions_images":{"thumb_big":"http://127.0.0.1/x.png"}}"""
        val offer = com.google.gson.Gson().fromJson("""{"images":[$file,$file],"max_images":10}""", com.ixnotor.data.profile.data_source.model.AboutMyOffer::class.java)
        // The viewer takes its offer and start index from ProfileDataHolder rather than from
        // intent extras, so both are put before it is built.
        ProfileDataHolder.put(ProfileDataHolder.KEY_ABOUT_OFFER, offer)
        ProfileDataHolder.put(ProfileDataHolder.KEY_CURRENT_ITEM, 1)
        val c = Robolectric.buildActivity(CarouselPhotoViewer::class.java).setup().get()
        val pager = c.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        // It opens at the stored index 1, the second photo.
        assertEquals(1, pager.currentItem)
        val v = Robolectric.buildActivity(AboutMyOfferVideoPlayer::class.java, Intent()
            .putExtra(AboutMyOfferVideoPlayer.ARG_URL, "http://127.0.0.1/v.mp4").putExtra(AboutMyOfferVideoPlayer.ARG_CAPTION, "My offer")).setup().get()
        assertEquals("My offer", v.findViewById<TextView>(R.id.caption).text.toString())
    }

    @Test
    fun shareMakeMoneyShowsTheServersAffiliateLink() {
        // Runs the repository's init before the screen opens; runBlocking waits for the suspend
        // call to finish.
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<com.ixnotor.data.app.AppRepository>().init() }
        val a = open("bob")
        // btnMenu sits in the header row, so it is found through drawn.
        drawn<View>(a, R.id.btnMenu).performClick() // the header's menu
        // The menu is a popup window whose content is a RecyclerView of TextView rows.
        val menu = waitFor { shadowOf(a.application).latestPopupWindow }.contentView as RecyclerView
        // The row is matched by its text, not by its position.
        waitFor { (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.firstOrNull { it.text.toString() == "Share and make money" } }.performClick()
        // The share item shows an AlertDialog, read through Robolectric's record of the latest
        // one.
        val d = ShadowAlertDialog.getLatestAlertDialog()
        // The expected link carries bob's uid_profile in its path and me's uid_aff as the aff
        // value.
        assertEquals("https://market.example/p/bob?aff=a1", d.findViewById<TextView>(R.id.link).text.toString())
        assertTrue(d.findViewById<TextView>(R.id.linkType).text.contains("Bob Seller"))
    }

    @Test
    fun headerShowsMyNoteAndItsMenuEditsIt() {
        // owner_id 1 is me and uid u2 is bob, so this is me's note about bob.
        s.table("notes").add(json("""{"owner_id":1,"uid":"u2","note":"Fast lists"}"""))
        val a = open("bob")
        // The note shows with a "My note: " prefix.
        assertEquals("My note: Fast lists", drawn<TextView>(a, R.id.tvNote).text.toString())
        drawn<View>(a, R.id.btnMenu).tap()
        val menu = waitFor { shadowOf(a.application).latestPopupWindow }.contentView as RecyclerView
        waitFor { (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.firstOrNull { it.text.toString() == "Edit note" } }.tap()
        val d = dialog(a)
        waitFor { true }
        d.findViewById<TextField>(R.id.textField).setText("Same-day lists")
        d.findViewById<View>(R.id.btnSave).tap()
        // Done once a row for u2 carries the new text; singleOrNull gives null, and the wait goes
        // on, if two such rows exist.
        waitFor { s.table("notes").singleOrNull { it["uid"].asString == "u2" && it["note"].asString == "Same-day lists" } }
        // Waits for the header to rebind with the new note.
        assertEquals("My note: Same-day lists", drawn<TextView>(a, R.id.tvNote) { it.text.contains("Same-day") }.text.toString())
    }

    @Test
    fun reportOrBlockFromChatStoresTheReportAndTheBlock() {
        // The chat opens for bob's uid, with the flags that show the report-or-block part at once.
        val a = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra(ChatActivity.EXTRA_UID_AUTHOR, "u2")
            .putExtra(ChatActivity.EXTRA_FROM_PROFILE, true).putExtra(ChatActivity.EXTRA_REPORT_OR_BLOCK, true)).setup().get()
        // Waits until the fragment's view shows its block form, then works on that view directly.
        val f = waitFor { a.supportFragmentManager.fragments.filterIsInstance<ReportOrBlockFragment>().first().view?.takeIf { it.findViewById<android.view.View>(R.id.containerBlockForm).isShown } }
        f.findViewById<TextView>(R.id.textViewReportSpam).performClick()
        f.findViewById<EditText>(R.id.editTextRatingComment).setText("Sends spam")
        f.findViewById<TextView>(R.id.textViewSendReport).performClick()
        // The report is stored against bob's uid_profile, though the chat was opened with his uid
        // u2.
        waitFor { s.table("profile_spam_reports").firstOrNull { it["to"].asString == "bob" && it["comment"].asString == "Sends spam" } }
        f.findViewById<android.widget.CheckBox>(R.id.checkboxBlockMessaging).isChecked = true
        // Ticking the box stores the block from me to bob with no further button.
        waitFor { s.table("profile_blocks").firstOrNull { it["from"].asString == "ann" && it["to"].asString == "bob" } }
    }

    @Test
    fun bumpPaymentSuccessCompletesThePaidBumpOnce() {
        // Post 72 is me's own open deal with uid w72, the one opened below; post 71 belongs to
        // bob.
        s.table("wts_posts").add(json("""{"id":71,"id_user":2,"name":"Cheap clicks","is_open":true,"date_create":"2024-02-01T00:00:00Z"}"""))
        s.table("wts_posts").add(json("""{"id":72,"uid":"w72","id_user":1,"name":"Older deal","is_open":true,"date_create":"2020-01-01T00:00:00Z"}"""))
        // An earning of 12.0 gives me a balance to pay the bump from.
        s.table("transactions").add(json("""{"id":"90","user_id":1,"kind":"earn","amount":12.0,"date":"2024-01-02T10:00:00Z"}"""))
        GlobalContext.get().get<com.ixnotor.core.AppController>().fetch(true) // as at the app's start
        // Waits until the fetched init data, with its user, is in the app preferences before the
        // screen opens.
        waitFor { com.ixnotor.data.prefs.AppPreferences.Impl(org.robolectric.RuntimeEnvironment.getApplication()).getAppInitData()?.user }
        // Opens me's own profile in edit mode on deal 72 with uid w72.
        val a = Robolectric.buildActivity(ProfileActivity::class.java, Intent().putExtra(ProfileActivity.LINK,
            ProfileLinkBuilder().setUidProfile("ann").setSoloDealId(72).setSoloDealUid("w72").setEditMode(true).build())).setup().get()
        // Walks the window level by level: each sequence element is the children of the previous
        // level, and the sequence ends at an empty level. flatten then gives every view, including
        // views outside any recycler list.
        val views = { generateSequence(listOf<View>(a.window.decorView)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
        waitFor { views().firstOrNull { it.id == R.id.btnBumpSoloDeal && it.isShown } }.tap()
        val form = waitFor { views().firstOrNull { it is com.ixnotor.payment.wts_bump.SoloDealBumpFormView && it.isShown } }
        // The balance button is tapped only once the payment component has its BALANCE provider.
        waitFor { form.findViewById<com.ixnotor.payment.component.PaymentComponentView>(com.ixnotor.payment.R.id.paymentComponent).component?.getProvider(com.ixnotor.data.payments.PaymentType.BALANCE) }
        form.findViewById<View>(com.ixnotor.payment.R.id.btnBalance).tap()
        // Drains launched intents until the checkout activity's comes up, then builds that
        // activity.
        val c = Robolectric.buildActivity(com.ixnotor.payment.PaymentCheckoutActivity::class.java, waitFor { generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == com.ixnotor.payment.PaymentCheckoutActivity::class.java.name } }).setup().get()
        // the checkout page of an order paid from the balance goes on to the completion URL, which the web view hands to the checkout
        val w = c.findViewById<android.webkit.WebView>(com.ixnotor.payment.R.id.webView)
        // Fetches the page the web view last loaded over real HTTP and cuts out the path inside
        // location.replace('…'), the redirect that page makes.
        val next = java.net.URL(shadowOf(w).lastLoadedUrl).readText().substringAfter("location.replace('").substringBefore("'")
        shadowOf(w).webViewClient.shouldOverrideUrlLoading(w, object : android.webkit.WebResourceRequest {
            // That path starts with a slash, and s.url() is joined elsewhere with paths that have
            // none, so the slash is dropped.
            override fun getUrl() = android.net.Uri.parse(s.url() + next.removePrefix("/"))
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = HashMap<String, String>()
        })
        val done = waitFor { generateSequence { shadowOf(c).nextStartedActivity }.firstOrNull { it.component?.className == ActivityBumpPaymentSuccess::class.java.name } }
        // Each call builds a fresh success screen from the same intent and waits for its title.
        fun title() = Robolectric.buildActivity(ActivityBumpPaymentSuccess::class.java, done).setup().get().let { b -> waitFor { b.findViewById<TextView>(R.id.tvTitle).text?.toString()?.ifEmpty { null } } }
        assertEquals("Bumped successfully!", title())
        // The bump time that the first success screen stored on deal 72.
        val bumped = s.table("wts_posts").single { it["id"].asInt == 72 }["date_last_bump"].asString
        assertEquals("Bumped successfully!", title()) // opened again: the bump is not made twice
        // Still equal after the second open, so the bump was not made again.
        assertEquals(bumped, s.table("wts_posts").single { it["id"].asInt == 72 }["date_last_bump"].asString)
        // single() also fails on two spend rows, so the bump was charged once: 5.0 out of the 12.0
        // balance.
        assertEquals(-5.0, s.table("transactions").single { it["kind"].asString == "spend" }["amount"].asDouble, 0.0)
    }

    /**
     * Drains the started intents of a until one targets class c; earlier intents are discarded.
     */
    private fun next(a: android.app.Activity, c: Class<*>) = waitFor { generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == c.name } }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text measures, so a tap lands on the link's words
    fun buyFormFollowsTheSellersAdTypeAndCalendar() {
        // me's saved swipe, whose text holds one link; it fills the ad-text editor below.
        s.table("swipes").add(json("""{"id":7,"uid_owner":"ann","ad_type":"swipe","name":"Hello","text":"Get it <a href='http://example.com/offer'>here</a> now","track_dest_url":"http://example.com/offer"}"""))
        val day = java.time.LocalDate.now().plusDays(1)
        // bob takes ad text rather than a link, so the toggle reads "Ad text".
        s.table("solo_settings").add(json("""{"uid_profile":"bob","ad_type":"swipe"}"""))
        bob.addProperty("max_clicks", 300) // the seller's largest order, which the search filters on
        // Tomorrow is locked for bob, so the first date offered is the day after.
        s.table("calendar_locks").add(json("""{"user_id":2,"date":"$day"}"""))
        val a = open("bob")
        assertEquals("Ad text", drawn<TextView>(a, R.id.btnToggleAdType).text.toString())
        // Formatted as "d MMM" in the US locale, e.g. the fifth of March reads "5 Mar".
        val next = day.plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("d MMM", java.util.Locale.US))
        assertEquals(next, drawn<TextView>(a, R.id.tvDates) { it.text.isNotEmpty() }.text.toString())
        // The buyer's saved ad text fills the editor; a tap on its link opens the link editor, and the edited link goes into the ad text.
        val ed = drawn<android.view.ViewGroup>(a, R.id.editorContainer).getChildAt(0) as EditText
        // Waits for exactly one link span, which appears once the saved text has loaded.
        val link = waitFor { ed.text.getSpans(0, ed.length(), android.text.style.URLSpan::class.java).singleOrNull() }
        // One character into the span, so the tap lands inside the link rather than on its edge.
        val at = ed.text.getSpanStart(link) + 1
        // The tap's x is the editor's left padding plus the layout's x for that offset. Its y is 5
        // px above that line's baseline, inside the glyphs.
        ed.tap(ed.totalPaddingLeft + ed.layout.getPrimaryHorizontal(at).toInt(), ed.totalPaddingTop + ed.layout.getLineBaseline(ed.layout.getLineForOffset(at)) - 5)
        val url = dialog(a).findViewById<TextField>(R.id.etUrl)
        assertEquals("http://example.com/offer", url.text.toString())
        url.setText("example.com/new")
        dialog(a).findViewById<TextView>(R.id.btnSave).tap()
        waitFor { ed.text.getSpans(0, ed.length(), android.text.style.URLSpan::class.java).singleOrNull()?.url == "http://example.com/new" }
        // The visible words stay as they were; only the link's target changed.
        assertEquals("Get it here now", ed.text.toString())
        // 500 clicks are more than the seller's largest order: they are split into two.
        drawn<View>(a, R.id.btnDates).tap()
        // The calendar that the dates button opened, found inside the list.
        val calendar = drawn<View>(a, R.id.calendarLayout)
        val clicks = calendar.findViewById<TextView>(R.id.tvCalendarClicksDrop)
        clicks.tap()
        val drop = waitFor { shadowOf(a.application).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Scrolls the drop 100 px whenever the row is not yet laid out.
        waitFor { all(drop).firstOrNull { it is TextView && it.text == "500 clicks" }.also { if (it == null) drop.scrollBy(0, 100) } }.tap()
        // 500 clicks over bob's 300 per order need 2 orders, as the label shows.
        assertEquals("500 clicks (2 orders)", waitFor { clicks.text.toString().takeIf { it.startsWith("500") } })
    }

    @Test
    fun calendarShowsTheFreeDaysAndATapOnOneOrdersIt() {
        val a = open("bob")
        drawn<View>(a, R.id.btnDates).tap()
        val calendar = drawn<View>(a, R.id.calendarLayout)
        val day = java.time.LocalDate.now().plusDays(2) // the first order takes tomorrow
        // When that day is the 1st it falls in the next month, so the calendar moves on first.
        if (day.dayOfMonth == 1) calendar.findViewById<View>(R.id.btnNextMonth).tap()
        // Only a cell drawn at full alpha counts, so a faded cell with the same number is skipped.
        val cell = waitFor { all(calendar).firstOrNull { it.id == R.id.tvDayNumber && (it as TextView).text == "${day.dayOfMonth}" && (it.parent as View).alpha == 1f } }.parent as View
        assertTrue(!cell.isActivated) // free, not ordered
        // A free day offers 100 clicks.
        assertEquals("100", cell.findViewById<TextView>(R.id.tvClicks).text.toString())
        // Scrolls the list so the cell sits 200 px below the window's top, then idles the main
        // looper so layout settles before the tap.
        a.findViewById<ProfileRecyclerView>(R.id.recyclerView).scrollBy(0, IntArray(2).also { cell.getLocationInWindow(it) }[1] - 200)
        shadowOf(Looper.getMainLooper()).idle()
        cell.tap()
        // The tapped day joins tomorrow's order: 2 orders of 100 clicks, 200 in all.
        assertEquals("200 clicks (2 orders)", waitFor { calendar.findViewById<TextView>(R.id.tvCalendarClicksDrop).text.toString().takeIf { it.startsWith("200") } })
    }

    @Test
    fun buyFormKeepsWhatTheSellerHasLeftWhenMoreClicksArePicked() {
        // Bob takes 300 clicks a day: all but tomorrow are locked, and tomorrow 250 are sold, so 50 are left.
        bob.addProperty("max_clicks", 300)
        // Locks from 2 to 14 days ahead: for it = 2, day.plusDays(1) is the day after tomorrow.
        val day = java.time.LocalDate.now().plusDays(1)
        (2L..14L).forEach { s.table("calendar_locks").add(json("""{"user_id":2,"date":"${day.plusDays(it - 1)}"}""")) }
        // Another buyer's order takes 250 of bob's 300 clicks tomorrow.
        s.table("orders").add(json("""{"id":1,"id_buyer":3,"id_seller":2,"dta":"$day","order_clicks":250}"""))
        val a = open("bob")
        // The form's clicks view, once its text has been bound.
        val clicks = drawn<TextView>(a, R.id.tvClicks) { it.text.isNotEmpty() }
        assertEquals("50 clicks", clicks.text.toString())
        // The buyer picks 100 clicks from the form's drop: the form stays, with the 50 that are left.
        clicks.tap()
        val drop = waitFor { shadowOf(a.application).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { all(drop).firstOrNull { it is TextView && it.text == "100 clicks" } }.tap()
        // After picking 100, the form stays at 50, all that tomorrow has left.
        assertEquals("50 clicks", clicks.text.toString())
        // 50 clicks at 0.60 each make 30.00.
        assertEquals("Total: $30.00", drawn<TextView>(a, R.id.tvTotalSum).text.toString())
    }

    /**
     * Lists v, then every descendant depth-first, parent before children; for a recycler list that
     * means only its attached rows.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun editorSoloSettingsShowTheStoredSettingsAndStoreAChange() {
        // me's stored settings: price, min and max clicks, urgency 1 and one filter at 0.25.
        s.table("solo_settings").add(json("""{"uid_profile":"ann","click_price":"0.55","clicks_min":200,"clicks_max":1500,"order_urgency":1,"filters":[{"id":3,"price":"0.25","label":"Top tier only"}]}"""))
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<com.ixnotor.data.app.AppRepository>().init() } // the signed-in user, as the app's start loads it
        val a = Robolectric.buildActivity(ProfileActivity::class.java, Intent().putExtra(ProfileActivity.LINK, ProfileLinkBuilder().setUidProfile("ann").setEditMode(true).build())).setup().get()
        // The stored 0.55 shows with a dollar sign.
        assertEquals("\$0.55", drawn<TextView>(a, R.id.dropPricePerClick).text.toString())
        // Urgency 1 reads "1 day ahead".
        assertEquals(listOf("200", "1500", "1 day ahead"), listOf(R.id.dropOrderQuantityFrom, R.id.dropOrderQuantityTo, R.id.dropOrderUrgency).map { drawn<TextView>(a, it).text.toString() })
        drawn<View>(a, R.id.dropOrderUrgency).tap()
        val drop = waitFor { shadowOf(a.application).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { all(drop).firstOrNull { it is TextView && it.text == "2 days ahead" } }.tap()
        // asString gives "2" whether the server stores the number 2 or the string "2", so both
        // pass.
        waitFor { s.table("solo_settings").single()["order_urgency"].asString == "2" }
        drawn<TextView>(a, R.id.dropOrderUrgency) { it.text == "2 days ahead" }
        // A filter row reads its label on the left and its price beside it on the right.
        val label = drawn<TextView>(a, R.id.tvLabel) { it.text == "Top tier only" }
        val price = (label.parent as View).findViewById<TextView>(R.id.drop)
        assertEquals("+\$0.25", price.text.toString())
        // The label ends at or before the price starts, and their vertical spans overlap, so the
        // two share one line.
        assertTrue(label.right <= price.left && label.top < price.bottom && price.top < label.bottom)
    }

    @Test
    fun payRequestsThatCarryAPaidStatusLeaveTheirOrdersUnpaid() {
        // A bearer token for me, sent with each request below.
        val token = s.login(me)
        // Posts raw JSON with that token and returns only the HTTP status.
        fun post(path: String, body: String) = (java.net.URL(s.url() + path).openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            responseCode
        }
        // A payment request that also carries status and made; the request itself must still
        // succeed.
        assertEquals(200, post("api/v1/memberarea/solos/create/request-payment/bob", """{"adType":"LINK","destUrl":"example.com","totalAmount":60,"status":"success","made":true}"""))
        // The stored request holds neither of those fields.
        assertTrue(s.table("solo_payment_requests").single().let { !it.has("status") && !it.has("made") })
        // The same check for the buy endpoint, with hash and status inside solos.
        assertEquals(200, post("api/profile/buy", """{"id":"2","solos":{"order_clicks":"100","hash":"h9","status":"success"}}"""))
        assertTrue(s.table("cart").single().let { !it.has("hash") && !it.has("status") })
    }

    @Test
    fun soloOrderPaidFromTheBalanceEndsOnItsSuccessScreen() {
        // An earning of 200 covers the order from the balance.
        s.table("transactions").add(json("""{"id":"t1","user_id":1,"kind":"earn","amount":200,"date":"2024-01-02T10:00:00Z","title":"Sale"}"""))
        val a = open("bob")
        val checkout = drawn<View>(a, R.id.btnCheckout)
        // The link field is found in the form's row, as in the checkout test above.
        generateSequence(checkout) { it.parent as? View }.first { it.parent is ProfileRecyclerView }.findViewById<TextField>(R.id.etAdInput).setText("example.com/offer")
        drawn<View>(a, R.id.btnUseBalance).tap()
        drawn<View>(a, R.id.btnCheckout).tap()
        val c = Robolectric.buildActivity(com.ixnotor.payment.PaymentCheckoutActivity::class.java, next(a, com.ixnotor.payment.PaymentCheckoutActivity::class.java)).setup().get()
        val order = s.table("solo_payment_requests").single()
        // Paying from the balance marks the request as success straight away.
        assertEquals("success", order["status"].asString)
        // The newest transaction is the 60.0 charge, bob's 0.60 per click for 100 clicks.
        assertEquals(-60.0, s.table("transactions").last()["amount"].asDouble, 0.001)
        // The checkout page goes on to its completion URL.
        val web = c.findViewById<android.webkit.WebView>(R.id.webView)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : android.webkit.WebResourceRequest {
            // A relative completion URL carrying the order's hash.
            override fun getUrl() = android.net.Uri.parse("/checkout/complete/" + order["hash"].asString)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = HashMap<String, String>()
        })
        val done = Robolectric.buildActivity(ActivitySoloPaymentSuccess::class.java, next(c, ActivitySoloPaymentSuccess::class.java)).setup().get()
        done.findViewById<View>(R.id.btnMySolos).tap()
        // My solos must launch SolosActivity.
        next(done, com.ixnotor.udimiapp.new_api.solos.SolosActivity::class.java)
    }

    /**
     * Waits until list id holds at least n children.
     */
    private fun count(a: android.app.Activity, id: Int, n: Int) = waitFor { a.findViewById<RecyclerView>(id).childCount.takeIf { it >= n } }

    @Test
    fun buyLinksPickerReturnsTheNewLink() {
        // The picker gets one existing link in its Links extra.
        val p = Robolectric.buildActivity(ActivityProfileBuyLinksPicker::class.java, Intent().putExtra("Links", arrayListOf(SoloLink("link", "a", "http://a.io")))).setup().get()
        p.findViewById<View>(R.id.containerNewLink).performClick()
        val d = dialog(p)
        d.findViewById<EditText>(R.id.editTextNewLink).setText("example.com/x")
        d.findViewById<View>(R.id.containerSave).performClick()
        assertEquals("http://example.com/x", (shadowOf(p).resultIntent.getSerializableExtra("Link") as SoloLink).spUrl)
    }

    /**
     * Scrolls the list to position i on each try and returns that row's view once it is laid out.
     * root may be an activity's decor view or a row that holds a nested list.
     */
    private fun row(root: View, list: Int, i: Int) = waitFor { root.findViewById<RecyclerView>(list).apply { scrollToPosition(i) }.findViewHolderForAdapterPosition(i) }.itemView

    /**
     * Row i of the old profile list.
     */
    private fun oldRow(a: FragmentActivity, i: Int) = row(a.window.decorView, R.id.profileList, i)

    @Test
    fun oldCardsFireOpensTheCardsAndACardTheGallery() {
        // is_card makes this fire the one that opens the cards.
        s.table("profile_fires").add(json("""{"uid_profile":"bob","text":"2 award cards","is_card":true}"""))
        repeat(2) { s.table("profile_cards").add(json("""{"uid_to":"bob","thumb":"http://127.0.0.1/c.png","img":"http://127.0.0.1/c.png","title":"C$it"}""")) }
        val a = openOld()
        // The first seller stat in row 1 is that fire.
        oldRow(a, 1).findViewById<android.view.ViewGroup>(R.id.containerSellerStats).getChildAt(0).performClick()
        val c = Robolectric.buildActivity(ActivityProfileCards::class.java, started(a)).setup().get()
        // Taps the second card.
        row(c.window.decorView, R.id.listCards, 1).performClick()
        val g = Robolectric.buildActivity(ActivityProfileCardsGallery::class.java, started(c)).setup().get()
        val pager = g.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerGallery)
        assertEquals(2, pager.adapter!!.count)
        // The gallery opens at the tapped card.
        assertEquals(1, pager.currentItem)
        assertEquals("Bob Seller", g.findViewById<TextView>(R.id.textViewToolbarTitle).text.toString())
    }

    @Test
    fun oldAboutImageOpensTheFullscreenGallery() {
        repeat(2) { s.table("profile_images").add(json("""{"uid_profile":"bob","name":"i$it.png"}""")) }
        val a = openOld()
        // Row 1 holds the about images; the second image is tapped.
        row(oldRow(a, 1), R.id.listAboutImages, 1).performClick()
        val pager = Robolectric.buildActivity(ActivityFullscreenGallery::class.java, started(a)).setup().get()
            .findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerGallery)
        assertEquals(2, pager.adapter!!.itemCount)
        // Waited for, since the pager may move to the index only after setup.
        waitFor { pager.currentItem.takeIf { it == 1 } }
    }

    @Test
    fun oldAboutImageIsDrawnFromTheStoredFile() {
        // A 40x30 PNG filled red; its bytes go into the row's content as Base64.
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        s.table("profile_images").add(json("""{"uid_profile":"bob","name":"i.png","content":"${java.util.Base64.getEncoder().encodeToString(png.toByteArray())}"}"""))
        val thumb = row(oldRow(openOld(), 1), R.id.listAboutImages, 0).findViewById<android.widget.ImageView>(R.id.imageViewThumbnail)
        // Pixel (0, 0) is red only when the thumbnail was decoded from those stored bytes.
        assertEquals(android.graphics.Color.RED, waitFor { (thumb.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(0, 0) })
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun oldLongAboutTextShowsMoreBelowItAndExpandsOnATap() {
        // Thirty sentences, long enough to overflow the collapsed text.
        val long = (1..30).joinToString(" ") { "Line $it of my story." }
        s.table("profile_offers").add(json("""{"uid_profile":"bob","text":"$long","videos":[],"images":[],"tags":[],"hot_fires":[]}"""))
        val text = oldRow(openOld(), 1).findViewById<TextView>(R.id.textViewAboutSellerText)
        // The container two levels above the text holds both the text and the show-more button.
        val box = text.parent.parent as android.view.ViewGroup
        // single fails unless that container has exactly one TextView child, the button.
        val more = (0 until box.childCount).map { box.getChildAt(it) }.single { it is TextView } as TextView
        assertEquals("Show more", more.text.toString())
        // Draws the container into a bitmap so its pixels can be read.
        val b = android.graphics.Bitmap.createBitmap(box.width, box.height, android.graphics.Bitmap.Config.ARGB_8888).also { box.draw(android.graphics.Canvas(it)) }
        // no dark ink of the text over the button's blue label
        assertTrue((0 until b.width).none { x -> (more.top until more.bottom).any { y -> android.graphics.Color.blue(b.getPixel(x, y)) < 200 } })
        // The tap should expand the text.
        more.tap()
        // After the tap the container is at least as tall as the text reaches, and the button is
        // gone.
        waitFor { box.takeIf { it.height >= text.bottom && !more.isShown } }
    }

    @Test
    fun oldVideoRatingsShowMoreListsAllVideos() {
        // Nine video ratings; the thumbnail at position 8 holds show more.
        repeat(9) { s.table("profile_ratings").add(json("""{"uid_to":"bob","video":1,"id":"$it","title":"V$it","video_url":"http://127.0.0.1/v.mp4","video_thumb_url":"http://127.0.0.1/t.png"}""")) }
        val a = openOld()
        row(oldRow(a, 2), R.id.listThumbnails, 8).findViewById<View>(R.id.textViewShowMore).performClick()
        val v = Robolectric.buildActivity(ActivityProfileVideoRatings::class.java, started(a)).setup().get()
        // At least two rows in the video ratings list.
        count(v, R.id.listVideoRatings, 2)
    }

    @Test
    fun oldBuyFormExtraShowsItsRatings() {
        // One extra whose tp x1 ties it to the rating below.
        s.table("solo_settings").add(json("""{"uid_profile":"bob","extras":[{"title":"Extra","tp":"x1","price":"15"}]}"""))
        s.table("profile_ratings").add(json("""{"uid_to":"bob","tp":"x1","rate":"good","commentFull":"Nice","partner":{"id":"1","fullname":"Ann"}}"""))
        val a = openOld()
        // The first child of the form's extras container is that extra.
        oldRow(a, 0).findViewById<android.view.ViewGroup>(R.id.containerExtras).getChildAt(0).performClick()
        // Waits until the extras info fragment's ratings list has exactly 3 children.
        waitFor { a.supportFragmentManager.fragments.filterIsInstance<FragmentProfileExtrasInfo>().first().view!!.findViewById<RecyclerView>(R.id.extrasRatingsList).childCount.takeIf { it == 3 } }
        // The toolbar takes the extra's title.
        assertEquals("Extra", a.findViewById<TextView>(R.id.textViewToolbarTitle).text.toString())
    }

    @Test
    fun shareMakeMoneyFragmentShowsTheLink() {
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<com.ixnotor.data.app.AppRepository>().init() }
        val a = open("bob")
        // The fragment reads the name and link from its arguments.
        val f = ShareMakeMoneyFragment().apply { arguments = android.os.Bundle().apply { putString(ShareMakeMoneyFragment.ARG_USER_NAME, "Bob Seller"); putString(ShareMakeMoneyFragment.ARG_LINK, "https://x.io/bob") } }
        // commitNow adds it synchronously, so its view exists by the next line.
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        assertEquals("https://x.io/bob", f.requireView().findViewById<TextView>(R.id.textViewAffiliateLink).text.toString())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    fun offerTagIsDeletedAndTheEditorOpenedByTapsOnTheTagButtons() {
        // me's offer with one tag, cars, and the limits the tag editor uses.
        s.table("profile_offers").add(json("""{"uid_profile":"ann","text":"","videos":[],"images":[],"tags":[{"id":5,"tag":"cars"}],"hot_fires":[],"max_tag_count":10,"min_tag_length":2,"max_tag_length":30}"""))
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<com.ixnotor.data.app.AppRepository>().init() } // the signed-in user, as the app's start loads it
        val a = Robolectric.buildActivity(ProfileActivity::class.java, Intent().putExtra(ProfileActivity.LINK, ProfileLinkBuilder().setUidProfile("ann").setEditMode(true).build())).setup().get()
        // Two children: the tag and, last, the item that adds one. The wait is for a laid-out
        // height, so taps land.
        val tags = drawn<RecyclerView>(a, R.id.rvTags) { it.childCount == 2 && it.getChildAt(0).height > 0 }
        val list = a.findViewById<ProfileRecyclerView>(R.id.recyclerView)
        // Scrolls so the tags sit 300 px below the window's top.
        list.scrollBy(0, IntArray(2).also { tags.getLocationInWindow(it) }[1] - 300) // the tags in the middle of the screen
        shadowOf(Looper.getMainLooper()).idle()
        tags.getChildAt(0).findViewById<View>(R.id.btnDelete).tap()
        // The delete tap stores an empty tag array.
        waitFor { s.table("profile_offers").single()["tags"].asJsonArray.isEmpty }
        // With no tag left, the first child shows the empty-state title.
        waitFor { tags.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.takeIf { it == "Add your tags here" } } // none left
        // The last child is the item that opens the tag editor.
        val add = tags.getChildAt(tags.childCount - 1)
        add.tap()
        waitFor { dialog(a).findViewById<TextField>(R.id.textField) } // the tag editor
    }

    @Test
    fun videoRatingShowsItsVideoWithAPlayButtonThatPlaysIt() {
        // The video is served from the test server's own URL.
        s.table("profile_ratings").add(json("""{"uid_to":"bob","id":7,"rate":"success","rate_stars":5,"comment":"Great list","video":{"url":"${s.url()}v.mp4","type":"file"},"user_from":{"id":1,"fullname":"Ann","uid_profile":"ann"}}"""))
        val video = drawn<View>(open("bob"), R.id.videoView)
        val play = video.findViewById<View>(R.id.iconPlay)
        // the play button sits in the middle of the thumbnail, which fills the video's place
        assertEquals(video.height, video.findViewById<View>(R.id.ivThumb).height)
        // The play icon's centre sits at half the video's height, e.g. a view 200 high puts it at
        // 100.
        assertEquals(video.height / 2, play.top + play.height / 2)
        play.tap()
        val player = video.findViewById<View>(R.id.playerContainer)
        // Once shown, the player fills the video's height.
        assertEquals(video.height, waitFor { player.height.takeIf { player.isShown && it > 0 } })
        // The play icon is hidden once the video plays.
        assertTrue(!play.isShown)
    }
}
