/*
 * Drives the older chat screens under Robolectric against a stub server whose tables the tests
 * seed and read directly. Each test builds a fresh AppTestSupport in setUp, adds Ann (id 1) and
 * Bob (id 2), and signs Ann in, so every screen is seen from Ann's side. Partner messages reach
 * the server over real HTTP through says before a screen starts. The test then starts an activity
 * and drives its views. It checks both what the screen lists and which rows land in the
 * chat_messages table.
 */
package com.ixnotor.chat

import com.ixnotor.test.AppTestSupport
import com.ixnotor.test.tap
import com.ixnotor.test.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotor.stub.StubServer
import com.ixnotor.udimiapp.chat.ActivityDialogs
import com.ixnotor.udimiapp.chat.ActivityMessages
import com.ixnotor.udimiapp.chat.ActivitySearchUsers
import com.ixnotor.udimiapp.chat.offer.ActivitySpecialOffer
import com.ixnotor.udimiapp.soloagenda.extras.ActivityExtrasInfo
import com.ixnotor.udimiapp.soloagenda.extras.FragmentExtrasInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowPopupMenu

/** The older chat screens (udimiapp.chat) against the same server store as the new chat. */
@RunWith(RobolectricTestRunner::class)
class OldChatTest {
    /**
     * Taken from t in setUp, where the support object is built anew for each test.
     */
    private lateinit var s: StubServer
    private fun json(t: String): JsonObject = JsonParser.parseString(t).asJsonObject
    private val ann = json("""{"id":1,"uid":"u1","fullname":"Ann"}""")
    private val bob = json("""{"id":2,"uid":"u2","fullname":"Bob"}""")
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read goes back to the store and sees messages posted after the
     * screen started.
     */
    private val messages get() = s.table("chat_messages")

    private lateinit var t: AppTestSupport

    /**
     * Both users are in the users table before Ann signs in, and every test relies on Ann being
     * the signed-in side.
     */
    @Before
    fun setUp() {
        t = AppTestSupport()
        s = t.server
        s.table("users").add(ann)
        s.table("users").add(bob)
        t.signIn(ann)
    }

    @After
    fun tearDown() = t.stop()

