/*
 * Runs the home screens against a local server, with Robolectric standing in for the device. setUp
 * seeds the signed-in user, a second user referred by the first, and one order in each direction.
 * The tests then check what the dashboard cards, the avatar editor, the awards and profile-visits
 * lists and the old dashboard show, and where taps lead. Lists lay out every row because the
 * window is measured very tall. Each lookup is wrapped in waitFor, and takeIf turns a state that
 * isn't ready yet into null, so most checks poll rather than assert once.
 */
package com.ixnotor.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.home.dashboard.DashboardFragment
import com.ixnotor.home.dashboard.avatar_editor.AvatarEditorDialog
import com.ixnotor.home.dashboard.top.model.TopViewModel
import com.ixnotor.home.my_awards.MyAwardsFragment
import com.ixnotor.home.profile_visits.ProfileVisitsFragment
import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import com.ixnotor.udimiapp.dashboard.ActivityDashboard
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every test adds its own rows to the server tables before it opens a screen. The users, orders
 * and sign-in from setUp are already in place by then.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Created anew in setUp and stopped in tearDown; s reads the server through it, so s is only
     * usable between the two.
     */
    private lateinit var t: AppTestSupport
    private val s get() = t.server
    /**
     * Yesterday at 10:00 UTC as an ISO-8601 string, so every seeded row is dated in the past
     * whatever day the tests run.
     */
    private val day = LocalDate.now().minusDays(1).toString() + "T10:00:00Z"
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    private val me = json("""{"id":1,"uid":"u1","uid_profile":"ann","uid_aff":"ann","fullname":"Ann","email":"ann@x.io","is_seller":true}""")

    @Before
    fun setUp() {
        t = AppTestSupport()
        s.table("users").add(me)
        // The second user's id_referrer points at the first. The two orders run in opposite
        // directions: the signed-in user sells order 5 and buys order 6.
        s.table("users").add(json("""{"id":2,"uid":"u2","uid_profile":"bob","fullname":"Bob","id_referrer":1,"dta_reg":"$day"}"""))
        s.table("orders").add(json("""{"id":5,"id_buyer":2,"id_seller":1,"dta":"$day","order_clicks":100,"delivery_clicks":120,"amount":40}"""))
        s.table("orders").add(json("""{"id":6,"id_buyer":1,"id_seller":2,"dta":"$day","order_clicks":50,"delivery_clicks":60,"amount":20}"""))
        t.signIn(me)
    }

    @After
    fun tearDown() = t.stop()

    /** The rows that the fragment's list draws on a screen tall enough for all of them. */
    private fun rows(a: FragmentActivity, fragment: Class<*>): List<View> {
        // Measures the whole window at 480 by 6000 pixels and lays it out, so the RecyclerView
        // places as many rows as fit. For these short lists that is all of them. A list's children
        // are only the rows that a layout pass has placed.
        a.window.decorView.run { measure(exactly(480), exactly(6000)); layout(0, 0, 480, 6000) }
        // Takes the last fragment of the given class, so when a screen is pushed over the
        // dashboard, that screen is the one searched.
        val list = a.supportFragmentManager.fragments.last { fragment.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The header's model: the avatar's URL is shown by no text. */
    private fun header(a: FragmentActivity) = (a.supportFragmentManager.fragments.first { it is DashboardFragment }.requireView()
        .findViewById<RecyclerView>(R.id.recyclerView).adapter as HomeAdapter).run { (0 until itemCount).firstNotNullOfOrNull { getItem(it) as? TopViewModel } }

    /**
     * An EXACTLY spec, so the view takes the given size whatever its layout params ask for.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Collects the text of every shown TextView under v, depth-first. A hidden group is not shown,
     * so its whole subtree is skipped without recursing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> listOf()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** The first drawn row that shows the view [id], once the list draws it. */
    private fun row(a: FragmentActivity, fragment: Class<*>, id: Int) =
        waitFor { rows(a, fragment).firstOrNull { it.findViewById<View>(id)?.isShown == true } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * setup() takes the activity through create, start and resume, so its fragments exist when
     * this returns. The intent is null unless a test passes one.
     */
    private fun home(intent: Intent? = null) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    @Test
    fun dashboardShowsTheServersFiguresForMe() {
        // The discount expires nine days from now, so it is still current when the dashboard
        // loads.
        s.table("discounts").add(json("""{"id":7,"user_id":1,"code":"SAVE5","amount":"5","title":"Five off","expire_dta":"${LocalDate.now().plusDays(9)}T00:00:00Z","min_order_amount":"20"}"""))
        s.table("news").add(json("""{"id":8,"date":"$day","type":"sale","user_id":2,"description":"Bob bought a solo"}"""))
        for (v in listOf(2, 2, 3, 4)) s.table("profile_visits").add(json("""{"id_profile":1,"id_visitor":$v,"dta":"$day"}"""))
        val a = home()
        // The expected "50 clicks" matches order 6, bought by the signed-in user, and "$40.00"
        // matches order 5's amount, which the user sold. "3 unique" counts the distinct visitors
        // 2, 3 and 4 among the four visit rows.
        val shown = listOf("Ann", "SAVE5", "50 clicks", "\$40.00", "Bob bought a solo", "3 unique") // 4 visits by 3 people
        // Passes only when all six strings appear somewhere among the shown texts of the dashboard
        // rows; their order and any other texts don't matter.
        waitFor { rows(a, DashboardFragment::class.java).flatMap { texts(it) }.takeIf { it.containsAll(shown) } }
    }

    @Test
    fun forumPostEventOpensThePost() {
        // params.link.id is the 7 that the started intent must carry as PostID.
        s.table("news").add(json("""{"id":9,"date":"$day","type":"forum_post","user_id":2,"description":"Bob posted on the forum","params":{"link":{"id":7}}}"""))
        val a = home()
        // Finds the row by its shown text, because the event's position depends on what else the
        // dashboard loads.
        val row = waitFor { rows(a, DashboardFragment::class.java).firstOrNull { "Bob posted on the forum" in texts(it) } }
        val list = row.parent as RecyclerView
        // Scrolls to the row's position and then asks the list for that position's holder again,
        // which gives the view as it is bound after any rebind the scroll causes.
        val at = list.getChildAdapterPosition(row).also { list.scrollToPosition(it) }
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // the first match is the view that is tapped.
        val event = waitFor { list.findViewHolderForAdapterPosition(at)?.itemView?.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "Bob posted on the forum", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() } }
        event.tap()
        // Robolectric records activity starts instead of launching them; the next recorded start
        // must be the forum post screen.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(com.ixnotor.udimiapp.forum.ActivityPost::class.java.name, started?.component?.className)
        assertEquals(7, started.getIntExtra("PostID", 0))
    }

    @Test
    fun recommendedSellerShowsMyNoteAndTheHeartAddsToFavorites() {
        // The third user is a seller with about-me text. The note row belongs to the signed-in
        // user (owner_id 1) and is about this seller's uid.
        s.table("users").add(json("""{"id":3,"uid":"u3","uid_profile":"cat","fullname":"Cat","is_seller":true,"click_price":"0.5","aboutme":"Big lists"}"""))
        s.table("notes").add(json("""{"owner_id":1,"uid":"u3","note":"Fast lists"}"""))
        val a = home()
        val row = waitFor { rows(a, DashboardFragment::class.java).firstOrNull { it.findViewById<TextView>(R.id.fullname)?.text == "Cat" } }
        // The note view is hidden until its text is bound, so the wait requires isShown before the
        // text is read.
        assertEquals("My note: Fast lists", waitFor { row.findViewById<TextView>(R.id.note).takeIf { it.isShown } }.text.toString())
        // The note's editor saves a new note, which the card then shows from the seller's page.
        val list = row.parent as RecyclerView
        val at = list.getChildAdapterPosition(row).also { list.scrollToPosition(it) }
        // A lambda rather than a stored view: each call looks the holder up again, because saving
        // the note may rebind or replace the card's view.
        val card = { waitFor { list.findViewHolderForAdapterPosition(at) }.itemView }
        card().findViewById<View>(R.id.note).tap()
        // The newest DialogFragment's dialog, which is null until the fragment has created it.
        val d = waitFor { a.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()?.dialog }
        waitFor { true }
        d.findViewById<com.ixnotor.core.ui.TextField>(R.id.textField).setText("Same-day lists")
        d.findViewById<View>(R.id.btnSave).tap()
        // Exactly one server row with the new text shows that the save reached the server before
        // the card is checked.
        waitFor { s.table("notes").singleOrNull { it["note"].asString == "Same-day lists" } }
        // The wait also requires "Same-day" in the text, so the card's old note can't satisfy it.
        assertEquals("My note: Same-day lists", waitFor { card().findViewById<TextView>(R.id.note).takeIf { it.isShown && it.text.contains("Same-day") } }.text.toString())
        // Editing the note leaves the about-me text as it was.
        assertEquals("Big lists", card().findViewById<TextView>(R.id.aboutMe).text.toString())
        // The heart's click must create a profile_favorites row from the signed-in user's profile
        // name to the seller's.
        card().findViewById<android.view.View>(R.id.favorite).performClick()
        waitFor { s.table("profile_favorites").firstOrNull { it["from"].asString == "ann" && it["to"].asString == "cat" } }
    }

    @Test
    fun affiliatesIntroShowsTheReferralDiscountAndMyLink() {
        // This second sign-in happens before the activity is built, so the dashboard loads for
        // this user, who has no orders or referrals.
        t.signIn(json("""{"id":4,"uid":"u4","uid_profile":"dan","uid_aff":"dan","fullname":"Dan"}"""))
        val intro = row(home(), DashboardFragment::class.java, R.id.btnAffiliateArea)
        assertTrue(intro.text(R.id.description).contains("$10 discount"))
        assertEquals("https://soloshop.example/a/dan", intro.text(R.id.link))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun avatarEditorUploadsAPictureThatTheHeaderThenShows() {
        // Runs at a fixed 480×800 dp screen with native graphics. Drawing a view into a bitmap
        // then gives real pixels that can be compared.
        val a = home()
        val header = waitFor { header(a)?.headerViewModel }
        // There is no avatar yet, so the URL awaited later must come from this test's upload.
        assertEquals(null, header.avatar)
        waitFor { a.findViewById<android.view.View>(R.id.avatar) }.performClick()
        val dialog = waitFor { a.supportFragmentManager.fragments.filterIsInstance<AvatarEditorDialog>().firstOrNull() }
        val auth = "com.ixnotor.udimiapp.fileprovider"
        // Creates the FileProvider from the manifest entry that resolveContentProvider finds for
        // this authority, meta-data included. getUriForFile and the editor's reading of the URI go
        // through it.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create(a.packageManager.resolveContentProvider(auth, android.content.pm.PackageManager.GET_META_DATA)!!)
        val png = File(a.cacheDir, "me.png")
        // A 400×400 picture filled with red and written as lossless PNG, so the centre pixel of
        // the crop view must be exactly red.
        png.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = androidx.core.content.FileProvider.getUriForFile(a, auth, png)
        @Suppress("DEPRECATION")
        dialog.onActivityResult(AvatarEditorDialog.REQ_PICK_FILE, Activity.RESULT_OK, Intent().setData(uri))
        val d = dialog.dialog!!
        // The crop area shows the picked picture through its frame.
        val crop = waitFor { d.findViewById<android.widget.ImageView>(R.id.imageCropView).takeIf { it.drawable != null && it.width > 0 } }
        val drawnCrop = Bitmap.createBitmap(crop.width, crop.height, Bitmap.Config.ARGB_8888).also { crop.draw(android.graphics.Canvas(it)) }
        assertEquals(android.graphics.Color.RED, drawnCrop.getPixel(crop.width / 2, crop.height / 2))
        // Switching to the Google import tab shows its empty preview. Switching back to upload
        // before submitting must still send the picked picture.
        d.findViewById<View>(R.id.rbImportFromGoogle).tap()
        waitFor { d.findViewById<View>(R.id.googleEmptyPreview).isShown }
        d.findViewById<View>(R.id.rbUploadImage).tap()
        waitFor { d.findViewById<View>(R.id.btnSubmit).takeIf { it.isEnabled } }.tap()
        val url = waitFor { header(a)?.headerViewModel?.avatar }
        // single() also checks that the upload stored exactly one avatar row.
        val stored = s.table("avatars").single()
        assertEquals(1L, stored.get("user_id").asLong)
        // The header's URL must end in the stored row's uuid plus ".jpg"; for example, a uuid
        // "abc" gives a URL ending in "abc.jpg".
        assertTrue(url.endsWith(stored.get("uuid").asString + ".jpg"))
        // The header draws the stored picture, and the editor opened again shows it in its crop pane.
        val picture = java.util.Base64.getDecoder().decode(stored.get("content").asString).let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        fun drawn(v: android.widget.ImageView) = (v.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(1, 1) == picture.getPixel(1, 1)
        val avatar = a.findViewById<android.widget.ImageView>(R.id.avatar)
        waitFor { drawn(avatar) }
        // The editor must be closed before the avatar is tapped again, or the next lookup could
        // find the old dialog.
        waitFor { a.supportFragmentManager.fragments.none { it is AvatarEditorDialog } }
        avatar.tap()
        val again = waitFor { a.supportFragmentManager.fragments.filterIsInstance<AvatarEditorDialog>().firstOrNull()?.dialog }
        // The reopened editor's crop pane must already show the stored picture.
        waitFor { drawn(again.findViewById(R.id.imageCropView)) }
    }

    @Test
    fun myAwardsListsMedalsAndContestAwards() {
        s.table("medals").add(json("""{"id":1,"type":"first","name":"First sale","hint":"Sold a solo"}"""))
        // The assignment gives medal 1 to user 1, so the awards list has one medal row and one
        // contest row for second place.
        s.table("medal_assignments").add(json("""{"user_id":1,"medal_id":1,"date":"$day"}"""))
        s.table("contest_awards").add(json("""{"id":3,"user_id":1,"type":"seller","date":"$day","place":2}"""))
        val a = home()
        row(a, DashboardFragment::class.java, R.id.awards).findViewById<View>(R.id.awards).performClick()
        assertEquals("First sale", row(a, MyAwardsFragment::class.java, R.id.medalStatusIcon).text(R.id.name))
        // The contest award's place 2 is shown as "2" in the row that has the ordinal view.
        assertEquals("2", row(a, MyAwardsFragment::class.java, R.id.placeOrdinal).text(R.id.place))
    }

    @Test
    fun profileVisitsListsWhoVisitedMe() {
        s.table("profile_visits").add(json("""{"id_profile":1,"id_visitor":2,"dta":"$day","ref":"search"}"""))
        // The first two rows are visits to profile 1 by user 2, one with a referrer and one
        // without. The third is a visit the other way and must not count for the signed-in user.
        s.table("profile_visits").add(json("""{"id_profile":1,"id_visitor":2,"dta":"$day"}"""))
        s.table("profile_visits").add(json("""{"id_profile":2,"id_visitor":1,"dta":"$day"}"""))
        // ARG_PROFILE_VISITS opens the home screen straight on the visits list.
        val a = home(Intent().putExtra(HomeActivity.ARG_PROFILE_VISITS, true))
        val visitor = waitFor { rows(a, ProfileVisitsFragment::class.java).firstOrNull { it.findViewById<TextView>(R.id.name)?.text == "Bob" } }
        // Both visits by the same visitor fold into one row that counts 2.
        assertEquals("Visited your profile 2 times", visitor.text(R.id.visitTimes))
    }

    @Test
    fun oldDashboardShowsTheUsersCounters() {
        val a = Robolectric.buildActivity(ActivityDashboard::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(com.ixnotor.udimiapp.R.id.listDashboard)
        // The expected subtitle is formatted by the app's own string resource with 1 and 0, so the
        // test follows any change in its wording.
        val want = a.getString(com.ixnotor.udimiapp.R.string.orders_total_formatted, 1, 0)
        // Measure and layout run inside the wait, so each retry also places rows that were bound
        // since the last try.
        waitFor {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, 1 shl 30), android.view.View.MeasureSpec.makeMeasureSpec(4000, 1 shl 30))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.ixnotor.udimiapp.R.id.textViewSubtitle).text.toString() }
                .takeIf { want in it }
        }
    }

    @Test
    fun signedOutCallsAreRefused() {
        // A bare connection with no token, straight to the dashboard API path.
        val r = java.net.URL(s.url() + "api/v1/memberarea/dashboard/pages/main").openConnection() as java.net.HttpURLConnection
        assertEquals(401, r.responseCode)
    }
}