    /**
     * Posts synchronously with the sender's own token, so the message is stored before the call
     * returns. id_partner is fixed to "1", so every message sent this way goes to Ann.
     */
    private fun says(from: JsonObject, text: String) = OkHttpClient().newCall(Request.Builder().url(s.url() + "api/messages/create")
        .header("Authorization", "Bearer " + s.login(from))
        .post("""{"id_partner":"1","message":"$text"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    private fun bobSays(text: String) = says(bob, text)

    /**
     * Reads a child TextView's text as a String, for asserting row contents.
     */
    private fun android.view.View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    /**
     * Builds an EXACTLY measure spec, so the decor view below gets a fixed 480 by 800 size.
     */
    private fun exactly(px: Int) = android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY)

    /**
     * setClass keeps the caller's extras on the same intent, and setup() runs the activity through
     * to resumed and visible before it is returned.
     */
    private fun <A : android.app.Activity> start(c: Class<A>, intent: Intent = Intent()) =
        Robolectric.buildActivity(c, intent.setClass(app, c)).setup().get()

    @Test
    fun conversationListShowsTheServersDialogs() {
        bobSays("Hi Ann")
        val a = start(ActivityDialogs::class.java)
        // Bob's single message makes one conversation, so row 0 is his, and the unread badge
        // counts that one message.
        val row = waitFor { a.findViewById<RecyclerView>(R.id.rvDialogs).getChildAt(0) }
        assertEquals("Bob", row.text(R.id.tvDialogPartner))
        assertEquals("Hi Ann", row.text(R.id.tvDialogMessage))
        assertEquals("1", row.text(R.id.tvDialogUnread))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h4000dp")
    fun conversationListLoadsTheNextPage() {
        // 30 conversations, 25 a page, on a screen tall enough to show all 30: page 1 shows whole, and page 2 follows.
        val names = (1..30).map { "User $it" }
        // For i = 0 the user is id 3, uid u3, "User 1"; for i = 29 it is id 32, "User 30". The
        // also block adds each user to the table before says logs that user in and sends.
        names.forEachIndexed { i, n -> says(json("""{"id":${i + 3},"uid":"u${i + 3}","fullname":"$n"}""").also { s.table("users").add(it) }, "Hi Ann") }
        val rv = start(ActivityDialogs::class.java).findViewById<RecyclerView>(R.id.rvDialogs)
        // Set equality needs all 30 names on screen and no other partner. More than the 25 of page
        // 1 can show only once page 2 has loaded and been appended.
        waitFor { ((0 until rv.childCount).map { rv.getChildAt(it).text(R.id.tvDialogPartner) }.toSet() == names.toSet()).takeIf { it } }
    }

    @Test
    fun chatWithPartnerSendsAndLists() {
        bobSays("Hi Ann")
        val a = start(ActivityMessages::class.java, Intent().putExtra("PartnerID", "2"))
        val rv = a.findViewById<RecyclerView>(R.id.rvChatMessages)
        // One child means Bob's message has loaded, so the sent message lands as the second row.
        waitFor { rv.childCount.takeIf { it == 1 } }
        a.findViewById<EditText>(R.id.etNewMessage).setText("Hello Bob")
        a.findViewById<android.view.View>(R.id.ivSendNewMessage).performClick()
        // Author id 1 confirms the message went out as the signed-in Ann.
        waitFor { messages.firstOrNull { it["text"].asString == "Hello Bob" && it["id_user_author"].asLong == 1L } }
        assertEquals("Hello Bob", waitFor { rv.getChildAt(1)?.text(R.id.tvMessageText)?.trim() })
    }

    @Test
    fun replyToTheOldestMessageCarriesIt() {
        bobSays("Hi Ann")
        val a = start(ActivityMessages::class.java, Intent().putExtra("PartnerID", "2"))
        // Waits until the view is on screen with a real width, since a tap needs laid-out bounds.
        fun shown(id: Int) = waitFor { a.findViewById<android.view.View>(id).takeIf { it.isShown && it.width > 0 } }
        // A 1000 ms hold is a long press, which opens the message options that hold the reply
        // action.
        waitFor { a.findViewById<RecyclerView>(R.id.rvChatMessages).getChildAt(0) }.tap(hold = 1000)
        shown(R.id.containerOptionReply).tap()
        assertEquals("Hi Ann", shown(R.id.containerRepliedMessage).text(R.id.textViewRepliedCommentText))
        a.findViewById<EditText>(R.id.etNewMessage).setText("Sure")
        shown(R.id.ivSendNewMessage).tap()
        val sure = waitFor { messages.firstOrNull { it["text"].asString == "Sure" } }
        // ?.asLong turns a missing id_reply into null, which then fails against Hi Ann's id rather
        // than throwing.
        assertEquals(messages.first { it["text"].asString == "Hi Ann" }["id"].asLong, sure["id_reply"]?.asLong)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun searchFindsUsersToMessage() {
        val a = start(ActivitySearchUsers::class.java)
        a.findViewById<SearchView>(R.id.searchViewChatUsers).setQuery("bo", true)
        assertEquals("Bob", waitFor { a.findViewById<RecyclerView>(R.id.rvSearchUsers).getChildAt(0) }.text(R.id.tvSearchUserPartner))
        // The typed query stands out from the header behind it, on the same line just past its end.
        val q = a.findViewById<EditText>(R.id.search_src_text)
        // Gives the window a fixed 480 by 800 layout, so the view positions used for the pixel
        // read are set before drawing.
        a.window.decorView.run { measure(exactly(480), exactly(800)); layout(0, 0, 480, 800) }
        val shot = android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888).also { a.window.decorView.draw(android.graphics.Canvas(it)) }
        val at = IntArray(2).also { q.getLocationInWindow(it) }
        // The sample is 20 px right of where the typed text's first line ends and 4 px above its
        // baseline. That point is inside the text's line, clear of its glyphs, on the background
        // behind it. Window location plus the field's padding turns layout coordinates into bitmap
        // ones.
        val behind = shot.getPixel(at[0] + q.totalPaddingLeft + q.layout.getLineRight(0).toInt() + 20, at[1] + q.totalPaddingTop + q.layout.getLineBaseline(0) - 4)
        // The contrast ratio of the text color against that background pixel must exceed 4.5.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(q.currentTextColor, behind) > 4.5)
    }

    @Test
    fun specialOfferIsSent() {
        val a = start(ActivitySpecialOffer::class.java, Intent().putExtra("UserID", "2").putExtra("PartnerName", "Bob"))
        // Waits for the price spinner to be filled before sending. No price is picked, so the sent
        // price is whatever the spinner starts on, which the test expects to be 50.
        waitFor { a.findViewById<android.widget.Spinner>(R.id.dropdownPrice).adapter?.takeIf { it.count > 0 } }
        a.findViewById<android.view.View>(R.id.buttonSendOffer).performClick()
        val params = waitFor { messages.single()["template"].asJsonObject["params"].asJsonObject }
        assertEquals("50", params["price"].asString)
        // After sending, the screen closes itself.
        waitFor { a.isFinishing.takeIf { it } }
    }

    @Test
    fun orderMessagesTabSendsToTheBuyer() {
        // Order 13 has Bob (2) as buyer and Ann (1) as seller, so the signed-in Ann is writing to
        // Bob.
        s.table("orders").add(json("""{"id":13,"uid":"s13","id_buyer":2,"id_seller":1,"dta":"2030-01-01T10:00:00Z","life_state":"accepted","extras":{"status":"proposal","title":"Ad copy"}}"""))
        val a = start(ActivityExtrasInfo::class.java, Intent().putExtra("ItemID", 13))
        waitFor { a.supportFragmentManager.fragments.firstOrNull { it is FragmentExtrasInfo } }
        a.findViewById<android.view.View>(R.id.imageViewOptions).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow exposes the popup's click listener, which is called with item 0 directly
        // instead of tapping the menu.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(0))
        waitFor { a.findViewById<EditText>(R.id.etNewMessage) }.setText("Ready soon")
        a.findViewById<android.view.View>(R.id.ivSendNewMessage).performClick()
        val m = waitFor { messages.firstOrNull { it["text"].asString == "Ready soon" } }
        assertEquals(1L, m["id_user_author"].asLong)
        val rv = a.findViewById<RecyclerView>(R.id.rvChatMessages)
        // The sent text may sit in any row; it only has to appear once the list refreshes.
        waitFor { (0 until rv.childCount).any { rv.getChildAt(it).text(R.id.tvMessageText).trim() == "Ready soon" }.takeIf { it } }
    }
}
